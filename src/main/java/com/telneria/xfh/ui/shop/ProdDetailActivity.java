/*
 * Shows one product's detail and lets the user add it to the cart, dial the contact or expand its
 * detail images. initData requests the detail by the "id" extra. The observer stores it in result
 * and calls displayViewData, which fills the labels, inflates the base images and loads the
 * detail-image URLs. Buy and call are ignored until result exists. Detail images live in
 * imageList, while showList holds what the adapter shows. That is either just the first image or
 * all of them, toggled by the ll_handle row.
 */
package com.telneria.xfh.ui.shop;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityProdDetailBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.ui.applist.HomeUtils;
import com.telneria.xfh.ui.shop.data.ProdDetailBean;
import com.telneria.xfh.ui.shop.data.ShopCarRequest;
import com.telneria.xfh.utils.ImageLoader;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ProdDetailActivity extends XfhBaseActivity<XfhActivityProdDetailBinding, ShopViewModel> {

    /**
     * Every detail-image URL, in the order parsed from the comma-separated field.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * The adapter's backing list, either the first entry of imageList or all of it.
     */
    private List<String> showList = new ArrayList<>();

    private ProdDetailAdapter mAdapter;

    private RxPermissions rxPermissions;
    /**
     * Null until a successful detail response, and the buy and call actions check it first.
     */
    private ProdDetailBean result;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_prod_detail;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("详情");
        setExText("购物车", true);
        String id = getIntent().getStringExtra("id");
        rxPermissions = new RxPermissions(this);
        // The response arrives later through the observer, so the adapter created below already
        // exists when displayViewData notifies it.
        viewModel.getProdDetail(id);

        mAdapter = new ProdDetailAdapter(showList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSubClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ex) {
            //跳转购物车
            startActivity(ShopCarActivity.class);
        } else if (id == R.id.tv_kf) {
            ToastUtils.showShort("暂未开放该功能");
        } else if (id == R.id.tv_buy) {
            if (result == null) {
                return;
            }
            // Adds one unit of the product at its listed price for the current company and user;
            // the last argument is passed empty.
            ShopCarRequest request = new ShopCarRequest(HomeUtils.getCompanyId(mContext),
                    HomeUtils.getCompanyName(mContext), UserUtils.getRegistId(mContext),
                    UserUtils.getMineInfoEntity(mContext).getName(),
                    1, result.getPrice(), result.getProductCategory(), result.getSellerCompanyId()
                    , result.getSellerCompanyName(), result.getId(), result.getName(), "");
            viewModel.addShopCar(request);
        } else if (id == R.id.ll_handle) {
            // Toggles between collapsed and expanded views. With 3 images, showing 1 expands to 3
            // with the label "收起", and tapping again collapses to 1 with "查看更多". Nothing happens
            // while showList is empty.
            int size = showList.size();
            if (size > 0) {
                showList.clear();
                if (size > 1) {
                    showList.add(imageList.get(0));
                } else {
                    showList.addAll(imageList);
                }
                mAdapter.notifyDataSetChanged();
                String val = showList.size() > 1 ? "收起" : "查看更多";
                binding.tvHandle.setText(val);
            }
        } else if (id == R.id.tv_call) {
            if (result == null) {
                return;
            }
            // The dialer is opened only when the CALL_PHONE request is granted; a denial shows a
            // toast instead.
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        callPhone(result.getContactPhone());
                    } else {
                        ToastUtils.showShort("您拒绝了拨号权限，如需使用，请前往开启!");
                    }
                }
            });
        }
    }

    @Override
    public void initListener() {
        setExClick();
        binding.tvCall.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        binding.tvKf.setOnClickListener(this);
        binding.llHandle.setOnClickListener(this);
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void displayViewData(ProdDetailBean resultData) {
        binding.tvName.setText(resultData.getTag());
        binding.tvSoftName.setText(resultData.getName() + "");

        int serviceModel = resultData.getServiceModel();
        String serModel = "";
        // Service model codes 1 to 3 map to labels, and any other value leaves the label after the
        // prefix empty.
        switch (serviceModel) {
            case 1:
                serModel = "SASS";
                break;
            case 2:
                serModel = "PASS";
                break;
            case 3:
                serModel = "IASS";
                break;
        }
        binding.tvSerType.setText("服务模式：" + serModel);

        int softType = resultData.getSoftType();
        String softName = "";
        // Software type codes 1 to 4 map to labels, and any other value leaves the label empty.
        switch (softType) {
            case 1:
                softName = "ERP";
                break;
            case 2:
                softName = "办公";
                break;
            case 3:
                softName = "工具";
                break;
            case 4:
                softName = "政府服务";
                break;
        }
        binding.tvType.setText("软件类别：" + softName);
        binding.tvContact.setText("联 系 人：" + resultData.getContactMan());
        binding.tvDetail.setText(resultData.getDetails());
        binding.tvCompany.setText(resultData.getSellerCompanyName());
        // Base images are rebuilt from scratch: old views are removed, then one inflated image
        // view is added per comma-separated URL, or one for a single URL.
        if (!TextUtils.isEmpty(resultData.getBaseImgs())) {
            binding.llContent.removeAllViews();
            if (resultData.getBaseImgs().contains(",")) {
                String[] splits = resultData.getBaseImgs().split(",");
                for (String split : splits) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.xfh_prod_image, null);
                    ImageView imageView = view.findViewById(R.id.iv);
                    ImageLoader.getInstance().loadImageWidthCon(mContext, split, imageView, 20);
                    binding.llContent.addView(view);
                }
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.xfh_prod_image, null);
                ImageView imageView = view.findViewById(R.id.iv);
                ImageLoader.getInstance().loadImageWidthCon(mContext, resultData.getBaseImgs(), imageView, 20);
                binding.llContent.addView(view);
            }
        }

        // Detail images start collapsed to the first one, and the expand handle is shown only when
        // there are two or more.
        if (!TextUtils.isEmpty(resultData.getDetailsImgs())) {
            if (resultData.getDetailsImgs().contains(",")) {
                String[] splits = resultData.getDetailsImgs().split(",");
                for (String split : splits) {
                    imageList.add(split);
                }
            } else {
                imageList.add(resultData.getDetailsImgs());
            }
            if (imageList.size() >= 1) {
                if (imageList.size() > 1) {
                    binding.llHandle.setVisibility(View.VISIBLE);
                }
                showList.add(imageList.get(0));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.prodDetailResponse.observe(this, entity -> {
            if (entity != null) {
                // "10200" is the success code for both detail and add-to-cart.
                if (entity.getCode().equals("10200")) {
                    result = entity.getData(ProdDetailBean.class);
                    displayViewData(result);
                } else {
                    ToastUtils.showShort((String) entity.getData());
                }
            }
        });
        viewModel.addShopCarResponse.observe(this, entity -> {
            if (entity != null) {
                if (entity.getCode().equals("10200")) {
                    ToastUtils.showShort("添加成功");
                } else {
                    ToastUtils.showShort((String) entity.getData());
                }
            }
        });
        // For this response "1" means success, and any other code has its payload shown as a
        // toast.
        viewModel.ImTicketResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity baseEntity) {
                if (baseEntity != null && !baseEntity.getCode().equals("1")) {
                    ToastUtils.showShort((String) baseEntity.getData());
                }
            }
        });
    }
}
