/*
 * Shows a screen with a QR code for opening VIP. The launcher passes a flag that picks the
 * description text, and onCreate binds the view model to the layout. initVip then wires the close
 * action to finish, subscribes to the scan-code result, and asks the view model to fetch it. Each
 * result that arrives is drawn as an image into the layout's icon view.
 */
package fm.pelnofen.wear.user

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityOpenVipBinding
import fm.pelnofen.wear.entity.account.ScanResult
import fm.pelnofen.wear.startActivity
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.image.core.ImageLoader
import pelnofen.fm.wear.framwork.viewmodel.getViewModel

/**
 * 开通VIP
 */
class OpenVipActivity : BaseActivity() {
    var binding: ActivityOpenVipBinding? = null
    lateinit var vipVM: UserVipModel

    companion object {
        fun start(context: Context, fromeBanner: Boolean = false) {
            // The flag travels under the key "arg1", which onCreate reads back with false as the
            // default, so a plain start shows the normal VIP text.
            context.startActivity(OpenVipActivity::class, bundleOf("arg1" to fromeBanner))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vipVM = getViewModel(UserVipModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_vip)
        binding?.vipVM = vipVM
        binding?.desc = if (intent.getBooleanExtra("arg1", false)) {
            getString(R.string.text_qr_banner)
        } else {
            getString(R.string.text_qr_vipnew)
        }
        // Runs only after the binding exists, because showScanCode draws into it.
        initVip()
    }

    fun initVip() {
        vipVM.closeAction = {
            finish()
        }
        vipVM.vipScanLiveData?.observer(this as LifecycleOwner, object : Observer<ScanResult?> {
            override fun onChanged(result: ScanResult?) {
                showScanCode(result)
            }
        })
        // The fetch is requested only after the observer is registered, so the result has a
        // listener to reach.
        vipVM.getVipScanCode()
    }

    fun showScanCode(scanResult: ScanResult?) {
        // A null result leaves the current image as it is.
        scanResult ?: return
        ImageLoader.getInstance().load(scanResult.qrcode_url)
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .into(binding?.ivVipIcon)
    }

}
