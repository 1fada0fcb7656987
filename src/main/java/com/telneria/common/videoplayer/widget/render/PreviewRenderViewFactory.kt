/*
 * Supplies the dueeeke player with render views: createRenderView wraps a new TextureRenderView
 * for the given context in a PreviewRenderView, and create() returns a fresh factory.
 */
package com.telneria.common.videoplayer.widget.render

import android.content.Context
import com.dueeeke.videoplayer.render.IRenderView
import com.dueeeke.videoplayer.render.RenderViewFactory
import com.dueeeke.videoplayer.render.TextureRenderView

class PreviewRenderViewFactory : RenderViewFactory() {
    companion object {
        fun create(): PreviewRenderViewFactory {
            return PreviewRenderViewFactory()
        }
    }

    override fun createRenderView(context: Context): IRenderView {
        return PreviewRenderView(TextureRenderView(context))
    }
}
