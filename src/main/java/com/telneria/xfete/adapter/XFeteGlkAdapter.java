/*
 * Binds shop cards in a RecyclerView. Each card shows either a picture alone or a picture with
 * name, price, activity icons, tags and distance. The adapter copies the given list once and
 * computes card sizes from the screen width when it is constructed. Every bind first hides all
 * optional views of the recycled holder, then shows only those the bean supports. A tap on a card
 * goes to an XFeteCommonClickListener built from the activity, the bean and the shared
 * XFeteCommonMethod.
 */
package com.telneria.xfete.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slutils.PixUtils;
import com.telneria.xfete.GlideUtils;
import com.telneria.xfete.R;
import com.telneria.xfete.TextViewUtils;
import com.telneria.xfete.XFeteCommonClickListener;
import com.telneria.xfete.XFeteCommonMethod;
import com.telneria.xfete.response.XFeteIndex3Rsp;
import com.telneria.xfete.response.XFeteXDBean;
import com.telneria.xfete.shop_menu.adapter.XFeteShopListAdapter;
import com.telneria.xfete.widget.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class XFeteGlkAdapter extends RecyclerView.Adapter<XFeteGlkAdapter.Holder> {

    public final List<XFeteIndex3Rsp.DataBean> recommendBeanList;

    public final Activity activity;
    /**
     * Card width is the screen width less a margin from dp2px(58). For example, with screenWidth()
     * 1080 and dp2px(58) 174, it is 906.
     */
    public final int defaultWholeSize = PixUtils.screenWidth() - PixUtils.dp2px(58);
    /**
     * When the list holds two or more cards, each card is 55% of the full width, 498.3 in the
     * example, cast to int when applied.
     */
    public final double defaultSmallSize = defaultWholeSize * 0.55;
    /**
     * Image height is 63% of the narrow width: 498.3 * 0.63 = 313.9, truncated to 313.
     */
    public final int defaultSmallHeight = (int) (defaultSmallSize * 0.63);
    /**
     * Every card uses this height whatever its width. In the example, if dp2px(132) is 396, it is
     * 709.
     */
    public final int defaultWholeHeight = PixUtils.dp2px(132) + defaultSmallHeight;
    /**
     * This corner radius is used both for the shadow layout and for the rounded image.
     */
    public final int cornerSize = PixUtils.dp2px(12);
    public final XFeteCommonMethod xFeteCommonMethod;

    public XFeteGlkAdapter(Activity activity, XFeteCommonMethod xFeteCommonMethod,
                           List<XFeteIndex3Rsp.DataBean> recommendBeanList) {
        this.activity = activity;
        this.xFeteCommonMethod = xFeteCommonMethod;

        // The list is copied, so later changes to the caller's list do not change what is bound. A
        // null list leaves it empty.
        this.recommendBeanList = new ArrayList<>();
        if (recommendBeanList != null) {

            this.recommendBeanList.addAll(recommendBeanList);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.xfete_index_guess_yl_item, parent, false);

        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (recommendBeanList == null || recommendBeanList.isEmpty()) {
            return;
        }

        XFeteIndex3Rsp.DataBean bean = recommendBeanList.get(position);
        if (bean == null) {
            return;
        }

        // Holders are reused, so every optional view is hidden first. Otherwise a card could keep
        // the name, icons or tags of the bean bound to it before.
        holder.snameTv.setVisibility(View.GONE);
        holder.wordCl.setVisibility(View.GONE);

        holder.priceTv.setVisibility(View.GONE);

        holder.imgArrys[0].setVisibility(View.GONE);
        holder.imgArrys[1].setVisibility(View.GONE);
        holder.imgArrys[2].setVisibility(View.GONE);

        holder.typeArrys[0].setVisibility(View.GONE);
        holder.typeArrys[1].setVisibility(View.GONE);

        holder.distanceTv.setVisibility(View.GONE);

        // The radius is set only when the inflated root is a ShadowLayout.
        if (holder.itemView instanceof ShadowLayout) {
            ((ShadowLayout) holder.itemView).setmCornerRadius(cornerSize);
        }

        String shopName = bean.getShopName();
        String averageConsume = bean.getAverageConsume();
        String distance = bean.getDistance();
        // 活动列表 1减 2折 3赠
        List<String> reductionActiveList = bean.getReductionActive();
        // 店铺标签
        List<String> shopTagLists = bean.getShopTagLists();
        // 1 展示图文，否则只展示图片
        int shopSubType = bean.getShopSubType();

        // Width depends on how many cards the list holds, not on position. A single card spans the
        // whole width; with more cards each uses the narrow width.
        int size = recommendBeanList.size();
        ViewGroup.LayoutParams layoutParams = holder.rootParent.getLayoutParams();
        if (size < 2) {
            layoutParams.width = defaultWholeSize;
        } else {
            layoutParams.width = (int) defaultSmallSize;
        }
        layoutParams.height = defaultWholeHeight;
        holder.rootParent.setLayoutParams(layoutParams);

        // 图文
        if (shopSubType == 1) {
            // The text area and divider are shown only for the picture-and-text layout. The image
            // then rounds only its top corners.
            holder.wordCl.setVisibility(View.VISIBLE);
            holder.diver.setVisibility(View.VISIBLE);

            // 加载cornerImg
            GlideUtils.loadCornerImage3(holder.cornerIv, bean.getPicUrl(), R.mipmap.xfete_index_glk_default,
                    R.mipmap.xfete_index_glk_default, cornerSize, RoundedCornersTransformation.CornerType.TOP);

            XFeteXDBean xinDouActivity = bean.getShopXinDouActivity();

            // With no activity object, the defaults (no return ratio, no deduction ratio,
            // isDeduction 1) hide both badges.
            double returnRatio = xinDouActivity == null ? 0.0 : xinDouActivity.getReturnRatio();
            double deductionRatio = xinDouActivity == null ? 0.0 : xinDouActivity.getDeductionRatio();
            int isDeduction = xinDouActivity == null ? 1 : xinDouActivity.getIsDeduction();

            holder.fanDouIv.setVisibility(returnRatio > 0.0 ? View.VISIBLE : View.GONE);
            // The deduction badge needs both isDeduction 0 and a positive ratio. For example,
            // isDeduction 1 with ratio 0.1 keeps it hidden.
            holder.diDouIv.setVisibility((isDeduction == 0 && deductionRatio > 0.0) ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(shopName)) {
                holder.snameTv.setVisibility(View.VISIBLE);
                holder.snameTv.setText(shopName);

                // The name is limited to one line when either badge is shown, and to two lines
                // otherwise.
                holder.snameTv.setMaxLines(((isDeduction == 0 && deductionRatio > 0.0) || (returnRatio > 0.0)) ? 1 : 2);
            }

            if (!TextUtils.isEmpty(averageConsume)) {
                holder.priceTv.setVisibility(View.VISIBLE);
                // The price is shown only for a non-empty average; otherwise the reset above keeps
                // it hidden.
                holder.priceTv.setText(TextViewUtils.createMoneySpannable(12, averageConsume, 15, "/人", 15));
            }

            // 活动列表 1减 2折 3赠
            if (reductionActiveList != null && reductionActiveList.size() > 0) {
                // Entry i fills icon slot i, and only three slots exist, so only the first three
                // entries are shown. Unknown values leave their slot hidden.
                for (int i = 0; i < reductionActiveList.size() && i < holder.imgArrys.length; ++i) {
                    String value = reductionActiveList.get(i);

                    // Only the values "1", "2" and "3" pick an icon. For example, ["2", "9", "1"]
                    // shows the discount icon in slot 0, leaves slot 1 hidden and shows the
                    // reduction icon in slot 2.
                    if (TextUtils.equals(value, "1")) {
                        holder.imgArrys[i].setVisibility(View.VISIBLE);
                        holder.imgArrys[i].setImageResource(R.mipmap.xfete_fes_icon_jian);

                    } else if (TextUtils.equals(value, "2")) {
                        holder.imgArrys[i].setVisibility(View.VISIBLE);
                        holder.imgArrys[i].setImageResource(R.mipmap.xfete_fes_icon_zhe);

                    } else if (TextUtils.equals(value, "3")) {
                        holder.imgArrys[i].setVisibility(View.VISIBLE);
                        holder.imgArrys[i].setImageResource(R.mipmap.xfete_fes_icon_zeng);
                    }
                }
            }

            // 店铺标签，最多两个
            if (shopTagLists != null && shopTagLists.size() > 0) {
                for (int i = 0; i < shopTagLists.size(); ++i) {
                    // Slots follow the list index, so an empty tag leaves its slot hidden rather
                    // than letting a later tag move up. For example, ["", "A", "B"] shows only
                    // "A", in the second slot.
                    if (TextUtils.isEmpty(shopTagLists.get(i))) {
                        continue;
                    }
                    if (i < 2) {
                        holder.typeArrys[i].setVisibility(View.VISIBLE);
                        holder.typeArrys[i].setText(shopTagLists.get(i));
                    }
                }
            }

            // 距离
            if (!TextUtils.isEmpty(distance)) {
                holder.distanceTv.setVisibility(View.VISIBLE);

                // The raw distance string is formatted by XFeteShopListAdapter.decodeDistance
                // before display.
                holder.distanceTv.setText(XFeteShopListAdapter.decodeDistance(distance));
            }

        } else {
            // 只有图片
            holder.wordCl.setVisibility(View.GONE);
            // The divider is not reset at the top of the bind, so both branches set it explicitly.
            holder.diver.setVisibility(View.GONE);

            // 加载cornerImg
            GlideUtils.loadCornerImage3(holder.cornerIv, bean.getPicUrl(), R.mipmap.xfete_index_glk_default,
                    R.mipmap.xfete_index_glk_default, cornerSize, RoundedCornersTransformation.CornerType.ALL);
        }

        // A null hasVideoInfo counts as no video.
        holder.videoIv.setVisibility(bean.getHasVideoInfo() != null && bean.getHasVideoInfo() ?
                View.VISIBLE : View.GONE);

        // The activity field is final, so either every card gets a listener or none does.
        if (activity != null) {
            //设置点击事件
            holder.itemView.setOnClickListener(new XFeteCommonClickListener(activity, bean, xFeteCommonMethod));
        }
    }

    @Override
    public int getItemCount() {
        // The list is never null after construction, so this is simply its size.
        return recommendBeanList == null ? 0 : recommendBeanList.size();
    }

    /**
     * Holds the card's views, looked up once per holder so binding does not repeat the lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        // 根布局
        public View rootParent;

        // 文字部分
        public ConstraintLayout wordCl;

        // 视频标志
        public ImageView videoIv;

        // 圆角图片
        public ImageView cornerIv;

        // 店铺名
        public TextView snameTv;

        // 返豆标志
        public ImageView fanDouIv;

        // 抵豆标志
        public ImageView diDouIv;

        // 人均价格
        public TextView priceTv;

        // 3个图标集合
        public ImageView[] imgArrys;

        // 分割线
        public View diver;

        // 店铺标签
        public TextView[] typeArrys;

        // 距离
        public TextView distanceTv;

        public Holder(@NonNull View itemView) {
            super(itemView);

            initWidget(itemView);
        }

        private void initWidget(View itemView) {
            if (itemView == null) {
                return;
            }

            wordCl = itemView.findViewById(R.id.xfete_index_guess_yl_item_word);

            videoIv = itemView.findViewById(R.id.xfete_index_guess_yl_item_video_iv);

            cornerIv = itemView.findViewById(R.id.xfete_index_guess_yl_item_img);

            snameTv = itemView.findViewById(R.id.xfete_index_guess_yl_item_sname);

            priceTv = itemView.findViewById(R.id.xfete_index_guess_yl_item_price);

            // These array sizes fix how many activity icons (3) and tags (2) a card can show. The
            // bind loops stop at these bounds.
            imgArrys = new ImageView[3];
            imgArrys[0] = itemView.findViewById(R.id.xfete_index_guess_yl_item_tp_img1);
            imgArrys[1] = itemView.findViewById(R.id.xfete_index_guess_yl_item_tp_img2);
            imgArrys[2] = itemView.findViewById(R.id.xfete_index_guess_yl_item_tp_img3);

            typeArrys = new TextView[2];
            typeArrys[0] = itemView.findViewById(R.id.xfete_index_guess_yl_item_type1);
            typeArrys[1] = itemView.findViewById(R.id.xfete_index_guess_yl_item_type2);

            distanceTv = itemView.findViewById(R.id.xfete_index_guess_yl_item_distance);

            fanDouIv = itemView.findViewById(R.id.xfete_index_glk_item_fan_dou);
            diDouIv = itemView.findViewById(R.id.xfete_index_glk_item_di_dou);

            diver = itemView.findViewById(R.id.xfete_index_guess_yl_item_diver);

            // This root is found by id inside the item view, and it is the view whose layout
            // params the bind resizes.
            rootParent = itemView.findViewById(R.id.xfete_index_guess_yl_item_parent);
        }
    }
}
