/*
 * Lists fee bills, each row showing 'consumeType:amount元' above a four-column grid of its
 * attachments drawn by a nested UserInfoImgAdapter. A tap in the grid travels up through three
 * listeners: the inner adapter's OnClickImageView, the row holder's OnClickUserImage, and this
 * adapter's OnClickUserInfoImage. The caller sets that last one with
 * setOnClickUserInfoImageListener before a previewable attachment can be tapped. Row taps
 * themselves do nothing.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoReimAdapter extends BaseRecyclerAdapter<UserInfoReimAdapter.ItemViewHolder, DataRouteInfo.DataBean.RouteFeeBillBean> implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {

    public UserInfoReimAdapter(Context context, List<DataRouteInfo.DataBean.RouteFeeBillBean> rmsCbsInfoList) {
        setData(rmsCbsInfoList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_route_info_reim;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DataRouteInfo.DataBean.RouteFeeBillBean item = getRealItem(position);

        if (null != item) {
            // The amount is printed as given followed by the yuan sign, e.g. consumeType 'Taxi'
            // and amount 35 give 'Taxi:35元'.
            holder.listItemRouteInfoTv.setText(item.getConsumeType() + ":" + item.getAmount() + "元");
            holder.setData(item.getCarAttachVoList());
        }
        // The forwarding listener is set on every bind, even for a null item, and reads
        // mOnClickUserInfoImage only at tap time, so a listener set after binding still takes
        // effect.
        holder.setOnClickUserImageListener(new ItemViewHolder.OnClickUserImage() {
            @Override
            public void onClickUser(List<String> strings, int fileType, int position) {
                mOnClickUserInfoImage.onClickUserInfo(strings, fileType, position);
            }
        });
    }

    private DataRouteInfo.DataBean.RouteFeeBillBean getRealItem(int position) {
        DataRouteInfo.DataBean.RouteFeeBillBean item = getItem(position);
        return item;
    }

    /**
     * Row holder that owns one nested grid adapter for its whole life; binding only replaces that
     * adapter's data.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.list_item_route_info_tv)
        TextView listItemRouteInfoTv;
        @BindView(R2.id.list_item_route_info_rv)
        RecyclerView rv;

        private UserInfoImgAdapter adapter;
        public OnClickUserImage mOnClickUserImage;
        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // The inner adapter starts with null data and receives its items from setData on each
            // bind.
            adapter = new UserInfoImgAdapter(itemView.getContext(), null);
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 4);
            rv.setLayoutManager(manager);
            rv.setAdapter(adapter);
            // Inner clicks are forwarded to mOnClickUserImage, which the outer adapter assigns
            // during bind.
            adapter.setOnClickImageListener(new UserInfoImgAdapter.OnClickImageView() {
                @Override
                public void onClickImage(List<String> strings, int fileType, int position) {
                    mOnClickUserImage.onClickUser(strings, fileType, position);
                }
            });
        }

        public void setData(List<DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean> str) {
            // Keep only attachments that carry a path
            List<DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean> imgs = new ArrayList<>();
            // Null or empty input yields an empty list, so the grid is cleared instead of keeping
            // the previous row's attachments.
            if (str != null && str.size() != 0) {
                for (DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean bean : str) {
                    if (bean != null && !TextUtils.isEmpty(bean.getPath())) {
                        imgs.add(bean);
                    }
                }
            }
            adapter.setData(imgs);
        }

        public void setOnClickUserImageListener(OnClickUserImage listener) {
            mOnClickUserImage = listener;
        }

        public interface OnClickUserImage {
            void onClickUser(List<String> strings, int fileType, int position);
        }

    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int position) {

    }
    private OnClickUserInfoImage mOnClickUserInfoImage;
    public interface OnClickUserInfoImage {
        void onClickUserInfo(List<String> strings, int fileType, int position);
    }
    public void setOnClickUserInfoImageListener(OnClickUserInfoImage listener) {
        mOnClickUserInfoImage = listener;
    }
}
