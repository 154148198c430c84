/*
 * Ratio state for measurement, where ratio is height divided by width.
 */
package fm.pelnofen.widget.internal

import android.view.View

interface IRatioView {
    var ratioTargetView: View
    var ratio: Float
    fun setScaledDimension(width: Int, height: Int)
    fun setScaledDimension(width: Float, height: Float)
}
