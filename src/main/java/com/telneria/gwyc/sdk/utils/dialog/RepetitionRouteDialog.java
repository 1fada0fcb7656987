/*
 * Builds a bottom dialog listing repeated routes from a list given to the Builder. create inflates
 * the layout, pins the dialog window to the bottom at full width, sizes its height from the list
 * length and passes the list to the adapter. The dialog class itself only forwards the platform
 * constructors. The dialog closes from the close icon or from a finger lift above the content
 * block. setData must come before create, because the list is read only there.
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
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.utils.CommonUtils;
import com.telneria.gwyc.sdk.utils.dialog.adapter.RepetitionRouteAdapter;
import com.telneria.gwyc.sdk.utils.view.recycleview.MyItemDecoration;

import java.util.List;

public class RepetitionRouteDialog extends Dialog {

    public RepetitionRouteDialog(Context context) {
        super(context);
    }

    public RepetitionRouteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RepetitionRouteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Keeps the context and list until create. Each create call builds a new dialog from them.
     */
    public static class Builder {
        private Context mContext;
        private List<RouteRepetitionBean.RepetitionData.RepetitionList> mList;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setData(List<RouteRepetitionBean.RepetitionData.RepetitionList> list) {
            this.mList = list;
            return this;
        }

        public RepetitionRouteDialog create() {
            LayoutInflater inflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final RepetitionRouteDialog repetitionRouteDialog = new RepetitionRouteDialog(mContext,
                    R.style.ConventionDialogStyle);
            View view = inflater.inflate(R.layout.gwycsdk_dialog_repetition_route, null);
            Window mWindow = repetitionRouteDialog.getWindow();
            // Clearing the decor padding lets the sheet reach the screen edges.
            mWindow.getDecorView().setPadding(0,0,0,0);
            mWindow.setGravity(Gravity.BOTTOM);//设置弹框位置
            mWindow.setWindowAnimations(R.style.dialogFullscreen_Animation); //设置弹框动画
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height rule: more than five rows get half the screen height, so a 1920 px screen
            // with 8 rows gives 960. One to five rows wrap their content. A null or empty list
            // leaves the window's existing height unchanged.
            if (mList != null && mList.size() != 0){
                if (mList.size() > 5) {
                    lp.height = CommonUtils.getScreenHeight(mContext) / 2;
                }else {
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }
            mWindow.setAttributes(lp);
            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    repetitionRouteDialog.dismiss();
                }
            });

            LinearLayout llContent = view.findViewById(R.id.ll_content);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.addItemDecoration(new MyItemDecoration(mContext,R.color.gwycsdk_white,R.dimen.gwycsdk_d_25));
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
            RepetitionRouteAdapter repetitionRouteAdapter = new RepetitionRouteAdapter(mContext);
            recyclerView.setAdapter(repetitionRouteAdapter);
            // The list is passed as given, even when it is null or empty.
            repetitionRouteAdapter.setData(mList);
            // The content view is attached only after the window is configured and the list has
            // been loaded into the adapter.
            repetitionRouteDialog.setContentView(view);

            // Every touch on the root is consumed. Only an ACTION_UP above the top of the content
            // block closes the dialog. With the content top at 600 px, a lift at y=300 dismisses,
            // while a lift at y=700 does nothing.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int top = llContent.getTop();
                    int y = (int) event.getY();
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        if(y < top){
                            repetitionRouteDialog.dismiss();
                        }
                    }
                    return true;
                }
            });

            return repetitionRouteDialog;
        }
    }
}
