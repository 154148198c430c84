/*
 * Holds the observable state for the check-in layout, deriving the streak text and the tip and
 * animation positions from daysSignIn. The positions follow the same three-column layout as the
 * grid cells. Tip offsets are returned as plain numbers, while animation offsets are converted
 * from dp to pixels.
 */
package fm.pelnofen.wear.pet

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import fm.pelnofen.wear.QtWearApp
import pelnofen.fm.wear.framwork.BR
import pelnofen.fm.wear.framwork.utils.dp2px

class SignInModel : BaseObservable() {

    /**
     * An HTML template whose %d, wrapped in a coloured font tag, receives the streak count.
     */
    private val strSignInDays = "已经连续签到 <font color=\"#FDD612\">%d</font> 天"

    @get:Bindable
    var signIn = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.signIn)
        }

    @get:Bindable
    var daysSignIn = 1
        set(value) {
            field = value
            // A change here notifies only the streak text binding.
            notifyPropertyChanged(BR.textSignInDays)
        }

    @get:Bindable
    var textBtn: String = "好的 明天继续"
        set(value) {
            field = value
            notifyPropertyChanged(BR.textBtn)
        }

    @get:Bindable
    val tipsVisible: Boolean
        get() = daysSignIn in 1..6

    @get:Bindable
    val tipsX: Float
        get() = when {
            // Day 6 is handled first because 6 % 3 == 0 would otherwise give 15; day 4 gives 4 % 3
            // = 1, so 60, with tipsY -60.
            daysSignIn == 6 -> 60F
            daysSignIn % 3 == 0 -> 15F
            daysSignIn % 3 == 1 -> 60F
            daysSignIn % 3 == 2 -> 105F
            else -> 0F
        }

    @get:Bindable
    val tipsY: Float
        get() = when (daysSignIn) {
            1, 2 -> -15F
            3, 4, 5 -> -60F
            6 -> -105F
            else -> 0F
        }

    @get:Bindable
    val animX: Float
        get() = QtWearApp.appCtx.dp2px(
            when {
                // Day 5 gives 5 % 3 = 2, so 60dp, and animY is also 60dp; day 7 sits at 60dp,
                // 105dp.
                daysSignIn == 7 -> 60F
                daysSignIn % 3 == 0 -> 105F
                daysSignIn % 3 == 1 -> 15F
                daysSignIn % 3 == 2 -> 60F
                else -> 0F
            }
        )

    @get:Bindable
    val animY: Float
        get() = QtWearApp.appCtx.dp2px(
            when (daysSignIn) {
                1, 2, 3 -> 15F
                4, 5, 6 -> 60F
                7 -> 105F
                else -> 0F
            }
        )

    @get:Bindable
    val textSignInDays: String
        get() = String.format(strSignInDays, daysSignIn)
}
