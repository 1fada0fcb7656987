/*
 * Dialog for setting a hardware time slot: a four-column grid of weekday items plus a text
 * control, a confirm control and a close control. The Builder creates the dialog, stores a fresh
 * SetTimeDateAddapter on it so callers can reach the grid through getWeek_adapter, and handles the
 * clicks. Clicks on the text and confirm controls go to the caller's OnClick with the clicked
 * view, and the caller tells them apart by its id. Close dismisses the dialog and clears the
 * entity, which callers otherwise keep through getEntity and setEntity.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.ui.hardware.adapter.SetTimeDateAddapter;

public class SetHardwareTimeDialog extends Dialog {
    /**
     * Set by Builder.create; null on a dialog made directly through a constructor.
     */
    private SetTimeDateAddapter week_adapter; //星期适配器

    public HardwareBean.TimeGap getEntity() {
        return entity;
    }

    public void setEntity(HardwareBean.TimeGap entity) {
        this.entity = entity;
    }

    /**
     * Time slot held for the caller; the close control resets it to null.
     */
    private HardwareBean.TimeGap entity; //实体类

    public SetHardwareTimeDialog(@NonNull Context context) {
        super(context);
    }

    public SetHardwareTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SetHardwareTimeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SetTimeDateAddapter getWeek_adapter() {
        return week_adapter;
    }

    public void setWeek_adapter(SetTimeDateAddapter week_adapter) {
        this.week_adapter = week_adapter;
    }


    public static class Builder implements View.OnClickListener {
        private View hardware_confirm;
        /**
         * Holds the dialog from the most recent create call; the close branch of onClick acts on
         * this field.
         */
        private SetHardwareTimeDialog homeNoticeDialog;
        private Context mContext;
        private RecyclerView hardware_rv;
        private GridLayoutManager grid_manager;
        private TextView hardware_tv;

        /**
         * May be null, in which case clicks on the text and confirm controls do nothing.
         */
        private OnClick mOnClick;

        public Builder(Context context, OnClick mOnClick) {
            this.mContext = context;
            this.mOnClick = mOnClick;
        }

        public SetHardwareTimeDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            homeNoticeDialog = new SetHardwareTimeDialog(mContext, R.style.setHardWareDialog);

            View layout = inflater.inflate(R.layout.gwycsdk_popup_set_hardware, null);
            hardware_tv = layout.findViewById(R.id.hardware_tv);
            hardware_tv.setOnClickListener(this);
            hardware_confirm = layout.findViewById(R.id.hardware_confirm);
            hardware_confirm.setOnClickListener(this);
            hardware_rv = layout.findViewById(R.id.hardware_rv);
            // A span count of 4 puts four items in each row, so the fifth item starts a second
            // row.
            grid_manager = new GridLayoutManager(mContext, 4);
            hardware_rv.setLayoutManager(grid_manager);
            homeNoticeDialog.setWeek_adapter(new SetTimeDateAddapter(mContext));
            // The grid reads its adapter back from the dialog, so the adapter the caller gets from
            // getWeek_adapter is the one shown.
            hardware_rv.setAdapter(homeNoticeDialog.getWeek_adapter());
            layout.findViewById(R.id.set_hardware_close).setOnClickListener(this);
            homeNoticeDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));
            homeNoticeDialog.setContentView(layout);
            return homeNoticeDialog;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The text and confirm branches forward the same view; the receiver must check getId
            // to know which was pressed.
            if (id == R.id.hardware_tv) {
                if (mOnClick != null) {
                    mOnClick.setHardwareDialogFuncion(v);
                }

            } else if (id == R.id.hardware_confirm) {
                if (mOnClick != null) {
                    mOnClick.setHardwareDialogFuncion(v);
                }

            } else if (id == R.id.set_hardware_close) {
                // The entity is cleared after dismissing, so getEntity returns null until the
                // caller sets a new slot.
                homeNoticeDialog.dismiss();
                homeNoticeDialog.setEntity(null);

            }
        }
    }

    /**
     * Receives clicks on the text and confirm controls; the view argument says which one.
     */
    public interface OnClick {
        void setHardwareDialogFuncion(View v);
    }
}
