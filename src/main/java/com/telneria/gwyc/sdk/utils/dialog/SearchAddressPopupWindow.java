/*
 * Shows a full-screen address-search popup built around an AddressView and hands the chosen search
 * tip back through SearchAddressResult. showSearchPopupWindow must run first: it inflates the
 * layout, binds addressView, creates the inner PopupWindow that is actually displayed, and
 * registers this object as the item listener. The setters pass the map centre, area, city and hint
 * on to addressView, so before that call they reach an unbound field; only setSearchHint skips a
 * null view. A picked item is reported to the callback, then the inner window closes.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.view.address.AddressView;

public class SearchAddressPopupWindow extends PopupWindow implements AddressView.OnSearchItemClickListener {

    private Activity mActivity;
    /**
     * The window actually shown and dismissed; it is created in showSearchPopupWindow, so show and
     * itemClickCallBack depend on that call having run.
     */
    private PopupWindow popupWindow;
    private SearchAddressResult mSearchAddressResult;

    @BindView(R2.id.address_view)
    AddressView addressView;

    public SearchAddressPopupWindow(Activity mActivity, SearchAddressResult mSearchAddressResult) {
        this.mActivity = mActivity;
        this.mSearchAddressResult = mSearchAddressResult;
    }

    public void showSearchPopupWindow() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_window_popup_search, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The same inflated view becomes this inner window's content at full screen size; passing
        // true makes it focusable so it takes input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popupWindow_Animation);
        addressView.setOnSearchItemClickListener(this);
        // Any touch that reaches the content view dismisses the inner popup, and returning true
        // consumes the event.
        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setFocusable(true);
                popupWindow.dismiss();
                return true;
            }
        });
        show(view);
    }

    public void show(View v) {
        // Does nothing before showSearchPopupWindow has built the window, or while it is already
        // on screen, so repeated calls do not stack windows.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    //设置地图中心点文字
    public void setLocationMap(Location location) {
        if (location != null) {
            addressView.setLocationMap(location);
        }
    }

    //设置区域
    public void setDataCity(DataCity.DataBean dataBean) {
        addressView.setDataCity(dataBean);
    }

    //设置城市
    public void setCity(DataCity.DataBean.CitiesListBean.CityLiatBean cityLiatBean) {
        addressView.setCity(cityLiatBean);
    }

    @Override
    public void itemClickCallBack(Tip searchTip, String keywords) {
        // The result is delivered before the popup closes, so the callback runs while the popup is
        // still on screen.
        mSearchAddressResult.onAddressResult(searchTip, keywords);
        popupWindow.dismiss();
    }

    //设置搜索框提示文字
    public void setSearchHint(String hint) {
        if (addressView != null) {
            addressView.setSearchHint(hint);
        }
    }

    //搜索的结果
    public interface SearchAddressResult {
        void onAddressResult(Tip searchTip, String keywords);
    }
}
