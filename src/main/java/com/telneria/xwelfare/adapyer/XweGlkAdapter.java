/*
 * Shows a list of shop recommendations as cards, with each card's width set by how many entries
 * there are. The constructor copies the given entries into the adapter's own list, so later
 * changes to the caller's list do not reach it. onBindViewHolder first hides every optional view,
 * because recycled holders keep what an earlier binding showed. It then shows only what the
 * current entry fills in: a detailed card for shopSubType 1 and a plain image card otherwise.
 * Images go through loadCornerImage3, distance text through decodeDistance, and taps go to
 * XWelfareCommonClickListener with one shared XWelfareCommonMethod.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slutils.PixUtils;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;
import com.telneria.xwelfare.model.XWelfareTextViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class XweGlkAdapter extends RecyclerView.Adapter<XweGlkAdapter.Holder>{
    public final Context activity;
    public final List<XWefareHomeIndexDataBean.GuessYouLike.DataBean> recommendBeanList;
    /**
     * Screen width minus 24dp, computed once when the class loads, so a later change in screen
     * width, such as rotation, is never picked up by this value.
     */
    public static final int defaultWholeSize = PixUtils.screenWidth() - PixUtils.dp2px( 24);
    /**
     * 77.3% of the full width, kept as a double and truncated only where it is used; for example,
     * 1008 px gives 779.184, which becomes 779 px.
     */
    public static final double defaultSmallSize =defaultWholeSize* 0.773;
    /**
     * One instance, created with a null argument, is shared by every click listener this adapter
     * creates.
     */
    public final XWelfareCommonMethod xFeteCommonMethod;
    /**
     * A null list gives an empty adapter rather than a null field, so getItemCount and
     * onBindViewHolder can rely on the list existing.
     */
    public XweGlkAdapter(Context activity, List<XWefareHomeIndexDataBean.GuessYouLike.DataBean> recommendBeanList) {
        this.activity = activity;
        this.xFeteCommonMethod = new XWelfareCommonMethod(null);
        this.recommendBeanList = new ArrayList<>();
        if(recommendBeanList!=null){
            this.recommendBeanList.addAll(recommendBeanList);
        }
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The layout params
        // generated from the parent are later overwritten in onBindViewHolder.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.xwelfare_index_guess_yl_item, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if(recommendBeanList == null || recommendBeanList.isEmpty()){
            return;
        }
        XWefareHomeIndexDataBean.GuessYouLike.DataBean dataBean = recommendBeanList.get(position);
        // A null entry returns before the reset below, so the holder keeps whatever the previous
        // binding displayed.
        if(dataBean == null)return;


        // Recycled holders keep visibility from the item they last showed, so every optional view
        // starts hidden and only the branches below turn views back on.
        holder.snameTv.setVisibility(View.GONE);
        holder.wordCl.setVisibility(View.GONE);
        holder.priceTv.setVisibility(View.GONE);
        holder.imgArrys[0].setVisibility(View.GONE);
        holder.imgArrys[1].setVisibility(View.GONE);
        holder.imgArrys[2].setVisibility(View.GONE);
        holder.typeArrys[0].setVisibility(View.GONE);
        holder.typeArrys[1].setVisibility(View.GONE);
        holder.distanceTv.setVisibility(View.GONE);

        String shopName = dataBean.getShopName();
        String averageConsume = dataBean.getAverageConsume();
        String distance = dataBean.getDistance();
        List<String> reductionActive = dataBean.getReductionActive();
        List<String> shopTagLists = dataBean.getShopTagLists();
        int shopSubType = dataBean.getShopSubType();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.cornerIv.getLayoutParams();
        // The entry count, not the position, decides the card width further down.
        int size = recommendBeanList.size();

        // Subtype 1 shows the text panel and divider and rounds only the image's top corners;
        // every other value gets an image-only card rounded on all corners.
        if(shopSubType == 1){ // 带文字信息的商品
            holder.wordCl.setVisibility(View.VISIBLE);
            holder.diver.setVisibility(View.VISIBLE);
            loadCornerImage3( holder.cornerIv,dataBean.getPicUrl(),
                    R.mipmap.xwelfare_guess_default_icon,
                    R.mipmap.xwelfare_guess_default_icon,PixUtils.dp2px(8), RoundedCornersTransformation.CornerType.TOP
                    );

            if(!TextUtils.isEmpty(shopName)){
                holder.snameTv.setVisibility(View.VISIBLE);
                holder.snameTv.setText(shopName);
            }

            if(!TextUtils.isEmpty(averageConsume)){
                holder.priceTv.setVisibility(View.VISIBLE);
                // The average spend is passed to createMoneySpannable together with a per-person
                // suffix and the numbers 12 and 15 as the helper's size arguments.
                holder.priceTv.setText(
                        XWelfareTextViewUtils.createMoneySpannable(
                                12,averageConsume,15,
                                "/人",15
                        )
                );
            }

            // Entry i always fills icon slot i, so only the first three entries are shown. An unknown
            // code leaves its slot hidden and does not shift the later icons forward.
            if(reductionActive != null && reductionActive.size()>0){
                for (int i = 0; i < reductionActive.size() && i < holder.imgArrys.length; i++) {
                    String ac = reductionActive.get(i);
                    if (TextUtils.equals(ac, "1")) {//满减
                        holder.imgArrys[i].setVisibility(View.VISIBLE);
                        holder.imgArrys[i].setImageResource(R.mipmap.xwelfare_fes_icon_jian);
                    } else if (TextUtils.equals(ac, "2")) {//折扣
                        holder.imgArrys[i].setVisibility(View.VISIBLE);
                        holder.imgArrys[i].setImageResource(R.mipmap.xwelfare_fes_icon_zhe);
                    } else if (TextUtils.equals(ac, "3")) {//赠送
                        holder.imgArrys[i].setVisibility(View.VISIBLE);
                        holder.imgArrys[i].setImageResource(R.mipmap.xwelfare_fes_icon_zeng);
                    }
                }
            }

            // Tag i always goes to text slot i, so only the first two list positions can show. An
            // empty tag leaves its slot hidden instead of letting a later tag move up; for
            // example, ["", "A", "B"] shows only "A", in slot 1.
            if(shopTagLists !=null && shopTagLists.size()>0){
                for (int i = 0; i < shopTagLists.size(); i++) {
                    if(TextUtils.isEmpty(shopTagLists.get(i)))continue;
                    if(i<2){
                        holder.typeArrys[i].setVisibility(View.VISIBLE);
                        holder.typeArrys[i].setText(shopTagLists.get(i));
                    }
                }
            }

            if(!TextUtils.isEmpty(distance)){
                holder.distanceTv.setVisibility(View.VISIBLE);
                // The raw distance string is shown in metres or kilometres by decodeDistance.
                holder.distanceTv.setText(decodeDistance(distance));
            }

            XWefareHomeIndexDataBean.GuessYouLike.DataBean.XweXDBean xweXDBean = dataBean.getShopXinDouActivity();
            // With no activity bean, the defaults are return ratio 0, deduction ratio 0 and
            // isDeduction 1, so both icons end up hidden.
            double returnRatio = xweXDBean==null?0:xweXDBean.getReturnRatio();
            double deductionRatio = xweXDBean==null?0:xweXDBean.getDeductionRatio();
            int isDeduction = xweXDBean==null?1:xweXDBean.getIsDeduction();
            holder.fanDouIv.setVisibility(returnRatio >0?View.VISIBLE:View.GONE);
            // The deduction icon needs isDeduction equal to 0 and a positive ratio. A ratio of
            // 0.05 with isDeduction 1 stays hidden.
            holder.diDouIv.setVisibility(isDeduction==0 && deductionRatio>0?View.VISIBLE:View.GONE);


        }else{
            holder.wordCl.setVisibility(View.GONE);
            // The top-of-method reset does not cover the divider, so this branch must hide it, or
            // a holder reused from a subtype 1 card would still show it.
            holder.diver.setVisibility(View.GONE);
            loadCornerImage3( holder.cornerIv,dataBean.getPicUrl(),
                    R.mipmap.xwelfare_guess_default_icon,
                    R.mipmap.xwelfare_guess_default_icon,
                    PixUtils.dp2px(8), RoundedCornersTransformation.CornerType.ALL
            );
        }

        ViewGroup.LayoutParams layoutParamszPct = holder.itemView.getLayoutParams();
        // A single entry fills the full width. With two or more entries, each card uses the
        // smaller size. The height is always the smaller size, so a lone card is wider than it is
        // tall.
        if (size<2){
            layoutParamszPct.width = defaultWholeSize;
        }else {
            layoutParamszPct.width = (int) defaultSmallSize;
        }
        layoutParamszPct.height = (int) defaultSmallSize;
        holder.itemView.setLayoutParams(layoutParamszPct);

        // A listener is attached only when a context was given.
        if(activity != null){
            holder.itemView.setOnClickListener(new XWelfareCommonClickListener(activity,dataBean,xFeteCommonMethod));
        }
    }

    @Override
    public int getItemCount() {
        return recommendBeanList ==null?0:recommendBeanList.size();
    }

    /**
     * Looks up every child view once per inflated item. The promotion-icon slots and tag slots are
     * kept in arrays of 3 and 2, which the bind loops index by list position.
     */
    public static class Holder extends RecyclerView.ViewHolder{
        public ConstraintLayout wordCl;
        public ImageView cornerIv,fanDouIv,diDouIv;
        public TextView snameTv,priceTv,distanceTv;
        public ImageView[] imgArrys;
        public LinearLayout diver;
        public TextView[] typeArrys;
        public Holder( View itemView) {
            super(itemView);
            initWidget(itemView);
        }
        private void initWidget(View view) {
            // With a null view, every field stays null.
            if (view == null)return;
            wordCl =  view.findViewById(R.id.xfete_index_guess_yl_item_word);
            cornerIv =view.findViewById(R.id.xfete_index_guess_yl_item_img);

            snameTv =view.findViewById(R.id.xfete_index_guess_yl_item_sname);
            priceTv =view.findViewById(R.id.xfete_index_guess_yl_item_price);
            imgArrys = new ImageView[3];
            imgArrys[0] = view.findViewById(R.id.xfete_index_guess_yl_item_tp_img1);
            imgArrys[1] = view.findViewById(R.id.xfete_index_guess_yl_item_tp_img2);
            imgArrys[2] = view.findViewById(R.id.xfete_index_guess_yl_item_tp_img3);

            typeArrys = new TextView[2];
            typeArrys[0] = view.findViewById(R.id.xfete_index_guess_yl_item_type1);
            typeArrys[1] = view.findViewById(R.id.xfete_index_guess_yl_item_type2);

            distanceTv =view.findViewById(R.id.xfete_index_guess_yl_item_distance);

            fanDouIv =view.findViewById(R.id.xfete_index_glk_item_fan_dou);
            diDouIv  =view.findViewById(R.id.xfete_index_glk_item_di_dou);

            diver =view.findViewById(R.id.xfete_index_guess_yl_item_diver);
        }
    }

    /**
     * Parses a distance in metres and formats it with one decimal: "1500" gives "1.5km" and "850"
     * gives "850.0m". Unparsable or null input is logged and treated as 0, giving "0.0m". The
     * check runs before rounding, so "999.96" gives "1000.0m". The decimal separator follows the
     * default locale.
     */
    public static String decodeDistance(String distanceValue) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        Double distance = 0.0;
        try {
            distance = Double.valueOf(distanceValue);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (distance >= 1000) {
            // 转换为公里
            return String.format("%skm", decimalFormat.format(distance / 1000));
        }
        return String.format("%sm", decimalFormat.format(distance));
    }

    /**
     * Center-crops the image first, then rounds the chosen corners with a radius of corners pixels
     * and no margin. The same placeholder and error resources are passed by both callers.
     */
    private void loadCornerImage3(ImageView img, String url, int placeholderId,
                                         int errorId, int corners, RoundedCornersTransformation.CornerType cornerType) {
        if (img == null) return;

        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        corners,
                        0,
                        cornerType
                )
        );


        // Placeholder and error images come only from these default options. The options applied
        // to the request repeat the transform and add the disk cache setting.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)   // 默认图占位
                .error(errorId)               // 加载失败用错误图
                .transform(multi);            // 应用上面的变换

        // setDefaultRequestOptions changes the defaults on the RequestManager for this context, so
        // other loads through that manager also inherit them. DiskCacheStrategy.DATA caches the
        // downloaded source rather than the cropped, rounded result.
        Glide.with(img.getContext())
                .setDefaultRequestOptions(options)    // 设置默认配置
                .load(url)
                .apply(new RequestOptions().transform(multi).diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(img);
    }


}
