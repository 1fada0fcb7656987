/*
 * Shows a fixed layout under the title 视频示例 with a BaseViewModel. initData sets the status bar and
 * then the title text, and the class adds no listeners or data of its own.
 */
package com.telneria.xfh.ui.mine.record;

import android.os.Bundle;

import com.telneria.xfh.R;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityAudioPlayerBinding;

/** How to record the video for the business registration. */
public class AudioPlayerActivity extends XfhBaseActivity<XfhActivityAudioPlayerBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_audio_player;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("视频示例");
    }
}
