/*
 * Builds a rescue-request form: a one-row grid of four rescue types, rows for start and
 * destination address, vehicle, fault location and crane need, and an apply button. Start
 * addresses are kept in one list per rescue type, and the tow list can also hold a destination
 * after its start, marked by order "1". chosePosition, set through setSelectPoint, picks which
 * list the address rows, getAddList and getAddressList use, while seat, set by the last
 * address-row click, decides whether setBeginAddress fills the start or the destination. Codes
 * picked in the dialogs are handed to the OnTouchChange listener on apply, and that listener also
 * receives height updates from ViewAsyncTask callbacks.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.CarInfoBean;
import com.telneria.gwyc.sdk.entity.bean.RescueBean;
import com.telneria.gwyc.sdk.entity.bean.RescuePlaceBean;
import com.telneria.gwyc.sdk.entity.bean.RescueServiceBean;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.usercar.info.view.RouteInfoNestedScrollView;
import com.telneria.gwyc.sdk.ui.usercar.viewtask.ViewAsyncTask;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.CarInfoDialog;
import com.telneria.gwyc.sdk.utils.dialog.RescuePlaceDialog;

import java.util.ArrayList;
import java.util.List;

public class RescueView extends RelativeLayout implements ViewAsyncTask.CallBack, View.OnClickListener, BaseViewHolder.IViewHolderListener {

    private LinearLayout llContent;
    private LinearLayout llTitle;
    private LinearLayout llRescueView;
    private RescueRecycleView rescueRecycleView;
    private RouteInfoNestedScrollView routeNestSv;
    private LinearLayout llRescue;
    private LinearLayout rlStartAddress;
    private TextView tvStartAddress;
    private LinearLayout rlEndAddress;
    private TextView tvDestination;
    private LinearLayout rlCarType;
    private TextView tvCarTypeNumber;
    private LinearLayout rlFaultAddress;
    private TextView tvFaultAddress;
    private LinearLayout rlCrane;
    private TextView tvCrane;

    /**
     * Holds the four RescueBean entries in the order tow, predicament, jump-start, tire change, so
     * adapter positions 0 to 3 match the chosePosition values used throughout.
     */
    private RescueTypeAdapter rescueTypeAdapter;
    //故障地点类型
    private String problemType;
    //车型类型
    private String vehicleType;
    //车牌
    private String vehicleNo;
    //是否需要吊车  0-不需要 1-需要
    private String isCrane;

    public static float displayHeight = 0;
    public static float displayWidth = 0;

    public int rvRescueMaxHeight;
    public int rvRescueMinHeight;

    private Context mContext;
    private GoingTripAddressBody mGoingTripAddressBody;
    //拖车
    private List<GoingTripAddressBody> mTCList = new ArrayList<>();
    //困境
    private List<GoingTripAddressBody> mKJList = new ArrayList<>();
    //搭电
    private List<GoingTripAddressBody> mDDList = new ArrayList<>();
    //换胎
    private List<GoingTripAddressBody> mHTList = new ArrayList<>();

    /**
     * Index of the selected rescue type, 0 to 3 in the same order as the lists below;
     * getJumpAddress and getAddressList send any other value to the tire-change list.
     */
    private int chosePosition = 0;
    /**
     * Stays as set by the last address-row tap, so every later setBeginAddress call fills that
     * same side until another row is tapped.
     */
    private int seat = 0; //0开始 1终点
    /**
     * Choices for the fault-location dialog; the second string of the chosen entry becomes
     * problemType.
     */
    private ArrayList<RescuePlaceBean> rescuePlaceBeans = new ArrayList<>();
    /**
     * Choices for the crane dialog; the chosen code "0" or "1" becomes isCrane.
     */
    private ArrayList<RescuePlaceBean> craneList = new ArrayList<>();
    private CarInfoBean carInfoBean;

    public RescueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Inflated without a parent, so the XML root's layout params are not applied; they are set
        // by hand on the next line before addView attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_rescue, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        llContent = view.findViewById(R.id.ll_content);
        llTitle = view.findViewById(R.id.ll_title);
        llRescueView = view.findViewById(R.id.ll_rescue_view);
        rescueRecycleView = view.findViewById(R.id.rescue_recycle_view);
        routeNestSv = view.findViewById(R.id.route_nest_sv);
        llRescue = view.findViewById(R.id.ll_rescue);
        rlStartAddress = view.findViewById(R.id.rl_start_address);
        tvStartAddress = view.findViewById(R.id.tv_start_address);
        rlEndAddress = view.findViewById(R.id.rl_end_address);
        tvDestination = view.findViewById(R.id.tv_destination);
        rlCarType = view.findViewById(R.id.rl_car_type);
        tvCarTypeNumber = view.findViewById(R.id.tv_car_type_number);
        rlFaultAddress = view.findViewById(R.id.rl_fault_address);
        tvFaultAddress = view.findViewById(R.id.tv_fault_address);
        rlCrane = view.findViewById(R.id.rl_crane);
        tvCrane = view.findViewById(R.id.tv_crane);

        rlStartAddress.setOnClickListener(this);
        rlEndAddress.setOnClickListener(this);

        rlCarType.setOnClickListener(this);
        rlFaultAddress.setOnClickListener(this);
        rlCrane.setOnClickListener(this);

        view.findViewById(R.id.bt_apply_for).setOnClickListener(this);

        ArrayList<RescueBean> list = new ArrayList<>();
        list.add(new RescueBean("拖车"));
        list.add(new RescueBean("困境"));
        list.add(new RescueBean("搭电"));
        list.add(new RescueBean("换胎"));

        // No listener is given here, and holderOnClickListener below is empty, so taps on a type
        // reach only a listener installed later through setRescueTypeOnClickListener.
        rescueTypeAdapter = new RescueTypeAdapter(mContext, list, null);
        // Four columns put all four rescue types on a single row.
        rescueRecycleView.setLayoutManager(new GridLayoutManager(context, 4));
        rescueRecycleView.setAdapter(rescueTypeAdapter);

        addView(view);

        rescuePlaceBeans.add(new RescuePlaceBean("路面", "1"));
        rescuePlaceBeans.add(new RescuePlaceBean("地库", "2"));
        rescuePlaceBeans.add(new RescuePlaceBean("小区", "3"));

        craneList.add(new RescuePlaceBean("不需要", "0"));
        craneList.add(new RescuePlaceBean("需要", "1"));

    }

    @Override
    public void onClick(View v) {
        // A tap that ClickUtil reports as a quick click returns here, so it opens no dialog or
        // screen.
        if (ClickUtil.isQuickClick()) return;
        if (v.getId() == R.id.rl_start_address) {
            // seat must be set before the launch, because the address that comes back through
            // setBeginAddress is routed by it.
            seat = 0;
            // Passes the address of the last body given to setBeginAddress, start or destination
            // alike, or null if none has arrived yet.
            getJumpAddress(mGoingTripAddressBody != null ? mGoingTripAddressBody.getAddress() : null);
        } else if (v.getId() == R.id.rl_end_address) {
            seat = 1;
            getJumpAddress(mGoingTripAddressBody != null ? mGoingTripAddressBody.getAddress() : null);
        } else if (v.getId() == R.id.rl_fault_address) {
            showRescuePlace();
        } else if (v.getId() == R.id.rl_car_type) {
            // With no bean or an empty vehicle list a toast is shown and no dialog opens.
            if (carInfoBean == null || carInfoBean.getData().size() == 0) {
                ToastUtils.showLocalToast("您暂无可选车辆");
                return;
            }
            showCarTypeDialog();
        } else if (v.getId() == R.id.rl_crane) {
            showIsCrane();
        } else if (v.getId() == R.id.bt_apply_for) {
            // The four values go out as last picked; any row never chosen is still null.
            mOnTouchChange.OnAffirm(vehicleNo, vehicleType, isCrane, problemType);
        }
    }

    /**
     * Opens the route screen with request code 111 and the list that chosePosition selects,
     * together with the address to show.
     */
    private void getJumpAddress(String address) {
        if (chosePosition == 0) {
            ActivityLauncher.viewRestRouteShowActivity((Activity) mContext, mTCList, 111, address);
        } else if (chosePosition == 1) {
            ActivityLauncher.viewRestRouteShowActivity((Activity) mContext, mKJList, 111, address);
        } else if (chosePosition == 2) {
            ActivityLauncher.viewRestRouteShowActivity((Activity) mContext, mDDList, 111, address);
        } else {
            ActivityLauncher.viewRestRouteShowActivity((Activity) mContext, mHTList, 111, address);
        }
    }

    public void setRescueServiceType(RescueServiceBean rescueServiceBean) {
        rescueServiceBean.getData();
    }

    /**
     * A null address changes nothing. A non-null one is kept in mGoingTripAddressBody even when
     * its text is empty, but only a non-empty address updates a row or a list. A destination
     * always goes into the tow list, whatever type is selected.
     */
    public void setBeginAddress(GoingTripAddressBody address, boolean isTripBean) {

        if (address != null) {
            mGoingTripAddressBody = address;
            if (seat == 0) {
                if (!TextUtils.isEmpty(address.getAddress())) {
                    // The order value marks the entry's role in the tow list; addTCList and
                    // setSelectPoint test for "1" to tell a destination from a start.
                    address.setOrder("0");
                    getAddList(address, isTripBean);
                }
            } else {
                if (!TextUtils.isEmpty(address.getAddress())) {
                    tvDestination.setText(address.getAddress());
                    tvDestination.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_111a34));
                    address.setOrder("1");
                    // Only the tow list carries a destination. Once a start sits at index 0, the
                    // destination is appended or replaced at index 1; without a start it sits alone
                    // at index 0 until addTCList puts a start in front of it.
                    if (mTCList.size() == 1 && "1".equals(mTCList.get(0).getOrder())) {
                        mTCList.set(0, address);
                    } else if (mTCList.size() < 2) {
                        // Example: an empty list and destination D gives [D]; a later start S is
                        // inserted in front, giving [S, D]; a new destination D2 with size 2
                        // replaces index 1, giving [S, D2].
                        mTCList.add(address);
                    } else {
                        if (1 < mTCList.size()) {
                            mTCList.set(1, address);
                        }
                    }
                }
            }
        }

    }

    /**
     * A trip bean stores the same start in all four lists, so every type shows it; otherwise only
     * the selected type's list changes. The start text is shown in both cases.
     */
    private void getAddList(GoingTripAddressBody address, boolean isTripBean) {
        tvStartAddress.setText(address.getAddress());
        if (isTripBean) {
            addTCList(address);
            addKJList(address);
            addDDList(address);
            addHTList(address);
        } else {
            if (chosePosition == 0) {
                addTCList(address);
            } else if (chosePosition == 1) {
                addKJList(address);
            } else if (chosePosition == 2) {
                addDDList(address);
            } else {
                addHTList(address);
            }
        }

    }

    /**
     * Keeps at most one entry: the first call adds it and later calls replace index 0. addDDList
     * and addKJList below follow the same rule.
     */
    private void addHTList(GoingTripAddressBody address) {
        if (mHTList.size() == 0) {
            mHTList.add(address);
        } else {
            mHTList.set(0, address);
        }
    }

    private void addDDList(GoingTripAddressBody address) {
        if (mDDList.size() == 0) {
            mDDList.add(address);
        } else {
            mDDList.set(0, address);
        }
    }

    private void addKJList(GoingTripAddressBody address) {
        if (mKJList.size() == 0) {
            mKJList.add(address);
        } else {
            mKJList.set(0, address);
        }
    }

    /**
     * Unlike the other lists, this one keeps a destination behind its start. Example: [D] plus
     * start S finds order "1" at index 0 and inserts, giving [S, D]; [S, D] plus S2 replaces index
     * 0, giving [S2, D].
     */
    private void addTCList(GoingTripAddressBody address) {
        if (mTCList.size() == 0) {
            mTCList.add(address);
        } else if ("1".equals(mTCList.get(0).getOrder())) {
            mTCList.add(0, address);
        } else {
            mTCList.set(0, address);
        }
    }

    /**
     * Returns the list field itself, so later setBeginAddress calls show up in a list the caller
     * already holds.
     */
    public List<GoingTripAddressBody> getAddressList() {
        if (chosePosition == 0) {
            return mTCList;
        } else if (chosePosition == 1) {
            return mKJList;
        } else if (chosePosition == 2) {
            return mDDList;
        } else {
            return mHTList;
        }
    }

    private void showCarTypeDialog() {

        CarInfoDialog.Builder builder = new CarInfoDialog.Builder(mContext);
        builder.setData(carInfoBean);
        builder.create().show();
        // The listener is attached after show(); a pick stores s as the vehicle type and s1 as the
        // number, shown as number then type in brackets, e.g. s "SUV" and s1 "A1" give "A1(SUV)".
        builder.setOnItemClickListener(new CarInfoDialog.Builder.OnItemClickListener() {
            @Override
            public void onItemResult(String s, String s1) {
                vehicleNo = s1;
                vehicleType = s;
                tvCarTypeNumber.setText(s1 + "(" + s + ")");
                tvCarTypeNumber.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_111a34));
            }
        });
    }

    private void showRescuePlace() {

        // The chosen title is shown in the row and its id becomes problemType, one of "1", "2" or
        // "3".
        RescuePlaceDialog.Builder builder = new RescuePlaceDialog.Builder(mContext);
        builder.setData(rescuePlaceBeans);
        builder.create().show();
        builder.setOnItemClickListener(new RescuePlaceDialog.Builder.OnItemClickListener() {
            @Override
            public void onItemResult(String title, String id) {
                tvFaultAddress.setText(title);
                problemType = id;
                tvFaultAddress.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_111a34));
            }
        });

    }

    private void showIsCrane() {
        // Reuses the place dialog with the two crane choices; the chosen id becomes isCrane.
        RescuePlaceDialog.Builder builder = new RescuePlaceDialog.Builder(mContext);
        builder.setData(craneList);
        builder.create().show();
        builder.setOnItemClickListener(new RescuePlaceDialog.Builder.OnItemClickListener() {
            @Override
            public void onItemResult(String title, String id) {
                tvCrane.setText(title);
                isCrane = id;
                tvCrane.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_111a34));
            }
        });
    }


    /**
     * The vehicle dialog uses whatever bean was set last; until one with vehicles is set, tapping
     * the row only shows the toast.
     */
    public void setCarInfoData(CarInfoBean carInfo) {
        carInfoBean = carInfo;
    }


    /**
     * Switching types shows that type's saved start. If the list holds no start, the start text
     * is cleared. Only tow shows the destination row, and only the predicament type shows the
     * crane row. A position outside 0..3 changes chosePosition but leaves the rows as they were.
     */
    public void setSelectPoint(int position) {
        this.chosePosition = position;
        rescueTypeAdapter.setSelectPoint(position);
        if (position == 0) {
            // A first entry with order "1" means the tow list holds only a destination, so there
            // is no start to show.
            if (mTCList != null && mTCList.size() != 0 && !"1".equals(mTCList.get(0).getOrder())) {
                tvStartAddress.setText(mTCList.get(0).getAddress());
            } else {
                tvStartAddress.setText("");
            }
            rlEndAddress.setVisibility(VISIBLE);
            rlCrane.setVisibility(GONE);
        } else if (position == 1) {
            if (mKJList != null && mKJList.size() != 0) {
                tvStartAddress.setText(mKJList.get(0).getAddress());
            } else {
                tvStartAddress.setText("");
            }
            rlEndAddress.setVisibility(GONE);
            rlCrane.setVisibility(VISIBLE);
        } else if (position == 2) {
            if (mDDList != null && mDDList.size() != 0) {
                tvStartAddress.setText(mDDList.get(0).getAddress());
            } else {
                tvStartAddress.setText("");
            }
            rlEndAddress.setVisibility(GONE);
            rlCrane.setVisibility(GONE);
        } else if (position == 3) {
            if (mHTList != null && mHTList.size() != 0) {
                tvStartAddress.setText(mHTList.get(0).getAddress());
            } else {
                tvStartAddress.setText("");
            }
            rlEndAddress.setVisibility(GONE);
            rlCrane.setVisibility(GONE);
        }
    }


    /**
     * Intermediate height values are forwarded with isEnd false.
     */
    private void changeViewHeight(int value) {
        changeViewHeight(false, value);
    }

    /**
     * 改变控件的高度
     * {@link RouteInfoNestedScrollView}
     *
     * @param isEnd
     * @param value
     */
    private void changeViewHeight(boolean isEnd, int value) {
        // With no listener set, height changes are dropped.
        if (mOnTouchChange != null) {
            mOnTouchChange.OnChange(isEnd, value);
        }
    }


    /**
     * OnAffirm receives vehicle number, vehicle type, crane code and fault-location code in that
     * order; OnChange receives whether the height is final and its value.
     */
    public interface OnTouchChange {
        void OnAffirm(String no, String type, String isCrane, String problemType);

        void OnChange(boolean isEnd, int value);
    }

    private OnTouchChange mOnTouchChange;

    public void setOnTouchChange(OnTouchChange onTouchChange) {
        this.mOnTouchChange = onTouchChange;
    }


    @Override
    public void updateCallBack(Integer... integers) {
        // Only the first progress value is forwarded.
        changeViewHeight(integers[0]);
    }

    @Override
    public void endCallBack(int endHeight) {
        // The final height is forwarded with isEnd true.
        changeViewHeight(true, endHeight);
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int position) {

    }

    /**
     * Reads the adapter item at the given position, 0 to 3 for the four types.
     */
    public RescueBean getRescueBean(int position) {
        return rescueTypeAdapter.getItem(position);
    }

    /**
     * Replaces the null listener the adapter was built with, so the caller handles type taps.
     */
    public void setRescueTypeOnClickListener(BaseViewHolder.IViewHolderListener iViewHolderListener) {
        rescueTypeAdapter.setIViewHolderListener(iViewHolderListener);
    }
}
