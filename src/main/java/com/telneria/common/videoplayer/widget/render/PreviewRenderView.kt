package com.telneria.common.videoplayer.widget.render

import android.view.View
import com.dueeeke.videoplayer.player.AbstractPlayer
import com.dueeeke.videoplayer.render.IRenderView

/** The preview's render view: draws through the render view it wraps. */
class PreviewRenderView(private val renderView: IRenderView) : IRenderView {

    override fun attachToPlayer(player: AbstractPlayer) = renderView.attachToPlayer(player)

    override fun setVideoSize(videoWidth: Int, videoHeight: Int) = renderView.setVideoSize(videoWidth, videoHeight)

    override fun getView(): View = renderView.view

    override fun release() = renderView.release()
}
