/*
 * Edits the current user's clock-in reminder settings: a reminder switch, a switch stored as
 * noSenseSwitch, the reminder method, the minutes of advance notice and the shift segment.
 * initData reads the settings as JSON from shared storage under "daka_set_key" plus the user code,
 * or falls back to a new DakaSet.DakaSetData. It fills the views, then builds three option pickers
 * whose callbacks write straight into mDakaSet. Changes stay in memory while the screen is open.
 * onDestroy passes all five fields to DakaSetPresenter and writes mDakaSet back under the same
 * key.
 */
package com.telneria.attendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.telneria.attendance.AttendanceSDk;
import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.attendance.bean.DakaSet;
import com.telneria.attendance.mvp.presenter.DakaSetPresenter;
import com.telneria.attendance.view.DakaSetView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.utils.GsonUtils;

import java.util.ArrayList;

public class CheckWorkAttendanceSettingActivityLib extends LibBaseMvpActivity implements DakaSetView {
    //---------- 定义控件 start ----------
    private Switch swDakaSetting;
    private TextView tvDakaNotifyTime;
    private TextView tvDakaNotifyWay;
    private TextView tvDakaStateTime;
    private Switch swDakaHide;

    /**
     * Picker over mNotifyStyleList for the reminder method; built by initHobbyOptionPicker and
     * opened from the ll_daka_notify_way row.
     */
    private OptionsPickerView mHobbyPickerView;
    private ArrayList<String> mNotifyStyleList;

    private ArrayList<String> mTimeList;
    /**
     * Picker over mTimeList for the shift segment; built by initNotifyTimeOptionPicker and opened
     * from the ll_daka_state_time row.
     */
    private OptionsPickerView mNotifyTimePickerView;

    private ArrayList<String> mNotifyTimeList;
    /**
     * Picker over mNotifyTimeList for minutes of advance notice; built by initNotifyWayPicker and
     * opened from the ll_daka_notify_time row.
     */
    private OptionsPickerView mNotifyWayPickerView;

    /**
     * Kept in this field because onDestroy uses it to send the settings.
     */
    private DakaSetPresenter mPresenter;

    //---------- 定义控件 end -----------

    private DakaSet.DakaSetData mDakaSet;

    @Override
    protected IBasePresenter createPresenter() {
        mPresenter = new DakaSetPresenter(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoqin_daka_setting_lib;
    }

    @Override
    protected void configToolBar(LinearLayout toolbarLayout, Toolbar toolbar, TextView titleText) {
        titleText.setText("打卡设置");
        titleText.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        titleText.setTextSize(18);
    }

    private void findViewById() {
        swDakaSetting = (Switch) findViewById(R.id.sw_daka_setting);
        tvDakaNotifyTime = (TextView) findViewById(R.id.tv_daka_notify_time);
        tvDakaNotifyWay = (TextView) findViewById(R.id.tv_daka_notify_way);
        tvDakaStateTime = (TextView) findViewById(R.id.tv_daka_state_time);
        swDakaHide = (Switch) findViewById(R.id.sw_daka_hide);
    }

    private void setOnClickListener() {
        // These listeners only call show(), so the three picker fields must be built before any
        // row is tapped; initData builds them before returning.
        findViewById(R.id.ll_daka_notify_time).setOnClickListener(v -> {
            mNotifyWayPickerView.show();
        });
        findViewById(R.id.ll_daka_notify_way).setOnClickListener(v -> {
            mHobbyPickerView.show();
        });
        findViewById(R.id.ll_daka_state_time).setOnClickListener(v -> {
            mNotifyTimePickerView.show();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Views are bound first because the code below reads and writes swDakaSetting, swDakaHide
        // and the three text views.
        findViewById();
        setOnClickListener();
        // The key is per user: a user code of "A1" gives "daka_set_keyA1", so each account keeps
        // its own settings.
        String dakaSetString = AttendanceSDk.getSpUtil().getStringValue("daka_set_key" + ApplicationCache.getUserCenterInfo().userCode);
        if (!TextUtils.isEmpty(dakaSetString)) {
            mDakaSet = GsonUtils.fromJson(dakaSetString, DakaSet.DakaSetData.class);
        } else {
            mDakaSet = new DakaSet.DakaSetData();
        }

        // Only the value 1 checks a switch; any other value leaves it as the layout set it.
        if (mDakaSet.signRemindSwitch == 1){
            swDakaSetting.setChecked(true);
        }
        if (mDakaSet.noSenseSwitch ==1){
            swDakaHide.setChecked(true);
        }

        mNotifyStyleList = new ArrayList<>();
        mNotifyStyleList.add("闹钟");
        mNotifyStyleList.add("推送");
        // remindType indexes the two-entry list, so 0 and 1 are the usable values, and 0 leaves
        // the text untouched.
        if(mDakaSet.remindType > 0){
            tvDakaNotifyWay.setText(mNotifyStyleList.get(mDakaSet.remindType));
        }

         mTimeList = new ArrayList<>();
        mTimeList.add("上下班");
        mTimeList.add("上班");
        mTimeList.add("下班");

        // remindClassSegmentType is used directly as an index into the three segment labels, so
        // its valid range is 0 to 2; unlike remindType, the value 0 also sets the label.
        String timeText = mTimeList.get(mDakaSet.remindClassSegmentType);
        tvDakaStateTime.setText(timeText);

        mNotifyTimeList = new ArrayList<>();
        mNotifyTimeList.add("提前15分钟");
        mNotifyTimeList.add("提前30分钟");
        mNotifyTimeList.add("提前45分钟");
        mNotifyTimeList.add("提前60分钟");
        // The pickers are built only now because each builder reads its list and its starting
        // selection from mDakaSet.
        initHobbyOptionPicker();
        initNotifyWayPicker();
        initNotifyTimeOptionPicker();

        // Registered after the initial setChecked calls, so those calls do not reach these
        // lambdas; a toggle maps checked to 1 and unchecked to 0.
        swDakaSetting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDakaSet.signRemindSwitch = (isChecked) ? 1 : 0;
        });

        swDakaHide.setOnCheckedChangeListener((buttonView, isChecked) -> {
           mDakaSet.noSenseSwitch= (isChecked) ? 1 : 0;
        });
    }

    /**
     * 初始化选项选择器（提醒方式）
     */
    private void initHobbyOptionPicker() {
        //控制器的监听
        OptionsPickerBuilder mOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //提醒方式选项的返回数据
            String type = mNotifyStyleList.get(options1);
            tvDakaNotifyWay.setText(type);
            // The list has only two entries, so remindType always ends up equal to the picked
            // index.
            if (options1 == 0){
                mDakaSet.remindType = 0;
            }else if (options1 == 1){
                mDakaSet.remindType = 1;
            }
        }).setDecorView((ViewGroup) findViewById(R.id.activity_rootview))
                //顶部取消文字
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                //顶部确认文字
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                //选项字体大小
                .setContentTextSize(21)
                //中间选中
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                //行间距
                .setLineSpacingMultiplier(1.8f)
                //分割线颜色
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(mDakaSet.remindType);
        //创建对象
        mHobbyPickerView = mOptions.build();
        //选项数据的放置
        mHobbyPickerView.setPicker(mNotifyStyleList);
    }


    /**
     * 初始化选项选择器（提前提醒时间）
     */
    private void initNotifyWayPicker() {
        // Maps stored minutes to a picker row: 15 to 0, 30 to 1, 45 to 2 and 60 to 3; any other
        // value keeps row 0.
        int remindMinutesIndex = 0;
        switch (mDakaSet.remindMinutes) {
            case 15:
                remindMinutesIndex = 0;
                break;
            case 30:
                remindMinutesIndex = 1;
                break;
            case 45:
                remindMinutesIndex = 2;
                break;
            case 60:
                remindMinutesIndex = 3;
                break;
        }
        // Row 0 covers both a stored 15 and any unmatched value, such as 0 or 20, which is reset
        // to 15 so the field agrees with the label set further down.
        if (remindMinutesIndex == 0){
            mDakaSet.remindMinutes = 15;
        }
        //控制器的监听
        OptionsPickerBuilder mOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The reverse of the mapping above: row 2, for example, stores 45 minutes.
            switch (options1) {
                case 0:
                    mDakaSet.remindMinutes = 15;
                    break;
                case 1:
                    mDakaSet.remindMinutes = 30;
                    break;
                case 2:
                    mDakaSet.remindMinutes = 45;
                    break;
                case 3:
                    mDakaSet.remindMinutes = 60;
                    break;
            }
            //提前提醒时间选项的返回数据
            String type = mNotifyTimeList.get(options1);
            tvDakaNotifyTime.setText(type);
        }).setDecorView((ViewGroup) findViewById(R.id.activity_rootview))
                //顶部取消文字
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                //顶部确认文字
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                //选项字体大小
                .setContentTextSize(21)
                //中间选中
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                //未选中字体
                .setTextColorOut(getResources().getColor(R.color.pickerview_un_text_color))
                //行间距
                .setLineSpacingMultiplier(1.8f)
                //分割线颜色
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(remindMinutesIndex);
        //创建对象
        mNotifyWayPickerView = mOptions.build();
        // The label is set now, so the row shows a value before the picker is ever opened.
        tvDakaNotifyTime.setText(mNotifyTimeList.get(remindMinutesIndex));
        //选项数据的放置
        mNotifyWayPickerView.setPicker(mNotifyTimeList);
    }

    /**
     * 提醒班段（上下班、上班、下班）
     */
    private void initNotifyTimeOptionPicker() {
        //控制器的监听
        OptionsPickerBuilder mOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String type = mTimeList.get(options1);
            // The picked row index is stored as the segment type, using the same index convention
            // that initData reads.
            mDakaSet.remindClassSegmentType = options1;
            tvDakaStateTime.setText(type);
        }).setDecorView((ViewGroup) findViewById(R.id.activity_rootview))
                //顶部取消文字
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                //顶部确认文字
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                //选项字体大小
                .setContentTextSize(21)
                //中间选中
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                //未选中字体
                .setTextColorOut(getResources().getColor(R.color.pickerview_un_text_color))
                //行间距
                .setLineSpacingMultiplier(1.8f)
                //分割线颜色
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(mDakaSet.remindClassSegmentType);
        //创建对象
        mNotifyTimePickerView = mOptions.build();
        //选项数据的放置
        mNotifyTimePickerView.setPicker(mTimeList);
    }

    @Override
    protected void onDestroy() {
        // Passes the fields in this order: noSenseSwitch, remindClassSegmentType, remindMinutes,
        // remindType, signRemindSwitch.
        mPresenter.saveDakaSet(mDakaSet.noSenseSwitch,mDakaSet.remindClassSegmentType,mDakaSet.remindMinutes,mDakaSet.remindType,mDakaSet.signRemindSwitch);
        // Stored with toString, while initData parses with GsonUtils.fromJson, so the next visit
        // restores these values only if toString yields JSON that fromJson accepts.
        AttendanceSDk.getSpUtil().writeStringValue("daka_set_key" + ApplicationCache.getUserCenterInfo().userCode, mDakaSet.toString());
        super.onDestroy();
    }


}
