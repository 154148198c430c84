/*
 * Shows the current album, program, progress and play state by observing PlayViewModel LiveData
 * from the base class, mapping each state code to a toggle icon and a progress reset or refresh.
 * The companion gives the entry points: start only opens the screen, play runs the network and 2G
 * checks first, and realPlay asks PlayService to play and then opens the screen.
 */
package fm.pelnofen.wear.play

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import fm.pelnofen.wear.R
import fm.pelnofen.wear.account.collection.CollectionManager
import fm.pelnofen.wear.databinding.ActivityPlayBinding
import fm.pelnofen.wear.player.PlayService
import fm.pelnofen.wear.setting.checkNetworkPolicy
import fm.pelnofen.wear.setting.checkPlay2G
import pelnofen.fm.wear.framwork.utils.ActivityUtils

class PlayActivity : BasePlayerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPlayBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_play)
        binding.playVM = playVM
        binding.process.setProgressFormatter(null)
        // Progress values are truncated with toInt, and null updates are ignored, so the bar keeps
        // its last value.
        playVM.curProgress.observe(this, Observer {
            if (null != it)
                binding.process.progress = it.toInt()
        })
        playVM.curAlbum.observe(this, Observer {
            binding.tvTitle.text = it?.title
            // The favourite flag is recomputed from the collection on every album change, so it
            // follows the album being shown.
            playVM.isFavor.set(CollectionManager.instance.isExisted(it?.id))
        })
        playVM.curProgram.observe(this, Observer {
            binding.tvTitleProgram.text = it?.title
        })

        playVM.curState.observe(this, Observer {
            // Reads curState.value rather than the observed value. Codes -1, 4 and 6 reset the bar
            // with a play icon, and 3 resets it with an error icon. Code 1 refreshes progress and
            // max with a pause icon, and 2 does the same with a play icon. Code 0 only sets the
            // play icon, and any other code changes nothing.
            when (playVM.curState.value) {
                -1,
                4,
                6 -> {
                    binding.process.progress = 0
                    binding.ivPlayToggle.setBackgroundResource(R.drawable.ic_ctrl_play)
                }
                3 -> {
                    binding.process.progress = 0
                    binding.ivPlayToggle.setBackgroundResource(R.drawable.ic_ctrl_error)
                }
                1 -> {
                    binding.process.progress = playVM.curProgress.value?.toInt() ?: 0
                    // Max falls back to 0 while duration is null, so a null duration gives max 0.
                    binding.process.max = playVM.curDuration.value?.toInt() ?: 0
                    binding.ivPlayToggle.setBackgroundResource(R.drawable.ic_ctrl_pause)
                }
                2 -> {
                    binding.process.progress = playVM.curProgress.value?.toInt() ?: 0
                    binding.process.max = playVM.curDuration.value?.toInt() ?: 0
                    binding.ivPlayToggle.setBackgroundResource(R.drawable.ic_ctrl_play)
                }
                0 -> {
                    binding.ivPlayToggle.setBackgroundResource(R.drawable.ic_ctrl_play)
                }
            }
        })
    }

    companion object {

        fun start(context: Context) {
            ActivityUtils.startActivity(context, PlayActivity::class.java)
        }

        fun start(context: Context, urlSchema: String) {
            ActivityUtils.startActivity(context, PlayActivity::class.java)
        }


        /**
         * realPlay is the innermost callback, so it runs only when checkPlay2G invokes it, and
         * that happens only from inside checkNetworkPolicy's callback.
         */
        fun play(context: Context, channelId: Int, programId: Int? = null) {
            checkNetworkPolicy({
                checkPlay2G(channelId, programId, {
                    realPlay(context, channelId, programId)
                })
            })
        }


        /**
         * Skips both checks: it sends the play request to PlayService first, then opens
         * PlayActivity.
         */
        fun realPlay(context: Context, channelId: Int, programId: Int? = null) {
            PlayService.play(
                context, channelId, programId

            )
            ActivityUtils.startActivity(context, PlayActivity::class.java)
        }
    }
}
