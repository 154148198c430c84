/*
 * Hosts the XTC authorization screen. It inflates the data-binding layout and binds it to an
 * XtcAuthVM obtained from the activity, so the fragment and its activity share one view model.
 */
package fm.pelnofen.wear.xtc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fm.pelnofen.wear.databinding.FragmentAuthXtcBinding

import pelnofen.fm.wear.framwork.base.BaseFragment
import pelnofen.fm.wear.framwork.viewmodel.getViewModel

class XtcAuthFragment : BaseFragment() {

    val authVM by lazy {
        requireActivity().getViewModel(XtcAuthVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAuthXtcBinding.inflate(inflater)
        binding.authVM = authVM
        return binding.root
    }
}
