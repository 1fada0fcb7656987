/*
 * Runs the manual-review step: the user photographs themselves holding an ID document, the photo
 * is uploaded, and the returned image reference is submitted for review. Tapping the image checks
 * camera and phone-state permissions and opens a camera-only picker; onActivityResult then uploads
 * the taken file. getUploadImageSuccess stores the returned string in mPapersImage and shows it.
 * Next refuses to proceed while mPapersImage is null and otherwise submits it; a successful submit
 * refreshes the user info and opens the manual review state screen. Closing posts an
 * ApproveUserBean on the default EventBus.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.ApproveUserBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 人力审核状态
 */
public class GwycSdkManpowerAuditActivity extends BaseMvpActivity<IManpowerAuditPresenter> implements IManpowerAuditView{

    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int MANPOWER_SELECT = 0x01;
    @BindView(R2.id.iv_shoot)
    ImageView ivShoot;
    @BindView(R2.id.bt_next)
    Button btNext;

    /**
     * Reference returned by the image upload; it is null until an upload succeeds and gates the
     * next button.
     */
    private String mPapersImage;
    private RequestManager mGlideWhit;

    @Override
    protected IManpowerAuditPresenter createPresenter() {
        return new ManpowerAuditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_manpower_audit;
    }

    @Override
    protected void configToolBar(View v, TextView tvTitle) {
        tvTitle.setText(R.string.gwycsdk_manpower_audit);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        ActivityManager.getInstance().registerActivity(this);
        mGlideWhit = Glide.with(this);
    }

    @OnClick({R2.id.iv_shoot, R2.id.bt_next})
    public void onClick(View v) {

        if (v.getId() == R.id.iv_shoot) {//拍摄手持证件照
            examinePermissions();
        } else if (v.getId() == R.id.bt_next) {//下一步
            if (mPapersImage == null) {
                ToastUtils.showLocalToast(R.string.gwycsdk_please_shoot_hand_papers_photo);
                return;
            }
            showProgressDialog();
            mPresenter.getUploadPapersImage(mPapersImage);
        }
    }

    public void examinePermissions() {
        // Without the permissions, the picker opens only from the request callback's onSuccess; a
        // cancel shows a toast and nothing else happens.
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(this)) {
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    selectPic();
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast(GWYCManager.getApplication(),R.string.permission_need_camera_tip);
                }
            });
        } else {
            selectPic();
        }
    }

    /**
     * 拍照
     */
    private void selectPic() {
        ImageSelector.builder()
                .onlyTakePhoto(true)
                .start(this, MANPOWER_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes or a cancelled camera are ignored.
        if (resultCode == RESULT_OK && requestCode == MANPOWER_SELECT) {
            ArrayList<String> result = (ArrayList<String>) data.getSerializableExtra("select_result");
            // A missing or empty result list throws inside the try and is only logged, before any
            // progress dialog is shown.
            try {
                String path = result.get(0);
                File file = new File(path);
                showProgressDialog();
                mPresenter.getUploadImage(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getUploadImageSuccess(String s) {
        hideProgressDialog();
        mPapersImage = s;
        // A null upload result keeps the placeholder image and leaves next blocked; otherwise s is
        // loaded with Glide into the shot view.
        mGlideWhit.load((mPapersImage == null) ? R.mipmap.gwycsdk_icon_oneself_hand_photo : s).into(ivShoot);
    }

    @Override
    public void getUploadImageFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getUploadPapersImageSuccess() {
        hideProgressDialog();
        // Runs only after the server has accepted the submitted image reference.
        UserHelper.getInstance().updateUserInfo(false);
        ActivityLauncher.viewManpowerStateActivity(this);
    }

    @Override
    public void getUploadPapersImageFailure(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void finish() {
        // Posted ahead of super.finish() so that subscribers learn of every close of this screen.
        EventBus.getDefault().post(new ApproveUserBean(1,2));
        super.finish();
    }
}
