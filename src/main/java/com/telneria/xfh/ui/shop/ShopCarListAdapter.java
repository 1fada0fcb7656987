/*
 * Renders cart rows for ShopCarActivity with two layouts picked by each item's view type: a
 * product row for TYPE_NORMAL and an empty-state layout for TYPE_NULL. convert fills a product
 * row's name, description, count, selection mark, first image and price, and wires its select,
 * count, decrease and add controls to the OnAdapterClickListener. The adapter does not change
 * items itself; each tap is reported as the view id plus the row's current position, and the
 * activity decides what to do.
 */
package com.telneria.xfh.ui.shop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xfh.R;
import com.telneria.xfh.interfaces.OnAdapterClickListener;
import com.telneria.xfh.ui.shop.data.ShopCarItem;
import com.telneria.xfh.utils.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShopCarListAdapter extends BaseMultiItemQuickAdapter<ShopCarItem, BaseViewHolder> {

    /**
     * Values returned by ShopCarItem.getItemViewType select the layout registered in the
     * constructor; ShopCarActivity adds a TYPE_NULL item when the cart is empty.
     */
    public static final int TYPE_NORMAL = 10;//普通列表数据item
    public static final int TYPE_NULL = 12;//空视图

    private OnAdapterClickListener mListener;

    public ShopCarListAdapter(List<ShopCarItem> data) {
        super(data);
        addItemType(ShopCarListAdapter.TYPE_NORMAL, R.layout.xfh_item_shop_car);//普通
        addItemType(ShopCarListAdapter.TYPE_NULL, R.layout.xfh_item_error);//空视图
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener){
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarItem item) {

        // TYPE_NULL rows keep the layout as inflated; nothing is bound for them.
        int viewType = helper.getItemViewType();
        Context mContext = helper.itemView.getContext();
        if (viewType == TYPE_NORMAL) {

            helper.setText(R.id.tv_name,item.getProductName());
            helper.setText(R.id.tv_introduce,item.getIntroduce());
            helper.setText(R.id.tv_count,String.valueOf(item.getNumber()));
            helper.getView(R.id.tv_select).setSelected(item.isSelected());
            ImageView view = helper.getView(R.id.iv_prod);
            // Only the first entry of a comma-separated image list is shown, e.g. "a.jpg,b.jpg"
            // loads "a.jpg"; a value of just "," splits to an empty array, so nothing is loaded.
            // An empty value loads a fixed fallback address.
            if(!TextUtils.isEmpty(item.getBaseImgs())){
                if(item.getBaseImgs().contains(",")){
                    String[] str = item.getBaseImgs().split(",");
                    if(str.length>0){
                        ImageLoader.getInstance().loadImageWidthCon(mContext,str[0],view,20);
                    }
                }else{
                    ImageLoader.getInstance().loadImageWidthCon(mContext,item.getBaseImgs(),view,20);
                }
            }else {
                ImageLoader.getInstance().loadImageWidthCon(mContext,"http://www.xxoo.jpg",view,20);
            }
            // Both branches set colour, size, text and background because rows are recycled; a
            // priced row reused for a priceless item, or the reverse, would otherwise keep the old
            // style.
            if(TextUtils.isEmpty(item.getPrice())){
                ((TextView)helper.getView(R.id.tv_price)).setTextColor(Color.parseColor("#FFFFFF"));
                ((TextView)helper.getView(R.id.tv_price)).setTextSize(13f);
                helper.setText(R.id.tv_price,"\t\t面议\t\t");
                helper.getView(R.id.tv_price).setBackground(mContext.getResources().getDrawable(R.drawable.xfh_bg_prod_price));
            }else {
                ((TextView)helper.getView(R.id.tv_price)).setTextColor(Color.parseColor("#FF5B60"));
                helper.setText(R.id.tv_price,"¥"+item.getPrice());
                ((TextView)helper.getView(R.id.tv_price)).setTextSize(15f);
                helper.getView(R.id.tv_price).setBackground(null);
            }

            // getLayoutPosition is read when tapped, not when bound, so the position passed on
            // stays right after rows are removed or the list is refreshed.
            if(mListener!=null){
                helper.getView(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onAdapterClick(R.id.tv_select,helper.getLayoutPosition());
                    }
                });
                helper.getView(R.id.tv_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onAdapterClick(R.id.tv_count,helper.getLayoutPosition());
                    }
                });
                helper.getView(R.id.tv_decrease).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onAdapterClick(R.id.tv_decrease,helper.getLayoutPosition());
                    }
                });
                helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onAdapterClick(R.id.tv_add,helper.getLayoutPosition());
                    }
                });
            }

        }
    }

}
