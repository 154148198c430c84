/*
 * Shows a logout screen whose button calls AccountCache's loginOut, and this activity does not
 * finish itself afterwards.
 */
package fm.pelnofen.wear.user

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityLogoutBinding
import fm.pelnofen.wear.account.AccountCache
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.utils.ActivityUtils

class LogoutActivity : BaseActivity() {

    companion object {
            fun start(context: Context) {
            ActivityUtils.startActivity(context, LogoutActivity::class.java)
        }
    }

    var binding: ActivityLogoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is kept in a field, but here it is only used to attach the click handler.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logout)

        binding?.tvLoginOut?.setOnClickListener {
            AccountCache.getInstance().loginOut()
        }
    }
}
