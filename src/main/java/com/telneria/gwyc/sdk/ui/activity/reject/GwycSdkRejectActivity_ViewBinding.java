/*
 * Connects the annotated fields and the submit click handler of GwycSdkRejectActivity to its
 * layout, and undoes this in unbind. The constructor runs the superclass binding first, then looks
 * up each view by id. unbind clears the fields and the listener, and only then calls the
 * superclass unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.reject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkRejectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GwycSdkRejectActivity target;

    private View view196b;

    public GwycSdkRejectActivity_ViewBinding(GwycSdkRejectActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkRejectActivity_ViewBinding(final GwycSdkRejectActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rejectEt = Utils.findRequiredViewAsType(source, R.id.reject_et, "field 'rejectEt'", EditText.class);
        target.rejectTv = Utils.findRequiredViewAsType(source, R.id.reject_tv, "field 'rejectTv'", TextView.class);
        target.rejectRv = Utils.findRequiredViewAsType(source, R.id.reject_rv, "field 'rejectRv'", RecyclerView.class);
        target.rejectUpPicture = Utils.findRequiredViewAsType(source, R.id.reject_up_picture, "field 'rejectUpPicture'", LinearLayout.class);
        // Required lookups throw if the id is missing or the view has the wrong type, so a layout
        // mismatch surfaces at bind time.
        View view = Utils.findRequiredView(source, R.id.reject_submit, "field 'rejectSubmit' and method 'onClick'");
        target.rejectSubmit = Utils.castView(view, R.id.reject_submit, "field 'rejectSubmit'", Button.class);
        // Kept so unbind can remove the click listener from the same view.
        view196b = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GwycSdkRejectActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rejectEt = null;
        target.rejectTv = null;
        target.rejectRv = null;
        target.rejectUpPicture = null;
        target.rejectSubmit = null;

        view196b.setOnClickListener(null);
        view196b = null;

        super.unbind();
    }
}
