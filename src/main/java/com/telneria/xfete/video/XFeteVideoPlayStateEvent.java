package com.telneria.xfete.video;

/**
 * Event holding a single flag, isVideoPlayClick, set at construction and changeable through its
 * setter.
 */
public class XFeteVideoPlayStateEvent {
    public boolean isVideoPlayClick;

    public XFeteVideoPlayStateEvent(boolean isVideoPlayClick) {
        this.isVideoPlayClick = isVideoPlayClick;
    }

    public boolean isVideoPlayClick() {
        return isVideoPlayClick;
    }

    public void setVideoPlayClick(boolean videoPlayClick) {
        isVideoPlayClick = videoPlayClick;
    }
}
