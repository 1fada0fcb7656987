/*
 * Shows the video-verification intro screen for an individual business and, once the user confirms
 * a tips dialog, opens RecordExampleActivity with the matching registration site. initData parses
 * the "data" extra, which is a notification JSON whose content holds the optional reason. The last
 * "=" segment of its URL becomes commonId, and the screen then requests the site list. The
 * observer in initViewObservable scans that list and stores the entry whose register-site id or
 * person id equals commonId. The upload click is refused until that match exists. The match then
 * carries msgId, from and videoType into the next screen.
 */
package com.telneria.xfh.ui.mine.record;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityRecordTopBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.ui.home.data.ContentData;
import com.telneria.xfh.ui.home.data.NotifyRecordData;
import com.telneria.xfh.ui.mine.ShiMingViewModel;
import com.telneria.xfh.ui.mine.data.SiteInfo;
import com.telneria.xfh.ui.mine.data.SiteListResponse;
import com.telneria.xfh.utils.JsonUtils;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.UpdateDialog;

import java.util.List;

public class RecordTopActivity extends XfhBaseActivity<XfhActivityRecordTopBinding, ShiMingViewModel> {

    /**
     * Message body of the tips dialog built in showTips.
     */
    private String msg = "请准备好自身身份证原件,根据系统提示进行操作录制视频并上传";

    /**
     * Taken from the "from" extra (default 0) and forwarded unchanged to RecordExampleActivity.
     */
    private int from;

    /**
     * Identifier cut from the notification URL and compared with both the register-site id and the
     * person id of each site in the response.
     */
    private String commonId;

    private String msgId;

    /**
     * Stays null until the site-list observer finds a match, and onSubClick uses that null to
     * block the upload flow.
     */
    private SiteInfo siteInfo = null;

    /**
     * Keeps 0 when no notification data was passed, because no parsing happens in that case.
     */
    private int videoType = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_record_top;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("个体工商户视频认证");
        String str = getIntent().getStringExtra("data");
        from = getIntent().getIntExtra("from", 0);
        // With no extra, an empty one or "{}", nothing is parsed and no site list is requested, so
        // siteInfo stays null and a tap on upload only shows the toast.
        if (!TextUtils.isEmpty(str) && !str.equals("{}")) {
            NotifyRecordData notifyData = JsonUtils.toModel(str, NotifyRecordData.class);
            ContentData contentData = JsonUtils.toModel(notifyData.getContent(), ContentData.class);
            String url = notifyData.getUrl();
            // The URL is split on "=" and the last piece is kept, e.g. "x?id=abc" gives ["x?id",
            // "abc"] and commonId "abc". A URL without "=" becomes commonId whole.
            String[] sp = url.split("=");
            commonId = sp[sp.length - 1];
            // The header that holds the reason is hidden when the content cannot be parsed or has
            // no reason text.
            if (contentData != null && !TextUtils.isEmpty(contentData.getReason())) {
                binding.tvReason.setText(contentData.getReason());
            } else {
                binding.llHeader.setVisibility(View.GONE);
            }
            msgId = notifyData.getId();
            videoType = notifyData.getVideoType();
            // The result arrives asynchronously through siteListResponse, so siteInfo is filled
            // only after initViewObservable's observer runs.
            viewModel.getSiteList(UserUtils.getRegistId(mContext), "1");
        }
    }

    @Override
    public void onSubClick(View v) {
        if (v.getId() == R.id.iv_upload) {
            // Guards showTips, whose confirm handler dereferences siteInfo.
            if (siteInfo == null) {
                ToastUtils.showShort("无法获取注册点信息，请关闭当前页面重新进入!");
            } else {
                showTips();
            }
        }
    }

    @Override
    public void initListener() {
        binding.ivUpload.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        viewModel.siteListResponse.observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity != null) {
                    // Code "1" marks success for this endpoint; otherwise the payload is treated
                    // as an error string for the toast.
                    if (entity.getCode().equals("1")) {
                        SiteListResponse siteListResponse = entity.getData(SiteListResponse.class);
                        List<SiteInfo> registerSiteList = siteListResponse.getRegisterSiteList();
                        if (registerSiteList != null && registerSiteList.size() > 0) {
                            // The loop does not break, so when several sites match, the last one
                            // in the list wins.
                            for (SiteInfo siteInfo1 : registerSiteList) {
                                if (siteInfo1.getRegisterSiteId().equals(commonId) || siteInfo1.getPersonId().equals(commonId)) {
                                    siteInfo = siteInfo1;
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort((String) entity.getData());
                    }
                }
            }
        });
    }

    /**
     * Builds a cancelable single-action dialog. Only its positive button starts the next screen,
     * so cancelling leaves the user on this page.
     */
    private void showTips() {
        UpdateDialog updateDialog = new UpdateDialog.Builder(mContext)
                .setCancelable(true)
                .setNegativeButton(null
                        , Color.parseColor("#666F83")
                        , null)
                .setPositiveButton("知道了"
                        , Color.parseColor("#FFFFFF")
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // msgId is stored on the shared siteInfo object before it is sent
                                // on. Passing siteInfo through putExtra requires SiteInfo to be
                                // Parcelable or Serializable.
                                siteInfo.setMsgId(msgId);
                                Intent intent = new Intent(mContext, RecordExampleActivity.class);
                                intent.putExtra("from", from);
                                intent.putExtra("videoType", videoType);
                                intent.putExtra("siteInfo", siteInfo);
                                startActivity(intent);
                            }
                        }).setMessage(msg)
                .setMessageSize(16)
                .setLayoutRes(R.layout.xfh_dialog_ser_layout)
                .setVersion(null)
                .setShowChildTitle(false)
                .setSpannable(false)
                .create();
        updateDialog.show();
    }
}
