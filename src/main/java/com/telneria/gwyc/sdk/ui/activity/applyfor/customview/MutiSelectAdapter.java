/*
 * Shows a list of entries, each with a label and a check icon, and lets the user toggle any number
 * of them. The selection lives in a map passed in by the caller and shared by reference. Row
 * binding reads it, row clicks flip and write it, and getText joins the values of checked entries
 * in list order. The caller therefore sees every toggle in its own map.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataCustom;
import com.telneria.gwyc.sdk.entity.response.DataReportRoute;

import java.util.List;
import java.util.Map;

/**
 * Func: 多选适配器
 */
public class MutiSelectAdapter extends BaseRecyclerAdapter<MutiSelectAdapter.ItemViewHolder, DataCustom.DataBean.DataBeanX> implements BaseViewHolder.IViewHolderListener {

    public List<DataReportRoute.DataBean> dataBeans;
    //选择的key
    private Map<DataCustom.DataBean.DataBeanX, Boolean> map;

    /**
     * Binding and clicks read the map without a null check, so it must be non-null for them; only
     * getText tolerates a null map.
     */
    public MutiSelectAdapter(List<DataCustom.DataBean.DataBeanX> dataBeans, Map<DataCustom.DataBean.DataBeanX, Boolean> map) {
        this.map = map;
        setNewData(dataBeans);
    }

    private void setNewData(List<DataCustom.DataBean.DataBeanX> data) {
        setData(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_pop_custom_view_muti_select;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Resource id 0 clears the image, so an unchecked row shows no icon.
        if (getItem(position) != null && getItem(position).getValue() != null) {
            holder.tv.setText(getItem(position).getValue());
            //判断当前这个东西是否选择
            holder.iv.setImageResource(isSelect(getItem(position)) ? R.mipmap.gwycsdk_common_ab_select : 0);
        }
    }

    //判断当前这个东西是否选择
    private boolean isSelect(DataCustom.DataBean.DataBeanX dataBeanX) {
        // A key absent from the map counts as unchecked, the same as an explicit false.
        Boolean bo = map.get(dataBeanX);
        if (bo == null) {
            return false;
        } else {
            return bo;
        }
    }

    /**
     * 获取当前选择信息,用逗号分割
     */
    public String getText() {
        // Example: for items A, B and C, with B and C mapped to true and A absent, the result is
        // "B,C". An empty list, a null map or no checked items all give "".
        StringBuilder sb = new StringBuilder();
        if (getDataSize() == 0) {
            return sb.toString();
        }
        if (map == null) {
            return sb.toString();
        }
        List<DataCustom.DataBean.DataBeanX> data = getData();
        // This flag puts a comma before every checked value except the first.
        boolean frist = true;
        for (DataCustom.DataBean.DataBeanX bean :
                data) {
            Boolean bo = map.get(bean);
            if (bo != null && bo == true) {
                //添加文字
                if (!frist) {
                    sb.append(",");
                } else {
                    frist = false;
                }
                sb.append(bean.getValue());
            }
        }
        return sb.toString();
    }


    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {
        // Toggles the clicked entry: absent or false becomes true, and true becomes false. The new
        // value is stored so that later binds and getText agree. The icon is updated directly on
        // this holder rather than by rebinding the row.
        DataCustom.DataBean.DataBeanX dataBeanX = getItem(position);
        Boolean b = map.get(dataBeanX);
        if (b == null) {
            b = false;
        }
        b = !b;
        map.put(dataBeanX, b);
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            if (b) {
                itemViewHolder.iv.setImageResource(R.mipmap.gwycsdk_common_ab_select);
            } else {
                itemViewHolder.iv.setImageResource(0);
            }
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

    }

    static class ItemViewHolder extends BaseViewHolder {


        @BindView(R2.id.list_item_sigle_tv)
        TextView tv;
        @BindView(R2.id.list_item_sigle_iv)
        ImageView iv;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);
        }
    }


}
