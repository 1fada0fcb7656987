/*
 * Builds a bottom dialog of rescue problem choices and returns the tapped item's type and number
 * through OnItemClickListener. The Builder does all the work: create makes a new dialog and
 * adapter, wires the cancel row and a tap-above area, and loads the list. The Builder is also the
 * adapter's row listener, so a tap maps back to an item by position. setData must be called before
 * create, and setOnItemClickListener before any row is tapped.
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
import com.telneria.gwyc.sdk.entity.bean.RescuePlaceBean;
import com.telneria.gwyc.sdk.utils.dialog.adapter.RescuePlaceAdapter;

import java.util.List;

public class RescuePlaceDialog extends Dialog {

    public RescuePlaceDialog(Context context) {
        super(context);
    }

    public RescuePlaceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RescuePlaceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder implements BaseViewHolder.IViewHolderListener, DialogInterface.OnDismissListener {
        private Context mContext;
        /**
         * The dialog from the latest create call. The cancel row, touch, click and onDismiss
         * handlers all act on it, so a second create points them at the new dialog.
         */
        private RescuePlaceDialog rescuePlaceDialog;
        private List<RescuePlaceBean> mList;
        /**
         * Replaced on each create; holderOnClickListener reads items from it by position.
         */
        private RescuePlaceAdapter rescuePlaceAdapter;
        private OnItemClickListener mOnItemClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setData(List<RescuePlaceBean> list) {
            this.mList = list;
            return this;
        }

        public RescuePlaceDialog create() {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            rescuePlaceDialog = new RescuePlaceDialog(mContext, R.style.ConventionDialogStyle);
            // Inflates the same layout the reason popup uses, so the ids recyclerview, ll_cancel
            // and ll_content come from there.
            View view = inflater.inflate(R.layout.gwycsdk_window_popup_ranking, null);
            Window mWindow = rescuePlaceDialog.getWindow();
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            mWindow.setGravity(Gravity.BOTTOM);//设置弹框位置
            mWindow.setWindowAnimations(R.style.dialogFullscreen_Animation); //设置弹框动画
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Always wraps its content, unlike the repeated-route dialog, which caps lists longer
            // than five rows at half the screen.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(lp);
            LinearLayout llContent = view.findViewById(R.id.ll_content);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
            layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
            // Stacking from the end keeps a short list pinned to the bottom of the sheet.
            layoutmanager.setStackFromEnd(true);
            recyclerView.setLayoutManager(layoutmanager);
            view.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rescuePlaceDialog.dismiss();
                }
            });
            // Passing the Builder makes it the receiver of row taps in holderOnClickListener.
            rescuePlaceAdapter = new RescuePlaceAdapter(mContext,this);
            recyclerView.setAdapter(rescuePlaceAdapter);
            rescuePlaceDialog.setContentView(view);

            // Every touch on the root is consumed. Only a finger lift whose y lies above the top
            // of ll_content dismisses. With the content top at 500 px, a lift at y=120 closes the
            // dialog.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int top = llContent.getTop();
                    int y = (int) event.getY();
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        if(y < top){
                            rescuePlaceDialog.dismiss();
                        }
                    }
                    return true;
                }
            });

            // A null or empty list skips setData, so the adapter keeps only what it was
            // constructed with.
            if (mList != null && mList.size() != 0){
                rescuePlaceAdapter.setData(mList);
            }
            return rescuePlaceDialog;
        }

        @Override
        public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
            // The position from the holder picks the item. Its problem type and number go to the
            // listener before the dialog closes.
            RescuePlaceBean rescuePlaceBean = rescuePlaceAdapter.getItem(position);
            mOnItemClickListener.onItemResult(rescuePlaceBean.getProblemType(),rescuePlaceBean.getProblemNum());
            rescuePlaceDialog.dismiss();
        }

        @Override
        public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

        }

        /**
         * When called, dismisses the current dialog. create does not register the Builder on the
         * dialog, so this runs only if a caller registers it.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            rescuePlaceDialog.dismiss();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Receives the tapped item's problem type and problem number as strings.
         */
        public interface OnItemClickListener{
            void onItemResult(String problemType,String problemNum);
        }
    }
}
