/*
 * Computes a grid item width from the screen width, recomputed on every read: three wear_dp_5 gaps
 * are subtracted and the rest halved, e.g. (360 - 3 × 10) / 2 = 165 px. If resources are missing,
 * the gap counts as 0.
 */
package fm.pelnofen.wear.util

import fm.pelnofen.wear.R
import pelnofen.fm.wear.framwork.utils.DeviceUtils
import pelnofen.fm.wear.framwork.utils.extend.appContext

class WearUtils {
    companion object {
        val itemSize: Int
            get() {
                val screenWidth = DeviceUtils.getScreenWidth(appContext)
                val dimensionPixelSize =
                    appContext.resources?.getDimensionPixelSize(R.dimen.wear_dp_5) ?: 0
                val width = screenWidth - dimensionPixelSize * 3
                return width / 2
            }
    }
}
