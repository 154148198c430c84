package fm.pelnofen.player.utils

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/**
 * 默认的轨道选择器
 */
fun newDefaultTrackSelector(): MappingTrackSelector = DefaultTrackSelector()

/**
 * 创建一个播放音频的 ExoPlayer，音频焦点由调用方自己管理
 */
fun newAudioPlayerInstance(context: Context, trackSelector: MappingTrackSelector): SimpleExoPlayer =
        SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setAudioAttributes(AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.CONTENT_TYPE_MUSIC)
                        .build(), false)
                .build()
