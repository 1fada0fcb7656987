/*
 * Shows trip addresses as a vertical route. Each row shows its address, or a grey prompt when the
 * entry is incomplete, plus an optional delete icon and a connector line, except on the last row,
 * which gets the end marker. Data comes in through initAddData and addData. The delete icon
 * removes its row, reports the removed position to the OnClickListener given at construction, and
 * redraws the whole list. mIsDelete is read each time a row binds, so setIsDelete takes effect on
 * rows bound after the call.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerFHAdapter;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;

import java.util.List;

public class AddressAdapter extends BaseRecyclerFHAdapter<GoingTripAddressBody> {

    //是否具有删除查看
    private boolean mIsDelete = true;
    //请求码
    private int mResultCode;

    /**
     * Receives the position of each row removed by its delete icon. It is called without a null
     * check, so it must be set before any delete is tapped.
     */
    private OnClickListener mOnClickListener;

    private Context mContext;

    public AddressAdapter(Context context, OnClickListener onClickListener) {
        this.mContext = context;
        this.mOnClickListener = onClickListener;
    }

    //首次进入加载已有数据
    public void initAddData(List<GoingTripAddressBody> filterList) {
        addDatas(filterList);
    }

    //添加数据
    public void addData(GoingTripAddressBody addData) {
        // No notify call is made here, so the new entry appears only after the list is refreshed.
        getData().add(addData);
    }

    //是否具有删除按钮
    public void setIsDelete(boolean delete) {
        this.mIsDelete = delete;
    }

    //设置结果码
    public void setRequestCode(int requestCode) {
        this.mResultCode = requestCode;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.gwycsdk_item_address, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final GoingTripAddressBody data) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (getData().size() != 0) {
            // An entry missing either its address or its location counts as unset and shows the
            // prompt in grey. The delete icon follows mIsDelete in both branches.
            if (data.getAddress() == null || data.getLocal() == null) {
                itemHolder.tvAddress.setText("请输入目的地");
                itemHolder.tvAddress.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_c2c2c5));
                itemHolder.ivDelete.setVisibility(mIsDelete ? View.VISIBLE : View.GONE);
            } else {
                itemHolder.tvAddress.setText(data.getAddress());
                itemHolder.tvAddress.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_293148));
                itemHolder.ivDelete.setVisibility(mIsDelete ? View.VISIBLE : View.GONE);
            }

            //判断是目的地还是中途停靠地或直接返回地
            if (RealPosition == getData().size() - 1) {
                itemHolder.view2.setVisibility(View.INVISIBLE);
                itemHolder.viewLine.setVisibility(View.GONE);
                itemHolder.ivCenterPoint.setBackground(mContext.getResources().getDrawable(R.drawable.shap_route_end));
            } else {
                itemHolder.view2.setVisibility(View.VISIBLE);
                itemHolder.viewLine.setVisibility(View.VISIBLE);
                itemHolder.ivCenterPoint.setBackground(mContext.getResources().getDrawable(R.drawable.shape_point_ff9d48));
            }
            //删除
            itemHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click runs later, when the list may have shrunk, so the captured
                    // position is checked against the current size first. For example, with 3
                    // entries and a captured position of 2, after one deletion the check is 2 <=
                    // 1, which is false, so nothing is removed.
                    if (RealPosition <= getData().size() - 1) {
                        getData().remove(RealPosition);
                        mOnClickListener.onDelete(RealPosition);
                        // The whole list is redrawn so that the rows after the removed one rebind
                        // with their new positions, and the new last row takes the end marker.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding class. The R2 ids
     * here correspond to the R ids that class looks up.
     */
    public static class ItemViewHolder extends Holder {
        @BindView(R2.id.view_1)
        View view1;
        @BindView(R2.id.view_2)
        View view2;
        @BindView(R2.id.tv_address)
        TextView tvAddress;
        @BindView(R2.id.view_line)
        View viewLine;
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;
        @BindView(R2.id.iv_center_point)
        ImageView ivCenterPoint;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {

        /**
         * Called after the entry has already been removed from the adapter's data, with the index
         * it had.
         */
        void onDelete(int deletePosition);


    }


}
