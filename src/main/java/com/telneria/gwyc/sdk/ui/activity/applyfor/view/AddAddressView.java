/*
 * Edits a trip route of a start point, an end point and planned stops, indexing them in mList as
 * start 0, end 1 and stops from 2. Start and end sit in a RecyclerView header, stops are
 * AddressAdapter rows, and a footer adds an empty stop. Tapping a point stores its mList index in
 * chosePosition and opens the route editor with the other points. The owner then passes the edited
 * address to setPositionData, which writes it back at that index. Each write or delete is reported
 * through OnItemDataChangeListener.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerFHAdapter;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.AddressAdapter;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.DisplayUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddAddressView extends LinearLayout implements View.OnClickListener, AddressAdapter.OnClickListener {
    private TextView tvStart, tvEnd;
    private View view1, viewLine, view, footView;
    private AddressAdapter addressAdapter;
    private ImageView ivPoint;
    private boolean IsAmend = true;//true可以修改，false不可以修改
    private List<GoingTripAddressBody> mList = new ArrayList<>();
    private List<GoingTripAddressBody> mSearchList = new ArrayList<>();
    /**
     * Reused by getPlanAddress, which clears and refills it, so a list returned earlier changes on
     * the next call.
     */
    private List<GoingTripAddressBody> mPlanList = new ArrayList<>();
    private int mLimitNum = 0;//计划用车点数量限制（0表示不限制）
    /**
     * Holds an mList index: 0 start, 1 end, and adapter row n maps to n + 2; setPositionData reads
     * it once the editor returns.
     */
    private int chosePosition = 0;//选择的item
    private int mResultCode;//修改地址对应的requestCode
    private Context mContext;
    private String mStartOrder;
    private String mEndOrder;

    public AddAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_view_add_address, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false));
        addressAdapter = new AddressAdapter(mContext, AddAddressView.this);
        recyclerView.setAdapter(addressAdapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        View headView = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_item_address_head, recyclerView, false);
        headView.findViewById(R.id.rl_start).setOnClickListener(this);
        headView.findViewById(R.id.rl_end).setOnClickListener(this);
        tvStart = headView.findViewById(R.id.tv_start_address);
        view1 = headView.findViewById(R.id.view_1);
        tvEnd = headView.findViewById(R.id.tv_end_address);
        viewLine = headView.findViewById(R.id.view_line);
        ivPoint = headView.findViewById(R.id.iv_center_point);

        footView = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_item_address_foot, recyclerView, false);
        footView.findViewById(R.id.ll_foot).setOnClickListener(this);
        addressAdapter.setHeader(headView);
        addressAdapter.setFooter(footView);
        addressAdapter.setOnItemClickListener(new BaseRecyclerFHAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                // Stop rows are shifted by 2 in mList for start and end, so row 0 is index 2. The
                // index is stored before the quick-click and edit checks, so even a rejected tap
                // updates it.
                chosePosition = position + 2;
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                if (!IsAmend) {
                    return;
                }
                compileAddress(chosePosition);
            }

            @Override
            public void onItemLongClick(int position, Object obj) {

            }
        });
        addView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_start) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            if (!IsAmend) {
                return;
            }
            //起始点
            chosePosition = 0;
            compileAddress(chosePosition);
        } else if (id == R.id.rl_end) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            if (!IsAmend) {
                return;
            }
            //目的地
            chosePosition = 1;
            compileAddress(chosePosition);
        } else if (id == R.id.ll_foot) {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            //添加计划点
            GoingTripAddressBody address = new GoingTripAddressBody();
            addNewData(address);
        }
    }

    /**
     * 跳转编辑页面
     */
    private void compileAddress(int positon) {
        mSearchList.clear();
        mSearchList.addAll(mList);
        // The tapped point is left out of what the editor gets; e.g. with 4 points and positon 2,
        // the editor receives indices 0, 1 and 3. Removal is skipped when positon is not a valid
        // index.
        if (mSearchList.size() != 0 && mSearchList.size() > positon) {
            mSearchList.remove(positon);
        }
        // mContext is cast to Activity, so this view must live in an Activity context; mResultCode
        // is the value set by setResultCode.
        ActivityLauncher.viewRestRouteShowActivity((Activity) mContext, mSearchList, mResultCode, null);
    }

    /**
     * 初始化起点、终点的order
     */
    public void initOrder(String startOdder, String endOrder) {
        // Call before initData and getStartAddress, which match points against these order
        // strings.
        this.mStartOrder = startOdder;
        this.mEndOrder = endOrder;
    }

    /**
     * 初始化数据
     */
    public void initData(List<GoingTripAddressBody> list) {
        mList.clear();
        // The caller's list itself becomes mList, so later edits here also change that list.
        mList = list;
        if (list.size() != 0) {
            for (GoingTripAddressBody mAddress : list) {
                // Each point is placed by its order string: the one matching mStartOrder fills the
                // start label, the one matching mEndOrder the end label, and all others become
                // stop rows in list order.
                if (!TextUtils.isEmpty(mAddress.getOrder()) && mAddress.getOrder().equals(mStartOrder)) {
                    //起始点
                    tvStart.setText(mAddress.getAddress());
                } else if (!TextUtils.isEmpty(mAddress.getOrder()) && mAddress.getOrder().equals(mEndOrder)) {
                    //目的地
                    tvEnd.setText(mAddress.getAddress());
                } else {
                    addressAdapter.addData(mAddress);
                }
            }
            addressAdapter.notifyDataSetChanged();
        } else {
            tvStart.setHint("请输入目的地");
        }
        //控制中轴线左侧原点显示
        if (addressAdapter.getData() != null && addressAdapter.getData().size() != 0) {
            isShowLine(true);
        } else {
            isShowLine(false);
        }
        //控制原点颜色变化
        listChange();
    }


    /**
     * 控制原点颜色变化
     */
    private void listChange() {
        if (mList != null && mList.size() != 0) {
            // Two or fewer points means only start and end, so the centre dot uses shap_route_end;
            // three or more switch it to shape_point_ff9d48. An empty mList leaves it unchanged.
            if (mList.size() <= 2) {
                ivPoint.setBackgroundResource(R.drawable.shap_route_end);
            } else {
                ivPoint.setBackgroundResource(R.drawable.shape_point_ff9d48);
            }
        }
    }

    private void isShowLine(boolean isShow) {
        // Height is wrap_content when stops exist or editing is allowed; only a read-only route
        // with no stops gets a fixed 100dp height.
        if (isShow) {
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (IsAmend) {
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(mContext, 100)));
        }
        viewLine.setVisibility(isShow ? VISIBLE : GONE);
        // view1 becomes INVISIBLE rather than GONE, so it keeps its space in the header while
        // hidden.
        view1.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * 将编辑页面传过来的数据设置给对应的点
     */
    public void setPositionData(GoingTripAddressBody address) {
        // Nothing is written when chosePosition is no longer a valid mList index.
        if (chosePosition <= mList.size() - 1) {
            if (chosePosition == 0) {
                address.setOrder(mStartOrder);
            } else if (chosePosition == 1) {
                address.setOrder(mEndOrder);
            } else if (chosePosition > 1) {
                // A stop's order comes from its index: mList index 2 becomes "1", index 3 becomes
                // "2".
                address.setOrder((chosePosition - 1) + "");
            }
            mList.set(chosePosition, address);
            // Called on every write without a null check, so a listener must be set through
            // setOnItemDataChangeListener before an edit returns.
            onItemDataChangeListener.onCallBackResult(mList);
            if (chosePosition > 1) {
                // The adapter's list is updated in place so the row shows the new address; e.g.
                // chosePosition 3 writes adapter row 1.
                int index = chosePosition - 2;//减去起点和终点
                if (index <= addressAdapter.getData().size() - 1) {
                    addressAdapter.getData().set(index, address);
                }
            } else if (chosePosition == 0) {
                tvStart.setText(mList.get(chosePosition).getAddress());
                tvStart.setTextColor(getResources().getColor(R.color.gwycsdk_color_293148));
            } else {
                tvEnd.setText(mList.get(chosePosition).getAddress());
                tvEnd.setTextColor(getResources().getColor(R.color.gwycsdk_color_293148));
            }
            addressAdapter.notifyDataSetChanged();
            //控制中轴线左侧原点显示
            if (addressAdapter.getData() != null && addressAdapter.getData().size() != 0) {
                isShowLine(true);
            } else {
                isShowLine(false);
            }
        }
    }

    /**
     * 添加数据
     */
    public void addNewData(GoingTripAddressBody address) {
        // Only stop rows count toward the limit, not start and end; with a limit of 3 and three
        // rows, a fourth add is refused with a toast.
        if (mLimitNum != 0 && mLimitNum <= addressAdapter.getData().size()) {
            ToastUtils.showLocalToast("最多只能增加" + mLimitNum + "个计划用车点");
            return;
        }
        // The point goes to the end of both mList and the adapter, which keeps adapter row n at
        // mList index n + 2 while mList holds start and end.
        mList.add(address);
        addressAdapter.addData(address);
        addressAdapter.notifyDataSetChanged();
        //控制中轴线左侧原点显示
        if (addressAdapter.getData() != null && addressAdapter.getData().size() != 0) {
            isShowLine(true);
        } else {
            isShowLine(false);
        }
        //控制 黑/橙位原点显示
        listChange();
    }

    /**
     * 设置是否可以修改
     */
    public void setIsAmend(boolean IsAmend) {
        this.IsAmend = IsAmend;
        // Editing also governs the adapter's delete icons and the footer that adds stops. The
        // start, end and row tap handlers check IsAmend themselves, while the footer is hidden
        // instead.
        addressAdapter.setIsDelete(IsAmend);
        if (this.IsAmend) {
            footView.setVisibility(VISIBLE);
        } else {
            footView.setVisibility(GONE);
        }
    }

    /**
     * 设置修改地址对应的requestCode
     */
    public void setResultCode(int mResultCode) {
        this.mResultCode = mResultCode;
        if (addressAdapter != null) {
            addressAdapter.setRequestCode(mResultCode);
        }
    }

    /**
     * 设置计划用车点数量限制
     */
    public void setLimitNum(int limitNum) {
        this.mLimitNum = limitNum;
    }

    @Override
    public void onDelete(int position) {
        // Converts the adapter row to its mList index, e.g. row 0 is index 2, and removes it only
        // if that index exists.
        int postion = position + 2;
        if (postion <= mList.size() - 1) {
            mList.remove(postion);
            onItemDataChangeListener.onCallBackResult(mList);
        }
        // Hides the line once no stop rows remain.
        if (addressAdapter.getData().size() == 0) {
            isShowLine(false);
        }
        //控制起始位原点颜色显示
        listChange();
    }

    /**
     * 返回全部的数据
     */
    public List<GoingTripAddressBody> getAllAddress() {
        return mList;
    }

    /**
     * 返回起始数据
     */
    public GoingTripAddressBody getStartAddress() {
        // Returns the first point whose order equals mStartOrder, or null when none matches or
        // mList is empty.
        if (mList.size() != 0) {
            for (GoingTripAddressBody mAddress : mList) {
                if (!TextUtils.isEmpty(mAddress.getOrder()) && mAddress.getOrder().equals(mStartOrder)){
                    return mAddress;
                }
            }
        }
        return null;
    }

    /**
     * 返回计划用车点数据
     */
    public List<GoingTripAddressBody> getPlanAddress() {
        if (mList.size() != 0) {
            mPlanList.clear();
            for (GoingTripAddressBody mAddress : mList) {
                // Skips points with an empty getLocal and the start point; the end point is kept.
                // An empty mList gives null rather than an empty list.
                if (TextUtils.isEmpty(mAddress.getLocal())) {
                    continue;
                }else if (mAddress.getOrder() != null && mStartOrder.equals(mAddress.getOrder())) {
                    continue;
                } else {
                    mPlanList.add(mAddress);
                }
            }
            return mPlanList;
        }
        return null;
    }

    public void setOnItemDataChangeListener(OnItemDataChangeListener onItemDataChangeListener) {
        this.onItemDataChangeListener = onItemDataChangeListener;
    }

    private OnItemDataChangeListener onItemDataChangeListener;

    public interface OnItemDataChangeListener {
        void onCallBackResult(List<GoingTripAddressBody> list);
    }
}
