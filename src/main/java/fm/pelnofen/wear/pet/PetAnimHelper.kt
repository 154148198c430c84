/*
 * Drives the pet's Lottie view from JSON supplied by PetAnimProvider. A base clip loops forever. A
 * touch or point clip plays once, and the end listener then brings the base loop back. The
 * activity forwards its lifecycle calls here, and destroy releases the provider and drops the
 * context and view. After that, the view calls do nothing.
 */
package fm.pelnofen.wear.pet

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class PetAnimHelper(
    private var context: Context?,
    private var lottieView: LottieAnimationView?
) {
    /**
     * The provider is built from the context as given at construction time; setting context to
     * null later does not affect it.
     */
    private val provider = PetAnimProvider(context)
    init {
        playBaseAnim()
        // Registered after the first base clip starts. It fires when a one-shot clip (repeatCount
        // 0) ends and returns the view to the base loop.
        lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                playBaseAnim()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
    }

    fun onClick() {
        playTouchAnim()
    }

    fun onBubblePick() {
        playPointAnim()
    }

    fun onResume() {
        lottieView?.resumeAnimation()
    }

    fun onPause() {
        lottieView?.pauseAnimation()
    }

    /**
     * The provider is released first, then the view is paused, then both references are cleared,
     * so later calls reach no view.
     */
    fun destroy() {
        provider.destroy()
        lottieView?.pauseAnimation()
        context = null
        lottieView = null
    }

    private fun playBaseAnim() {
        provider.getBaseAnim().let {
            // An empty string skips playback, so whatever clip is running keeps playing.
            if (!TextUtils.isEmpty(it)) {
                lottieView?.apply {
                    repeatCount = LottieDrawable.INFINITE
                    repeatMode = LottieDrawable.RESTART
                    setAnimationFromJson(it, null)
                    playAnimation()
                }
            }
        }

    }

    private fun playTouchAnim() {
        provider.getTouchAnim().let {
            if (!TextUtils.isEmpty(it)) {
                lottieView?.apply {
                    // One play with no repeats, so the clip finishes and the end listener restores
                    // the base loop.
                    repeatCount = 0
                    setAnimationFromJson(it, null)
                    playAnimation()
                }
            }
        }

    }

    private fun playPointAnim() {
        provider.getPointAnim().let {
            if (!TextUtils.isEmpty(it)) {
                lottieView?.apply {
                    repeatCount = 0
                    setAnimationFromJson(it, null)
                    playAnimation()
                }
            }
        }

    }
}
