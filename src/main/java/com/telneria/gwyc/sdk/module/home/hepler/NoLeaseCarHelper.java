/*
 * Builds a hidden "lease not yet opened" panel and routes a tap on its action row to the vehicle
 * lease page. The constructor inflates the view at once. The host adds getContentView to its own
 * layout and reveals it through setContentViewVisibility. A tap first checks real-name
 * verification, then company membership, and shows a non-cancelable dialog when either is missing.
 * Otherwise it opens the lease H5 URL stored in AccessTokenSP.
 */
package com.telneria.gwyc.sdk.module.home.hepler;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.pelbetec.dialog.v3.MessageDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 提示用车租赁尚未开通

public class NoLeaseCarHelper {

    private AppCompatActivity mActivity;
    private View contentView;

    /**
     * Source-only marker with no declared values, so any int reaches View.setVisibility unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    public NoLeaseCarHelper(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        init();
    }

    private void init() {
        // Inflated with a null parent, so the view has no layout params until the host attaches
        // it.
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_layout_no_lease_car, null);
        contentView.findViewById(R.id.ll_right_away).setOnClickListener(view -> {
            toVehicleLease();
        });
        // Starts hidden, so nothing shows until the host calls setContentViewVisibility.
        contentView.setVisibility(View.GONE);
    }

    // 跳转到用车租赁界面
    private void toVehicleLease() {
        if (GwycUserUtils.isAuth()) {
            // 如果企业ID为空，代表还没加入企业
            if (GwycUserUtils.isCompanyEmpty()) {
                MessageDialog.show(mActivity, "提示", "您还未加入主体企业，请联系企业管理员加入", "知道了")
                        .setCancelable(false);
            } else {
                String carH5UrlMix = AccessTokenSP.getInstance().getCarH5UrlMix();
                ActivityLauncher.viewH5WebActivity(mActivity, carH5UrlMix);
            }

        } else { // 未实名认证
            MessageDialog.show(mActivity, "提示", "您还未进行实名认证，无法使用该服务", "去实名", "取消")
                    .setOnOkButtonClickListener((dialog, v) -> {
                        // Hands the current user's phone number from UserHelper to the
                        // verification screen.
                        ActivityLauncher.viewAttestationActivity(mActivity, UserHelper.getInstance().getUserInfo().getPhoneNumber());
                        return false;
                    }).setCancelable(false);
        }

    }

    public void setContentViewVisibility(@Visibility int visibility) {
        if (contentView == null) {
            return;
        }
        contentView.setVisibility(visibility);
    }

    public View getContentView() {
        return contentView;
    }

}
