/*
 * Shows a bottom-anchored dialog listing companies in a RecyclerView and reports the chosen
 * company id through OnCallBack. The caller sets the list with setData before create, which binds
 * it to a HaveCarCompanyAdapter. Row taps reach holderOnClickListener, which moves the adapter's
 * selection. The confirm button reads that selection and passes its company id, while a tap above
 * the content area passes null, so the caller can tell a pick from a cancellation.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.ui.activity.user.userinfo.UserInfoModel;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.adapter.HaveCarCompanyAdapter;

import java.util.List;

/**
 * 选择企业Dialog
 */
public class HaveCarCompanyDialog extends Dialog {

    public HaveCarCompanyDialog(Context context) {
        super(context);
    }

    public HaveCarCompanyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HaveCarCompanyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder implements BaseViewHolder.IViewHolderListener {

        private Context mContext;

        private OnCallBack mOnCallBack;

        private HaveCarCompanyDialog haveCarCompanyDialog;

        /**
         * Handed to the adapter only inside create, so calling setData after create does not
         * change a dialog already built.
         */
        private List<CompanyCarNumBean.CompanyData> mData;

        private HaveCarCompanyAdapter haveCarCompanyAdapter;

        private UserInfoModel mUserInfoModel;

        public Builder(Context mContext, OnCallBack mOnCallBack) {
            this.mContext = mContext;
            this.mOnCallBack = mOnCallBack;
            mUserInfoModel = new UserInfoModel();
        }

        public Builder setData(List<CompanyCarNumBean.CompanyData> list) {
            mData = list;
            return this;
        }

        public HaveCarCompanyDialog create() {

            LayoutInflater inflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            //获取布局
            View view = inflater.inflate(R.layout.gwycsdk_dialog_have_car_company, null);

            haveCarCompanyDialog = new HaveCarCompanyDialog(mContext, R.style.ConventionDialogStyle);

            // Pins the dialog to the bottom edge at full width and content height, with no decor
            // padding and the fullscreen slide animation style.
            Window dialogWindow = haveCarCompanyDialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp;
            dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
            dialogWindow.setWindowAnimations(R.style.dialogFullscreen_Animation);  //添加动画
            lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            final LinearLayout llContent = view.findViewById(R.id.ll_content);

            RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // With stackFromEnd, a list shorter than the view gathers at its lower edge instead of
            // its top.
            mLayoutManager.setStackFromEnd(true);//false表示默认下标为零在上端开始显示，true表示下表为零在底部开始显示

            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(mLayoutManager);

            // The builder is passed as the row listener, which is how row taps come back to
            // holderOnClickListener.
            haveCarCompanyAdapter = new HaveCarCompanyAdapter(mContext, this);
            recyclerView.setAdapter(haveCarCompanyAdapter);
            haveCarCompanyAdapter.setData(mData);

            haveCarCompanyDialog.setContentView(view);
            // Not cancelable, so the back key does not close the dialog. The only exits are
            // confirm with a selection and the outside-tap handler below, and both call onClose.
            haveCarCompanyDialog.setCancelable(false);

            view.findViewById(R.id.ll_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CompanyCarNumBean.CompanyData selectData = haveCarCompanyAdapter.getSelectData();
                    // With no selected row the dialog stays open and only a toast is shown;
                    // onClose is not called.
                    if(selectData==null){
                        ToastUtils.showLocalToast("当前企业为空");
                        return;
                    }
                    mOnCallBack.onClose(selectData.getCompanyId());
                    haveCarCompanyDialog.dismiss();
                }
            });
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The root view covers the whole window content, so a release above the top of
                    // ll_content counts as a tap on the empty area. Example: if ll_content starts
                    // at y 600, releasing at y 350 closes with a null id, while releasing at 700
                    // does nothing here.
                    int top = llContent.getTop();
                    /**
                     * 获取Y坐标
                     */
                    int y=(int)event.getY();
                    if (event.getAction() ==MotionEvent.ACTION_UP){
                        if (y<top){
                            mOnCallBack.onClose(null);
                            haveCarCompanyDialog.dismiss();
                        }
                    }
                    // Returning true consumes every touch on the root, including the DOWN that
                    // must come before the UP checked above.
                    return true;
                }
            });
            return haveCarCompanyDialog;
        }

        @Override
        public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
            // Only moves the adapter's selection; nothing reaches the caller until confirm is
            // pressed.
            haveCarCompanyAdapter.setSelectPosition(position);
        }

        @Override
        public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

        }
    }

    public interface OnCallBack {

        void onClose(String companyId);

    }

}
