/*
 * Runs the pet screen. It binds the layout to PetViewModel, reacts to that view model's adoption,
 * level and guide LiveData, and passes taps both to the view model and to PetAnimHelper. Overlay
 * screens are added as fragments into fragment_container on the back stack. Every back-stack
 * change calls initData again, so data reloads when an overlay is pushed or popped. The last seen
 * level is saved through QTSPUtils, so a level change between visits can show the upgrade tip.
 * Back presses go first to any BaseFragment that wants to handle them.
 */
package fm.pelnofen.wear.pet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityPetBinding
import fm.pelnofen.wear.util.QTSPUtils
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.base.BaseFragment
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.viewmodel.getViewModel

/**
 * Preference key for the last level shown. Reading it with the default -1 means no level has been
 * saved yet.
 */
const val PET_LEVEL_KEY = "pet_level_key"

class PetActivity : BaseActivity() {

    companion object {

        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, PetActivity::class.java))
        }
    }

    private var binding: ActivityPetBinding? = null
    /**
     * Lazy, so the view model is created on first use, which is the binding setup in onCreate.
     */
    private val viewModel by lazy { getViewModel(PetViewModel::class.java) }
    private var petAnimHelper: PetAnimHelper? = null
    /**
     * Created the first time it is needed and reused afterwards; the isInitialized checks below
     * guard the first access.
     */
    private lateinit var adoptingPetFragment: AdoptingPetFragment
    private lateinit var upgradeFragment :UpgradePetTipFragment
    private var guideAnimation :Animation? = null
    /**
     * Gate for pet taps. It stays false from a tap until PET_CLICK_INTERVAL has passed, so
     * repeated taps are ignored.
     */
    var lottieViewClickable = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pet)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        binding?.clickHandler = ClickHandler()

        viewModel.petAdopted.observe(this, Observer {
            // Null and true are both ignored; only an explicit false shows the adoption screen.
            if (it != null && !it) {
                showAdoptPetView()
            }
        })

        viewModel.level.observe(this, Observer {
            if (it != null) {
                val current = it
                // The as? cast turns a missing or non-Int value into null, which the check below
                // treats as -1.
                val last = QTSPUtils.getParam(this, PET_LEVEL_KEY, -1) as? Int
                // The new level is saved before the comparison, so the next emission compares
                // against it. Example: stored 2, new 3, non-empty description, so the tip shows.
                // On a first run the stored value is -1, so 3 is saved and no tip shows.
                QTSPUtils.setParam(this, PET_LEVEL_KEY, current)
                // Show the tip only when a stored level exists and differs from the new one
                if ((last ?: -1) >= 0 && last != current && !TextUtils.isEmpty(viewModel.upgradeDescription)) {
                    showUpgradeTip()
                }
            }
        })

        petAnimHelper = PetAnimHelper(this, binding?.lottieView)
        viewModel.initData()
        // A fragment being added or popped, such as the adoption or upgrade overlay, triggers a
        // data reload.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                viewModel.initData()
            }
        })

        viewModel.bubbleClickListener = object :View.OnClickListener{
            override fun onClick(v: View?) {
                ReportEvent.clickEvent("Game", "energy")
                petAnimHelper?.onBubblePick()
                // The bubble flies away while the helper plays the point animation on the pet at
                // the same time.
                startBubbleDismissAnim(v!!)
            }
        }

        viewModel.showGuide.observe(this, Observer {
            // A true value starts the looping finger guide; a false value cancels it and removes
            // it from imgGuide.
            if (it) {
                startGuidAnim()
            }else {
                guideAnimation?.cancel()
                binding?.imgGuide?.clearAnimation()
            }
        })
        ReportEvent.enterEvent("Game")
    }

    override fun onResume() {
        super.onResume()
        petAnimHelper?.onResume()
    }

    override fun onPause() {
        super.onPause()
        petAnimHelper?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        petAnimHelper?.destroy()
        binding = null
    }

    override fun onBackPressed() {
        // Each BaseFragment is asked in turn. The first one that returns true consumes the press;
        // if none does, the activity's default back handling runs.
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment) {
                if (it.onBackPressed()) {
                    return@onBackPressed
                }
            }
        }
        super.onBackPressed()
    }

    private fun startBubbleDismissAnim(bubble: View) {
        binding?.apply {
            val alpha = AlphaAnimation(1f, 0f)
            alpha.duration = 500
            val scale = ScaleAnimation(1f, 0f, 1f, 0f)
            scale.duration = 500
            // This moves the bubble's top-left corner onto the level icon's centre. Example:
            // bubble.left 200, icon.left 40, icon width 20 gives dx = -(200 - 40 - 10) = -150.
            val translate = TranslateAnimation(
                0f,
                -(bubble.left - imgLevelIcon.left - imgLevelIcon.width / 2).toFloat(),
                0f,
                -(bubble.top - imgLevelIcon.top - imgLevelIcon.height / 2).toFloat()
            )
            translate.duration = 500
            translate.interpolator = OvershootInterpolator()
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(alpha)
            animationSet.addAnimation(scale)
            animationSet.addAnimation(translate)
            // With fillAfter false, the view goes back to its normal drawn state when the set
            // ends.
            animationSet.fillAfter = false
            bubble.startAnimation(animationSet)
        }
    }


    private fun startGuidAnim() {
        // The animation is loaded from resources only once and reused on later guide starts.
        if (guideAnimation == null) {
            guideAnimation = AnimationUtils.loadAnimation(this, R.anim.guide_finger)
        }
        binding?.imgGuide?.startAnimation(guideAnimation)
    }

    inner class ClickHandler {
        fun onLottieViewClick(v: View) {
            ReportEvent.clickEvent("Game", "pet")
            if (lottieViewClickable) {
                lottieViewClickable = false
                petAnimHelper?.onClick()
                viewModel.onLottieViewClick(v)
                // The gate reopens after the delay, on the view's message queue.
                v.postDelayed( object :Runnable{
                    override fun run() {
                        lottieViewClickable = true
                    }
                }, PET_CLICK_INTERVAL)
            }
        }

        fun onLevelClick(v: View ) {
            ReportEvent.clickEvent("Game", "level")
            // Does nothing while the level is still null.
            viewModel.level.value?.let {
                IntroLevelActivity.start(this@PetActivity, it)
            }
        }


        fun onSignClick(v: View) {
            if (viewModel.signed.value == true) {
                SignInActivity.start(this@PetActivity, viewModel.daysSignIn)
            }else {
                // When not yet signed in, the sign-in screen opens only from the callback passed
                // to signIn.
                viewModel.signIn {
                    SignInActivity.start(this@PetActivity, viewModel.daysSignIn)
                }
            }
            ReportEvent.clickEvent("Game", "checkIn")
        }

    }

    private fun showAdoptPetView() {
        if (!this::adoptingPetFragment.isInitialized) {
            adoptingPetFragment = AdoptingPetFragment()
        }
        // The isAdded guard stops a repeated false emission from adding the same fragment twice.
        if (!adoptingPetFragment.isAdded) {
            addFragment(adoptingPetFragment)
        }
    }

    private fun showUpgradeTip() {
        if (!this::upgradeFragment.isInitialized) {
            upgradeFragment = UpgradePetTipFragment()
        }
        // The tip's LiveData is updated before the add. If the fragment is already showing, it
        // just receives the new values.
        upgradeFragment.level.value = viewModel.level.value
        upgradeFragment.desc.value = viewModel.upgradeDescription
        if (!upgradeFragment.isAdded) {
            addFragment(upgradeFragment)
        }
    }

    private fun addFragment(fragment: Fragment) {
        // addToBackStack makes back pop the overlay, which also fires the back-stack listener and
        // so initData.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }
}
