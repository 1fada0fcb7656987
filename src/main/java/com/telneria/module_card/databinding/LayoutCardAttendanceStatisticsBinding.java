/*
 * Holds direct references to the views of the attendance statistics card layout and to the
 * AttendanceStatisticModel bound to it. It also offers static ways to inflate that layout or
 * attach to a view already built from it. The subclass supplies setItem, and getItem returns the
 * stored model. Each inflate or bind overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component, and those twins cast the
 * ViewDataBinding that the library returns for this layout.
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

import com.telneria.common.view.CarTopView;
import com.telneria.module_card.R;
import com.telneria.module_card.model.AttendanceStatisticModel;

public abstract class LayoutCardAttendanceStatisticsBinding extends ViewDataBinding {
    /**
     * Every view field is final and is set once by the constructor; the order of the constructor
     * arguments must match how the subclass pulls the views out of its mapped array.
     */
    @NonNull
    public final CarTopView ctvView;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView tvAllDay;
    @NonNull
    public final TextView tvAllText;
    @NonNull
    public final TextView tvAskForLeave;
    @NonNull
    public final TextView tvAskForLeaveText;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLackDay;
    @NonNull
    public final TextView tvLackText;
    @NonNull
    public final TextView tvLateDay;
    @NonNull
    public final TextView tvLateText;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRePlay;
    @NonNull
    public final TextView tvRePlayText;
    @NonNull
    public final TextView tvRight;
    @Bindable
    protected AttendanceStatisticModel mItem;

    /**
     * _localFieldCount is the number of observed fields handed to ViewDataBinding; the subclass
     * passes 0.
     */
    protected LayoutCardAttendanceStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CarTopView ctvView, View lineView, TextView tvAllDay, TextView tvAllText, TextView tvAskForLeave
        , TextView tvAskForLeaveText, TextView tvContent, TextView tvLackDay, TextView tvLackText, TextView tvLateDay
        , TextView tvLateText, TextView tvLeft, TextView tvRePlay, TextView tvRePlayText, TextView tvRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvView = ctvView;
        this.lineView = lineView;
        this.tvAllDay = tvAllDay;
        this.tvAllText = tvAllText;
        this.tvAskForLeave = tvAskForLeave;
        this.tvAskForLeaveText = tvAskForLeaveText;
        this.tvContent = tvContent;
        this.tvLackDay = tvLackDay;
        this.tvLackText = tvLackText;
        this.tvLateDay = tvLateDay;
        this.tvLateText = tvLateText;
        this.tvLeft = tvLeft;
        this.tvRePlay = tvRePlay;
        this.tvRePlayText = tvRePlayText;
        this.tvRight = tvRight;
    }
    public abstract void setItem(@Nullable AttendanceStatisticModel Item);
    @Nullable
    public AttendanceStatisticModel getItem() {
        return mItem;
    }
    /**
     * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
     * the layout params.
     */
    @NonNull
    public static LayoutCardAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds as long as this layout id maps to a binding of this type.
        return (LayoutCardAttendanceStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_attendance_statistics, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCardAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root to a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardAttendanceStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutCardAttendanceStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_attendance_statistics, null, false, component);
    }
    /**
     * Wraps a view already inflated from layout_card_attendance_statistics, looked up by that
     * layout id.
     */
    @NonNull
    public static LayoutCardAttendanceStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardAttendanceStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCardAttendanceStatisticsBinding)bind(component, view, R.layout.layout_card_attendance_statistics);
    }
}
