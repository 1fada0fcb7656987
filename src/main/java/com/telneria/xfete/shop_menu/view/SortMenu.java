/*
 * A sort-order popup with three text options that map to the codes "1", "2" and "3". A click
 * passes its code to switchSortType, which gives the chosen option color_333333 and the others
 * color_6d7278, stores the code, notifies the listener and dismisses. setSortType uses the same
 * path without notifying, and onCreate reapplies the stored code once the views exist. The nearest
 * option is shown only when the current city has both a latitude and a longitude.
 */
package com.telneria.xfete.shop_menu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.R;
import com.telneria.xpopup.impl.PartShadowPopupView;

public class SortMenu extends PartShadowPopupView implements View.OnClickListener {

    public static final String SORT_ONE = "离我最近";
    public static final String SORT_TWO = "价格升序";
    public static final String SORT_THREE = "价格降序";

    public TextView mTvNearest;
    public TextView mTvPriceAsc;
    public TextView mTvPriceDesc;

    /**
     * Holds "1", "2" or "3"; any other value, null included, leaves all three options in the
     * unselected color.
     */
    public String mSelectedSort;
    public OnSelectedChangedListener mListener;

    public static interface OnSelectedChangedListener{
        void onSelectedChanged(String type);
    }

    public SortMenu(Context context) {
        super(context);
    }

    public SortMenu setSelectedChangedListener(OnSelectedChangedListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Silent setter: before onCreate the text views are null, so only the code is stored, and
     * onCreate applies it later.
     */
    public SortMenu setSortType(String sortType) {
        switchSortType(sortType, false);
        return this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mTvNearest = (TextView) findViewById(R.id.xfete_menu_sort_tv_nearest);
        mTvPriceAsc = (TextView) findViewById(R.id.xfete_menu_sort_tv_price_asc);
        mTvPriceDesc = (TextView) findViewById(R.id.xfete_menu_sort_tv_price_desc);

        String latitude = XSCInitUtil.getInstance().getCurrentCity().getLatitude();
        String longitude = XSCInitUtil.getInstance().getCurrentCity().getLongitude();
        if (mTvNearest != null) {
            // Visible only if both coordinate strings are non-empty; otherwise the nearest option
            // is GONE and cannot be clicked.
            mTvNearest.setVisibility(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) ? VISIBLE : GONE);
        }

        if (mTvNearest != null) {
            mTvNearest.setOnClickListener(this);
        }
        if (mTvPriceAsc != null) {
            mTvPriceAsc.setOnClickListener(this);
        }
        if (mTvPriceDesc != null) {
            mTvPriceDesc.setOnClickListener(this);
        }

        switchSortType(mSelectedSort, false);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xfete_shop_menu_sort;
    }


    @Override
    public void onClick(View view) {
        // Maps each option to its code: nearest gives "1", ascending price gives "2", descending
        // price gives "3".
        if (view.getId() == R.id.xfete_menu_sort_tv_nearest) {
            switchSortType("1");
        } else if (view.getId() == R.id.xfete_menu_sort_tv_price_asc) {
            switchSortType(("2"));
        } else if (view.getId() == R.id.xfete_menu_sort_tv_price_desc) {
            switchSortType("3");
        }
    }

    private void switchSortType(String type) {
        switchSortType(type, true);
    }

    /**
     * Recoloring is skipped unless all three views exist, but the code is stored either way; on
     * the notify path the popup is dismissed only when a listener is set.
     */
    private void switchSortType(String type, boolean notify) {
        if (mTvNearest != null && mTvPriceAsc != null && mTvPriceDesc != null) {
            mTvNearest.setTextColor(getContext().getResources().getColor("1".equals(type) ? R.color.color_333333 : R.color.color_6d7278));
            mTvPriceAsc.setTextColor(getContext().getResources().getColor("2".equals(type) ? R.color.color_333333 : R.color.color_6d7278));
            mTvPriceDesc.setTextColor(getContext().getResources().getColor("3".equals(type)?R.color.color_333333:R.color.color_6d7278));
        }
        this.mSelectedSort = type;
        if (notify&&mListener!=null){
            mListener.onSelectedChanged(type);
            dismiss();
        }
    }
}
