/*
 * Shows a QR code for logging in, with a description chosen by the "arg1" flag that start puts in
 * the intent. onCreate must create userVM and binding before initLoginScan runs. initLoginScan
 * gives the view model a close callback and disposableHelper, observes loginScanLiveData and then
 * requests the code. Each emitted ScanResult loads its qrcode_url into ivScan.
 */
package fm.pelnofen.wear.user

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityLoginBinding
import fm.pelnofen.wear.entity.account.ScanResult
import fm.pelnofen.wear.getTAG
import fm.pelnofen.wear.startActivity
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.image.core.ImageLoader
import pelnofen.fm.wear.framwork.viewmodel.getViewModel

class LoginActivity : BaseActivity() {

    companion object {
        val TAG = getTAG(LoginActivity::class)

        fun start(context: Context, fromeBanner: Boolean = false) {
            context.startActivity(LoginActivity::class, bundleOf("arg1" to fromeBanner))
        }
    }

    lateinit var userVM: UserViewModel
    var binding: ActivityLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userVM = getViewModel(UserViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        binding?.userVM = userVM

        // When "arg1" is absent it defaults to false, so the plain login text is shown.
        binding?.desc = if (intent.getBooleanExtra("arg1",false)){
            getString(R.string.text_qr_banner)
        }else {
            getString(R.string.text_qr_login)
        }
        initLoginScan()
    }

    fun initLoginScan() {
        // Set before getLoginScanCode so the view model is able to finish this screen.
        userVM.closeAction = { finish() }
        userVM.disposableHelper = disposableHelper
        userVM.loginScanLiveData?.observer(this as LifecycleOwner, Observer {
            showScanCode(it)
        })
        userVM.getLoginScanCode()
    }

    fun showScanCode(scanResult: ScanResult?) {
        // A null result is ignored. Loading and failure both show img_default.
        scanResult?.let {
            ImageLoader.getInstance().load(it.qrcode_url)
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .into(binding?.ivScan)
        }
    }


}
