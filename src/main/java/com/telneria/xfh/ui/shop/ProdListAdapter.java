/*
 * Binds ProdBean items to one of two row layouts chosen by each bean's item type. TYPE_NORMAL rows
 * get an image, name, introduction, seller and price. TYPE_NULL rows use the error layout and get
 * no data, because convert only handles TYPE_NORMAL.
 */
package com.telneria.xfh.ui.shop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xfh.R;
import com.telneria.xfh.ui.shop.data.ProdBean;
import com.telneria.xfh.utils.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProdListAdapter extends BaseMultiItemQuickAdapter<ProdBean, BaseViewHolder> {

    /**
     * View-type keys registered in the constructor; ProdListActivity uses TYPE_NULL for its
     * empty-list placeholder.
     */
    public static final int TYPE_NORMAL = 10;
    public static final int TYPE_NULL= 12;

    public ProdListAdapter(List<ProdBean> list) {
        super(list);
        addItemType(TYPE_NORMAL, R.layout.xfh_item_prod);
        addItemType(TYPE_NULL, R.layout.xfh_item_error);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProdBean item) {
        int viewType = holder.getItemViewType();
        Context context = holder.itemView.getContext();
        if (viewType == TYPE_NORMAL) {
            ImageView iv = holder.getView(R.id.iv_prod);
            // baseImgs may hold several comma-separated URLs and only the first is shown; for
            // example "a.jpg,b.jpg" loads a.jpg.
            if(!TextUtils.isEmpty(item.getBaseImgs())){
                if(item.getBaseImgs().contains(",")){
                    String[] split = item.getBaseImgs().split(",");
                    // The length check matters: a value of just "," splits to an empty array, so
                    // no image is loaded for that row.
                    if(split.length>0){
                        ImageLoader.getInstance().loadImageWidthCon(context,split[0], iv,20);
                    }
                }else{
                    ImageLoader.getInstance().loadImageWidthCon(context,item.getBaseImgs(), iv,20);
                }
            }else{
                ImageLoader.getInstance().loadImageWidthCon(context,"http://www.xxoo.jpg", iv,20);
            }
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_introduce, item.getIntroduce());
            holder.setText(R.id.tv_supply, item.getSellerCompanyName());
            holder.setText(R.id.tv_name, item.getName());
            // Rows are recycled, so each branch sets colour, size and background every time;
            // leaving one out would carry the other branch's style onto a reused view. An empty
            // price shows the negotiable label on a background; otherwise the price follows "¥".
            if(TextUtils.isEmpty(item.getPrice())){
                ((TextView)holder.getView(R.id.tv_price)).setTextColor(Color.parseColor("#FFFFFF"));
                ((TextView)holder.getView(R.id.tv_price)).setTextSize(14);
                holder.setText(R.id.tv_price, "\t\t面议\t\t");
                ((TextView)holder.getView(R.id.tv_price)).setBackground(context.getResources().getDrawable(R.drawable.xfh_bg_prod_price));
            }else{
                ((TextView)holder.getView(R.id.tv_price)).setTextColor(Color.parseColor("#FF5B60"));
                holder.setText(R.id.tv_price, "¥" + item.getPrice());
                ((TextView)holder.getView(R.id.tv_price)).setTextSize(18);
                ((TextView)holder.getView(R.id.tv_price)).setBackground(null);

            }

        }
    }

}
