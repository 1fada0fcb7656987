/*
 * Lets the user draw a handwritten signature for a group notice and submit it. Intent extras
 * supply the group id, the notice id and a type that SignSubmitCallback later uses to decide
 * whether to refresh a React Native view. The confirm button rejects an empty canvas. Otherwise it
 * shows a confirmation dialog whose confirm action shows the loading dialog and sends the drawing,
 * as a Base64 PNG, with a SignSubmitCallback that closes the activity. groupId, afficheId, rnType
 * and loadingDialog are package-private because that callback reads them directly.
 */
package com.telneria.xinyou.uikit.ui.im.postsign;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.widget.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jovial.trtc.utils.DialogUtils;
import com.platform.h5.pulgin.view.InkView;
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager;

import java.io.ByteArrayOutputStream;

public class PostSignActivity extends Activity {

    public static final int SIGN_TYPE_GROUP = 1;
    public static final int SIGN_TYPE_NOTICE = 2;
    public static final int SIGN_TYPE_NOTICE_LIST = 3;
    Dialog dialog;
    private ImageView mIv_close;
    private TextView mTv_signature;
    InkView mInk_view;
    private TextView mBtn_confirm;
    private TextView btn_delete;
    private ImageView imv_pen_small;
    private ImageView imv_pen_large;
    String groupId;
    int afficheId;
    int rnType;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which is why this comes ahead
        // of super.onCreate and the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.xy_activity_post_sign);
        bindViews();
        initLoadingDialog();
        loadData();
    }

    private void initLoadingDialog() {
        loadingDialog = LoadingDialog.newInstance(this);
    }

    private void loadData() {
        groupId = getIntent().getStringExtra("groupId");
        // afficheId is -1 when the extra is absent. The type defaults to SIGN_TYPE_GROUP, so a
        // missing type still triggers the group refresh on success.
        afficheId = getIntent().getIntExtra("afficheId",-1);
        rnType = getIntent().getIntExtra("type",SIGN_TYPE_GROUP);
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor("#F6F7F9").init();
    }

    private void bindViews() {
        mIv_close = findViewById(R.id.iv_close);
        mTv_signature = findViewById(R.id.tv_signature);
        mInk_view = findViewById(R.id.ink_view);
        mBtn_confirm = findViewById(R.id.btn_confirm);
        btn_delete = findViewById(R.id.btn_delete);
        imv_pen_small = findViewById(R.id.imv_pen_small);
        imv_pen_large = findViewById(R.id.imv_pen_large);
        // Starts with the large pen selected, before any listener is attached.
        setPenSize(true);

        imv_pen_small.setOnClickListener(v->{
            setPenSize(false);
        });
        imv_pen_large.setOnClickListener(v->{
            setPenSize(true);
        });
        mIv_close.setOnClickListener(v -> {
            finish();
        });
        // Keeps the placeholder hint visible only while the canvas is blank.
        mInk_view.addListener(new InkView.InkListener() {
            @Override
            public void onInkClear() {
                mTv_signature.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInkDraw() {
                mTv_signature.setVisibility(View.GONE);
            }
        });
        mBtn_confirm.setOnClickListener(v -> {
            // Nothing is submitted for an empty canvas; the user only gets a prompt.
            if (mInk_view.isViewEmpty()) {
                Toast.makeText(getApplicationContext(), "请签名", Toast.LENGTH_SHORT).show();
            } else {
                dialog = new DialogUtils.Builder()
                        .setTitle("签名并提交则认为您已悉知并同意\n对本公告承担保密相关的责任和义务。")
                        .setCancelText("取消").setCancelListener(new DialogUtils.DialogUtilsListener() {
                            @Override
                            public void callBack() {
                            }
                        })
                        .setConfirmText("我已知悉").setComfirListener(new DialogUtils.DialogUtilsListener() {
                            @Override
                            public void callBack() {
                                loadingDialog.show();
                                // groupId and afficheId are sent as read from the intent; the
                                // callback finishes the activity on both success and error.
                                XYIMMessageManager.getInstance().submitAfficheSign(groupId, afficheId, signImage(), new SignSubmitCallback(PostSignActivity.this));
                            }
                        })
                        .create(PostSignActivity.this);
                dialog.show();
            }
        });

        btn_delete.setOnClickListener(v -> {
            mInk_view.clear();
        });
    }

    /** The signature as drawn, a PNG in Base64. */
    private String signImage() {
        // Each side is clamped to at least 1 pixel because createBitmap rejects zero sizes. For
        // example, a view not yet laid out (0 x 0) yields a 1 x 1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(mInk_view.getWidth(), 1), Math.max(mInk_view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        mInk_view.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; NO_WRAP keeps the Base64 text
        // on a single line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The two pens differ in color and stroke range: large draws between 3.5 and 7, small between
     * 1.5 and 5. The selected state of the two icons mirrors the choice.
     */
    private void setPenSize(boolean large) {
        if (large){
            imv_pen_small.setSelected(false);
            imv_pen_large.setSelected(true);
            mInk_view.setColor(Color.parseColor("#353839"));
            mInk_view.setMaxStrokeWidth(7F);
            mInk_view.setMinStrokeWidth(3.5F);
        }else{
            imv_pen_small.setSelected(true);
            imv_pen_large.setSelected(false);
            mInk_view.setColor(Color.parseColor("#B4B8BE"));
            mInk_view.setMaxStrokeWidth(5F);
            mInk_view.setMinStrokeWidth(1.5F);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        loadingDialog.recycleDialog();
    }
}
