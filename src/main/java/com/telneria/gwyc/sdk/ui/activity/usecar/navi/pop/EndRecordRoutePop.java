/*
 * Full-screen popup whose buttons act on a recorded route id. The owner calls setRouteId, and
 * optionally setTextInfo and setApplyVisibility, before show. onPopClick then uses routeId and
 * hasRoute to call viewEndRouteRecordActivity, CheckApply or viewRouteInfoActivity, and btn_4
 * finishes the owning activity. The buttons tied to a route do nothing while routeId is null or
 * empty.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.pop.BasePopupWiondow;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.pup.CheckApply;

/**
 * description:结束纪录的pop
 **/
public class EndRecordRoutePop implements PopupWindow.OnDismissListener, CompoundButton.OnCheckedChangeListener,BasePopupWiondow.OnClickListener{
    private String routeId;
    /**
     * Passed to CheckApply together with routeId; it stays false until setRouteId sets it.
     */
    private boolean hasRoute=false;
    private BasePopupWiondow popupWindow;
    private Activity activity;

    public EndRecordRoutePop(Activity activity) {
        this.activity = activity;
        popupWindow = new BasePopupWiondow(activity, R.layout.gwycsdk_pop_navi_end_record_route, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(this);
        popupWindow.setBackground(false);
        // Button 3 starts hidden, but its click is still registered below, so it acts only if
        // other code makes it visible.
        popupWindow.getView(R.id.pop_end_record_route_btn_3).setVisibility(View.GONE);
        popupWindow.setOnClick(this,R.id.pop_end_record_route_btn_1,R.id.pop_end_record_route_btn_2,R.id.pop_end_record_route_btn_3,R.id.pop_end_record_route_btn_4,R.id.pop_end_record_route_btn_close);
    }

    public void setApplyVisibility(int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE and applies it to btn_2, the button that runs
        // CheckApply.
        popupWindow.getView(R.id.pop_end_record_route_btn_2).setVisibility(visibility);
    }

    public void setRouteId(String routeId, boolean hasRoute) {
        this.routeId = routeId;
        this.hasRoute = hasRoute;
    }

    public void setTextInfo(String info){
        ((TextView)popupWindow.getView(R.id.pop_end_record_route_tv_info)).setText(info);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getId();
    }

    public void show(View view) {
        if (this.popupWindow == null) {
            return;
        }
        // showAsDropDown returns early on a window that is already showing, so dismissing first
        // lets a repeated show anchor to the new view.
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        this.popupWindow.showAsDropDown(view);
    }

    public void dismiss() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void onPopClick(View v) {
        int i = v.getId();
        if (i == R.id.pop_end_record_route_btn_1) {
            // Guards against a click that comes before setRouteId has been called.
            if(!TextUtils.isEmpty(routeId)){
                ActivityLauncher.viewEndRouteRecordActivity(activity,routeId);
            }
        } else if (i == R.id.pop_end_record_route_btn_2) {
            if(!TextUtils.isEmpty(routeId)) {
                CheckApply.getInstance().checkApply(v.getContext(),routeId,hasRoute);
            }
        } else if (i == R.id.pop_end_record_route_btn_3) {
            if(!TextUtils.isEmpty(routeId)) {
                ActivityLauncher.viewRouteInfoActivity(activity,routeId,null,"1");
            }
        } else if (i == R.id.pop_end_record_route_btn_4) {
            // Of all the buttons, only this one ends the owning activity.
            if(activity!=null){
                activity.finish();
            }
        }
    }
}
