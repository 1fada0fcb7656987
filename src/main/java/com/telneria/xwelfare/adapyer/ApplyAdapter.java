/*
 * Shows home-page activity cards in two layouts, an application card and a voting card, chosen per
 * item from its activityType. setData replaces the held list. For each position the base adapter
 * asks getItemViewTypePosition for the type and then calls onBindData. That method binds the item
 * to the layout's applyData variable, writes a status label through setStatus and attaches click
 * handlers. Every handler reads the item back from mData at click time and passes an H5RouteConfig
 * route to the shared XWelfareCommonMethod's launchLocalWeb. List buttons open a list filtered by
 * activityStatus, and a tap on the card opens its detail page by id.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.PixUtils;
import com.telneria.base.H5RouteConfig;
import com.telneria.xwelfare.BR;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeDataBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ApplyAdapter extends BaseBindingAdapter<XWefareHomeDataBean.ApplyBean.DataBean> {
    public Context context;
    public XWelfareCommonMethod xWelfareCommonMethod;
    /**
     * View type codes returned by getItemViewTypePosition and switched on in onBindData; the item
     * click handler compares against the literal values 0 and 1, which equal these.
     */
    public static final int APPLY = 0x00;//参与申请
    public static final int VOTE = 0x01;//投票

    public ApplyAdapter(Context context, List<XWefareHomeDataBean.ApplyBean.DataBean> list) {
        super(context, list, R.layout.xwelfare_layout_home_apply, R.layout.xwelfare_layout_home_vote);
        this.context = context;
        xWelfareCommonMethod = new XWelfareCommonMethod(null);
    }


    /**
     * Replaces the contents of mData rather than the list object, then redraws everything. The
     * copy is taken before clear so that passing the adapter's own list still works: without it,
     * clear would empty the source too and addAll would add nothing. A null argument or a null
     * mData leaves the adapter unchanged.
     */
    public void setData(List<XWefareHomeDataBean.ApplyBean.DataBean> dates) {
        if (dates != null && mData != null) {
            List<XWefareHomeDataBean.ApplyBean.DataBean> cloneData = new ArrayList<>(dates);
            mData.clear();
            mData.addAll(cloneData);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewTypePosition(int position) {
        XWefareHomeDataBean.ApplyBean.DataBean dataBean = getItem(position);
        // Any activityType other than 0, not only 1, falls to the voting layout.
        if (dataBean.activityType == 0) {//活动类型 0:参与申请 1:投票评选
            return APPLY;
        } else {
            return VOTE;
        }
    }

    @Override
    public void onBindData(ViewHolder holder, final int position, final XWefareHomeDataBean.ApplyBean.DataBean data) {
        int type = getItemViewTypePosition(position);
        holder.getBinding().setVariable(BR.applyData, data);
        switch (type) {
            case APPLY:
                if (data != null) {
                    TextView apply = (TextView) holder.getView(R.id.xwelfare_apply_status);
                    // The position is captured at bind time and the item is looked up again when
                    // clicked, so a click opens the list for whatever item sits at that index in
                    // mData at that moment.
                    holder.getView(R.id.xwelfare_apply_list).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mData != null && mData.size() > 0) {
                                if (mData.get(position) != null) {
                                    // 查看参与列表
                                    xWelfareCommonMethod.launchLocalWeb(context, H5RouteConfig.getActiveList(mData.get(position).activityStatus));
                                }
                            }

                        }
                    });
                    setStatus(apply, data);
                }
                break;
            case VOTE:
                ImageView voteIcon = (ImageView) holder.getView(R.id.xwelfare_vote_iv);
                if (data != null) {
                    holder.getView(R.id.xwelfare_vote_list).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mData != null && mData.size() > 0) {
                                if (mData.get(position) != null) {
                                    // 查看投票列表
                                    xWelfareCommonMethod.launchLocalWeb(context, H5RouteConfig.getVoteList(mData.get(position).activityStatus));
                                }
                            }

                        }
                    });
                    TextView vote = (TextView) holder.getView(R.id.xwelfare_vote_status);
                    setStatus(vote, data);
                    // The avatar is loaded only when headImgs is non-empty, with 4dp rounding on
                    // all corners; otherwise the view keeps whatever image it already shows.
                    if (!TextUtils.isEmpty(data.headImgs) && voteIcon != null) {
                        ImageLoaderManager.getInstance().displayImageForCorner(voteIcon, data.headImgs, PixUtils.dp2px(4),
                                RoundedCornersTransformation.CornerType.ALL);
                    }

                }
                break;
        }
        // Set for both layouts; it returns early when the bound item is null, so cards without
        // data ignore taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                if (type == 0) {
                    LogUtils.i(position + "");
                    if (mData != null && mData.size() > 0) {
                        if (mData.get(position) != null) {
                            //跳转参与申请H5
                            xWelfareCommonMethod.launchLocalWeb(context, H5RouteConfig.getActiveDetail(mData.get(position).id));
                        }
                    }
                } else if (type == 1) {
                    LogUtils.i(position + "");
                    if (mData != null && mData.size() > 0) {
                        if (mData.get(position) != null) {
                            //跳转投票H5
                            xWelfareCommonMethod.launchLocalWeb(context, H5RouteConfig.getVoteDetail(mData.get(position).id));
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps the status code string to a bracketed label, e.g. "1" sets 【进行中】. An empty or null
     * status, or a code outside 0 to 3, leaves the TextView's current text unchanged.
     */
    private void setStatus(TextView status, XWefareHomeDataBean.ApplyBean.DataBean data) {
        /**
         * 0 未开始
         * 1 进行中
         * 2 已结束
         * 3 已过期
         */
        if (TextUtils.isEmpty(data.activityStatus)) {
            return;
        }
        switch (data.activityStatus) {
            case "0":
                status.setText("【未开始】");
                break;
            case "1":
                status.setText("【进行中】");
                break;
            case "2":
                status.setText("【已结束】");
                break;
            case "3":
                status.setText("【已过期】");
                break;
        }

    }

}
