package fm.pelnofen.wear.pet

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import pelnofen.fm.wear.framwork.BR

/**
 * desc:等级说明
 */
class IntroLevelModel : BaseObservable() {
    @get:Bindable
    var level: Int = 0
        set(value) {
            field = value
            // Notifies textLevel, the text made from the level, so only the binding of that text
            // refreshes.
            notifyPropertyChanged(BR.textLevel)
        }

    /**
     * HTML markup; the layout must render it as HTML for the colour to show. Level 3 gives "Lv.3".
     */
    private val strLevel: String = "你目前的等级为<font color=\"#3C6525\">Lv.%d</font>"
    @get:Bindable
    val textLevel:String
    get() = strLevel.format(level)

}
