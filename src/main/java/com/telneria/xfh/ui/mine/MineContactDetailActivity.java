/*
 * Shows one contract passed in the intent under "bean": its name, number, validity period and a
 * colored status badge, followed by a horizontally paged list of its pages as images. displayView
 * fills the header fields and builds two lists from the contract's URL string. mList feeds the
 * pager adapter and images feeds the full-screen preview. Both lists are appended in the same
 * order, so an adapter position is also a preview index, and tapping a page opens
 * PictureSelector's external preview at that position.
 */
package com.telneria.xfh.ui.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityMineContractDetailBinding;
import com.telneria.xfh.ui.home.data.SignData;
import com.telneria.xfh.ui.mine.adapter.ContractImageAdapter;
import com.telneria.xfh.ui.mine.data.MineContractData;
import com.telneria.xfh.utils.DebugLog;
import com.telneria.xfh.utils.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合同详情
 */
public class MineContactDetailActivity extends XfhBaseActivity<XfhActivityMineContractDetailBinding, MineViewModel> {


    private ContractImageAdapter adapter;
    private List<SignData> mList = new ArrayList<>();
    /**
     * Same order and length as mList, so a tapped position maps straight into this preview list.
     */
    private List<LocalMedia> images = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_mine_contract_detail;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("合同详情");
        // getSerializableExtra returns null when no bean was sent. displayView then returns early
        // and builds nothing, including the adapter.
        MineContractData data = (MineContractData) getIntent().getSerializableExtra("bean");
        displayView(data);
    }

    @Override
    public void onSubClick(View v) {

    }

    @Override
    public void initListener() {
        // Uses the adapter created in displayView, so this needs displayView to have built it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureSelector.create(mContext)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, images);
            }
        });
    }

    private void displayView(MineContractData data) {
        if (data == null) {
            return;
        }
        // With no consignee the owner is shown; otherwise the main company name is shown.
        if (TextUtils.isEmpty(data.getConsignee())) {
            binding.tvName.setText(StringHelper.getText(data.getOwner()));
        } else {
            binding.tvName.setText(StringHelper.getText(data.getMainCompanyName()));
        }
        binding.tvCode.setText("合同编号:    " + StringHelper.getText(data.getContractNo()));
        binding.tvCompany.setVisibility(View.GONE);
        binding.tvDate.setText("有效期:    " + StringHelper.getText(data.getStartTimeStr()) + "-" + StringHelper.getText(data.getEndTimeStr()));
        int backImage = 0;
        int textColor = 0;
        String stateString = "";
        // Sign types outside 0 to 4 keep backImage 0, which removes the status background,
        // textColor 0, which is fully transparent, and an empty label.
        switch (data.getSignType()) {
            case 0:
                backImage = R.drawable.xfh_bg_green_solid;
                textColor = Color.parseColor("#74CF72");
                stateString = "双方已签署";
                break;
            case 1:
                backImage = R.drawable.xfh_bg_yellow_solid;
                textColor = Color.parseColor("#EF952E");
                stateString = "待我方签署";
                break;
            case 2:
                backImage = R.drawable.xfh_bg_yellow_solid;
                textColor = Color.parseColor("#EF952E");
                stateString = "待对方签署";
                break;
            case 3:
                backImage = R.drawable.xfh_bg_gray_solid;
                textColor = Color.parseColor("#9EABBE");
                stateString = "已过期";
                break;
            case 4:
                backImage = R.drawable.xfh_bg_gray_solid;
                textColor = Color.parseColor("#9EABBE");
                stateString = "已结束";
                break;
        }
        binding.tvState.setText("");
        binding.tvState.setTextColor(textColor);
        binding.tvStatus.setBackgroundResource(backImage);
        binding.tvStatus.setText(stateString);
        //加载图片
        if (!TextUtils.isEmpty(data.getUrl()) && data.getUrl().contains(",")) {
            String[] split = data.getUrl().split(",");
            for (String url : split) {
                SignData signData = new SignData();
                signData.setImageUrl(url);
                // Only pages from a split URL get hideSign set to true.
                signData.setHideSign(true);
                mList.add(signData);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url);
                images.add(localMedia);
            }
        } else {
            // Without a comma, the whole string becomes a single page even when it is empty or
            // null, and hideSign is left at its default.
            SignData signData = new SignData();
            signData.setImageUrl(data.getUrl());
            mList.add(signData);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(data.getUrl());
            images.add(localMedia);
        }
        adapter = new ContractImageAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The override logs the target snap position and otherwise keeps PagerSnapHelper's
        // behavior of settling on one page per fling.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                DebugLog.e("position=" + position);
                return position;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }
        };
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        //首次布局完成后再绑定适配器
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before setting the adapter, so it runs only once.
                // API levels below 16 only have removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT < 16) {
                    binding.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                binding.recyclerView.setAdapter(adapter);
            }
        });
    }


    @Override
    public int initVariableId() {
        return 0;
    }

}
