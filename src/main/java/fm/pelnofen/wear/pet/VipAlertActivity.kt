/*
 * Shows a full-screen VIP reward alert for a given number of days, which is passed as the "arg1"
 * extra. start() refuses non-positive counts. onCreate binds the count into the layout, starts an
 * effect animation with linear timing and closes the screen when the button is tapped.
 */
package fm.pelnofen.wear.pet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityVipAlertBinding
import fm.pelnofen.wear.getTAG
import fm.pelnofen.wear.startActivity
import pelnofen.fm.wear.framwork.base.BaseActivity

class VipAlertActivity : BaseActivity() {
    companion object {

        val TAG = getTAG(VipAlertActivity::class)

        fun start(context: Context, days: Int) {
            if (days <= 0) return
            context.startActivity(VipAlertActivity::class, bundleOf("arg1" to days))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 3 days when the extra is absent.
        val days = intent.getIntExtra("arg1", 3)
        val binding = DataBindingUtil.setContentView<ActivityVipAlertBinding>(this, R.layout.activity_vip_alert)
        binding.days = days
        val anim = AnimationUtils.loadAnimation(this, R.anim.anim_alert_get_vip)
        // Linear timing keeps the effect at an even speed rather than easing at its ends.
        anim.interpolator = LinearInterpolator()
        binding.ivEffect.startAnimation(anim)
        binding.onClickBtn = View.OnClickListener {
            finish()
        }

    }

}
