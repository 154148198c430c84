/*
 * Shows the daily check-in screen for a given streak length and, on the first opening each
 * calendar day, marks the day as seen, plays a sign-in animation and may open a reward alert. The
 * caller passes the streak through start(), which becomes the "arg1" extra. onCreate copies it
 * into a SignInModel that the layout binds to. It compares today's date with the one kept in XmlDb
 * to decide the first-open-today branch. It then fills a seven-cell grid whose items each compare
 * their own position with the streak.
 */
package fm.pelnofen.wear.pet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.core.view.setMargins
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.gridlayout.widget.GridLayout
import fm.pelnofen.wear.QtWearApp
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivitySignInBinding
import fm.pelnofen.wear.getTAG
import fm.pelnofen.wear.startActivity
import pelnofen.fm.wear.framwork.BR
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.utils.XmlDb
import pelnofen.fm.wear.framwork.utils.dp2px
import java.text.SimpleDateFormat

class SignInActivity : BaseActivity() {

    companion object {

        val TAG = getTAG(SignInActivity::class)

        const val key_last_signin = "key_last_signin"

        fun start(context: Context, daysSignin: Int) {
            // A streak of zero or less opens nothing.
            if (daysSignin <= 0) return
            context.startActivity(SignInActivity::class, bundleOf("arg1" to daysSignin))
        }

    }

    val model = SignInModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 1 when the extra is absent.
        model.daysSignIn = intent.getIntExtra("arg1", 1)


        val sf = SimpleDateFormat("yyyyMMdd")
        val time = sf.format(System.currentTimeMillis())
        // True whenever the stored yyyyMMdd string differs from today's, so the date-dependent
        // steps below run once per calendar day on this device.
        val lastSigned = time != XmlDb.open(QtWearApp.appCtx).get(key_last_signin, "")
        if (lastSigned) {
            // Today's date is written at once, so a second opening on the same day sees a match
            // and skips the alert and the animation.
            XmlDb.open(QtWearApp.appCtx)[key_last_signin] = time
        }
        if (lastSigned) {
            // Maps streak 3 to 1 and streak 7 to 3; any other streak gives 0, which
            // VipAlertActivity.start rejects, so no alert opens.
            VipAlertActivity.start(
                this,
                when (model.daysSignIn) {
                    3 -> 1
                    7 -> 3
                    else -> 0
                }
            )
        }

        val binding = DataBindingUtil.setContentView<ActivitySignInBinding>(this, R.layout.activity_sign_in)
        binding.model = model
        binding.onClickBtn = View.OnClickListener {
            finish()
        }

        if (lastSigned) {
            val anim = AnimationUtils.loadAnimation(this, R.anim.anim_signin)
            anim.interpolator = LinearInterpolator()
            binding.ivAnim.startAnimation(anim)
        }

        initGridSgin(binding, model.daysSignIn)

        ReportEvent.enterEvent("CheckIn")
    }

    fun initGridSgin(binding: ActivitySignInBinding, daysSignin: Int) {
        binding.gridSign.apply {
            // Clearing first keeps a repeated call from stacking a second set of cells.
            this.removeAllViews()
            val margin = context.dp2px(2.5F)
            // Seven cells on a three-column grid use row i / 3 and column i % 3; for example, i =
            // 4 lands at row 1, column 1. Cells 2 and 6 inflate their own layouts.
            for (i in 0..6) {
                val layoutId = when (i) {
                    2 -> R.layout.item_sign_1
                    6 -> R.layout.item_sign_2
                    else -> R.layout.item_sign_0
                }
                // Not attached here, because addView below attaches it with the computed params.
                val viewItemBinding = DataBindingUtil.inflate(layoutInflater, layoutId, binding.gridSign, false) as ViewDataBinding
                val layoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(i / 3),
                    GridLayout.spec(i % 3)
                )
                layoutParams.setMargins(margin.toInt())
                // The seventh cell (row 2) spans all three columns at full width and 48dp high,
                // while the others are 40dp squares.
                if (i == 6) {
                    layoutParams.columnSpec = GridLayout.spec(0, 3)
                    layoutParams.width = GridLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = context.dp2px(48F).toInt()
                } else {
                    layoutParams.width = context.dp2px(40F).toInt()
                    layoutParams.height = context.dp2px(40F).toInt()
                }
                // seq is 1-based, so cell i stands for day i + 1 when the item layout compares it
                // with daysSignIn.
                viewItemBinding.setVariable(BR.seq, i + 1)
                viewItemBinding.setVariable(BR.daysSignIn, daysSignin)
                addView(viewItemBinding.root, layoutParams)
            }
        }

    }
}
