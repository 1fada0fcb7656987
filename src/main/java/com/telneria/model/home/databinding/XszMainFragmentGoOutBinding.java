/*
 * Holds the go-out fragment layout's views that have ids as final fields, set once by the
 * constructor. It offers two static ways to get the binding: inflate builds the layout, and bind
 * attaches to a view already inflated from it. Callers reach each view through its field instead
 * of looking it up by id.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_fragment_go_out, as the data binding compiler generates it: the views with ids. */
public abstract class XszMainFragmentGoOutBinding extends ViewDataBinding {
    /**
     * Fields are marked non-null and final; they hold the views found when the binding was made
     * and never change.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbarLayoutGoout;

    /**
     * A binding of its own for an included layout, so the views inside it are reached through this
     * field.
     */
    @NonNull
    public final XszMainItemHomeGoOutCurrentMonthSubsidiesBinding goOutCurrentMonthSubsidies;

    @NonNull
    public final android.widget.ImageView ivCalendar;

    @NonNull
    public final android.widget.ImageView ivGoOutSelectTime;

    /**
     * Three lists in total; which adapter each one shows is set by the page that uses this
     * binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCurrentGoOut;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewGoOut;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewGoOutDate;

    @NonNull
    public final android.widget.RelativeLayout rlApply;

    @NonNull
    public final android.widget.RelativeLayout rlNoApplyRecord;

    /**
     * A pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayoutGoout;

    @NonNull
    public final android.widget.TextView tvApply;

    @NonNull
    public final android.widget.TextView tvApplyText;

    @NonNull
    public final android.widget.TextView tvGoOutCustomTime;

    @NonNull
    public final android.widget.TextView tvGoOutMore;

    @NonNull
    public final android.widget.TextView tvNoGoOutMore;

    @NonNull
    public final android.widget.TextView tvNoGooutContent;

    @NonNull
    public final android.widget.TextView tvNoGooutTitle;

    /**
     * Each view argument goes to the field of the same name, so a caller must pass the views in
     * exactly this order.
     */
    protected XszMainFragmentGoOutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbarLayoutGoout, XszMainItemHomeGoOutCurrentMonthSubsidiesBinding goOutCurrentMonthSubsidies, android.widget.ImageView ivCalendar, android.widget.ImageView ivGoOutSelectTime, androidx.recyclerview.widget.RecyclerView recyclerViewCurrentGoOut, androidx.recyclerview.widget.RecyclerView recyclerViewGoOut, androidx.recyclerview.widget.RecyclerView recyclerViewGoOutDate, android.widget.RelativeLayout rlApply, android.widget.RelativeLayout rlNoApplyRecord, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayoutGoout, android.widget.TextView tvApply, android.widget.TextView tvApplyText, android.widget.TextView tvGoOutCustomTime, android.widget.TextView tvGoOutMore, android.widget.TextView tvNoGoOutMore, android.widget.TextView tvNoGooutContent, android.widget.TextView tvNoGooutTitle) {
        // The local field count comes from the caller and is passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayoutGoout = appbarLayoutGoout;
        this.goOutCurrentMonthSubsidies = goOutCurrentMonthSubsidies;
        this.ivCalendar = ivCalendar;
        this.ivGoOutSelectTime = ivGoOutSelectTime;
        this.recyclerViewCurrentGoOut = recyclerViewCurrentGoOut;
        this.recyclerViewGoOut = recyclerViewGoOut;
        this.recyclerViewGoOutDate = recyclerViewGoOutDate;
        this.rlApply = rlApply;
        this.rlNoApplyRecord = rlNoApplyRecord;
        this.smartRefreshLayoutGoout = smartRefreshLayoutGoout;
        this.tvApply = tvApply;
        this.tvApplyText = tvApplyText;
        this.tvGoOutCustomTime = tvGoOutCustomTime;
        this.tvGoOutMore = tvGoOutMore;
        this.tvNoGoOutMore = tvNoGoOutMore;
        this.tvNoGooutContent = tvNoGooutContent;
        this.tvNoGooutTitle = tvNoGooutTitle;
    }

    @NonNull
    public static XszMainFragmentGoOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component; the cast relies on the binding made for
        // this layout being of this type.
        return (XszMainFragmentGoOutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_fragment_go_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XszMainFragmentGoOutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the layout parameters the layout file gives its root are not
        // applied until the view is added to a parent.
        return inflate(inflater, null, false);
    }

    public static XszMainFragmentGoOutBinding bind(@NonNull View view) {
        // Binds to the view as this layout through the default component, with the same cast as
        // inflate.
        return (XszMainFragmentGoOutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_fragment_go_out);
    }
}
