/*
 * Butterknife binding for the real-name state screen. The constructor finds the seven annotated
 * views in the given tree, assigns them to the activity's fields, and routes clicks on the back
 * row and the retry title to the activity's onClick. unbind clears all seven fields and both
 * listeners, then defers to the base binding. The two clickable views are also kept here because
 * the activity fields are nulled before the listeners are removed.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

/**
 * Description: <RealNameStateActivity_ViewBinding><br>
 */
public class RealNameStateActivity_ViewBinding extends BaseActivity_ViewBinding {

    private RealNameStateActivity target;

    /**
     * Kept apart from the activity fields so that unbind can detach their click listeners.
     */
    private View liBackNewView;
    private View tvRightTitleView;

    public RealNameStateActivity_ViewBinding(RealNameStateActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameStateActivity_ViewBinding(final RealNameStateActivity target, View source) {
        // The base binding is set up first, with the same source view.
        super(target, source);

        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRealNamePapers = Utils.findRequiredViewAsType(source, R.id.tv_real_name_papers, "field 'tvRealNamePapers'", TextView.class);
        // Clickable views are looked up untyped first, so the same view can be cast into its field
        // and also given a listener.
        view = Utils.findRequiredView(source, R.id.li_back_new, "field 'liBackNew' and method 'onClick'");
        target.liBackNew = Utils.castView(view, R.id.li_back_new, "field 'liBackNew'", LinearLayout.class);
        liBackNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.tvStateHint = Utils.findRequiredViewAsType(source, R.id.tv_state_hint, "field 'tvStateHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onClick'");
        target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        tvRightTitleView = view;
        // Both listeners call the same onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });


    }

    @Override
    public void unbind() {
        RealNameStateActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvRealNamePapers = null;
        target.liBackNew = null;
        target.tvCenterTitle = null;
        target.ivState = null;
        target.tvStateHint = null;
        target.tvRightTitle = null;

        liBackNewView.setOnClickListener(null);
        liBackNewView = null;
        tvRightTitleView.setOnClickListener(null);
        tvRightTitleView = null;

        // The base unbind runs last, after this class has released its own references.
        super.unbind();
    }
}
