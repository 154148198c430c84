package pelnofen.fm.wear.framwork.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import io.reactivex.disposables.Disposable

/**
 ** bind disposable to lifecycle, when lifecycle is destroyed, dispose it
 */
fun Disposable.bindLifecycle(owner: LifecycleOwner) {
    // The observer removes itself on destroy, so each call leaves no observer behind after the
    // lifecycle ends.
    owner.lifecycle.addObserver(object : LifecycleAdapter() {
        override fun onDestroy() {
            // Checked first so an already disposed subscription is left alone.
            if (!this@bindLifecycle.isDisposed) {
                this@bindLifecycle.dispose()
            }
            owner.lifecycle.removeObserver(this)
        }
    })
}

/**
 * obtain viewmodel instance in activity
 */
fun <T : ViewModel> FragmentActivity.getViewModel(cls: Class<T>): T {
    // Scoped to the activity, so fragments asking the activity's provider share this instance.
    return ViewModelProviders.of(this).get(cls)
}

/**
 * obtain viewmodel instance in fragment
 */
fun <T : ViewModel> Fragment.getViewModel(cls: Class<T>): T {
    // Scoped to the fragment, separate from the activity's instance of the same class.
    return ViewModelProviders.of(this).get(cls)
}
