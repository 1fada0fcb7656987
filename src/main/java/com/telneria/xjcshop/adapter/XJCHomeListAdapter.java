/*
 * Builds the home feed as a single RecyclerView of mixed sections, where each XJCListMultiItem's
 * type picks both a layout and a binder. convert dispatches by view type to one method per
 * section. These methods fill nested horizontal lists, a banner, a message preview or an image
 * grid. Each nested list gets a fresh child adapter on every bind. Item decorations are added only
 * once per recycled RecyclerView, guarded by its view tag, while scroll and click listeners are
 * replaced on each bind. Taps pass a click-throttle check and end in XJCDataJumpHelper or a
 * BrowserActivity launch.
 */
package com.telneria.xjcshop.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slui.view.banner.BNDBanner;
import com.obrenex.slui.view.banner.Transformer;
import com.obrenex.slui.view.banner.holder.BannerViewHolder;
import com.obrenex.slui.view.banner.holder.HolderCreator;
import com.obrenex.slui.view.banner.listener.OnBannerClickListener;
import com.obrenex.slutils.FastClickUtil;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.H5RouteConfig;
import com.telneria.xjcshop.R;
import com.telneria.xjcshop.helper.XJCDataJumpHelper;
import com.telneria.xjcshop.holder.BannerMiddleHolder;
import com.telneria.xjcshop.model.XJCBannerDataBean;
import com.telneria.xjcshop.model.XJCListMultiItem;
import com.telneria.xjcshop.model.response.XJCMessItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class XJCHomeListAdapter extends BaseMultiItemQuickAdapter<XJCListMultiItem, BaseViewHolder> {

    /**
     * This context feeds the layout managers, child adapters, dimension lookups and screen
     * launches. Only the two-argument constructor assigns it.
     */
    private Context mContext;

    public XJCHomeListAdapter() {
    }

    public XJCHomeListAdapter(List<XJCListMultiItem> data, Context context) {
        super(data);
        mContext = context;
        // Type codes 0 to 7 map to section layouts, and convert switches on the same codes. Types
        // 5 and 6 share the hot-recommend layout, and types 4 and 7 share the company-recommend
        // layout.
        addItemType(0, R.layout.view_xjc_top_funtion);
        addItemType(1, R.layout.view_xjc_mess_content);
        addItemType(2, R.layout.view_xjc_middle_banner);
        addItemType(3, R.layout.view_xjc_special_area);
        addItemType(4, R.layout.view_xjc_company_recommend);
        addItemType(5, R.layout.view_xjc_hot_recommond);
        addItemType(6, R.layout.view_xjc_hot_recommond);
        addItemType(7, R.layout.view_xjc_company_recommend);


    }

    @Override
    protected void convert(BaseViewHolder helper, XJCListMultiItem item) {
        // The view type is the item type registered in the constructor. Any other code reaches the
        // default branch and binds nothing.
        switch (helper.getItemViewType()) {

            case 0:
                setFunctionList(helper, item);
                break;
            case 1:
                setMessList(helper, item);
                break;

            case 2:
                setMiddleBanner(helper, item);
                break;

            case 3:
                setSpecialArea(helper, item);
                break;

            case 4:
                setCompanyBuildOneself(helper, item);
                break;

            case 5:
            // Types 5 and 6 bind through the same method, and setHotRecommendGoods changes only
            // the background for type 6.
            case 6:
                setHotRecommendGoods(helper, item);
                break;

            case 7:
                setCompanyRecommendGoods(helper, item);
                break;
            default:
                break;
        }
    }

    private void setFunctionList(BaseViewHolder helper, XJCListMultiItem item) {
        RecyclerView mRecyclerView = helper.findView(R.id.rcv_function_list);
        // A new layout manager and adapter are set on every bind, so a recycled list always shows
        // this item's function models.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        XJCFunctionListAdapter adapter = new XJCFunctionListAdapter(mContext, item.getFunctionModels(), R.layout.item_xjc_function);
        mRecyclerView.setAdapter(adapter);
        // The tag marks a RecyclerView that already has its decoration. Without this check, each
        // rebind of a recycled holder would stack another decoration and widen the gaps.
        if (mRecyclerView.getTag() == null) {
            mRecyclerView.setTag(item.getItemType());
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

                    // Each icon gets a dp_30 left gap. Only the last one also gets a dp_30 right
                    // gap, so the row ends with the same padding it starts with.
                    outRect.left = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30);

                    // This decoration is added once, so the last-position check uses the current
                    // item count, which follows the data of each rebind.
                    if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                        outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30);
                    }
                }
            });
        }
        LinearLayout scrollbarLayout = helper.findView(R.id.ll_scrollbarLayout);
        // The scrollbar track is shown for six or more functions and hidden for five or fewer. The
        // null checks cover layouts that lack the track.
        if (item.getFunctionModels().size() > 5) {
            if (scrollbarLayout != null) {
                scrollbarLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (scrollbarLayout != null) {
                scrollbarLayout.setVisibility(View.GONE);
            }
        }

        View bg = helper.findView(R.id.icon_bg);
        View line = helper.findView(R.id.main_line);
        // Earlier listeners are cleared first, so a recycled list does not keep updating views
        // from a previous bind.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int range = recyclerView.computeHorizontalScrollExtent();
                int range_all = recyclerView.computeHorizontalScrollRange();
                int range_out = recyclerView.computeHorizontalScrollOffset();

                // When the extent equals the range, all content fits on screen and there is
                // nothing to indicate, so the line is hidden.
                if (range == range_all) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                    // The offset becomes a fraction of the scrollable distance and is then mapped
                    // onto the track's free width. For example, offset 150, range 1000 and extent
                    // 400 give 150 / 600 = 0.25. With a 200 px track and a 50 px line, the line
                    // then moves 0.25 × 150 = 37.5 px.
                    float result = (range_out * 1.0f) / (range_all - range);
                    float v1 = bg.getWidth() - line.getWidth();
                    line.setTranslationX(v1 * result);
                }

            }
        });
    }

    private void setMessList(BaseViewHolder helper, XJCListMultiItem item) {
        RecyclerView mRecyclerView = helper.findView(R.id.rcv_mess_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<XJCMessItemBean> messList = item.getMessData().getMessageDto().getRecords();
        // At most the first three messages are shown. subList returns a view over the records
        // list, not a copy.
        if (messList.size() > 3) {
            messList = messList.subList(0, 3);
        }
        // The count label is filled only for a positive total, shown as a dot followed by the
        // number, so 7 appears as .7. A missing count object or a total of zero clears the label.
        if (item.getMessData().getMessageNumDto() != null && item.getMessData().getMessageNumDto().getAllMessage() >0){
            helper.setText(R.id.tv_message_num,"."+item.getMessData().getMessageNumDto().getAllMessage());
        }else {
            helper.setText(R.id.tv_message_num,"");
        }

        XJCMessListAdapter messListAdapter = new XJCMessListAdapter(mContext, messList, R.layout.item_xjc_mess_list);
        // A tap on a message row is forwarded to the section's own click listener, so a row and
        // the section background open the same page.
        messListAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<XJCMessItemBean>()  {
            @Override
            public void onItemClick(BaseBindingAdapter<XJCMessItemBean> adapter, View view, int position) {
                helper.itemView.performClick();
            }
        });

        mRecyclerView.setAdapter(messListAdapter);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick(v)) {
                    return;
                }
                // If checkLogin returns false, the message list page is not opened.
                if (!LoginUtils.getInstance().checkLogin(getContext())) {
                    return;
                }
                new BrowserActivity.Builder().setPackageNameAndRouteParams(H5RouteConfig.getJcMessList()).setTitleStatus(1).setTitle("薪集采").setLoadType(1).launch(mContext);
            }
        });
    }

    private void setMiddleBanner(BaseViewHolder helper, XJCListMultiItem item) {
        BNDBanner bndBanner = helper.findView(R.id.banner_xjc);
        bndBanner.setPages(item.getBannerList(), new HolderCreator<BannerViewHolder>() {
            @Override
            public BannerMiddleHolder createViewHolder() {
                return new BannerMiddleHolder();
            }
        }).setBannerStyle(6)
                .setDelayTime(5000)
                .setIndicatorRes(R.mipmap.icon_xjc_banner_long_bar, R.mipmap.icon_xjc_banner_short_bar)
                .setBannerAnimation(Transformer.Default)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // The position is checked against the current list size before it is read,
                        // so a position past the end is ignored.
                        if (item.getBannerList().size() > position) {
                            XJCBannerDataBean.DataBean dataBean = item.getBannerList().get(position);
                            // This check receives the banner data, unlike the per-view
                            // FastClickUtil checks used elsewhere in this class. A false result
                            // drops the tap.
                            if (!FastClickUtils.isCanClick(getContext(), dataBean)){
                                return;
                            }
                            jumpBanner(dataBean);
                        }

                    }
                })
                .start();
    }

    private void setSpecialArea(BaseViewHolder helper, XJCListMultiItem item) {
        ImageView ivArea1 = helper.itemView.findViewById(R.id.iv_area1);
        ImageView ivArea2 = helper.itemView.findViewById(R.id.iv_area2);
        ImageView ivArea3 = helper.itemView.findViewById(R.id.iv_area3);
        ImageView ivArea4 = helper.itemView.findViewById(R.id.iv_area4);

        // Tiles three and four are hidden whenever there are fewer than four banners. With exactly
        // three banners, the third banner's image is therefore not shown.
        helper.setGone(R.id.iv_area3, item.getBannerList().size() < 4);
        helper.setGone(R.id.iv_area4, item.getBannerList().size() < 4);

        // The first tile always reads index 0, so this section needs at least one banner.
        ImageLoaderManager
                .getInstance()
                .displayImageForCorner(ivArea1, item.getBannerList().get(0).getAdCode(), R.mipmap.xjc_placeholder_special_area, R.mipmap.xjc_placeholder_special_area, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16), RoundedCornersTransformation.CornerType.ALL);
        // With only one banner, the second tile loads an empty string instead of reading past the
        // end of the list.
        ImageLoaderManager
                .getInstance()
                .displayImageForCorner(ivArea2, item.getBannerList().size() > 1 ? item.getBannerList().get(1).getAdCode() : "", R.mipmap.xjc_placeholder_special_area, R.mipmap.xjc_placeholder_special_area, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16), RoundedCornersTransformation.CornerType.ALL);

        ivArea1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick(v)) {
                    return;
                }
                jumpBanner(item.getBannerList().get(0));
            }
        });

        ivArea2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size guard mirrors the image load above, so with a single banner the second
                // tile ignores taps.
                if (FastClickUtil.isFastClick(v) || item.getBannerList().size() < 2) {
                    return;
                }
                jumpBanner(item.getBannerList().get(1));
            }
        });

        // Tiles three and four are loaded and given click listeners only when there are four or
        // more banners.
        if (item.getBannerList().size() > 3) {
            ImageLoaderManager
                    .getInstance()
                    .displayImageForCorner(ivArea3, item.getBannerList().size() > 2 ? item.getBannerList().get(2).getAdCode() : "", R.mipmap.xjc_placeholder_special_area, R.mipmap.xjc_placeholder_special_area, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16), RoundedCornersTransformation.CornerType.ALL);
            ImageLoaderManager
                    .getInstance()
                    .displayImageForCorner(ivArea4, item.getBannerList().size() > 3 ? item.getBannerList().get(3).getAdCode() : "", R.mipmap.xjc_placeholder_special_area, R.mipmap.xjc_placeholder_special_area, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16), RoundedCornersTransformation.CornerType.ALL);

            ivArea3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick(v)) {
                        return;
                    }

                    jumpBanner(item.getBannerList().get(2));
                }
            });

            ivArea4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick(v)) {
                        return;
                    }
                    jumpBanner(item.getBannerList().get(3));
                }
            });
        }


    }

    /**
     * Every banner and special-area tap ends here. It passes the banner's own navigation state and
     * uses its address name as the title.
     */
    private void jumpBanner(XJCBannerDataBean.DataBean dataBean) {
        XJCDataJumpHelper.jumpByData(mContext, dataBean.getAddressType(), dataBean.getAddress(), dataBean.getLoginState(), dataBean.getAddressName(), dataBean.getNavigationState(),dataBean.getScreenState());

    }

    private void setHotRecommendGoods(BaseViewHolder helper, XJCListMultiItem item) {
        RecyclerView mRecyclerView = helper.findView(R.id.rcv_goods_list);
        // Only type 6 replaces the root background; type 5 keeps the background defined in the
        // layout.
        if (item.getItemType() == 6) {
            helper.setBackgroundResource(R.id.ll_root, R.drawable.bg_xjc_recommend);
        }
        helper.setText(R.id.tv_level_name, item.getLevelName());


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // This uses the same tag guard as the function list, so the card spacing (dp_12 above each
        // card, dp_10 to its right) is added once per RecyclerView.
        if (mRecyclerView.getTag() == null) {
            mRecyclerView.setTag(item.getItemType());
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.top = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_12);
                    outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);
                }
            });
        }
        XJCHotRecommendGoodsAdapter adapter = new XJCHotRecommendGoodsAdapter(mContext, item.getGoodsDataModelList(), R.layout.item_xjc_recommond_goods_list);
        mRecyclerView.setAdapter(adapter);

    }

    private void setCompanyBuildOneself(BaseViewHolder helper, XJCListMultiItem item) {
        // The title is fixed for this section. The company-recommend section shares this layout
        // but takes its title from the item's level name.
        helper.setText(R.id.tv_title, "企业自建");

        RecyclerView mRecyclerView = helper.findView(R.id.rcv_company_recommond_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        if (mRecyclerView.getTag() == null) {
            mRecyclerView.setTag(item.getItemType());
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.top = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_12);
                    outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);
                }
            });
        }

        // The title row opens the self-built catalog page in a BrowserActivity. Its listener is
        // replaced on each bind.
        helper.itemView.findViewById(R.id.ll_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick(v)) {
                    return;
                }
                new BrowserActivity.Builder().setPackageNameAndRouteParams(H5RouteConfig.getJCCompanyBuildOneself()).setTitleStatus(1).setLoadType(1).setTitle("薪集采").launch(mContext);

            }
        });
        // Rows come from the self-built products list, and that adapter opens detail pages by
        // channel id and product id.
        XJCCompanyBuildOneselfAdapter adapter = new XJCCompanyBuildOneselfAdapter(mContext, item.getSelfBuildProductsList(), R.layout.item_xjc_company_oods_list);
        mRecyclerView.setAdapter(adapter);

    }

    private void setCompanyRecommendGoods(BaseViewHolder helper, XJCListMultiItem item) {
        RecyclerView mRecyclerView = helper.findView(R.id.rcv_company_recommond_list);
        // For type 7 the level name becomes the title written into the shared company layout.
        helper.setText(R.id.tv_title, item.getLevelName());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        if (mRecyclerView.getTag() == null) {
            mRecyclerView.setTag(item.getItemType());
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.top = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_12);
                    outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);
                }
            });
        }
        helper.itemView.findViewById(R.id.ll_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick(v)) {
                    return;
                }
                // This follows the same flow as the self-built title row but routes to the
                // recommended-goods list page.
                new BrowserActivity.Builder().setPackageNameAndRouteParams(H5RouteConfig.getJcRecommondGoodsList()).setTitleStatus(1).setLoadType(1).setTitle("薪集采").launch(mContext);

            }
        });
        // Type 7 reads the goods data model list and uses the same row layout as the self-built
        // section, differing only in adapter and data source.
        XJCCompanyRecommendGoodsAdapter adapter = new XJCCompanyRecommendGoodsAdapter(mContext, item.getGoodsDataModelList(), R.layout.item_xjc_company_oods_list);
        mRecyclerView.setAdapter(adapter);

    }
}
