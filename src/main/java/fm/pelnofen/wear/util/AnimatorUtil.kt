/*
 * Helpers for view animations: starting a frame-by-frame drawable held by an ImageView, building
 * ObjectAnimators for translationX, translationY and alpha, and sliding a view vertically in or
 * out. homeBarAni builds its animator with createTranslationY and sets visibility from listener
 * callbacks, so the view ends VISIBLE when shown and GONE when hidden. Passing the animator it
 * returned back as animatorBefor on the next call cancels a slide still running before the new one
 * starts.
 */
package fm.pelnofen.wear.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView

class AnimatorUtil {

    companion object {

        /**
         * Does nothing when the view is null or its drawable is not an AnimationDrawable; any
         * exception from start is printed and swallowed.
         */
        fun startFrameAnimation(view: ImageView?) {
            try {
                if (view?.drawable == null || view.drawable !is AnimationDrawable) {
                    return
                }
                val animationDrawable = (view.drawable) as AnimationDrawable
                animationDrawable.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun createTranslationX(
            view: View,
            translationXFrom: Float,
            translationXTo: Float
        ): ObjectAnimator {
            // ObjectAnimator finds the "translationX" property on View by name at run time;
            // createTranslationY and createalpha work the same way.
            return ObjectAnimator.ofFloat(view, "translationX", translationXFrom, translationXTo)
        }

        fun createTranslationY(
            view: View,
            translationFrom: Float,
            translationTo: Float
        ): ObjectAnimator {
            return ObjectAnimator.ofFloat(view, "translationY", translationFrom, translationTo)
        }

        fun createalpha(
            view: View,
            alphaFrom: Float,
            alphaTo: Float
        ): ObjectAnimator {
            return ObjectAnimator.ofFloat(view, "alpha", alphaFrom, alphaTo)
        }

        /**
         * Slides between a translationY equal to the view's height and 0. For example, with a
         * height of 48, show true animates 48 to 0 and show false animates 0 to 48. Returns null
         * when view is null.
         */
        fun homeBarAni(
            view: View?,
            animatorBefor: Animator?,
            show: Boolean,
            duration: Long?
        ): Animator? {
            //toolbar高度
            val totalHeight = view?.height?.toFloat() ?: 0f
            // The previous animator is cancelled even when view is null, so a stale slide still
            // stops before null is returned.
            animatorBefor?.cancel()
            view ?: return null
            val translateValueFrom = totalHeight
            val translateValueTo = 0f
            val realValueFrom = if (show) {
                translateValueFrom
            } else {
                translateValueTo
            }
            val realValueTo = if (show) {
                translateValueTo
            } else {
                translateValueFrom
            }
            val animatorAfter = if (show) {
                AnimatorUtil.createTranslationY(view, realValueFrom, realValueTo)
            } else {
                AnimatorUtil.createTranslationY(view, realValueFrom, realValueTo)
            }
            // Cancel and end both set the final visibility, so an interrupted slide still leaves
            // the view VISIBLE or GONE according to show. Start only makes the view VISIBLE, so a
            // view sliding in is seen from its first frame.
            animatorAfter.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    if (!show) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    if (!show) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationStart(animation: Animator?) {
                    if (show) {
                        view.visibility = View.VISIBLE
                    }
                }

            })
            // A null duration falls back to 200 ms.
            animatorAfter.duration = duration ?: 200
            animatorAfter.start()
            return animatorAfter
        }
    }
}
