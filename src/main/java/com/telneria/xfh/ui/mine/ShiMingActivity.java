/*
 * Lists the user's registered sites and runs one of four flows, chosen by the intent's "type"
 * extra: tax real-name upload (0), video authentication (1), deregistration (2) and temporary
 * taxpayer upload (3). Types 0 and 3 open UploadImageActivity directly when a site is tapped.
 * Types 1 and 2 first ask the view model for the site's person records. A matching state query
 * then follows, and its answer opens RecordExampleActivity or a confirm dialog. The steps share
 * siteInfoList, clickPos and msgList across asynchronous LiveData callbacks, so each response
 * relies on the row index saved at tap time.
 */
package com.telneria.xfh.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseListActivity;
import com.telneria.xfh.databinding.XfhActivityCommonListBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.entity.PersonEntity;
import com.telneria.xfh.ui.home.businessRegister.UploadImageActivity;
import com.telneria.xfh.ui.home.data.NotifyRecordData;
import com.telneria.xfh.ui.home.data.NotifyResponseData;
import com.telneria.xfh.ui.mine.adapter.SiteAdapter;
import com.telneria.xfh.ui.mine.data.SiteInfo;
import com.telneria.xfh.ui.mine.data.SiteListResponse;
import com.telneria.xfh.ui.mine.record.RecordExampleActivity;
import com.telneria.xfh.utils.NoDoubleClickUtils;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.UpdateDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShiMingActivity extends XfhBaseListActivity<XfhActivityCommonListBinding, ShiMingViewModel> {
    /**
     * The flow selector from the intent. It decides the title, what a tap does, whether lists load
     * at start, and whether a header row is added.
     */
    private int type;
    /**
     * Mutated in place and never reassigned. Its indexes match adapter positions, which the click
     * handler and the observers use to look up sites.
     */
    private List<SiteInfo> siteInfoList = new ArrayList<>();
    private SiteAdapter adapter;
    /**
     * Set only when a type 1 or 2 row is tapped. Later person, state and apply-cancel responses
     * read the site at this index.
     */
    private int clickPos = -1;
    /**
     * Replaced by the message response. It is scanned for a pending notice when video recording is
     * opened.
     */
    private List<NotifyRecordData> msgList = new ArrayList<>();

    /**
     * Body text of the dialog that offers to apply for deregistration.
     */
    private String changeAccountMsg = "1.如需注销个体工商户，则点击“确定”即可提交申请；工作人员会尽快为您办理相关手续" + "\n" +
            "2.注销过程中如需签订相关电子凭证，请认证查看并签署。";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_common_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        type = getIntent().getIntExtra("type", 0);
        // Any type outside 0 to 3 leaves the title empty.
        setTitle(type == 0 ? "税务实名" :
                (type == 1 ? "个体工商户视频认证" :
                        (type == 2 ? "个体工商户注销" :
                                (type == 3 ? "临时纳税人业务" : ""))));
        adapter = new SiteAdapter(siteInfoList, type);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
        // Type 3 loads neither sites nor messages at start. Only a pull-to-refresh fetches its
        // site list.
        if (type != 3)
            viewModel.getSiteList(UserUtils.getRegistId(mContext), "1");
        if (type != 3)
        viewModel.getMsgList(1, UserUtils.getRegistId(mContext), 7);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is closed after a fixed delay, whether or not the request below
        // succeeds.
        refreshLayout.finishRefresh(1500);
        viewModel.getSiteList(UserUtils.getRegistId(mContext), "1");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onSubClick(View v) {

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops a tap that follows too closely on the previous one.
            if (!NoDoubleClickUtils.getInstance().isSingleClick()) return;
            // Skips rows without a site id. The header and placeholder rows built in the site-list
            // observer never set one.
            if (TextUtils.isEmpty(siteInfoList.get(position).getRegisterSiteId())) return;

            if (type == 0) {
                // Position 0 is the header row that the site-list observer inserts for type 0, so
                // only real sites open the upload screen.
                if(position>0){
                    Intent intent = new Intent(mContext, UploadImageActivity.class);
                    intent.putExtra("type", siteInfoList.get(position));
                    startActivity(intent);
                }
            } else if (type == 1) {
                // Keep the index so the responses that arrive later can find this site again.
                clickPos = position;
                viewModel.getPresentId(UserUtils.getRegistId(mContext), siteInfoList.get(position).getRegisterSiteId());
            }else if (type == 3) {
                Intent intent = new Intent(mContext, UploadImageActivity.class);
                intent.putExtra("type", siteInfoList.get(position));
                startActivity(intent);
            } else {

                // Type 2, and any other type, goes through the same person check as type 1. The
                // responsePersonID observer then routes to the cancel query.
                clickPos = position;
                viewModel.getPresentId(UserUtils.getRegistId(mContext), siteInfoList.get(position).getRegisterSiteId());


            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.responsePersonID.observe(ShiMingActivity.this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity != null) {

                    // Code "1" marks success in every observer here. Otherwise data carries the
                    // message text shown in a toast.
                    if ("1".equals(entity.getCode())) {
                        List<PersonEntity> persons = entity.getDataList(PersonEntity.class);
                        boolean isCheck = false;

                        // The site counts as registered as soon as any one person record has
                        // handleState 1. Null or empty lists leave isCheck false.
                        if (persons != null && persons.size() > 0) {
                            for (PersonEntity person : persons) {
                                if (person.getHandleState() == 1) {
                                    isCheck = true;
                                    break;
                                }
                            }
                        }
                        if (isCheck) {
                            // Type 1 continues to the video state query. Any other type continues
                            // to the deregistration state query, both for the site saved at
                            // clickPos.
                            if (type == 1) {
                                viewModel.queryVideoState(UserUtils.getRegistId(mContext), siteInfoList.get(clickPos).getRegisterSiteId());
                            } else {
                                viewModel.queryCancelState(UserUtils.getRegistId(mContext), siteInfoList.get(clickPos).getRegisterSiteId());
                            }
                        } else {
                            ToastUtils.showShort(type == 1 ? "成功注册个体工商户之后才需要补录视频认证" : "成功注册个体工商户之后才能申请注销");
                        }


                    } else {
                        ToastUtils.showShort((String) entity.getData());
                    }

                }
            }

        });

        viewModel.responseMsg.observe(ShiMingActivity.this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity != null) {
                    if (entity.getCode().equals("1")) {
                        // Replaces the whole list, so only the latest response is kept for
                        // matching.
                        msgList = entity.getData(NotifyResponseData.class).getRecords();
                    }

                }
            }
        });
        viewModel.queryVideoStateResponse.observe(ShiMingActivity.this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity != null) {
                    if (entity.getCode().equals("1")) {
                        // The cast expects the state as a Double, and the comparisons below unbox
                        // it.
                        Double state = (Double) entity.getData();
                        // States 0 and 3 allow recording, state 1 means under review, and any
                        // other value means already authenticated.
                        if (state == 0 || state == 3) {
                            SiteInfo siteInfo = siteInfoList.get(clickPos);
                            if (msgList.size() > 0) {
                                // attach the pending notification whose URL ends with this site's id
                                for (NotifyRecordData bean : msgList) {
                                    String url = bean.getUrl();
                                    // The last '='-separated segment of the URL is compared to the
                                    // site id. For example, a URL ending "id=88" matches site "88"
                                    // unless the notice's status is 2. The first match wins.
                                    String[] split = url.split("=");
                                    if (bean.getStatus() != 2 && split[split.length - 1].equals(siteInfo.getRegisterSiteId())) {
                                        siteInfo.setMsgId(bean.getId());
                                        break;
                                    }
                                }
                            }
                            Intent intent = new Intent(mContext, RecordExampleActivity.class);
                            // The siteInfo passed on carries the matched notice id, if one was
                            // found.
                            intent.putExtra("siteInfo", siteInfo);
                            startActivity(intent);
                        } else if (state == 1) {
                            ToastUtils.showShort("您的视频认证正在审核中!");

                        } else {
                            ToastUtils.showShort("您已视频认证!");
                        }
                    } else {
                        ToastUtils.showShort((String) entity.getData());
                    }
                }
            }
        });
        viewModel.queryCancelStateResponse.observe(ShiMingActivity.this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity != null) {
                    if (entity.getCode().equals("1")) {
                        Boolean isVideoAuth = entity.getData(Boolean.class);// false：未申请，true：已申请
                        // true shows the "accepted, in progress" dialog. false shows the dialog
                        // that offers to apply.
                        showTipDialog(isVideoAuth);
                    } else {
                        ToastUtils.showShort((String) entity.getData());
                    }
                }
            }
        });

        viewModel.applyCancelResponse.observe(ShiMingActivity.this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity != null) {
                    if (entity.getCode().equals("1")) {
                        // A successful application reuses the "accepted" dialog, whose button
                        // closes this screen.
                        showTipDialog(true);
                    } else {
                        ToastUtils.showShort((String) entity.getData());
                    }
                }
            }

        });

        viewModel.siteListResponse.observe(ShiMingActivity.this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity != null) {
                    if (entity.getCode().equals("1")) {
                        // Cleared before rebuilding so a refresh does not duplicate rows.
                        siteInfoList.clear();
                        SiteListResponse response = entity.getData(SiteListResponse.class);
                        // Type 0 gets a header row at index 0, which is why its tap handler
                        // ignores position 0.
                        if (type == 0) {
                            SiteInfo title = new SiteInfo();
                            title.setItemViewType(1);
                            siteInfoList.add(title);
                        }
                        List<SiteInfo> list = response.getRegisterSiteList();
                        if (list != null && list.size() > 0) {
                            for (SiteInfo site : list) {
                                // Sites missing a name or id are left out entirely.
                                if (TextUtils.isEmpty(site.getRegisterSiteName()) || TextUtils.isEmpty(site.getRegisterSiteId())) {
                                    continue;
                                }
                                // Names containing this text get view type 3, and all others get
                                // type 2, so the adapter can lay them out differently.
                                if (site.getRegisterSiteName().contains("钦州")) {
                                    site.setItemViewType(3);
                                } else {
                                    site.setItemViewType(2);
                                }
                                siteInfoList.add(site);
                            }
                            // For type 0 the header keeps the size above 0, so the placeholder is
                            // added only for other types. For example, type 2 with three sites all
                            // lacking ids ends with one row of view type 12 and no site data.
                            if (siteInfoList.size() > 0) {
                                adapter.notifyDataSetChanged();
                            } else {
                                SiteInfo s = new SiteInfo();
                                s.setItemViewType(12);
                                siteInfoList.add(s);
                            }
                        } else {
                            // A null or empty site list from the server also ends with a single
                            // type 12 row, for every type, including after the type 0 header.
                            SiteInfo s = new SiteInfo();
                            s.setItemViewType(12);
                            siteInfoList.add(s);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort((String) entity.getData());
                    }
                }
            }
        });
    }


    /**
     * true means an application exists: the dialog has one button that ends the activity. false
     * offers cancel, or apply for the site at clickPos.
     */
    private void showTipDialog(Boolean state) {
        if (state) {
            new UpdateDialog.Builder(mContext)
                    .setCancelable(true)
                    .setNegativeButton(null, Color.parseColor("#666F83"), null)
                    .setPositiveButton("知道了", Color.parseColor("#FFFFFF"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Leaving the screen after acknowledgement stops the user from
                            // applying again from the same list.
                            finish();
                        }
                    })
                    .setMessage("正在办理中...")
                    .setTitle("已接受您的申请")
                    .setLayoutRes(R.layout.xfh_dialog_sw)
                    .setVersion(null)
                    .setSpannable(false)
                    .create()
                    .show();
        } else {
            new UpdateDialog.Builder(mContext)
                    .setCancelable(true)
                    .setNegativeButton("取消", Color.parseColor("#666F83"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("申请注销", Color.parseColor("#FFFFFF"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Submits for the row saved at tap time. Its response comes back
                            // through the applyCancelResponse observer.
                            viewModel.applyCancel(UserUtils.getRegistId(mContext), siteInfoList.get(clickPos).getRegisterSiteId());
                        }
                    })
                    .setMessage(changeAccountMsg)
                    .setLayoutRes(R.layout.xfh_dialog_rg_ser_layout)
                    .setVersion(null)
                    .setShowChildTitle(false)
                    .setSpannable(false)
                    .create()
                    .show();
        }
    }
}
