// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): makes the render view.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract IRenderView createRenderView(Context context);
}
