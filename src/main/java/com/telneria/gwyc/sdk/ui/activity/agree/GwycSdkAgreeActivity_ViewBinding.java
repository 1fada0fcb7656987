/*
 * Binds the agree screen's comment field, counter, grid, picture row and submit button to the
 * activity's fields. It sends submit clicks through a debouncing listener to onClick, which drops
 * rapid repeat taps. unbind nulls every field and detaches the listener. It throws if the bindings
 * were already cleared, so it can run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.agree;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkAgreeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkAgreeActivity target;
    private View submitView;

    @UiThread
    public GwycSdkAgreeActivity_ViewBinding(GwycSdkAgreeActivity target) {
        // Uses the window's decor view as the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GwycSdkAgreeActivity_ViewBinding(final GwycSdkAgreeActivity target, View source) {
        super(target, source);
        this.target = target;
        target.agreeEt = Utils.findRequiredViewAsType(source, R.id.agree_et, "field 'agreeEt'", EditText.class);
        target.agreeTv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        target.agreeRv = Utils.findRequiredViewAsType(source, R.id.agree_rv, "field 'agreeRv'", RecyclerView.class);
        target.agreeUpPicture = Utils.findRequiredViewAsType(source, R.id.agree_up_picture, "field 'agreeUpPicture'", LinearLayout.class);
        View view;
        // The submit view is looked up once, then used both as the agreeSubmit field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.agree_submit, "field 'agreeSubmit' and method 'onClick'");
        target.agreeSubmit = Utils.castView(view, R.id.agree_submit, "field 'agreeSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GwycSdkAgreeActivity target = this.target;
        // A second unbind finds target null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.agreeEt = null;
        target.agreeTv = null;
        target.agreeRv = null;
        target.agreeUpPicture = null;
        target.agreeSubmit = null;
        // Detaching the listener drops the button's reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        super.unbind();
    }
}
