/*
 * Runs the trip-selection flow: show() fetches cars usable from two days ago until now, keeps only
 * those flagged for hard trajectory and opens the trip dialog with them. From that dialog the user
 * can open a date-range calendar; picking a range fetches cars again for that range and pushes
 * them into the trip dialog. The chosen dates and car are passed to the TripSelectCallback. Both
 * dialogs are created once and reused, so their listeners stay bound to what was captured at first
 * creation.
 */
package com.telneria.gwyc.sdk.helper;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.dialog.CalendarRangeSelectDialog;
import com.telneria.gwyc.sdk.utils.dialog.TripSelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TripSelectDialogHelper {

    private AppCompatActivity mActivity; //启动Activity
    private GwycHttpUtils mHttpUtils; //网络请求服务类

    private TripSelectDialog tripSelectDialog; //选择行程弹窗
    private CalendarRangeSelectDialog calendarRangeSelectDialog; //日历选择弹窗

    /**
     * The HTTP helper is obtained in init, so it is set before any request.
     */
    public TripSelectDialogHelper(AppCompatActivity activity) {
        mActivity = activity;
        init();

    }

    private void init() {
        mHttpUtils = GwycHttpUtils.getInstance();
    }


    private void requestCarInfo(long startTime, long endTime, final OnRequestDriveCarCallback callback) {
        mHttpUtils.getDriveCanUseCar(GwycUserUtils.getEmployeeId(), FormatDataUtil.dateFormatWithoutSS(startTime)
                , FormatDataUtil.dateFormatWithoutSS(endTime),
                "1", new BaseObserver<List<UsableCarBean.UsableCar>>() {
                    @Override
                    public void onSuccess(List<UsableCarBean.UsableCar> data) {
                        // An empty list reaches the callback when data is null, empty, or has no
                        // flagged car; with a null callback the result is dropped.
                        ArrayList<UsableCarBean.UsableCar> cars = new ArrayList<>();
                        if (callback != null) {
                            if (data != null && !data.isEmpty()) {
                                for (UsableCarBean.UsableCar car : data) {
                                    if (car.isHardTrajectoryFlag()) {
                                        cars.add(car);
                                    }
                                }
                            }

                            callback.callback(cars);
                        }
                    }

                    @Override
                    public void onFailure(String e, int errorCode, boolean isNetWorkError) {
                        // On failure only a toast is shown; the callback is not called, so no
                        // dialog opens or updates.
                        Toast.makeText(mActivity, e, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    public void show(final TripSelectCallback callback) {
        long nowTimeInMillis = System.currentTimeMillis();
        // getOldDate(-2) gives the same time of day two calendar days earlier.
        requestCarInfo(getOldDate(-2), nowTimeInMillis, new OnRequestDriveCarCallback() {
            @Override
            public void callback(ArrayList<UsableCarBean.UsableCar> cars) {
                showTripSelectDialog(callback, cars);
            }
        });
    }

    private void showTripSelectDialog(final TripSelectCallback callback, ArrayList<UsableCarBean.UsableCar> cars) {
        // The dialog, its car list and the TripSelectCallback are fixed on the first call; later
        // calls reshow the same instance without passing new cars or a new callback.
        if (tripSelectDialog == null) {
            tripSelectDialog = TripSelectDialog.newInstance(cars);
            tripSelectDialog.setOnDialogClickListener(new TripSelectDialog.OnDialogClickListener() {
                @Override
                public void onSelected(List<Long> selectDateMillis, UsableCarBean.UsableCar car) {
                    callback.callback(selectDateMillis, car);
                }

                @Override
                public void showCalendarDialog() {
                    TripSelectDialogHelper.this.showCalendarDialog();
                }
            });
        }

        tripSelectDialog.show(mActivity.getFragmentManager(), "dialog_trip_select");
    }

    private void showCalendarDialog() {
        if (calendarRangeSelectDialog == null) {
            calendarRangeSelectDialog = new CalendarRangeSelectDialog();
            calendarRangeSelectDialog.setOnDateSelectListener(new CalendarRangeSelectDialog.OnDateSelectListener() {
                @Override
                public void select(final List<Long> selectDateMillis) {
                    long beginMs;
                    long endMs;
                    // Two entries give a range and one entry gives a single day; the list must
                    // hold at least one entry, or get(0) throws.
                    if (selectDateMillis.size() > 1) {
                        beginMs = selectDateMillis.get(0);
                        endMs = selectDateMillis.get(1);
                    } else {
                        beginMs = selectDateMillis.get(0);
                        endMs = selectDateMillis.get(0);
                    }
                    requestCarInfo(beginMs, endMs, new OnRequestDriveCarCallback() {
                        @Override
                        public void callback(ArrayList<UsableCarBean.UsableCar> cars) {
                            // tripSelectDialog is non-null here because the calendar is opened
                            // only from it.
                            tripSelectDialog.setSelectDate(cars, selectDateMillis);
                        }
                    });
                }
            });
        }

        calendarRangeSelectDialog.show(mActivity.getFragmentManager(), "dialog_calendar");
    }


    /**
     * 往前或者往后若干天的毫秒数
     */
    public static long getOldDate(int distanceDay) {
        // Calendar is lenient by default, so an out-of-month day rolls over: on March 1 of a
        // non-leap year, distanceDay -2 sets DATE to -1, which becomes February 27; the time of
        // day is kept.
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + distanceDay);
        return c.getTimeInMillis();
    }

    private interface OnRequestDriveCarCallback {
        void callback(ArrayList<UsableCarBean.UsableCar> cars);
    }

    public interface TripSelectCallback {
        void callback(List<Long> selectDateTime, UsableCarBean.UsableCar selectCar);
    }
}
