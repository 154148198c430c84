/*
 * Asks the user to confirm playback over a cellular connection. OK sets AppConfig.isAllowedPlay2G
 * and hands the channel and program from the intent to PlayActivity.realPlay, while Cancel only
 * closes. checkPlay2G opens this screen through start, which packs the ids as extras.
 */
package fm.pelnofen.wear.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import fm.pelnofen.wear.R
import fm.pelnofen.wear.config.AppConfig
import fm.pelnofen.wear.play.PlayActivity
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.utils.ActivityHelper

class NetworkConfirmActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_network_confirm)

        findViewById<View>(R.id.btn_ok)?.setOnClickListener {
            // This is set before playing, so later checkPlay2G calls run ok directly instead of
            // prompting again.
            AppConfig.isAllowedPlay2G = true
            val channelId = intent.getIntExtra("channelId", 0)
            val programId = intent.getIntExtra("programId", 0)
            // A null programId from start arrives as 0, and any id of 0 or below is passed on as
            // null.
            PlayActivity.realPlay(this, channelId, if (programId <= 0) null else programId)
            finish()
        }
        findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun start(channelId: Int, programId: Int?) {
            // Nothing launches when no current activity is available.
            ActivityHelper.curActivity?.get()?.apply {
                val intent = Intent(this, NetworkConfirmActivity::class.java)
                intent.putExtra("channelId", channelId)
                intent.putExtra("programId", programId)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }
}
