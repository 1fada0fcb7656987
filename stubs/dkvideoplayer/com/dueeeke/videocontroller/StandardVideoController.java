// Stand-in for DKVideoPlayer's controller module (com.github.dueeeke.dkplayer:videocontroller, not served): the controller the stock components plug into.
package com.dueeeke.videocontroller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {
    public StandardVideoController(Context context) {
        super(context);
    }
}
