/*
 * Binds the activity's VideoView field and sends back-button clicks through a debouncing listener
 * to onClick. unbind clears the field and the listener. It throws if the bindings were already
 * cleared, so it can run only once per binding.
 */
package com.telneria.gwyc.sdk.ui.activity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkPlayVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkPlayVideoActivity target;
    private View backView;

    @UiThread
    public GwycSdkPlayVideoActivity_ViewBinding(GwycSdkPlayVideoActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GwycSdkPlayVideoActivity_ViewBinding(final GwycSdkPlayVideoActivity target, View source) {
        super(target, source);
        this.target = target;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GwycSdkPlayVideoActivity target = this.target;
        // A second unbind finds target null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.videoView = null;
        // Removing the listener drops the view's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        super.unbind();
    }
}
