/*
 * Lists article cards in one of four row layouts chosen by each item's item type. It binds the
 * title, view count, source and short publish time, and loads cover images through GlideUtils with
 * an 8-unit corner and a random placeholder. Tapping the card opens the article detail page by id.
 * In layouts that contain iv_delete, that view gets a listener that opens a share dialog for
 * WeChat, WeChat circle and in-app messaging.
 */
package com.telneria.model.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.db.XszDBCollectTaxServiceBean;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.GlideUtils;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.common.module_base.widget.LoadingAlertDialog;
import com.telneria.lib.common.module_base.widget.dialog.XszShareDialog;
import com.telneria.lib.network.xxp.network.config.HttpConfig;
import com.telneria.model.home.R;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.utils.XszHomeCommonUtil;
import com.telneria.model.home.view.SquareImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工在看
 */
public class XszSearchEmployeesLookAdapter extends BaseMultiItemQuickAdapter<XszDBCollectTaxServiceBean, BaseViewHolder> {

    private OnItemClickCallBack<XszDBCollectTaxServiceBean> onItemClickCallBack;

    private LoadingAlertDialog loadingDialog;
    
    public void setOnItemClickCallBack(OnItemClickCallBack<XszDBCollectTaxServiceBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Item types 0 to 3 map to short-photo, long-photo, three-photo and no-photo layouts; other
     * type values have no layout registered.
     */
    public XszSearchEmployeesLookAdapter() {
        super(new ArrayList<>());
        addItemType(0, R.layout.xsz_main_item_home_search_employess_look_one_short_photo);
        addItemType(1, R.layout.xsz_main_item_home_search_employess_look_one_long_photo);
        addItemType(2, R.layout.xsz_main_item_home_search_employess_look_three_photo);
        addItemType(3, R.layout.xsz_main_item_home_tax_service_no_photo);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, XszDBCollectTaxServiceBean infomationCardListBean) {
        int adapterPosition = baseViewHolder.getAdapterPosition();
        
        List<String> imgList = infomationCardListBean.getImgList();
        // Attaches the share listener before iv_delete is hidden below, so the listener stays on a
        // view that is gone.
        showMorePop(baseViewHolder, infomationCardListBean);
        baseViewHolder.getView(R.id.constraintLayout_approval).setOnClickListener(v -> {
            
            // The numeric id is turned into a string by concatenating it with an empty string.
            XszHomeCommonUtil.toInfoDetailPage("" + infomationCardListBean.getId(), infomationCardListBean.getTitle());
        });
        // Applied to every row type before the switch, so each layout must contain both views.
        baseViewHolder.setGone(R.id.iv_delete, true)
                .setVisible(R.id.tv_browse_count, true);
        switch (infomationCardListBean.getItemType()) {
            case 0:
                ImageView photo0 = baseViewHolder.getView(R.id.iv_cover);
                // Falls back to an empty URL when the list is null or empty, leaving the
                // placeholder to show.
                String url = !CommonUtils.isListEmpty(imgList) ? imgList.get(0) : "";
                GlideUtils.displayImageCorner(url, photo0, 8, XszHomeConst.getRandomImg());
                
                // The hint joins the source and short time with two spaces, e.g. "source  time".
                baseViewHolder.setText(R.id.tv_title, infomationCardListBean.getTitle())
                        .setText(R.id.tv_browse_count, String.format("浏览 %s", infomationCardListBean.getViewCount()))
                        .setText(R.id.tv_title_hint, infomationCardListBean.getSource() + "  " + TimeFormatUtil.getShortTime(infomationCardListBean.getPublishTimestamp()));
                
                break;
            case 1:
                // The long-photo row has no cover, title or source view; only the count is set.
                baseViewHolder.setText(R.id.tv_browse_count, String.format("浏览 %s", infomationCardListBean.getViewCount()));
                break;
            case 2:
                SquareImageView photo1 = baseViewHolder.getView(R.id.iv_cover1);
                SquareImageView photo2 = baseViewHolder.getView(R.id.iv_cover2);
                SquareImageView photo3 = baseViewHolder.getView(R.id.iv_cover3);
                // With fewer than three images, none of the three views is loaded here.
                if (!CommonUtils.isListEmpty(imgList) && imgList.size() >= 3) {
                    GlideUtils.displayImageCorner(imgList.get(0), photo1, 8, XszHomeConst.getRandomImg());
                    GlideUtils.displayImageCorner(imgList.get(1), photo2, 8, XszHomeConst.getRandomImg());
                    GlideUtils.displayImageCorner(imgList.get(2), photo3, 8, XszHomeConst.getRandomImg());
                }
                baseViewHolder.setText(R.id.tv_title, infomationCardListBean.getTitle())
                        .setText(R.id.tv_browse_count, String.format("浏览 %s", infomationCardListBean.getViewCount()))
                        .setText(R.id.tv_title_hint, infomationCardListBean.getSource() + "  " + TimeFormatUtil.getShortTime(infomationCardListBean.getPublishTimestamp()));
                break;
            // The no-photo layout only gets the three text fields.
            case 3:
                baseViewHolder.setText(R.id.tv_title, infomationCardListBean.getTitle())
                        .setText(R.id.tv_browse_count, String.format("浏览 %s", infomationCardListBean.getViewCount()))
                        .setText(R.id.tv_title_hint, infomationCardListBean.getSource() + "  " + TimeFormatUtil.getShortTime(infomationCardListBean.getPublishTimestamp()));
                break;
            // Unregistered types bind nothing beyond the shared steps above.
            default:
                break;
        }
    }

    /**
     * Uses getViewOrNull because not every layout has iv_delete, and returns early for those that
     * do not.
     */
    private void showMorePop(BaseViewHolder baseViewHolder, XszDBCollectTaxServiceBean infomationCardListBean) {
        ImageView iv_delete = baseViewHolder.getViewOrNull(R.id.iv_delete);
        if(iv_delete == null){
            return;
        }
        iv_delete.setOnClickListener(v -> {
            // The share link is BASE_URL plus the article-detail path, with the article id in
            // newsId.
            String url = String.format( HttpConfig.BASE_URL +"galaxy-h5/article-detail?newsId=%s", infomationCardListBean.getId());
            String title = infomationCardListBean.getTitle();
            String digest = infomationCardListBean.getPureText();
            String newsId = infomationCardListBean.getId() + "";
            // Uses the first image as the thumbnail, or an empty string when there are no images.
            String thumbnail = CommonUtils.isListEmpty(infomationCardListBean.getImgList()) ? "" : infomationCardListBean.getImgList().get(0);

            XszShareDialog shareDialog = new XszShareDialog(getContext()).setNewId(newsId).setShowOnlyShareItem().showImShare(true);
            // The same URL, title, digest and thumbnail feed all three share targets.
            shareDialog.setOnClickWeChatShare(url, title, digest, thumbnail, true)
                    .setOnClickWeChatCircleShare(url, title, digest, thumbnail, true)
                    .setOnClickImShare(3, title, url, thumbnail, null, true);
            shareDialog.show();
            
        });
    }
}
