/*
 * Bottom popup of four route-preference checkboxes whose state other code reads back. The
 * constructor inflates the layout, binds the boxes through ButterKnife and applies boolCbs to
 * them. Each check change first applies the exclusions between box 4 and boxes 2 and 3, then
 * copies the boxes into boolCbs through restCbs and posts NaviEvent(13) on the default EventBus.
 * getText and getBoolCbs expose that state, and onDismiss passes each dismissal on to the listener
 * given to setOnDismissListener.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.event.NaviEvent;

import org.greenrobot.eventbus.EventBus;

public class StatusPop implements PopupWindow.OnDismissListener, CompoundButton.OnCheckedChangeListener {
    private PopupWindow popupWindow;
    @BindView(R2.id.pop_navi_status_cb_1)
    CheckBox popNaviStatusCb1;
    @BindView(R2.id.pop_navi_status_cb_2)
    CheckBox popNaviStatusCb2;
    @BindView(R2.id.pop_navi_status_cb_3)
    CheckBox popNaviStatusCb3;
    @BindView(R2.id.pop_navi_status_cb_4)
    CheckBox popNaviStatusCb4;
    /**
     * Same order as texts and boolCbs, so index i of each array describes the same box.
     */
    private CheckBox[] cbs=null;
    /**
     * Mirror of the boxes' checked state, refreshed by restCbs after every change; getBoolCbs
     * returns this same array, not a copy.
     */
    private boolean[] boolCbs=new boolean[]{false, false, false, false};
    private String[] texts=new String[]{"避免拥堵","避免收费","不走高速","高速优先"};
    private Activity activity;
    private PopupWindow.OnDismissListener listener;

    public StatusPop(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.gwycsdk_pop_navi_status, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run before cbs is built; until then the four CheckBox fields are null.
        ButterKnife.bind(this, contentView);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOnDismissListener(this);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        cbs=new CheckBox[]{popNaviStatusCb1,popNaviStatusCb2,popNaviStatusCb3,popNaviStatusCb4};
        for(CheckBox cb:cbs){
            // Listeners are attached before the initial setChecked calls, so any box whose layout
            // starts checked fires onCheckedChanged here and posts an event.
            cb.setOnCheckedChangeListener(this);
        }
        if(boolCbs!=null&&boolCbs.length== cbs.length){
            for(int i=0;i<cbs.length;i++){
                cbs[i].setChecked(boolCbs[i]);
            }
        }

    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.listener = listener;
    }

    public void show(View view) {
        if (this.popupWindow == null) {
            return;
        }
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        // measure(0, 0) is UNSPECIFIED in both directions, which gives the content's natural
        // height for the offset below.
        popupWindow.getContentView().measure(0, 0);
        // With Gravity.BOTTOM the y offset lifts the window from the bottom edge; example: an
        // anchor bottom of 200 and a content height of 300 give y = 500.
        this.popupWindow.showAtLocation(view, Gravity.BOTTOM, view.getLeft(), view.getBottom() + popupWindow.getContentView().getMeasuredHeight());
    }

    public void dismiss() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    /**
     * Copies only when the lengths match; when boolCbs is null it is created with 4 entries, which
     * matches the four boxes.
     */
    private void restCbs(){
        if(boolCbs==null){
            boolCbs=new boolean[4];
        }
        if(boolCbs.length== cbs.length){
            for(int i=0;i<boolCbs.length;i++){
                boolCbs[i]=cbs[i].isChecked();
            }
        }
    }

    /**
     * Example: with boxes 2 and 3 checked the loop appends texts[1], then "…", and stops; with no
     * box checked the fallback label is returned.
     */
    public String getText(){
        if(boolCbs==null){
            return "智能推荐";
        }
        StringBuilder builder=new StringBuilder();
        boolean have=false;
        for(int i=0;i<boolCbs.length;i++){
            if(boolCbs[i]){
                if(have){
                    builder.append("…");
                    break;
                }else{
                    builder.append(texts[i]);
                    have=true;
                }
            }
        }
        // Reached only when no box is checked.
        if(TextUtils.isEmpty(builder.toString())){
            builder.append("智能推荐");
        }
        return builder.toString();
    }

    public boolean[] getBoolCbs(){
        return boolCbs;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = buttonView.getId();
        // Box 1 has no exclusion rule, but it still reaches the sync and the event below.
        if (i == R.id.pop_navi_status_cb_1) {
        } else if (i == R.id.pop_navi_status_cb_2) {
            // Box 4 cannot be checked together with box 2 or box 3: checking either of those
            // clears box 4, and checking box 4 clears both.
            if(popNaviStatusCb2.isChecked()){
                popNaviStatusCb4.setChecked(false);
            }
        } else if (i == R.id.pop_navi_status_cb_3) {
            if(popNaviStatusCb3.isChecked()){
                popNaviStatusCb4.setChecked(false);
            }
        } else if (i == R.id.pop_navi_status_cb_4) {
            if(popNaviStatusCb4.isChecked()){
                // These setChecked calls re-enter onCheckedChanged for each box they clear.
                // Example: checking box 4 while boxes 2 and 3 are checked posts three
                // NaviEvent(13) events, one for each cleared box and one for box 4.
                popNaviStatusCb3.setChecked(false);
                popNaviStatusCb2.setChecked(false);
            }
        }
        // Synced after the exclusions, so boolCbs and the event reflect the final state of the
        // boxes.
        restCbs();
        EventBus.getDefault().post(new NaviEvent(13));
    }
}
