package com.obrenex.slvideo.exoplayer;

import android.view.ViewGroup;

/**
 * A view in a list that can play (ListPlayerView): AutoPlayDetector activates the visible one and
 * tells it apart from the others by its tag, the adapter position.
 */
public interface IPlayTarget {

    /** The view that holds the player while this target plays. */
    ViewGroup getOwner();

    void onActive();

    void inActive();

    boolean isPlaying();

    Object getTag();

    void setTag(Object tag);

    void setForceRePlaySameVideo(boolean forceRePlaySameVideo);
}
