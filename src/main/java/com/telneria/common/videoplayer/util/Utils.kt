package com.telneria.common.videoplayer.util

import com.dueeeke.videoplayer.player.VideoView

/** Names of the player's states, for the log. */
object Utils {

    fun playState2str(state: Int): String = when (state) {
        VideoView.STATE_IDLE -> "idle"
        VideoView.STATE_PREPARING -> "preparing"
        VideoView.STATE_PREPARED -> "prepared"
        VideoView.STATE_PLAYING -> "playing"
        VideoView.STATE_PAUSED -> "pause"
        VideoView.STATE_BUFFERING -> "buffering"
        VideoView.STATE_BUFFERED -> "buffered"
        VideoView.STATE_PLAYBACK_COMPLETED -> "playback completed"
        VideoView.STATE_ERROR -> "error"
        else -> "unknown"
    }

    fun playerState2str(state: Int): String = when (state) {
        VideoView.PLAYER_NORMAL -> "normal"
        VideoView.PLAYER_FULL_SCREEN -> "full screen"
        VideoView.PLAYER_TINY_SCREEN -> "tiny screen"
        else -> "unknown"
    }
}
