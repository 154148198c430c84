/*
 * Holds bindable state for one points bubble: visibility, a title derived from a type code, a
 * subtitle and a click listener. The no-argument constructor makes a hidden bubble, and the other
 * two make it visible.
 */
package fm.pelnofen.wear.pet

import android.view.View

import androidx.lifecycle.MutableLiveData

import fm.pelnofen.wear.entity.PendingPoints

/**
 * desc:获取积分的view model
 */
class BubbleVM {
    var visible: MutableLiveData<Boolean> = MutableLiveData(false)
    var title: MutableLiveData<String> = MutableLiveData()
    var subtitle: MutableLiveData<String> = MutableLiveData()
    var listener: View.OnClickListener? = null

    constructor() {
        visible.value = false
    }

    constructor(type: Int, listener: View.OnClickListener) {
        visible.value = true
        title.value = id2Name(type)
        subtitle.value = ""
        this.listener = listener
    }

    /**
     * Example: type 2 with point 10 gives title "收听" and subtitle "+10".
     */
    constructor(point: PendingPoints, listener: View.OnClickListener) {
        visible.value = true
        title.value = id2Name(point.type)
        subtitle.value = "+${point.point}"
        this.listener = listener
    }

    /**
     * Any code outside 1 to 5 gives an empty title.
     */
    private fun id2Name(type: Int): String {
        return when (type) {
            1 -> "签到"
            2 -> "收听"
            3 -> "互动"
            4 -> "领养"
            5 -> "获取\n更多"
            else -> ""
        }
    }
}
