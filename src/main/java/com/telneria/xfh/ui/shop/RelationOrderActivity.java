/*
 * Shows one related order: initData reads the "id" extra and asks OrderViewModel for it, and the
 * observer on relationOrderResponse fills the header fields and adds one inflated row per
 * sub-order to llParent. A null response is ignored, "10200" takes the display branch, and any
 * other code shows its data as a toast message.
 */
package com.telneria.xfh.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityRelationOrderBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.ui.shop.data.RelationOrder;
import com.telneria.xfh.ui.shop.data.RelationSubOrder;
import com.telneria.xfh.utils.ToastUtils;

import java.util.List;

public class RelationOrderActivity extends XfhBaseActivity<XfhActivityRelationOrderBinding, OrderViewModel>  {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_relation_order;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("关联订单");

        String id = getIntent().getStringExtra("id");
        viewModel.getRelationOrder(id);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViewObservable() {

        viewModel.relationOrderResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity baseEntity) {
                if(baseEntity ==null) return;
                if (baseEntity.getCode().equals("10200")) {
                    RelationOrder order= baseEntity.getData(RelationOrder.class);

                    binding.tvOrderNum.setText("订单号:\t\t"+order.getSubOrderNo());
                    binding.tvSupply.setText("服务供应商:"+order.getSellerCompanyName());
                    binding.tvBuyer.setText("服务购买商:"+order.getBuyCompanyName());
                    binding.tvDl.setText("代理分销商:示例科技");

                    binding.llOrder.tvSubName.setText("订单总额:");
                    // A total of zero or below shows the negotiable label instead of a price; for
                    // example, 0 gives 面议.
                    binding.llOrder.tvSubAmount.setText(order.getOrderAmount()>0?"¥"+order.getOrderAmount():"面议");

                    List<RelationSubOrder> orderProductVos = order.getOrderProductVos();
                    // Old rows are removed only when new sub-orders arrive; an empty or null list
                    // leaves whatever llParent already held.
                    if(orderProductVos!=null&&orderProductVos.size()>0){
                        binding.llParent.removeAllViews();
                        for (RelationSubOrder subOrder: orderProductVos){
                            // Inflating with a null parent means the item root's layout attributes
                            // from XML are not applied, and addView gives the row llParent's
                            // default layout params.
                            View view= LayoutInflater.from(mContext).inflate(R.layout.xfh_item_order_sub, null);
                            TextView tvSubName= view.findViewById(R.id.tv_sub_name);
                            TextView tvSubAmount= view.findViewById(R.id.tv_sub_amount);

                            tvSubName.setText(subOrder.getName());
                            // Sub-order prices are strings, where empty means negotiable, unlike
                            // the numeric order total above.
                            tvSubAmount.setText( TextUtils.isEmpty(subOrder.getPrice())?"面议":"¥"+subOrder.getPrice());
                            binding.llParent.addView(view);
                        }

                    }

                } else {
                    ToastUtils.showShort((String) baseEntity.getData());
                }
            }
        });


    }

    @Override
    public void onSubClick(View v) {

    }
}
