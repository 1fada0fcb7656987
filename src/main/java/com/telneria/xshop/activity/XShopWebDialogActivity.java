/*
 * Shows an ad image in a dialog-style screen using BaseActivity's hooks: initData parses the JSON
 * "dataBean" extra and the "type" extra, initView sets the layout, and loadData binds the image
 * and buttons. loadData looks up views, so it needs the layout from initView first. Tapping the
 * image jumps through BannerNavigationJumpHelper and may close the screen.
 */
package com.telneria.xshop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slcommon.login.util.LoginUtils;
import com.obrenex.slui.ui.BaseActivity;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.BannerNavigationJumpHelper;
import com.telneria.xshop.model.response.ADBannerModel;
import com.google.gson.Gson;

public class XShopWebDialogActivity extends BaseActivity {

    private ADBannerModel.DataBean adDataBean;
    /**
     * Only the value 2 changes behavior: it makes the image come from the ad code instead of the
     * background image.
     */
    private int showType = 0;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String dataBean = intent.getStringExtra("dataBean");
            showType = intent.getIntExtra("type", 0);
            if (!TextUtils.isEmpty(dataBean)) {
                adDataBean = new Gson().fromJson(dataBean, ADBannerModel.DataBean.class);
            }
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_xshop_web_dialog);
    }

    @Override
    protected void loadData() {
        super.loadData();
        ImageView imageView = (ImageView) findViewById(R.id.iv_activity);
        if (adDataBean != null) {
            // For example, type 2 loads getAdCode, while type 0, a missing extra or any other
            // number loads getBackgroundImage.
            if (showType==2){
                ImageLoaderManager.getInstance().displayImageForView(imageView, adDataBean.getAdCode());
            }else {
                ImageLoaderManager.getInstance().displayImageForView(imageView, adDataBean.getBackgroundImage());
            }
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This listener is set even when adDataBean is null; jumpToView returns early in that
        // case.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToView();
            }
        });
    }


    private void jumpToView() {
        if (adDataBean == null) {
            return;
        }
        BannerNavigationJumpHelper.jumpByAddress(this, adDataBean);
        // Unlike the image dialog, login is checked through validUserPermission(this, false). The
        // screen finishes only when that passes, the address type is 2 or the login state is 0.
        if (LoginUtils.getInstance().validUserPermission(this, false) || adDataBean.getAddressType() == 2 || adDataBean.getLoginState() == 0) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero transitions remove the exit animation for every way this screen closes.
        overridePendingTransition(0, 0);
    }
}
