/*
 * Gives views a foreground drawable below API 23 (M), where the platform View has no foreground of
 * its own, and passes straight through to View.foreground from M up. initForegroundView must run
 * first, since it sets the lateinit target view and reads the android:foreground attribute. The
 * extension functions follow the View callbacks of the same names and do nothing from M up. Below
 * M they size, draw, update the state and move the hotspot of the stored drawable.
 */
package fm.pelnofen.widget.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import fm.pelnofen.widget.R

class ForegroundCompatHelper : IForegroundView {
    override lateinit var foregroundTargetView: View
    // Only used below SDK 23
    override var foregroundCompat: Drawable? = null
        get() = if (useCompatForeground) field else foregroundTargetView.foreground
        set(value) {
            // From M up the platform owns the drawable, so the backing field is left untouched.
            if (!useCompatForeground) {
                foregroundTargetView.foreground = value
                return
            }
            // Detach the old drawable so its invalidations and scheduled animation frames no
            // longer reach the view.
            foregroundCompat?.let {
                it.callback = null
                foregroundTargetView.unscheduleDrawable(it)
            }
            field = value

            value?.let {
                it.callback = foregroundTargetView
                // onSizeChanged sets the bounds only when the size changes, so a drawable set
                // after layout takes the current size here.
                it.setBounds(0, 0, foregroundTargetView.width, foregroundTargetView.height)
                if (it.isStateful) {
                    it.state = foregroundTargetView.drawableState
                }
                // Views that skip drawing by default would otherwise never reach drawForeground.
                foregroundTargetView.setWillNotDraw(false)
            }
            foregroundTargetView.invalidate()
        }
}

/**
 * Evaluated once, this picks the compat path below API 23.
 */
val useCompatForeground = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

fun IForegroundView.initForegroundView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    foregroundTargetView = this as View
    context.obtainStyledAttributes(attrs, R.styleable.ForegroundViewDelegate, defStyleAttr, 0).apply {
        foregroundCompat = getDrawable(R.styleable.ForegroundViewDelegate_android_foreground)
    }.recycle()
}

fun IForegroundView.onSizeChangedForeground(w: Int, h: Int, oldw: Int, oldh: Int) {
    if (useCompatForeground) {
        foregroundCompat?.setBounds(0, 0, w, h)
    }
}

fun IForegroundView.drawForeground(canvas: Canvas) {
    if (useCompatForeground) {
        foregroundCompat?.draw(canvas)
    }
}

fun IForegroundView.drawableStateChangedForeground() {
    if (useCompatForeground) {
        foregroundCompat?.let {
            // setState returns true only when the new state changes how the drawable looks, so
            // unchanged states skip the invalidate.
            if (it.isStateful && it.setState(foregroundTargetView.drawableState)) {
                foregroundTargetView.invalidateDrawable(it)
            }
        }
    }
}

/**
 * This is true only on the compat path and only for the current foreground, so the view accepts
 * invalidations and scheduling from it.
 */
fun IForegroundView.verifyDrawableForeground(dr: Drawable?): Boolean =
        useCompatForeground && dr === foregroundCompat

fun IForegroundView.jumpDrawablesToCurrentStateForeground() {
    if (useCompatForeground) {
        foregroundCompat?.jumpToCurrentState()
    }
}

fun IForegroundView.drawableHotspotChangedForeground(x: Float, y: Float) {
    if (useCompatForeground) {
        foregroundCompat?.setHotspot(x, y)
    }
}
