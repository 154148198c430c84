/*
 * Displays an alert layout whose only action, the OK button, closes it; checkNetworkPolicy opens
 * it when Wi-Fi is inactive and mobile traffic is disabled.
 */
package fm.pelnofen.wear.setting

import android.os.Bundle
import android.view.View
import fm.pelnofen.wear.R
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.utils.ActivityHelper
import pelnofen.fm.wear.framwork.utils.ActivityUtils

class NetworkAlertActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_network_alert)

        findViewById<View>(R.id.btn_ok)?.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun start() {
            // Nothing opens if no current activity is held or its reference was cleared.
            ActivityHelper.curActivity?.get()?.apply {
                ActivityUtils.startActivity(this, NetworkAlertActivity::class.java)
            }
        }
    }
}
