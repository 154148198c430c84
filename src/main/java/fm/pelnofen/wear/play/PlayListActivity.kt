/*
 * Shows the current album's program list by copying the player's album, program, page payload and
 * play records from PlayViewModel into PlayListViewModel and the shared adapter. Each change
 * updates the adapter's items or extras and calls notifyDataSetChanged. Pull-to-refresh asks for
 * the previous page and load-more for the next.
 */
package fm.pelnofen.wear.play

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import fm.pelnofen.wear.R
import fm.pelnofen.wear.databinding.ActivityPlayListBinding
import fm.pelnofen.wear.entity.media.AlbumProgramBean
import fm.pelnofen.wear.getTAG
import fm.pelnofen.wear.player.ProgramRecord
import pelnofen.fm.wear.framwork.utils.ActivityUtils
import pelnofen.fm.wear.framwork.viewmodel.getViewModel
import java.util.HashMap

class PlayListActivity : BasePlayerActivity() {

    companion object {

        fun start(context: Context) {
            ActivityUtils.startActivity(context, PlayListActivity::class.java)
        }
    }


    val playListVM by lazy { getViewModel(PlayListViewModel::class.java) }

    /**
     * Holds records by pid across emissions. A later record with the same pid replaces the earlier
     * one, and entries are never removed.
     */
    val recordMap:HashMap<Int,ProgramRecord> = HashMap()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPlayListBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_play_list)
        binding.playListVM = playListVM
        val adapter = playListVM.adapterList
        // The payload is copied only when none is set yet or its page differs, so a repeat of the
        // same page does not set the value again.
        playVM.curPayload.observe(this, Observer {
            val page = playListVM.curPayload.value
            if (null == it)
                return@Observer
            if (null == page) {
                playListVM.curPayload.value = it
                return@Observer
            }
            if (it.page == page.page) return@Observer
            playListVM.curPayload.value = it
        })
        playVM.curProgram.observe(this, Observer {
            // Both album and program must be non-null, or the update is dropped.
            val album = playVM.curAlbum.value ?: return@Observer
            val program = it ?: return@Observer
            playListVM.apply {
                curAlbum.value = album
                curProgram.value = program
            }
            binding.tvTitle.text = album.title
            // The current program goes into adapter extras under the AlbumProgramBean tag, and the
            // record map goes in under "map".
            adapter.extras[AlbumProgramBean::class.getTAG()] = program
            adapter.notifyDataSetChanged()
        })
        playListVM.playList.observe(this, Observer {
            if (null == it) return@Observer
            adapter.items = it
            adapter.notifyDataSetChanged()
        })

        playVM.programRecord().observe(this, Observer {
            if(null == it)  return@Observer
            it.forEach {
                recordMap[it.pid] = it
            }
            adapter.extras["map"] = recordMap
            adapter.notifyDataSetChanged()
        })
        binding.refreshLayout.apply {
            // Both prev and next receive the refresh layout itself.
            setOnRefreshListener { playListVM.prev(it) }
            setOnLoadMoreListener { playListVM.next(it) }
        }

    }

    override fun onStart() {
        super.onStart()
    }

}
