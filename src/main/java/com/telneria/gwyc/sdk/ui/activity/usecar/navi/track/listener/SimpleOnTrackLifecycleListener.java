package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.listener;

import com.amap.api.track.OnTrackLifecycleListener;

/** A track lifecycle listener that ignores every event; subclasses override the ones they need. */
public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {
    @Override
    public void onBindServiceCallback(int status, String message) {
    }

    @Override
    public void onStartGatherCallback(int status, String message) {
    }

    @Override
    public void onStartTrackCallback(int status, String message) {
    }

    @Override
    public void onStopGatherCallback(int status, String message) {
    }

    @Override
    public void onStopTrackCallback(int status, String message) {
    }
}
