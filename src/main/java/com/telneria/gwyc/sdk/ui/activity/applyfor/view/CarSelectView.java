/*
 * A car picker: a RecyclerView of usable cars with a footer whose manage link and apply button
 * both open the car web page. setCarData fills the adapter and switches between a list state and
 * an empty state. Item taps select a car when choosing is enabled and report 1 to the registered
 * listener, while the adapter's own selection callback reports 0. The chosen car is read back
 * through getChoseCar or getChooseCarId.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerFHAdapter;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.CarSelectAdapter;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class CarSelectView extends RelativeLayout implements BaseRecyclerFHAdapter.onItemClickListener, View.OnClickListener, CarSelectAdapter.OnChoseCarListener {
    private RecyclerView recyclerView;
    private CarSelectAdapter carSelectAdapter;
    private View footView;
    private LinearLayout llNoData;
    private LinearLayout llManage;
    private Button btApplyFor;
    private View line;
    /**
     * Kept for the web-page launch and for getChoseCar, both of which run after construction.
     */
    private Context mContext;
    private OnChoseCarClickListener mOnChoseCarClickListener;
    /**
     * When false, item taps are ignored and no selection is made.
     */
    private boolean mIsChose = true;
    private boolean mIsShow = true;

    public CarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so layout params are set manually before the view is added.
        View view = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_car_select, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        llNoData = (LinearLayout) view.findViewById(R.id.ll_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        carSelectAdapter = new CarSelectAdapter(context, this);
        carSelectAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(carSelectAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        // Inflated against the RecyclerView for its layout params but not attached to it; the
        // adapter places it as the footer.
        footView = LayoutInflater.from(context).inflate(R.layout.gwycsdk_item_car_select_foot, recyclerView, false);
        llManage = footView.findViewById(R.id.ll_text_manage);
        btApplyFor = footView.findViewById(R.id.bt_apply_for);
        line = footView.findViewById(R.id.view_line);
        llManage.setOnClickListener(this);
        btApplyFor.setOnClickListener(this);

        carSelectAdapter.setFooter(footView);
        addView(view);
    }

    @Override
    public void onItemClick(int position, Object data) {
        // Selection only happens while choosing is enabled, and the listener then gets 1 to tell
        // an item tap apart from the adapter's callback, which sends 0.
        if (mIsChose) {
            carSelectAdapter.setSelectPosition(position);
            if (mOnChoseCarClickListener != null) {
                mOnChoseCarClickListener.onChoseCarResult(1);
            }
        }
    }

    @Override
    public void onItemLongClick(int position, Object data) {

    }

    /**
     * Builds a new adapter if none exists before asking for the selection. The result may be null,
     * which getChooseCarId turns into a null id.
     */
    public UsableCarBean.UsableCar getChoseCar() {
        if (carSelectAdapter == null) {
            carSelectAdapter = new CarSelectAdapter(mContext, this);
        }
        return carSelectAdapter.getSelectPosition();
    }

    public String getChooseCarId() {
        UsableCarBean.UsableCar selectPosition = getChoseCar();
        if (selectPosition != null) {
            return selectPosition.getId();
        } else {
            return null;
        }
    }

    public List<UsableCarBean.UsableCar> getCarData() {
        return carSelectAdapter.getData();
    }

    /**
     * Selection by id is delegated to the adapter.
     */
    public void setChoseCar(String carId) {
        carSelectAdapter.setSelectCarId(carId);
    }

    public void isChooseCar(boolean isChose) {
        this.mIsChose = isChose;
    }

    /**
     * Hides or shows the whole footer, then refreshes the list so the change is drawn.
     */
    public void isShowManage(boolean isShow) {
        this.mIsShow = isShow;
        carSelectAdapter.getFooter().setVisibility(mIsShow ? VISIBLE : GONE);
        carSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Null is treated as an empty list. An empty list shows the no-data panel, a visible divider
     * and the apply button and hides the manage link. One or more cars hide the panel, make the
     * divider invisible while keeping its space, and show the manage link instead.
     */
    public void setCarData(List<UsableCarBean.UsableCar> carData) {
        if (carData == null) {
            carData = new ArrayList<>();
        }
        carSelectAdapter.setData(carData);
        if (carSelectAdapter.getData().size() != 0) {
            llNoData.setVisibility(GONE);
            line.setVisibility(View.INVISIBLE);
            llManage.setVisibility(VISIBLE);
            btApplyFor.setVisibility(GONE);
        } else {
            llNoData.setVisibility(VISIBLE);
            line.setVisibility(VISIBLE);
            llManage.setVisibility(GONE);
            btApplyFor.setVisibility(VISIBLE);
        }
        carSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Both footer controls lead to the same car web page.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_text_manage) {
            //管理车辆
            startLauncher();
        } else if (id == R.id.bt_apply_for) {
            //申请新车辆
            startLauncher();
        }
    }

    /**
     * Debounced, and does nothing when no car page URL is stored. noBackRoot=1 is joined with '&'
     * when the URL already has a '?' and with '?' otherwise; for example, a/b becomes
     * a/b?noBackRoot=1 and a/b?x=1 becomes a/b?x=1&noBackRoot=1.
     */
    private void startLauncher() {
        if (ClickUtil.isQuickClick()) {
            return;
        }
        String carH5Url = AccessTokenSP.getInstance().getCarH5Url();
        if (!TextUtils.isEmpty(carH5Url)) {
            if (carH5Url.contains("?")) {
                carH5Url += "&noBackRoot=1";
            } else {
                carH5Url += "?noBackRoot=1";
            }
            ActivityLauncher.viewH5WebActivity(mContext, carH5Url);
        }
    }

    /**
     * The adapter's selection callback, forwarded to the listener as 0.
     */
    @Override
    public void onChoseResult() {
        if (mOnChoseCarClickListener != null) {
            mOnChoseCarClickListener.onChoseCarResult(0);
        }
    }

    public interface OnChoseCarClickListener {
        /**
         * @param i 0 适配器选择回调
         *          1 Item被点击事件
         */
        void onChoseCarResult(int i);
    }

    public void setOnChoseCarClickListener(OnChoseCarClickListener onChoseCarClickListener) {
        this.mOnChoseCarClickListener = onChoseCarClickListener;
    }
}
