// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): a TextureView that hands its surface to the player and keeps the video's aspect ratio.
package com.dueeeke.videoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {
    private AbstractPlayer player;
    private Surface surface;
    private int videoWidth, videoHeight;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
        this.player = player;
        if (surface != null) player.setSurface(surface);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && w > 0 && h > 0) {
            if ((long) videoWidth * h > (long) w * videoHeight) h = (int) ((long) w * videoHeight / videoWidth);
            else w = (int) ((long) h * videoWidth / videoHeight);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public View getView() { return this; }

    @Override
    public void release() {
        if (surface != null) surface.release();
        surface = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true lets the TextureView release the SurfaceTexture, so when the view comes
        // back a new texture and Surface are made; DKVideoPlayer's render view returns false and
        // keeps its texture for reuse.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
