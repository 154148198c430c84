/*
 * Home-screen loading page for LoadSir. Its Lottie view is found once, played on each attach when
 * idle, and paused on detach while running.
 */
package fm.pelnofen.wear.view.loadstate

import android.content.Context
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.kingja.loadsir.callback.Callback

import fm.pelnofen.wear.R

/**
 * Description :主页加载状态页
 */
class MainLoadingCallBack : Callback() {
    var la_image: LottieAnimationView? = null
    override fun onCreateView(): Int {
        return R.layout.layout_main_loading
    }

    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        // The view is cached after the first lookup, so a later attach reuses it without searching
        // the view tree again.
        if (la_image == null) {
            la_image = view?.findViewById(R.id.la_image)
        }
        if (la_image?.isAnimating == false) {
            la_image?.playAnimation()
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (la_image?.isAnimating == true) {
            la_image?.pauseAnimation()
        }
    }
}
