/*
 * Shows a pet level-up tip whose level and description come from two LiveData fields that the host
 * sets. The binding observes them under this fragment's lifecycle, so later updates reach the
 * views. A rotating effect plays on the highlight image. The button removes the fragment by
 * popping its activity's back stack.
 */
package fm.pelnofen.wear.pet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.FragmentUpgradePetTipBinding
import pelnofen.fm.wear.framwork.base.BaseFragment

class UpgradePetTipFragment : BaseFragment() {
    var level = MutableLiveData<Int>()
    var desc = MutableLiveData<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
        ): View? {
        val binding = DataBindingUtil.inflate<FragmentUpgradePetTipBinding>(
            inflater,
            R.layout.fragment_upgrade_pet_tip,
            container,
            false
        )
        // Without a lifecycle owner the binding would not observe the LiveData values assigned
        // below.
        binding.lifecycleOwner = this
        binding.upgradeClickListener = View.OnClickListener { onBtnClick() }
        binding.level = level
        binding.desc = desc
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        binding.imgBling.startAnimation(animation)
        return binding.root
    }

    private fun onBtnClick() {
        // Pops the top back-stack entry, and does nothing once the fragment is detached from its
        // activity.
        activity?.supportFragmentManager?.popBackStack()
    }
}
