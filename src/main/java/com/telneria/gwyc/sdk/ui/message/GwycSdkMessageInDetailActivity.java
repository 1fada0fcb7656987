/*
 * Shows one message in full. initData reads the message id from the launching intent under
 * MESSAGE_ID and asks the presenter for that message. The success callback fills the title bar and
 * four text views, and a failure shows a toast. The title bar view is only handed over in
 * configToolBar, so it is kept in a field until the result arrives.
 */
package com.telneria.gwyc.sdk.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.bean.MessageInDetailBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.utils.ToastUtils;

public class GwycSdkMessageInDetailActivity extends BaseMvpActivity<IMessageInDetailPresenter> implements IMessageInDetailView {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    public static final String MESSAGE_ID = "messageId";
    @BindView(R2.id.tv_company)
    TextView tvCompany;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    private TextView mTitle;
    private String id;

    @Override
    protected IMessageInDetailPresenter createPresenter() {
        return new MessageInDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_message_in_detail;
    }

    @Override
    protected void configToolBar(View view, TextView mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // The id is read from getIntent() rather than from the parameter; with no intent, no
        // request is made and the views stay empty.
        if (intent != null) {
            id = getIntent().getStringExtra(MESSAGE_ID);
            mPresenter.getMessageInDetail(id);
        }
    }

    @Override
    public void getMessageInDetailSuccess(MessageInDetailBean messageData) {
        // mTitle comes from configToolBar, which must have run before this callback.
        mTitle.setText(messageData.getMsgTitle());
        tvTitle.setText(messageData.getMsgTitle());
        tvCompany.setText(messageData.getCompanyName());
        tvTime.setText(messageData.getCreateTime());
        tvContent.setText(messageData.getMsgText());
    }

    @Override
    public void getMessageInDetailFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }
}
