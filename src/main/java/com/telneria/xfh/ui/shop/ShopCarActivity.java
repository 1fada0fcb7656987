/*
 * Shows the current company's cart, lets the user change quantities, select rows, delete rows and
 * check out, and keeps a running total of the selected rows. Row taps come from ShopCarListAdapter
 * into onAdapterClick, which records the row in handlePos and the kind of edit in handleType
 * before calling ShopViewModel. The observers registered in initViewObservable then apply each
 * server reply to mList and the adapter. mList is handed to the adapter at construction and is
 * afterwards only edited in place, each time followed by a notify call. An empty cart is shown as
 * a single placeholder item of type TYPE_NULL.
 */
package com.telneria.xfh.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseListActivity;
import com.telneria.xfh.databinding.XfhActivityShopCarListBinding;
import com.telneria.xfh.interfaces.OnAdapterClickListener;
import com.telneria.xfh.ui.applist.HomeUtils;
import com.telneria.xfh.ui.shop.data.ShopCarItem;
import com.telneria.xfh.ui.shop.data.ShopCarRequest;
import com.telneria.xfh.utils.Arith;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.utils.XfhActivityManager;
import com.telneria.xfh.view.ShopCarDialog;
import com.telneria.xfh.view.TipsDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopCarActivity extends XfhBaseListActivity<XfhActivityShopCarListBinding, ShopViewModel> implements OnAdapterClickListener {

    private ShopCarListAdapter mAdapter;
    /**
     * Never replaced, only cleared, refilled or edited in place, so the adapter built from it in
     * initData keeps rendering the same list.
     */
    private List<ShopCarItem> mList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_shop_car_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("购物车");
        setExText("删除",false);
        mAdapter = new ShopCarListAdapter(mList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);
        disableLoadMore();
        viewModel.getShopCarList(HomeUtils.getCompanyId(mContext));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Closes the refresh indicator after 1000 ms whatever the request does; the list itself is
        // redrawn only when shopCarListResponse delivers.
        refreshLayout.finishRefresh(1000);
        viewModel.getShopCarList(HomeUtils.getCompanyId(mContext));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onAdapterClick(Object data, int position) {
        // data is the tapped view's id, which the adapter passes as a boxed int; position is the
        // row's layout position at tap time.
        int id = (int) data;
        // Read later by the addShopCar and delShopCar observers to find the row a reply belongs
        // to; only the latest tap is remembered.
        handlePos = position;
       ShopCarItem item = mList.get(position);
        if(id == R.id.tv_count){
            new ShopCarDialog.Builder(mContext).setCancelable(false).setCount(item.getNumber()).
                    setonClickListener((dialog, count) -> {
              handleType = 3;
              item.setTempCount(count);
                editShopCar(item, count);
            }).create().show();
        }else if(id == R.id.tv_select){
            // Selection is local only: nothing is sent, the total is recomputed and just this row
            // is redrawn.
            item.setSelected(!item.isSelected());
            calculationPrice();
            mAdapter.notifyItemChanged(position);
        }else if(id == R.id.tv_add){
            handleType = 1;
            // getNumber still holds the old value until the reply arrives, so quick taps before it
            // each send the same count, e.g. number 3 tapped twice sends 4 both times.
            item.setTempCount(item.getNumber()+1);
            editShopCar(item,item.getNumber()+1);
        }else if (id == R.id.tv_decrease){
            handleType = 2;
            // Decreasing from 1 sends 0, which editShopCar turns into deleting this row.
            item.setTempCount(item.getNumber()-1);
            editShopCar(item,item.getNumber()-1);
        }
    }

    /**
     * Sends an absolute quantity, not a difference: 0 or below deletes the row by its id, any
     * other count updates the row through addShopCar with the company, user and product fields
     * taken from the item.
     */
    private void editShopCar(ShopCarItem item,int count){
        if(count<=0){
            count = 0;
        }
        if(count==0){
            // Marks a single-row delete, so the delShopCar observer removes the row at handlePos
            // locally instead of reloading the list.
            delMore = false;
            viewModel.delShopCar(item.getId());
        }else {
            ShopCarRequest request = new ShopCarRequest(HomeUtils.getCompanyId(mContext),HomeUtils.getCompanyName(mContext),UserUtils.getRegistId(mContext),
                    UserUtils.getMineInfoEntity(mContext).getName(),count,item.getPrice(),item.getProductCategory(),item.getProductCompanyId(),item.getProductCompanyName(),item.getProductId(),
                    item.getProductName(),item.getId());
            viewModel.addShopCar(request);
        }
    }

   /**
    * Each selected row adds price times number through Arith; a selected row with an empty price
    * makes the total open-ended. E.g. "2.5" x4 plus "10" x1 gives 20.0, with a selected priceless
    * row added it shows "20.0+面议", and with only priceless rows it shows "面议". A price that is not
    * a number makes parseDouble throw NumberFormatException.
    */
   private void calculationPrice(){
       double amount = 0.00;
       boolean isMianbao = false;
       // Ends true only when every row is selected; on an empty list the select-all box is left as
       // it was.
       boolean isAll = true;
       if(mList.size()>0){
           for (ShopCarItem item:mList){
               if(item.isSelected()){
                   if(!TextUtils.isEmpty(item.getPrice())){
                       amount = Arith.add(amount,Arith.mul(Double.parseDouble(item.getPrice()),item.getNumber()));
                   }else {
                       isMianbao = true;
                   }
               }else {
                   isAll = false;
               }
           }
           binding.tvSelectAll.setSelected(isAll);
       }
       binding.tvAmount.setText(isMianbao?((amount>0?amount+"+":"")+"面议"):
               String.valueOf(amount));
    }

    @Override
    public void onSubClick(View v) {
        int viewId = v.getId();
        // The selected ids are joined with a trailing comma, e.g. rows 5 and 9 give "5,9,"; that
        // string goes through the confirmation dialog to ShopViewModel.buy as cartPids. Nothing
        // happens when mList is empty.
        if(viewId == R.id.tv_buy){//结算
            if(mList.size()>0) {
                StringBuffer buffer = new StringBuffer();
                for (ShopCarItem item : mList) {
                    if (item.isSelected()) {
                        buffer.append(item.getId());
                        buffer.append(",");
                    }
                }
                if (!TextUtils.isEmpty(buffer)) {
                    buyTips(buffer.toString(),HomeUtils.getCompanyId(mContext));
                }else {
                    ToastUtils.showShort("您还没有选择商品哦");
                }
            }
        }else if(viewId == R.id.tv_ex){
            // Set before the selection is checked, so a confirmed multi-row delete makes the
            // delete observer reload the list rather than remove one row.
            delMore = true;
            StringBuffer buffer = new StringBuffer();
            if(mList.size()>0) {
                for (ShopCarItem item : mList) {
                    if (item.isSelected()) {
                        buffer.append(item.getId());
                        buffer.append(",");
                    }
                }
                if (!TextUtils.isEmpty(buffer)) {
                    delTips(buffer.toString());
                }
            }
        }else if(viewId == R.id.tv_select_all){
            // The lone placeholder is not a real item, so select-all does nothing on an empty
            // cart.
            if(mList.size()==1 && mList.get(0).getItemViewType()==ShopCarListAdapter.TYPE_NULL){
                return;
            }
            // Every row takes the inverse of the box's old state, then the total is summed as
            // calculationPrice does; the whole list is redrawn because any row's checkbox may
            // change.
            boolean selected = binding.tvSelectAll.isSelected();
            binding.tvSelectAll.setSelected(!selected);
            boolean isMianbao = false;
            double amount = 0.00;
            if(mList.size()>0){
                for (ShopCarItem item:mList){
                    item.setSelected(!selected);
                    if(item.isSelected()){
                        if(!TextUtils.isEmpty(item.getPrice())){
                            amount = Arith.add(amount,Arith.mul(Double.parseDouble(item.getPrice()),item.getNumber()));
                        }else {
                            isMianbao = true;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            binding.tvAmount.setText(isMianbao?((amount>0?amount+"+":"")+"面议"):
                    String.valueOf(amount));
        }
    }

    /**
     * True for a delete of the selected rows confirmed in delTips, false for a delete caused by a
     * count reaching 0.
     */
    private boolean delMore;
    /**
     * The dialog is built once and reused; its confirm button reads delIds when tapped, so each
     * call only has to update the field. The isShowing check keeps repeated taps from showing it
     * twice.
     */
    private void delTips(String ids){
        delIds = ids;
        if(delTipsDialog == null){
            delTipsDialog = new TipsDialog.Builder(mContext).setCancelable(false)
                    .setMessage("是否确认删除选中商品?").setWhithoutTitle(true).setNegativeButton("取消",(dialog, which) -> dialog.dismiss())
                    .setPositiveButton("确定",(dialog, which) -> {
                        dialog.dismiss();
                        viewModel.delShopCar(delIds);
                    }).create();
        }
        if(!delTipsDialog.isShowing()){
            delTipsDialog.show();
        }
    }

    /**
     * Same reuse as delTips: the confirm button reads buyCompanyId and buyCartPids at tap time, so
     * only these fields change per call.
     */
    private void buyTips(String cartPids,String companyId){
        buyCartPids = cartPids;
        buyCompanyId = companyId;
        if(buyTipsDialog == null){
            buyTipsDialog = new TipsDialog.Builder(mContext).setCancelable(false)
                    .setMessage("是否确认购买选中商品?").setWhithoutTitle(true).setNegativeButton("取消",(dialog, which) -> dialog.dismiss())
                    .setPositiveButton("确定",(dialog, which) -> {
                        dialog.dismiss();
                        viewModel.buy(buyCompanyId,buyCartPids);
                    }).create();
        }
        if(!buyTipsDialog.isShowing()){
            buyTipsDialog.show();
        }
    }
    TipsDialog delTipsDialog;
    TipsDialog buyTipsDialog;
    private String delIds;
    private String buyCartPids, buyCompanyId;

    @Override
    public void initListener() {

        setExClick();
        // The adapter wires a row's buttons only if a listener is already set when that row is
        // bound.
        mAdapter.setOnAdapterClickListener(this);
        binding.tvSelectAll.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        viewModel.buyResponse.observe(this,baseEntity -> {
            if(baseEntity!=null){
                // "10200" is the success code in every observer here; other codes show getData,
                // cast to String, as the error text.
                if(baseEntity.getCode().equals("10200")){//下单成功
                    ToastUtils.showShort("下单成功!");
                    // A placed order closes every activity held by XfhActivityManager, not just
                    // this screen.
                    XfhActivityManager.getInstance().finishAllActivity();
                }else {
                    ToastUtils.showShort((String) baseEntity.getData());
                }
            }
        });
        viewModel.shopCarListResponse.observe(this,baseEntity -> {
            if(baseEntity!=null){
                if(baseEntity.getCode().equals("10200")){
                    List<ShopCarItem> list = baseEntity.getDataList(ShopCarItem.class);
                    // The list is rebuilt from the reply, so all selections are lost; the total
                    // and the select-all box are reset below to match.
                    mList.clear();
                    if(list!=null){
                        mList.addAll(list);
                    }
                    // An empty reply becomes one TYPE_NULL item, which the adapter draws with its
                    // empty layout; loops over mList also see this item.
                    if(mList.size()==0){
                        ShopCarItem item = new ShopCarItem();
                        item.setItemViewType(ShopCarListAdapter.TYPE_NULL);
                        mList.add(item);
                    }
                    mAdapter.notifyDataSetChanged();
                    binding.tvAmount.setText("0.00");
                    binding.tvSelectAll.setSelected(false);
                }else {
                    ToastUtils.showShort((String) baseEntity.getData());
                }
            }
        });
        viewModel.addShopCarResponse.observe(this,baseEntity -> {
            if(baseEntity!=null){
                if(baseEntity.getCode().equals("10200")){
                    // Applies the edit locally only after the server accepts it: the count that
                    // was sent, kept as the temporary count; the dialog's one is then cleared.
                    int number = mList.get(handlePos).getNumber();
                    if(handleType==1){
                        number = mList.get(handlePos).getTempCount();
                    }else if(handleType==2){
                        number = mList.get(handlePos).getTempCount();
                    }else {
                        number = mList.get(handlePos).getTempCount();
                        mList.get(handlePos).setTempCount(0);
                    }
                       mList.get(handlePos).setNumber(number);
                       mAdapter.notifyItemChanged(handlePos);
                       calculationPrice();
                }else {
                    ToastUtils.showShort((String) baseEntity.getData());
                }
            }
        });
        viewModel.delShopCarResponse.observe(this,baseEntity -> {
            if(baseEntity!=null){
                if(baseEntity.getCode().equals("10200")){
                    // After a multi-row delete, several rows may be gone, so the list is fetched
                    // again; otherwise only the row at handlePos is removed and the total
                    // recomputed.
                    if(delMore){
                        viewModel.getShopCarList(HomeUtils.getCompanyId(mContext));
                    }else {
                        mList.remove(handlePos);
                        if(mList.size()==0){
                            ShopCarItem item = new ShopCarItem();
                            item.setItemViewType(ShopCarListAdapter.TYPE_NULL);
                            mList.add(item);
                        }
                        mAdapter.notifyDataSetChanged();
                        calculationPrice();
                    }
                }
            }
        });
    }

    /**
     * handlePos is the last tapped row and handleType its edit kind: 1 add, 2 decrease, 3 count
     * dialog; only type 3 clears the pending count after it is applied.
     */
    private int handleType,handlePos;
}
