/*
 * A text view that reports zero as its suggested minimum width and height, so measuring no longer
 * raises its size to the minimum the base view would otherwise suggest.
 */
package pelnofen.fm.wear.framwork.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ChatTextView : AppCompatTextView {
    override fun getSuggestedMinimumWidth(): Int {
        return 0
    }

    override fun getSuggestedMinimumHeight(): Int {
        return 0
    }

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet, defStyle: Int) : super(ctx, attrs, defStyle)


}
