/*
 * Fragment base whose back-press hook consumes nothing unless overridden.
 */
package pelnofen.fm.wear.framwork.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    open fun onBackPressed(): Boolean {
        return false
    }
}
