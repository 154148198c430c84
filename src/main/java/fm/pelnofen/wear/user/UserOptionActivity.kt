/*
 * Confirmation screen that shows an album's title and reports the user's choice back to the
 * activity that launched it. The launcher starts it through delHistory or delFavor, each with its
 * own request code. OK returns the same position and item so the caller can tell which list and
 * row were confirmed. Cancel returns RESULT_CANCELED with no data.
 */
package fm.pelnofen.wear.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import fm.pelnofen.wear.R
import fm.pelnofen.wear.adapter.ItemAlbum

import pelnofen.fm.wear.framwork.base.BaseActivity

class UserOptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_option)
        // Defaults to -1 when no position was passed, and the value is returned unchanged.
        val position = intent.getIntExtra("position", -1)
        val item = intent.getSerializableExtra("data") as ItemAlbum?
        findViewById<TextView>(R.id.tv_msg).text = item?.title ?: ""
        findViewById<View>(R.id.btn_ok)?.setOnClickListener {
            this@UserOptionActivity.apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("position", position)
                    putExtra("data", item)
                })
                finish()
            }
        }
        findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
            this@UserOptionActivity.apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    companion object {
        /**
         * The two request codes must differ so the caller's result handling can tell a history
         * confirmation from a favourite one.
         */
        const val REQ_DEL_HISTORY = 0b11100001
        const val REQ_DEL_FAVOR = 0b11100010

        fun delHistory(ctx: Activity, position: Int, item: ItemAlbum) {
            ctx.startActivityForResult(Intent(ctx, UserOptionActivity::class.java).apply {
                putExtra("position", position)
                putExtra("data", item)
            }, REQ_DEL_HISTORY)
        }

        fun delFavor(ctx: Activity, position: Int, item: ItemAlbum) {
            ctx.startActivityForResult(Intent(ctx, UserOptionActivity::class.java).apply {
                putExtra("position", position)
                putExtra("data", item)
            }, REQ_DEL_FAVOR)
        }
    }
}
