/*
 * Lists the user's bound hardware devices and lets the user unbind a device or add, edit and
 * delete the supervision time slots of a device. initData asks the presenter for page 1, and
 * queryHardwareSuc fills the RecyclerView or, when the list is empty, shows a web page instead.
 * Row clicks arrive in holderOnClickListener, which records target_position and then either
 * confirms a presenter call or opens SetHardwareTimeDialog. The dialog's buttons call back into
 * setHardwareDialogFuncion, which collects the time range and weekdays and submits them. Each
 * successful change queries the list again, and that refresh closes the dialog.
 */
package com.telneria.gwyc.sdk.ui.hardware;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.hardware.adapter.HardWareAddapter;
import com.telneria.gwyc.sdk.ui.hardware.adapter.SetTimeDateAddapter;
import com.telneria.gwyc.sdk.ui.hardware.model.ApplyHardwarePresenter;
import com.telneria.gwyc.sdk.ui.hardware.model.IApplyHardwarePresenter;
import com.telneria.gwyc.sdk.ui.hardware.model.IApplyHardwareView;
import com.telneria.gwyc.sdk.utils.DisplayUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.ScreenUtils;
import com.telneria.gwyc.sdk.utils.TimerTailsPick;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.SetHardwareTimeDialog;

import java.util.ArrayList;
import java.util.Date;

public class GwycSdkApplyHardware extends BaseMvpActivity<IApplyHardwarePresenter> implements IApplyHardwareView, BaseViewHolder.IViewHolderListener, SetHardwareTimeDialog.OnClick {
    @BindView(R2.id.rv_hardware)
    RecyclerView hardware_rv;

    @BindView(R2.id.web_view)
    WebView webView;

    private HardWareAddapter adapter;

    private ArrayList<HardwareBean.Hardware> hardware_data;

    @BindView(R2.id.hardware_container)
    LinearLayout hardware_container;

    private SetHardwareTimeDialog set_time_popup;
    private Window window;
    private TextView hardware_tv;
    /**
     * Empty string means no time chosen yet; confirm rejects submission while either is empty.
     */
    public String dialogStartTime = "";
    public String dialogEndTime = "";
    private TimerTailsPick ttp;
    private SetTimeDateAddapter week_adapter;
    /**
     * Index of the row last clicked; the dialog and confirm listeners read this field when they
     * run, so they act on whichever row was clicked most recently.
     */
    private int target_position;
    /**
     * Never changed here, so every refresh queries page 1 again.
     */
    private int page = 1;

    @Override
    protected IApplyHardwarePresenter createPresenter() {
        return new ApplyHardwarePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_hardware;
    }

    @Override
    protected void configToolBar(View toolbar, TextView tvTitle) {
        tvTitle.setText(R.string.gwycsdk_my_hardware);
    }

    @Override
    protected void initData(final Bundle savedInstanceState, Intent intent) {
        mPresenter.queryMyBindHardware(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("ApplyHardware_onResume", "ApplyHardware_onResume");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("ApplyHardware_onCreate", "ApplyHardware_onCreate");
    }

    @OnClick({

    })
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void queryHardwareSuc(HardwareBean bean) {
        // Each query replaces the list and builds a new adapter over it.
        hardware_data = bean.getData().getData();
        if (hardware_data != null && hardware_data.size() > 0) {
            adapter = new HardWareAddapter(this, hardware_data, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            hardware_rv.setLayoutManager(linearLayoutManager);
            hardware_rv.setAdapter(adapter);
        } else {
            hardware_rv.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            //加载需要显示的网页
            String url = HttpConfig.H5Url.getHardwareWebUrl();
            webView.loadUrl(url);
        }
        // An open time dialog is closed and its entity cleared after any refresh, so the next
        // opening starts from its own state.
        if (null != set_time_popup && set_time_popup.isShowing()) {
            set_time_popup.dismiss();
            set_time_popup.setEntity(null);
        }
    }

    /**
     * Success callbacks show the message and query the list again to show the change; the failure
     * callbacks only show the message.
     */
    @Override
    public void setHardwareSuc(String msg) {
        ToastUtils.showToast(msg);
        mPresenter.queryMyBindHardware(page);
    }

    @Override
    public void setHardwareFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void unbindHardwareSuc(String msg) {
        ToastUtils.showToast(msg);
        mPresenter.queryMyBindHardware(page);
    }

    @Override
    public void unbindHardwareFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void delHardwareTimeSuc(String msg) {
        ToastUtils.showToast(msg);
        mPresenter.queryMyBindHardware(page);
    }

    @Override
    public void delHardwareTimeFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // Recorded before dispatch because the dialogs opened below use it later.
        this.target_position = position;
        int vid = view.getId();
        if (vid == R.id.hardware_unbind) {
            TipUtils.showTip(this, "提示", "请确认是否解绑硬件设备" + hardware_data.get(target_position).getImei(), "确定", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View view, ConfirmDialog dialog) {
                    HardwareBean.Hardware hardware = hardware_data.get(target_position);
                    mPresenter.unbindMyBindHardware(hardware.getId(), hardware.getCarInfoId(), hardware.getVehicleNo());
                    dialog.dismiss();
                }
            }, false, Gravity.CENTER);
        } else if (vid == R.id.hardware_status) {
            // A row may hold at most five slots, so a new slot is refused at five; editing an
            // existing slot is not limited.
            if (hardware_data.get(target_position).getAssignTimeEntityList().size() >= 5) {
                ToastUtils.showToast("最多只能设置5个时间段！");
            } else {
                showSetTimePopup(null);
            }
        } else if (vid == R.id.date_show) {
            // The view's tag is cast to Integer and used as the index into this row's time slot
            // list.
            final Integer index = (Integer) view.getTag();

            HardwareBean.TimeGap entity = hardware_data.get(target_position).getAssignTimeEntityList().get(index);
            showSetTimePopup(entity);


        } else if (vid == R.id.date_delete) {
            final Integer index = (Integer) view.getTag();
            TipUtils.showTip(this, "提示", "确定删除该时间段？", "确定", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View view, ConfirmDialog dialog) {
                    HardwareBean.Hardware hardware = hardware_data.get(target_position);
                    HardwareBean.TimeGap entity = hardware.getAssignTimeEntityList().get(index);
                    // Deletes the slot by the row's assignId together with the slot's own id.
                    mPresenter.delHardwareTime(hardware.getAssignId(), entity.getId());
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Opens the time dialog in edit mode for a given slot, or in create mode for null. The dialog
     * is built once and reused, sized to the full screen width and 593 dp high.
     */
    private void showSetTimePopup(HardwareBean.TimeGap entity) {
        if (set_time_popup == null) {
            set_time_popup = new SetHardwareTimeDialog.Builder(this, this).create();
            window = set_time_popup.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(this);
            lp.height = DisplayUtils.dp2px(this, 593);
            window.setAttributes(lp);
            hardware_tv = set_time_popup.findViewById(R.id.hardware_tv);
            week_adapter = set_time_popup.getWeek_adapter();
        }
        if (entity != null) {
            set_time_popup.setEntity(entity);
            dialogStartTime = entity.getBeginTime();
            dialogEndTime = entity.getEndTime();
            hardware_tv.setText(dialogStartTime + "-" + dialogEndTime);
            ArrayList<String> selected_index = new ArrayList<>();
            // The stored weekday list is comma separated; empty parts are dropped, so "1,3," gives
            // ["1","3"].
            String[] strs = entity.getSuperviseCycle().split(",");
            for (int m = 0; m < strs.length; m++) {
                String week = strs[m];
                if (!week.equals(""))
                    selected_index.add(week);
            }
            week_adapter.setSelected_index(selected_index);
        } else {
            // A null entity marks create mode; confirm checks getEntity to choose between modify
            // and set.
            set_time_popup.setEntity(null);
            dialogStartTime = "";
            dialogEndTime = "";
            hardware_tv.setText("请选择监管时间");
            ArrayList<String> selected_index = new ArrayList<>();
            week_adapter.setSelected_index(selected_index);
        }
        set_time_popup.show();
        // Bottom gravity is applied after show on the window saved when the dialog was built.
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    /**
     * Handles the dialog's buttons: the time text opens the time picker, and confirm validates and
     * submits.
     */
    @Override
    public void setHardwareDialogFuncion(View view) {
        int vid = view.getId();
        if (vid == R.id.hardware_tv) {
            // The picker is created once and reused; both of its initial values are the current
            // time.
            if (ttp == null) {
                ttp = new TimerTailsPick(this, new TimerTailsPick.TimerPickCallback() {
                    @Override
                    public void done(String startTime, String endTime) {
                        String[] strs_st = startTime.split(":");
                        String[] strs_et = endTime.split(":");
                        // Hour and minute parts are joined into one number for comparison, so
                        // "08:30" becomes 830 and "17:05" becomes 1705; the end must be strictly
                        // later, and equal times are rejected.
                        int et_str = Integer.valueOf(strs_et[0] + strs_et[1]);
                        int started_str = Integer.valueOf(strs_st[0] + strs_st[1]);
                        if (et_str > started_str) {
                            dialogStartTime = startTime;
                            dialogEndTime = endTime;
                            hardware_tv.setText(dialogStartTime + "-" + dialogEndTime);
                        } else {
                            ToastUtils.showToast("结束时间必须晚于开始时间！");
                        }
                    }
                });
            }
            ttp.show(hardware_container, FormatDataUtil.dateFormatFORMAT_DATE_HM(new Date()), FormatDataUtil.dateFormatFORMAT_DATE_HM(new Date()));
        } else if (vid == R.id.hardware_confirm) {
            // Checks run in order: at least one weekday, then start time, then end time; the first
            // failure shows a toast and stops.
            if (null != set_time_popup && set_time_popup.isShowing()) {
                ArrayList<String> selected_index = week_adapter.getSelected_index();
                if (selected_index.size() == 0) {
                    ToastUtils.showToast("请选择周期（至少一天）");
                    return;
                }
                if (dialogStartTime.equals("")) {
                    ToastUtils.showToast("请选择开始时间");
                    return;
                }
                if (dialogEndTime.equals("")) {
                    ToastUtils.showToast("请选择结束时间");
                    return;
                }
                // Joins the weekdays with commas and drops the trailing one, so ["1","3"] gives
                // "1,3"; the size check above ensures there is a comma to remove.
                String weeks = "";
                for (int i = 0; i < selected_index.size(); i++) {
                    weeks += selected_index.get(i) + ",";
                }
                weeks = weeks.substring(0, weeks.length() - 1);
                LogUtil.e("weeks", weeks);
                // Edit mode modifies the existing slot by its id; create mode adds a slot to the
                // row's assignId.
                if (set_time_popup.getEntity() != null) {
                    mPresenter.modifyHardwareTime(hardware_data.get(target_position).getAssignId(), set_time_popup.getEntity().getId(), dialogStartTime, dialogEndTime, weeks);
                } else {
                    mPresenter.setMyBindHardware(hardware_data.get(target_position).getAssignId(), dialogStartTime, dialogEndTime, weeks);
                }
            }
        }
    }

    /**
     * On failure only the message is shown, and the list keeps its previous contents.
     */
    @Override
    public void queryHardwareFail(String msg) {
        ToastUtils.showToast(msg);
    }
}
