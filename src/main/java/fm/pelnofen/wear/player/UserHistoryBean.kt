/*
 * Play-history record whose fields map to fixed Gson keys and which converts to an ItemAlbum for
 * display. Its time defaults to the moment of creation in seconds, and getTime prefers the parsed
 * play_time string, falling back to updateTime when that string is null.
 */
package fm.pelnofen.wear.player

import com.google.gson.annotations.SerializedName

import fm.pelnofen.wear.adapter.ItemAlbum
import fm.pelnofen.wear.util.Convertible

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat

class UserHistoryBean : Serializable, Convertible<ItemAlbum> {
        @SerializedName("channel_id")
        var channelId: Int? = null

        /**
         * Unix time in seconds, not milliseconds, taken when the bean is created; getTime returns
         * the same unit.
         */
        var updateTime: Long = System.currentTimeMillis() / 1000

        @SerializedName("thumb")
        var thumb: String? = null

        @SerializedName("program_id")
        var programId: Int? = null

        @SerializedName("channel_name")
        var channelName: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("program_name")
        var programName: String? = null

        @SerializedName("type")
        var channelType: String = "channel_ondemand"

        /**
         * 播放时长
         */
        @SerializedName("play_duration")
        var playDuration: Int = 0
        /**
         * 播放位置
         */
        @SerializedName("position")
        var position: Int = 0

        /**
         * 总时长
         */
        @SerializedName("duration")
        var duration: Int = 0

        @SerializedName("play_time")
        var playTime: String? = null

        companion object {
                /**
                 * A single formatter shared by every bean, using the device's default locale and
                 * time zone to read play_time.
                 */
                val FMT_TIME = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        }

        /**
         * Only ids, title and thumbnail carry over; names, type, durations and times are dropped.
         */
        override fun convert(): ItemAlbum {
                return ItemAlbum().apply {
                        cid = channelId
                        pid = programId
                        title = this@UserHistoryBean.title
                        imgCover = thumb
                }
        }

        @Throws(ParseException::class)
        fun getTime(): Long {
                val playTime = this.playTime
                if (playTime == null) {
                        return updateTime
                } else {
                        // parse yields milliseconds, divided by 1000 to match updateTime, so 1500
                        // ms becomes 1. Text in another layout throws ParseException to the
                        // caller.
                        return FMT_TIME.parse(playTime).time / 1000
                }
        }
}
