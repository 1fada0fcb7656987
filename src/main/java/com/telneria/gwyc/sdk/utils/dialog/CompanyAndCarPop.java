/*
 * Shows a bottom popup listing companies and their cars, and returns the chosen pair when the
 * confirm button is tapped. The constructor builds the popup and wires the list, the confirm click
 * and tap-outside dismissal. setCompanyCarData fills the adapter and preselects the user's company
 * and the current car. show() then schedules a delayed scroll to that company before displaying
 * the popup. onDestroy cancels any pending scroll timer.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.pop.BasePopupWiondow;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.utils.AppDefine;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.dialog.adapter.OtherCompanyAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CompanyAndCarPop implements PopupWindow.OnDismissListener, BasePopupWiondow.OnClickListener {
    private BasePopupWiondow popupWindow;
    private LinearLayoutManager linearLayoutManager;
    private OtherCompanyAdapter otherCompanyAdapter;
    private Disposable disposable;
    private OnClickItemListener mOnClickItemListener;

    /**
     * Inflates the popup at full width and wrap-content height, sets up the list with an empty
     * adapter, and registers this object for confirm clicks.
     */
    public CompanyAndCarPop(Activity activity, OnClickItemListener mOnClickItemListener) {
        popupWindow = new BasePopupWiondow(activity, R.layout.gwycsdk_pop_company_and_car, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = popupWindow.getLayout();
        LinearLayout linearLayout = (LinearLayout) popupWindow.getLayout().findViewById(R.id.ll_content);
        RecyclerView recyclerView = (RecyclerView) popupWindow.getLayout().findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        otherCompanyAdapter = new OtherCompanyAdapter(new ArrayList<>());
        recyclerView.setAdapter(otherCompanyAdapter);
        popupWindow.setOnClick(this, R.id.tv_affirm);
        this.mOnClickItemListener = mOnClickItemListener;
        // The listener is on the popup's root view, so it catches every touch that falls outside
        // the content block's own children.
        view.setOnTouchListener((v, event) -> {
            int height = linearLayout.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only a release above the top edge of ll_content dismisses the popup. For
                // example, with the content starting at y=400, a tap released at y=120 closes it.
                if (y < height) {
                    popupWindow.dismiss();
                }
            }
            // Consumes every touch so nothing passes through to views behind the popup.
            return true;
        });
    }


    @Override
    public void onDismiss() {
        // Dismisses only while still showing, so calling this again after dismissal does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Any showing instance is dismissed first so that the popup is shown freshly at the bottom.
     */
    public void show() {
        if (popupWindow == null) return;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Runs before showAsBottom, but its scroll is deferred by a timer, so it lands after the
        // popup has been asked to show.
        showKnowData();
        popupWindow.showAsBottom();
    }

    /**
     * 公司用车信息
     * @param companyCarNumBeans
     */
    public void setCompanyCarData(List<CompanyCarNumBean.CompanyData> companyCarNumBeans) {
        // The adapter gets the whole list first; the selection indexes set below refer to
        // positions in this same list.
        otherCompanyAdapter.setList(companyCarNumBeans);
        String userCompanyId = GwycUserUtils.getCompanyId();
        for (int i = 0; i < companyCarNumBeans.size(); i++) {
            CompanyCarNumBean.CompanyData entity = companyCarNumBeans.get(i);
            // A company matches only when both ids are non-empty and equal. The outer loop does
            // not break, so if ids repeat, the last match wins.
            if (!TextUtils.isEmpty(entity.getCompanyId()) && !TextUtils.isEmpty(userCompanyId) && entity.getCompanyId().equals(userCompanyId)) {
                otherCompanyAdapter.setCompanySelect(i);
                List<CompanyCarNumBean.CompanyData.CarNum> carList = entity.getCarList();
                // For list [A, B, C] with the user in B, and B's cars [x, y] with
                // AppDefine.UseCar.carId equal to y, this selects company 1 and car 1.
                for (int j = 0; j < carList.size(); j++) {
                    if (!TextUtils.isEmpty(AppDefine.UseCar.carId) && AppDefine.UseCar.carId.equals(carList.get(j).getId())) {
                        otherCompanyAdapter.setCarSelect(j);

                        // Stops at the first car whose id matches.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Cancels any earlier pending scroll so that repeated show() calls leave only one timer
     * running.
     */
    public void showKnowData() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // After 200 ms the observer switches to the main thread and scrolls the list so the
        // selected company is visible.
        disposable = Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPosition(otherCompanyAdapter.getCompanySelect());
            }
        });
    }

    /**
     * Drops the pending scroll timer so that it cannot fire after the owner is gone.
     */
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onPopClick(View v) {
        int id = v.getId();
        if (R.id.tv_affirm == id) {
            // Hands the adapter's current company and car selections to the listener. The popup
            // itself stays open.
            mOnClickItemListener.onAffirm(otherCompanyAdapter.getCompanyData(), otherCompanyAdapter.getCarNum());
        }
    }

    public interface OnClickItemListener {
        void onAffirm(CompanyCarNumBean.CompanyData companyData, CompanyCarNumBean.CompanyData.CarNum carNum);
    }
}
