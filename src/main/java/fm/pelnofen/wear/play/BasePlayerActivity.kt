/*
 * Base screen for playback: on create it starts and binds the play service through a lazily
 * created PlayViewModel, resyncs player state on each resume and unbinds on destroy.
 */
package fm.pelnofen.wear.play

import android.content.Intent
import android.os.Bundle
import fm.pelnofen.wear.player.PlayService
import pelnofen.fm.wear.framwork.base.BaseActivity
import pelnofen.fm.wear.framwork.viewmodel.getViewModel

open class BasePlayerActivity : BaseActivity() {

    val playVM by lazy { getViewModel(PlayViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started before binding, so the service keeps running after this screen unbinds.
        startService(Intent(this, PlayService::class.java))
        playVM.bindService(this)

    }

    fun setPaymentHandler() {

    }

    override fun onResume() {
        super.onResume()
        playVM.synState()
        setPaymentHandler()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        playVM.unbindService(this)
    }
}
