/*
 * Shows certificate entries. Each normal row holds an image banner built from a comma-separated
 * URL string, plus the certificate name. The URLs fill two parallel lists, one for the banner
 * pages and one for the full-screen preview. Because of this, a tapped banner position indexes the
 * matching image in the preview. The row's item type picks the layout; convert fills only the
 * normal type, and the other type shows its layout unfilled.
 */
package com.telneria.xfh.ui.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.telneria.xfh.R;
import com.telneria.xfh.ui.mine.data.CertifyData;
import com.telneria.xfh.utils.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telneria.commonHrm.GlideEngine;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CertifyImageAdapter extends BaseMultiItemQuickAdapter<CertifyData, BaseViewHolder> {
    /**
     * These are the item type values that CertifyData.getItemType() returns. The constructor maps
     * each one to a layout.
     */
    public static final int TYPE_NORMAL = 10;
    public static final int TYPE_NULL = 12;

    public CertifyImageAdapter(List<CertifyData> data) {
        super(data);
        addItemType(TYPE_NORMAL, R.layout.xfh_item_certify);
        addItemType(TYPE_NULL, R.layout.xfh_item_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertifyData item) {
        switch (item.getItemType()) {
            case TYPE_NORMAL:
                List<String> urls = new ArrayList<>();
                List<LocalMedia> LocalMedias = new ArrayList<>();
                // "a.jpg,b.jpg" gives two pages and two preview entries. split drops trailing
                // empty parts, so "a.jpg," gives one of each. A null or empty string leaves both
                // lists empty, and the banner gets no pages.
                if(!TextUtils.isEmpty(item.getRelevantCertificatesUrl()) && item.getRelevantCertificatesUrl().contains(",")) {
                    String[] strings = item.getRelevantCertificatesUrl().split(",");
                    for (String one : strings) {
                        urls.add(one);
                        LocalMedia media = new LocalMedia();
                        media.setPath(one);
                        LocalMedias.add(media);

                    }

                } else if (!TextUtils.isEmpty(item.getRelevantCertificatesUrl())){
                    urls.add(item.getRelevantCertificatesUrl());
                    LocalMedia media = new LocalMedia();
                    media.setPath(item.getRelevantCertificatesUrl());
                    LocalMedias.add(media);
                }
                // Every bind sets a new banner adapter and indicator built from this item's URLs,
                // so a recycled row shows the current item's pages.
                Banner view = helper.getView(R.id.banner);
                view.setAdapter(new BannerImageAdapter<String>(urls) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        ImageLoader.getInstance().loadImageWidthRefer(holder.itemView.getContext(), data, holder.imageView);
                    }
                }).setIndicator(new CircleIndicator(helper.itemView.getContext()));
                view.setOnBannerListener(new OnBannerListener<String>() {
                    @Override
                    public void OnBannerClick(String data, int position) {

                        // The preview opens at the tapped position within LocalMedias. That list
                        // lines up with urls because the loop above fills both in the same order.
                        PictureSelector.create((Activity) getContext())
                                .themeStyle(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, LocalMedias);
                    }
                });

                helper.setText(R.id.tv_content, item.getCertificatesName());
                break;
        }


    }
}
