/*
 * A bottom popup for choosing an approval mode: 1 for in-order, 2 for parallel, 3 for or-sign.
 * showApprovalPopupWindow inflates the layout, creates an inner PopupWindow that is the one
 * actually shown, and binds the views with ButterKnife. Row clicks update mPattern and the check
 * boxes, and confirm passes mPattern to the registered callback before dismissing. The check box
 * fields exist only after binding, so setSign must be called after showApprovalPopupWindow. A
 * callback must be registered before confirm is tapped, since it is invoked without a null check.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;

/**
 * @name ApprovalPopupWindow
 * @describe 审批方式：依次，并签，或签
 */
public class ApprovalPopupWindow extends PopupWindow {
    /**
     * The window actually shown and dismissed. The outer PopupWindow only receives the content
     * view.
     */
    private PopupWindow popupWindow;
    private Context mContext;

    public ApprovalPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    @BindView(R2.id.ib_close)
    ImageView ibClose;
    @BindView(R2.id.cb_turn)
    CheckBox cbTurn;
    @BindView(R2.id.ll_in_turn)
    LinearLayout llInTurn;
    @BindView(R2.id.cb_meet)
    CheckBox cbMeet;
    @BindView(R2.id.ll_meet_sign)
    LinearLayout llMeetSign;
    @BindView(R2.id.cb_or)
    CheckBox cbOr;
    @BindView(R2.id.ll_or_sign)
    LinearLayout llOrSign;
    @BindView(R2.id.bt_affirm)
    Button btAffirm;

    /**
     * 1:有先后依次审批
     * 2：并行审批(并签)
     * 3：或签
     **/
    private int mPattern = 1;

    public void showApprovalPopupWindow() {
        // Closes a still-visible earlier instance before a new one is built, so two popups are
        // never stacked.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_window_popup_approval, null);
        this.setContentView(conentView);
        // Full-screen in both directions.
        popupWindow = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.popupWindow_Animation);
        // Binding must follow inflation, because the fields and click handlers are looked up in
        // this view.
        ButterKnife.bind(this, conentView);
        show(conentView);
    }

    public void show(View rootView) {
        // Skips showing when no window was built or it is already visible.
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        // 在底部显示
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * R2 ids are used in the annotation because a library module's R ids are not constants. The
     * body compares against R ids at runtime.
     */
    @OnClick({R2.id.ib_close, R2.id.ll_in_turn, R2.id.ll_meet_sign, R2.id.ll_or_sign, R2.id.bt_affirm})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ib_close) {
            popupWindow.dismiss();
        } else if (i == R.id.ll_in_turn) {
            mPattern = 1;
            showSignType(1);
        } else if (i == R.id.ll_meet_sign) {
            mPattern = 2;
            showSignType(2);
        } else if (i == R.id.ll_or_sign) {
            mPattern = 3;
            showSignType(3);
        } else if (i == R.id.bt_affirm) {
            // Reports the last selected mode. This is 1 if the user changed nothing and setSign
            // was not called.
            mOnClickCallBack.onCallBackResult(mPattern);
            popupWindow.dismiss();
        }
    }

    public void setSign(int pattern) {
        mPattern = pattern;
        showSignType(pattern);
    }

    /**
     * Any value other than 1 or 2 checks the or-sign box. For example, setSign(5) checks cbOr
     * while mPattern stays 5.
     */
    private void showSignType(int sign) {
        if (sign == 1) {
            cbTurn.setChecked(true);
            cbMeet.setChecked(false);
            cbOr.setChecked(false);
        } else if (sign == 2) {
            cbMeet.setChecked(true);
            cbTurn.setChecked(false);
            cbOr.setChecked(false);
        } else {
            cbMeet.setChecked(false);
            cbTurn.setChecked(false);
            cbOr.setChecked(true);
        }
    }

    private OnClickCallBack mOnClickCallBack;

    public void setOnClickItemCallBack(OnClickCallBack clickItemCallBack) {
        this.mOnClickCallBack = clickItemCallBack;
    }

    public interface OnClickCallBack {
        void onCallBackResult(int pattern);
    }
}
