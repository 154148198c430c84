package fm.pelnofen.wear.pet

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * desc:等级说明
 */
class IntroLevelModel : BaseObservable() {
    @get:Bindable
    var level: Int = 0
        set(value) {
            field = value
            // Notifies with the raw id 1 instead of a generated BR constant, so this only
            // refreshes the binding whose id maps to 1.
            notifyPropertyChanged(1)
        }

    /**
     * HTML markup; the layout must render it as HTML for the colour to show. Level 3 gives "Lv.3".
     */
    private val strLevel: String = "你目前的等级为<font color=\"#3C6525\">Lv.%d</font>"
    @get:Bindable
    val textLevel:String
    get() = strLevel.format(level)

}
