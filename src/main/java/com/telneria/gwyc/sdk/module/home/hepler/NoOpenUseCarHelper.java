/*
 * Builds a "car service not opened" panel whose service-number row opens the phone dialer. The
 * constructor inflates the layout, and the host places getContentView and toggles it through
 * setContentViewVisibility. Unlike the lease panel, this view is not set to GONE when it is
 * created.
 */
package com.telneria.gwyc.sdk.module.home.hepler;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.gwyc.sdk.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 提示用车服务尚未开通

public class NoOpenUseCarHelper {

    private AppCompatActivity mActivity;
    private View contentView;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    public NoOpenUseCarHelper(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_layout_no_use_car_service, null);
        // The number is read from this TextView at click time, so whatever text it holds then is
        // what gets dialed.
        TextView tvServiceNumber = (TextView) contentView.findViewById(R.id.tv_service_number);
        LinearLayout llServiceNumber = contentView.findViewById(R.id.ll_service_number);
        llServiceNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the click against a missing activity, since the Intent is started through
                // it.
                if (mActivity == null) {
                    return;
                }
                // ACTION_DIAL only pre-fills the dialer with the "tel:" URI built from the label
                // text, so no call is placed without the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tvServiceNumber.getText());
                intent.setData(data);
                mActivity.startActivity(intent);
            }
        });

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
