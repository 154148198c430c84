/*
 * Shows the static point-rules layout and reports the "EnergyRules" entry event when created.
 * start launches it with no extras, since the screen takes no arguments.
 */
package fm.pelnofen.wear.pet

import android.content.Context
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityIntroPointBinding
import fm.pelnofen.wear.getTAG
import fm.pelnofen.wear.startActivity

import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.logreport.ReportEvent

/**
 * desc:累计积分规则
 */
class IntroPointActivity : BaseActivity() {

    companion object {
        val TAG = IntroPointActivity::class.getTAG()
        fun start(context: Context) {
            context.startActivity(
                IntroPointActivity::class
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityIntroPointBinding>(this, R.layout.activity_intro_point)
        ReportEvent.enterEvent("EnergyRules")
    }

}
