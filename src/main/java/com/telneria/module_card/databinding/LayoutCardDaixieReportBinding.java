/*
 * Exposes the views of the layout_card_daixie_report layout as final fields and holds one bindable
 * CardListModel, the item, which the concrete subclass writes into those views. Callers get an
 * instance in one of two ways: the static inflate methods build a new view tree from the layout,
 * and bind wraps a tree that already exists. Both routes hand the layout id and a binding
 * component to ViewDataBinding, which returns the matching subclass. After that, setItem stores
 * the model and schedules a rebind, and getItem reads the same field back.
 */
package com.telneria.module_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.CardListModel;

/**
 * Abstract so that the subclass supplies setItem and the binding logic; every view field is
 * assigned once in the constructor and never reassigned.
 */
public abstract class LayoutCardDaixieReportBinding extends ViewDataBinding {
    @NonNull
    public final CarTopView ctvView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvLookAll;
    @NonNull
    public final TextView tvReportDate;
    @NonNull
    public final TextView tvReportDateContent;
    @NonNull
    public final TextView tvReportTimeOut;
    @NonNull
    public final TextView tvReportTimeOutContent;
    @NonNull
    public final TextView tvReportType;
    @NonNull
    public final TextView tvReportTypeContent;
    @NonNull
    public final TextView tvReportingCalendar;
    @NonNull
    public final View vLine;
    /**
     * Stays null until setItem runs; the subclass reads this field each time it rebinds.
     */
    @Bindable
    protected CardListModel mItem;

    /**
     * The view arguments are stored exactly as given, so the caller must pass views already
     * located inside the root tree.
     */
    protected LayoutCardDaixieReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CarTopView ctvView, RecyclerView recyclerView, TextView tvLookAll, TextView tvReportDate,
            TextView tvReportDateContent, TextView tvReportTimeOut, TextView tvReportTimeOutContent,
            TextView tvReportType, TextView tvReportTypeContent, TextView tvReportingCalendar, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvView = ctvView;
        this.recyclerView = recyclerView;
        this.tvLookAll = tvLookAll;
        this.tvReportDate = tvReportDate;
        this.tvReportDateContent = tvReportDateContent;
        this.tvReportTimeOut = tvReportTimeOut;
        this.tvReportTimeOutContent = tvReportTimeOutContent;
        this.tvReportType = tvReportType;
        this.tvReportTypeContent = tvReportTypeContent;
        this.tvReportingCalendar = tvReportingCalendar;
        this.vLine = vLine;
    }

    public abstract void setItem(@Nullable CardListModel item);

    @Nullable
    public CardListModel getItem() {
        return mItem;
    }

    @NonNull
    public static LayoutCardDaixieReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the application-wide default component; root and attachToRoot are passed
        // on to the inflater unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCardDaixieReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCardDaixieReportBinding>inflateInternal(inflater, R.layout.layout_card_daixie_report, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCardDaixieReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCardDaixieReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<LayoutCardDaixieReportBinding>inflateInternal(inflater, R.layout.layout_card_daixie_report, null, false, component);
    }

    public static LayoutCardDaixieReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCardDaixieReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from layout_card_daixie_report; the
        // component argument is forwarded unchanged.
        return (LayoutCardDaixieReportBinding)bind(component, view, R.layout.layout_card_daixie_report);
    }
}
