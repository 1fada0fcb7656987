/*
 * Shows a list of approval steps. Each step is a SignStaffBean with a type and a list of staff,
 * shown as a tag text plus a ShowStaffView of the staff. Tapping a row's next area opens the
 * sign-approval screen with the values stored through the setters, plus the row's staff, type and
 * position and mRequestCode. setPositionData copies a returned bean's staff, count and type into a
 * row. The delete icon only reports its position to OnClickItemCallBack, while removing the last
 * avatar in a ShowStaffView removes the row here directly.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerFHAdapter;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.view.ShowStaffView;
import com.telneria.gwyc.sdk.utils.ClickUtil;

public class ApprovalAdapter extends BaseRecyclerFHAdapter<SignStaffBean> implements BaseRecyclerFHAdapter.onItemClickListener {

    /**
     * Called from every row's delete icon without a null check, so the constructor argument must
     * not be null.
     */
    private OnClickItemCallBack mOnClickItemCallBack;
    //判断是否有下一级箭头
    private boolean mIsShowArrow = true;

    //签字的传进所需要的类型
    private String mTitleText;

    //人员数量
    private int mLimitNum = 0;

    //是否显示地址
    private boolean mShowSite = true;

    //判断是否具有删除按钮
    private boolean mIsDelete = true;

    //请求码
    private int mRequestCode;


    private Context mContext;

    public ApprovalAdapter(Context context, OnClickItemCallBack onClickItemCallBack) {
        this.mContext = context;
        this.mOnClickItemCallBack = onClickItemCallBack;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_item_approval_centre, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final SignStaffBean data) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        if (data != null) {
            showType(holder, data);
        }
        holder.ssvUser.setData(data.getStaffEntity());
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除某一位签字人
                mOnClickItemCallBack.onRemoveCallBack(RealPosition);
            }
        });
        //签字添加人的跳转
        holder.rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                // The launch needs an Activity, so with any other context the tap does nothing.
                if (mContext instanceof Activity) {
                    // All setter values are read at tap time, so changes made through the setters
                    // also apply to rows that are already bound.
                    ActivityLauncher.viewSignApprovalActivity(
                            (Activity) mContext,
                            mTitleText,
                            mIsShowArrow,
                            mLimitNum, data.getStaffEntity(),
                            mIsDelete, RealPosition,
                            data.getType(), mRequestCode, mShowSite
                    );
                }
            }
        });

        holder.ssvUser.setOnClickCallBackResult(new ShowStaffView.OnClickListenerCallBack() {
            @Override
            public void onCallBackResult(int position) {
                //点击一个头像,当头像只有一个,删除后,该条目删除
                if (data.getStaffEntity().size() == 0) {
                    getData().remove(RealPosition);
                    notifyDataSetChanged();
                } else {
                    showType(holder, data);
                }
            }

        });

    }


    /**
     * Type 1 always shows a fixed one-person tag. Type 2 and every other value show the current
     * staff count: 3 staff of type 2 give "3人会签", and 3 staff of type 3 give "3人或签".
     */
    private void showType(ItemViewHolder holder, SignStaffBean data) {
        if (data.getType() == 1) {
            holder.tvTag.setText("1人审批");
        } else if (data.getType() == 2) {
            holder.tvTag.setText(data.getStaffEntity().size() + "人会签");
        } else {
            holder.tvTag.setText(data.getStaffEntity().size() + "人或签");
        }
    }


    public static class ItemViewHolder extends Holder {
        @BindView(R2.id.ll_sing_center)
        LinearLayout llSingCenter;
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.rl_next)
        RelativeLayout rlNext;
        @BindView(R2.id.ssv_user)
        ShowStaffView ssvUser;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //点击一个添加

    public void setPositionData(int position, SignStaffBean data) {
        // The position must be a valid index, or get throws. Only staff, num and type are copied
        // into the existing bean; its other fields remain, and the whole list is redrawn.
        SignStaffBean itemData = getData().get(position);
        if (itemData != null) {
            itemData.setStaffEntity(data.getStaffEntity());
            itemData.setNum(data.getNum());
            itemData.setType(data.getType());
        }
        notifyDataSetChanged();
    }

    //传进请求码
    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    //传进标题文本,用作区分点击那个跳转
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
    }

    //是否显示后一个箭头
    public void setShowArrow(boolean showArrow) {
        this.mIsShowArrow = showArrow;
    }

    //设置人员数量
    public void setLimitNum(int limitTemp) {
        this.mLimitNum = limitTemp;
    }

    //是否显示地址
    public void setShowSite(boolean showSite) {
        mShowSite = showSite;
    }

    //是否具有删除按钮
    public void setIsDelete(boolean delete) {
        this.mIsDelete = delete;
    }

    /**
     * Both base click callbacks are empty. Row actions come only from the listeners set in onBind.
     */
    @Override
    public void onItemClick(int position, Object data) {

    }

    @Override
    public void onItemLongClick(int position, Object data) {

    }

    //传递自己定义接口
    public interface OnClickItemCallBack {

        /**
         * Receives the position of the row whose delete icon was tapped. This adapter does not
         * remove that row itself.
         */
        void onRemoveCallBack(int positon);

    }
}
