/*
 * Shows a goods share screen built from the title, sale price, hand price and globalKouLing string
 * passed as intent extras. loadData fills the bound views, registers this activity as click
 * listener for six views, and formats the copy and share texts from string resources. onClick
 * copies text to the clipboard, shares to WeChat or WeChat Moments through ShareAction, or
 * dispatches an "im_share_test" event. The copy-text and share buttons use shareText2, while the
 * copy-code button uses copyCodeInfo, so these fields must be built in loadData before any click.
 */
package com.telneria.xshop.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.obrenex.slSdk.utils.ApkUtils;
import com.obrenex.slbase.event.EventManager;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slui.ui.DataBindingActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slui.util.fastclick.AntiShake;
import com.obrenex.slutils.PixUtils;
import com.obrenex.slutils.ToastUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.databinding.ActivityTaobaoShareBinding;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class TaoBaoShareActivity extends DataBindingActivity implements View.OnClickListener {
    String title;
    String sellPrice;
    String handPrice;
    String globalKouLing;

    /**
     * All four texts stay null if formatting in loadData throws.
     */
    private String shareText;
    private String shareText2;
    private String copyCodeInfo;
    private String copyCodeInfo2;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            sellPrice = intent.getStringExtra("sellPrice");
            handPrice = intent.getStringExtra("handPrice");
            globalKouLing = intent.getStringExtra("globalKouLing");
        }
    }

    @Override
    protected Integer getBindingLayoutId() {
        return R.layout.activity_taobao_share;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // When AntiShake.check returns true for this view id, the click is ignored.
        if (AntiShake.check(this, view.getId())) {
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_copy_text) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // The clip has no label; only the plain text is copied.
                ClipData clipData = ClipData.newPlainText(null, shareText2);
                cm.setPrimaryClip(clipData);
                ToastUtils.showShort("已复制到粘贴板");
            } else {
                ToastUtils.showShort("复制到粘贴板失败");
            }
        } else if (id == R.id.tv_share_wechat) {
            // WeChat sharing proceeds only when its package is installed; otherwise checkApkExist
            // shows the download dialog and the share is skipped.
            if (checkApkExist(this, "com.tencent.mm")) {
                new ShareAction(TaoBaoShareActivity.this)
                        .withText(shareText2)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .share();
            }
        } else if (id == R.id.tv_share_circle) {
            if (checkApkExist(this, "com.tencent.mm")) {
                new ShareAction(TaoBaoShareActivity.this)
                        .withText(shareText2)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .share();
            }
        } else if (id == R.id.tv_share_xinyou) {
            // Content and title are passed as a Bundle through EventManager under the event name
            // "im_share_test".
            Bundle param = new Bundle();
            param.putString("key_share_content", shareText2);
            param.putString("key_share_title", title);
            EventManager.getInstance().dispatchEvent(TaoBaoShareActivity.this, "im_share_test", param);
        } else if (id == R.id.tv_copy_code) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData clipData = ClipData.newPlainText(null, copyCodeInfo);
                cm.setPrimaryClip(clipData);
                ToastUtils.showShort("已复制到粘贴板");
            } else {
                ToastUtils.showShort("复制到粘贴板失败");
            }
        }
    }

    /**
     * 检查应用是否已安装，未安装时提示前往应用市场下载
     */
    private boolean checkApkExist(Context context, String packageName) {

        // Returns true at once when installed; otherwise it shows the dialog and returns false
        // straight away, so the caller never shares, whichever button the user picks.
        if (ApkUtils.checkApkExist(context, packageName)) {
            return true;
        }
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_common_layout);
        dialog.setText(R.id.tips_dialog_title, "温馨提示");
        dialog.setText(R.id.tips_dialog_content, "当前手机没有安装该应用，即将前往应用市场下载");
        dialog.setText(R.id.tips_dialog_btn_ok, "去下载");
        dialog.onClick(R.id.tips_dialog_btn_ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.onClick(R.id.tips_dialog_btn_cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return false;

    }

    @Override
    protected void loadData() {

        UIUtils.setStatusBarColor(TaoBaoShareActivity.this, getResources().getColor(R.color.white));
        ActivityTaobaoShareBinding binding = (ActivityTaobaoShareBinding) getBinding();
        findViewById(R.id.tv_copy_text).setOnClickListener(this);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_xinyou).setOnClickListener(this);
        findViewById(R.id.tv_copy_code).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        binding.tvTaobaoShareInfoTitle.setText(title);
        binding.tvSellPrice.setText("¥" + sellPrice);
        binding.tvHandPrice.setText("¥" + handPrice);

        binding.getRoot().setFitsSystemWindows(true);  //让布局和主题一样，在顶部留出状态栏空间
        // Top padding equal to the status bar height keeps content below the white status bar.
        binding.getRoot().setPadding(0, PixUtils.statusBarHeight(), 0, 0);

        // Formatting errors are caught here; for example, a null or empty globalKouLing makes
        // substring throw, so the remaining texts stay null.
        try {
            //返回一个格式化的字符串。
            copyCodeInfo = String.format(getResources().getString(R.string.taobao_copy_text), globalKouLing);
            // The second form strips the first and last characters. For "(abc)", substring(1, 4)
            // gives "abc", and the share text below re-adds "(" from substring(0, 1) and ")" from
            // the last character.
            copyCodeInfo2 = String.format(getResources().getString(R.string.taobao_copy_text), globalKouLing.substring(1, globalKouLing.length() - 1));
            //把口令信息显示在界面
            binding.tvCopyInfo.setText(copyCodeInfo);

            shareText = String.format(getResources().getString(R.string.taobao_share_text), title, sellPrice, handPrice, copyCodeInfo);

            //初始化文字信息，方便分享时使用 （微信、信友）
            shareText2 = String.format(getResources().getString(R.string.taobao_share_text2), globalKouLing.substring(0, 1), title, sellPrice, handPrice, copyCodeInfo2, globalKouLing.substring(globalKouLing.length() - 1, globalKouLing.length()));

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }


}
