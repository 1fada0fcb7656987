package com.telneria.xinyou.uikit.ui.im.group;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Joining a group from its QR code ("qrCodeInfo"): the chat server says which group the code
 * invites to; the user applies to join it.
 */
public class JoinGroupApplyActivity extends AppCompatActivity {

    private String qrCodeInfo;
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_activity_join_group_apply);
        qrCodeInfo = getIntent().getStringExtra("qrCodeInfo");
        name = findViewById(R.id.tv_group_name);
        findViewById(R.id.btn_apply).setOnClickListener(v -> apply());
        XYRetrofitApi.getXYApiService().scanGroupQrcode(body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<GroupInfo>() {
                    @Override
                    public void doSuccess(GroupInfo group) {
                        name.setText(group.name + "（" + group.memberNum + "人）");
                    }

                    @Override
                    public void doError(ApiException e) {
                        name.setText(e.message);
                        findViewById(R.id.btn_apply).setEnabled(false);
                    }
                });
    }

    private okhttp3.RequestBody body() {
        return OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(Collections.singletonMap("qrCodeInfo", qrCodeInfo)));
    }

    private void apply() {
        XYRetrofitApi.getXYApiService().applyGroup(body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    @Override
                    public void doSuccess(Object data) {
                        ToastUtils.showShort("已申请加入");
                        finish();
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }
}
