/*
 * Shows an adopt-a-pet screen with a total-adopted text that is reloaded from the server on every
 * resume, and adopts a pet either on a tap or automatically after the user logs in. onCreateView
 * binds adoptedCount to the layout and records in loginFlag whether the user was logged in at that
 * moment. onResume loads the count and, if the user is now logged in, checks pet status. When the
 * pet is already adopted, or an adoption request succeeds, the fragment pops the back stack. Each
 * request is passed to attachToLifecycle with the fragment's lifecycle.
 */
package fm.pelnofen.wear.pet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData

import fm.pelnofen.wear.R
import fm.pelnofen.wear.account.AccountCache
import fm.pelnofen.wear.databinding.FragmentAdoptingPetBinding
import fm.pelnofen.wear.net.api.CampaignService
import fm.pelnofen.wear.user.LoginActivity

import pelnofen.fm.wear.framwork.base.BaseFragment
import pelnofen.fm.wear.framwork.logreport.ReportEvent
import pelnofen.fm.wear.framwork.net.util.CommonUtils
import pelnofen.fm.wear.framwork.net.util.attachToLifecycle

/**
 * 领养爱宠
 */
class AdoptingPetFragment : BaseFragment() {

    /**
     * Login state captured once in onCreateView and null before that; checkAdoptPetStatus tests it
     * against false, so null never starts an adoption.
     */
    private var loginFlag: Boolean? = null
    /**
     * 累计养了多少只
     */
    private val adoptedCount: MutableLiveData<String> = MutableLiveData("")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentAdoptingPetBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_adopting_pet, container, false
        )
        // Data binding only updates views from LiveData such as adoptedCount when it has a
        // lifecycle owner.
        binding.lifecycleOwner = this
        binding.adoptingDesc = adoptedCount
        binding.clickListener = View.OnClickListener { onAdoptingClick() }

        ReportEvent.enterEvent("Adopt")

        // Snapshot taken only here, so returning from LoginActivity does not change it.
        loginFlag = AccountCache.getInstance().isLogin
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getAdoptedCount()
        // Status is checked only when logged in, but the count loads either way.
        if (AccountCache.getInstance().isLogin) {
            checkAdoptPetStatus()
        }
    }

    /**
     * 获取累计领养爱宠数
     */
    private fun getAdoptedCount() {
        CampaignService.INSTANCE.adoptedCount()
            .subscribe({ result ->
                result?.let {
                    // A null result leaves the earlier text, which starts as an empty string.
                    adoptedCount.value = result
                }
            }) { t ->
                CommonUtils.handle(t)
            }
            .attachToLifecycle(lifecycle)
    }

    /**
     * 检查是否已领养爱宠
     */
    private fun checkAdoptPetStatus() {
        CampaignService.INSTANCE.petInfo()
            .subscribe({ petInfo ->
                if (petInfo.is_adopt) {
                    //已领养
                    finishFragment()
                } else {
                    // Example: the screen opens logged out (loginFlag false), the user taps and
                    // logs in, and on return onResume adopts without a second tap. If the screen
                    // opened logged in (loginFlag true), only a tap adopts.
                    if (loginFlag == false) {
                        if (AccountCache.getInstance().isLogin) {
                            //领养爱宠
                            requestAdoptPet()
                        }
                    }
                }
            }) {
                CommonUtils.handle(it)
            }.attachToLifecycle(lifecycle)
    }

    /**
     * Back finishes the whole activity instead of popping this fragment, and returns true.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * 领养爱宠
     */
    private fun onAdoptingClick() {
        ReportEvent.clickEvent("Adopt", "adopt")
        if (AccountCache.getInstance().isLogin) {
            requestAdoptPet()
        } else {
            // After login, adoption continues from onResume through the loginFlag check.
            context?.let { LoginActivity.start(it) }
        }

    }

    private fun requestAdoptPet() {
        CampaignService.INSTANCE.adoptPet()
            .subscribe({
                // Any success closes the screen; the response value is not read.
                finishFragment()
            }) {
                CommonUtils.handle(it)
            }
            .attachToLifecycle(lifecycle)
    }

    /**
     * 领养成功，退出fragment
     */
    private fun finishFragment() {
        // Pops the top back-stack entry, whatever fragment that is.
        activity?.supportFragmentManager?.popBackStack()
    }
}
