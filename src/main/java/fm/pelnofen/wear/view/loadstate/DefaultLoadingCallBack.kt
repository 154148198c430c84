/*
 * Loading page for LoadSir. Its Lottie animation plays while the page is attached and pauses when
 * the page is detached.
 */
package fm.pelnofen.wear.view.loadstate

import android.content.Context
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.kingja.loadsir.callback.Callback

import fm.pelnofen.wear.R

/**
 * Description :默认加载状态页
 */
class DefaultLoadingCallBack : Callback() {
    var la_image: LottieAnimationView? = null
    override fun onCreateView(): Int {
        return R.layout.layout_default_loading
    }

    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        // The view is looked up once and cached, so later attaches reuse it instead of searching
        // again.
        if (la_image == null) {
            la_image = view?.findViewById(R.id.la_image)
        }
        if (la_image?.isAnimating == false) {
            la_image?.playAnimation()
        }
    }

    /**
     * Only a running animation is paused, so a detach before any attach does nothing.
     */
    override fun onDetach() {
        super.onDetach()
        if (la_image?.isAnimating == true) {
            la_image?.pauseAnimation()
        }
    }
}
