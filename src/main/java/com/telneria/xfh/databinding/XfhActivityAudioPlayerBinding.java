package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_audio_player, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityAudioPlayerBinding extends ViewDataBinding {
    protected XfhActivityAudioPlayerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
