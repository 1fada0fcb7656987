/*
 * Gives typed access to the ten id-bearing views of the home fragment layout: a LinearLayout with
 * four tvHead TextViews, a reload LinearLayout and TextView, a FrameLayout, and an ImageView and
 * TextView used for the float. It also offers static inflate and bind entry points that go through
 * the default DataBindingComponent. The concrete subclass finds the views and passes them to the
 * constructor, which stores each one.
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

/** Binding of xsz_main_home_fragment_home, as the data binding compiler generates it: the views with ids. */
public abstract class XszMainHomeFragmentHomeBinding extends ViewDataBinding {
    /**
     * Filled from slot 8, after the header and reload views and before the two float views.
     */
    @NonNull
    public final android.widget.FrameLayout homeFrameLayout;

    /**
     * Typed as a TextView; the subclass fills it from slot 10, right after ivTaxFloat at slot 9.
     */
    @NonNull
    public final android.widget.TextView ivFloatText;

    @NonNull
    public final android.widget.ImageView ivTaxFloat;

    /**
     * From slot 1, the first id-bearing view; the four tvHead TextViews follow at slots 2 to 5.
     */
    @NonNull
    public final android.widget.LinearLayout llHeadQuick;

    /**
     * llReload and tvReload take slots 6 and 7.
     */
    @NonNull
    public final android.widget.LinearLayout llReload;

    @NonNull
    public final android.widget.TextView tvHeadGoout;

    @NonNull
    public final android.widget.TextView tvHeadQuota;

    @NonNull
    public final android.widget.TextView tvHeadRecommend;

    @NonNull
    public final android.widget.TextView tvHeadTotalpay;

    @NonNull
    public final android.widget.TextView tvReload;

    /**
     * Parameters run in field-name order, not slot order, so the subclass's cast list jumps
     * between slots, e.g. 8, 10, 9, 1. The fields, these parameters and that list must change
     * together, or a view ends up in the wrong field.
     */
    protected XszMainHomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout homeFrameLayout, android.widget.TextView ivFloatText, android.widget.ImageView ivTaxFloat, android.widget.LinearLayout llHeadQuick, android.widget.LinearLayout llReload, android.widget.TextView tvHeadGoout, android.widget.TextView tvHeadQuota, android.widget.TextView tvHeadRecommend, android.widget.TextView tvHeadTotalpay, android.widget.TextView tvReload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeFrameLayout = homeFrameLayout;
        this.ivFloatText = ivFloatText;
        this.ivTaxFloat = ivTaxFloat;
        this.llHeadQuick = llHeadQuick;
        this.llReload = llReload;
        this.tvHeadGoout = tvHeadGoout;
        this.tvHeadQuota = tvHeadQuota;
        this.tvHeadRecommend = tvHeadRecommend;
        this.tvHeadTotalpay = tvHeadTotalpay;
        this.tvReload = tvReload;
    }

    @NonNull
    public static XszMainHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (XszMainHomeFragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_home_fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XszMainHomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false: the root is returned detached, with no parent layout
        // params applied.
        return inflate(inflater, null, false);
    }

    /**
     * Expects the root of this layout and casts the binding found for it to this type.
     */
    public static XszMainHomeFragmentHomeBinding bind(@NonNull View view) {
        return (XszMainHomeFragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_home_fragment_home);
    }
}
