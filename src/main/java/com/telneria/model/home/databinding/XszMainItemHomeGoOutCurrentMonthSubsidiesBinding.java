/*
 * Exposes the ten views with ids of the current-month subsidy item as public final fields, which
 * the subclass constructor fills once from the mapped view array. Callers get an instance through
 * either inflate overload, which builds a new view tree, or through bind, which wraps a view
 * already inflated from this layout. All three use the default binding component, and the layout
 * id tells the data binding mapper which binding class to create.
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

/** Binding of xsz_main_item_home_go_out_current_month_subsidies, as the data binding compiler generates it: the views with ids. */
public abstract class XszMainItemHomeGoOutCurrentMonthSubsidiesBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned; the non-null mark holds only while the
     * layout keeps this id.
     */
    @NonNull
    public final android.widget.ImageView ivEys;

    @NonNull
    public final android.widget.RelativeLayout rlFree;

    @NonNull
    public final android.widget.TextView tvMealCeil;

    @NonNull
    public final android.widget.TextView tvMealRemain;

    @NonNull
    public final android.widget.TextView tvMonthSubsidies;

    @NonNull
    public final android.widget.TextView tvSubsidiesDetail;

    @NonNull
    public final android.widget.TextView tvSubsidiesMoney;

    @NonNull
    public final android.widget.TextView tvSubsidiesMoneyHint;

    @NonNull
    public final android.widget.TextView tvTravelCeil;

    @NonNull
    public final android.widget.TextView tvTravelRemain;

    /**
     * The views arrive by position, and eight of them share the TextView type, so swapping two
     * arguments here would compile and silently show text in the wrong view.
     */
    protected XszMainItemHomeGoOutCurrentMonthSubsidiesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivEys, android.widget.RelativeLayout rlFree, android.widget.TextView tvMealCeil, android.widget.TextView tvMealRemain, android.widget.TextView tvMonthSubsidies, android.widget.TextView tvSubsidiesDetail, android.widget.TextView tvSubsidiesMoney, android.widget.TextView tvSubsidiesMoneyHint, android.widget.TextView tvTravelCeil, android.widget.TextView tvTravelRemain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEys = ivEys;
        this.rlFree = rlFree;
        this.tvMealCeil = tvMealCeil;
        this.tvMealRemain = tvMealRemain;
        this.tvMonthSubsidies = tvMonthSubsidies;
        this.tvSubsidiesDetail = tvSubsidiesDetail;
        this.tvSubsidiesMoney = tvSubsidiesMoney;
        this.tvSubsidiesMoneyHint = tvSubsidiesMoneyHint;
        this.tvTravelCeil = tvTravelCeil;
        this.tvTravelRemain = tvTravelRemain;
    }

    @NonNull
    public static XszMainItemHomeGoOutCurrentMonthSubsidiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the binding base and casts the result; with attachToRoot false, the
        // parent only supplies layout parameters.
        return (XszMainItemHomeGoOutCurrentMonthSubsidiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_item_home_go_out_current_month_subsidies, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XszMainItemHomeGoOutCurrentMonthSubsidiesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root has no layout parameters until it is added to one.
        return inflate(inflater, null, false);
    }

    public static XszMainItemHomeGoOutCurrentMonthSubsidiesBinding bind(@NonNull View view) {
        return (XszMainItemHomeGoOutCurrentMonthSubsidiesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_item_home_go_out_current_month_subsidies);
    }
}
