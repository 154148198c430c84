/*
 * Shared state for the foreground helper: the drawable and the view that hosts it.
 */
package fm.pelnofen.widget.internal

import android.graphics.drawable.Drawable
import android.view.View

interface IForegroundView {
    var foregroundCompat: Drawable?
    var foregroundTargetView: View
}
