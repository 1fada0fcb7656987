/*
 * An abstract binding for the travel page's fragment layout. It holds final references to the
 * layout's 36 views with ids, and it also holds the vm variable. The constructor takes each view
 * out of the views array by a fixed slot, from 1 to 36. The subclass fills that array from its
 * id-to-slot table, so both sides must keep the same order. The vm is written only through the
 * subclass's setVm and is read back through getVm.
 */
package com.telneria.xtravel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xtravel.BannerAdapterForHome;
import com.telneria.xtravel.data.BannerInfo;
import com.telneria.xtravel.view.main.XTravelMainViewModelV3;

/** Binding of xtravel_fragment_main_v3, as the data binding compiler generates it: the travel page's views and its vm. */
public abstract class XtravelFragmentMainV3Binding extends ViewDataBinding {
    /**
     * The unchecked cast in the constructor gives the Banner its data and adapter types; nothing
     * checks them when the view is inflated.
     */
    @NonNull
    public final Banner<BannerInfo, BannerAdapterForHome> banner;

    @NonNull
    public final FrameLayout flApproveViewMore;

    @NonNull
    public final FrameLayout flBusinessTripApplication;

    @NonNull
    public final FrameLayout flHotelViewMore;

    @NonNull
    public final FrameLayout flOneKeyReimbursement;

    @NonNull
    public final FrameLayout flRecentTripViewMore;

    @NonNull
    public final ImageView ivBackToTop;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final LinearLayout llHotel;

    @NonNull
    public final LinearLayout llPlane;

    @NonNull
    public final LinearLayout llPlaneHotel;

    @NonNull
    public final LinearLayout llReimburseContent;

    @NonNull
    public final LinearLayout llTripOrder;

    /**
     * This scroll view and the refresh layout below are separate views, so the fragment has to
     * wire scrolling and pull-to-refresh to each one on its own.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlUnpaidOrder;

    @NonNull
    public final RecyclerView rvApprove;

    @NonNull
    public final RecyclerView rvHotel;

    @NonNull
    public final RecyclerView rvIndicator;

    @NonNull
    public final RecyclerView rvPlane;

    @NonNull
    public final RecyclerView rvRecentTrip;

    @NonNull
    public final RecyclerView rvReservationServices;

    @NonNull
    public final RecyclerView rvTravelAround;

    @NonNull
    public final RecyclerView rvValueAddedServices;

    /**
     * spTravelAround, vOrderUnpaidDelete, vOrderUnpaidGotoPay and vReimburseDivider are typed as
     * plain View, so only View methods can be used on them without a cast.
     */
    @NonNull
    public final View spTravelAround;

    @NonNull
    public final TextView tvApproveTitle;

    @NonNull
    public final TextView tvOrderRecords;

    @NonNull
    public final TextView tvOrderUnpaidMsg;

    @NonNull
    public final TextView tvPlaneHotelTitle;

    @NonNull
    public final TextView tvRecentTripTitle;

    @NonNull
    public final TextView tvTravelAroundTitle;

    @NonNull
    public final TextView tvTripOrderMsg;

    @NonNull
    public final TextView tvTripOrderStatus;

    @NonNull
    public final View vOrderUnpaidDelete;

    @NonNull
    public final View vOrderUnpaidGotoPay;

    @NonNull
    public final View vReimburseDivider;

    /**
     * This stays null until setVm is called, and it goes back to null when setVm is passed null,
     * so every reader of getVm must handle null.
     */
    @Nullable
    protected XTravelMainViewModelV3 mVm;

    /**
     * The views array is built by mapBindings in the subclass, and slot 0 holds the root. The
     * localFieldCount value is passed to ViewDataBinding unchanged; the subclass passes 0, so no
     * observable fields are tracked.
     */
    @SuppressWarnings("unchecked")
    protected XtravelFragmentMainV3Binding(Object bindingComponent, View root, int localFieldCount, Object[] views) {
        super(bindingComponent, root, localFieldCount);
        // Slots start at 1 because slot 0 is the root. Each slot must match the number given to
        // the same R.id in the subclass's sViewsWithIds, or the cast fails or the wrong view is
        // stored.
        this.banner = (Banner<BannerInfo, BannerAdapterForHome>) views[1];
        this.flApproveViewMore = (FrameLayout) views[2];
        this.flBusinessTripApplication = (FrameLayout) views[3];
        this.flHotelViewMore = (FrameLayout) views[4];
        this.flOneKeyReimbursement = (FrameLayout) views[5];
        this.flRecentTripViewMore = (FrameLayout) views[6];
        this.ivBackToTop = (ImageView) views[7];
        this.ivPhone = (ImageView) views[8];
        this.llHotel = (LinearLayout) views[9];
        this.llPlane = (LinearLayout) views[10];
        this.llPlaneHotel = (LinearLayout) views[11];
        this.llReimburseContent = (LinearLayout) views[12];
        this.llTripOrder = (LinearLayout) views[13];
        this.nestedScrollView = (NestedScrollView) views[14];
        this.refreshLayout = (SmartRefreshLayout) views[15];
        this.rlUnpaidOrder = (RelativeLayout) views[16];
        this.rvApprove = (RecyclerView) views[17];
        this.rvHotel = (RecyclerView) views[18];
        this.rvIndicator = (RecyclerView) views[19];
        this.rvPlane = (RecyclerView) views[20];
        this.rvRecentTrip = (RecyclerView) views[21];
        this.rvReservationServices = (RecyclerView) views[22];
        this.rvTravelAround = (RecyclerView) views[23];
        this.rvValueAddedServices = (RecyclerView) views[24];
        this.spTravelAround = (View) views[25];
        this.tvApproveTitle = (TextView) views[26];
        this.tvOrderRecords = (TextView) views[27];
        this.tvOrderUnpaidMsg = (TextView) views[28];
        this.tvPlaneHotelTitle = (TextView) views[29];
        this.tvRecentTripTitle = (TextView) views[30];
        this.tvTravelAroundTitle = (TextView) views[31];
        this.tvTripOrderMsg = (TextView) views[32];
        this.tvTripOrderStatus = (TextView) views[33];
        this.vOrderUnpaidDelete = (View) views[34];
        this.vOrderUnpaidGotoPay = (View) views[35];
        this.vReimburseDivider = (View) views[36];
    }

    /**
     * The subclass decides what setting the vm does. getVm only returns the stored mVm.
     */
    public abstract void setVm(@Nullable XTravelMainViewModelV3 vm);

    @Nullable
    public XTravelMainViewModelV3 getVm() {
        return mVm;
    }
}
