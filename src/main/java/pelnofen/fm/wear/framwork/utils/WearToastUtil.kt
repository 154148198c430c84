package pelnofen.fm.wear.framwork.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import pelnofen.fm.wear.framwork.R

class WearToastUtil private constructor() {
    companion object {
        val instance: WearToastUtil get() = Inner.wearToastUtil
    }

    private object Inner {
        val wearToastUtil = WearToastUtil()
    }

    private var mToast: Toast? = null
    private var mTvToast: TextView? = null
    private var screenWidth: Int = -1

    /**
     * The toast and view are built once and then reused, so the gravity and duration stay until
     * cancelToast; later calls only replace the text. They hold the application context, not the
     * caller's, so a finished activity is not kept.
     */
    fun showToast(ctx: Context, content: String, duration: Int?) {
        if (mToast == null) {
            mToast = Toast(ctx.applicationContext)
            mToast?.setGravity(Gravity.CENTER, 0, 0)
            mToast?.duration = duration ?: Toast.LENGTH_SHORT

            val view = LayoutInflater.from(ctx.applicationContext).inflate(R.layout.toast_custom_common, null)
            mTvToast = view?.findViewById(R.id.tvCustomToast)

            // The screen width is measured once and then caps the text width in every toast.
            if (screenWidth < 0)
                screenWidth = DeviceUtils.getScreenWidth(ctx)

            mTvToast?.maxWidth = (screenWidth)
            mToast?.view = view
        }

        mTvToast?.text = content
        mToast?.show()
    }

    fun showToast(ctx: Context, stringId: Int) {
        showToast(ctx, ctx.getString(stringId), Toast.LENGTH_SHORT)
    }

    /**
     * Clears the cached toast so the next showToast builds a new one.
     */
    fun cancelToast() {
        mToast?.let {
            it.cancel()
            mToast = null
            mTvToast = null
        }
    }
}
