/*
 * Screen for rejecting an approval process. The user types a reason, adds pictures to a
 * four-column grid, and confirms in a dialog; the presenter then submits a SubmitFlowBean. The
 * process id comes from the launching Intent's PROCESS_ID extra. Picked images return through
 * onActivityResult, are processed by ImgUtils, and are appended to the AddPicGridAdapter list. On
 * submit, that same list is scanned for picture cells to build the attachments. On success an
 * ApprovalListUpdateEvent is posted and the screen closes; on failure the message is shown as a
 * toast.
 */
package com.telneria.gwyc.sdk.ui.activity.reject;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.AddPicBean;
import com.telneria.gwyc.sdk.entity.bean.SubmitFlowBean;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.feedback.AddPicGridAdapter;
import com.telneria.gwyc.sdk.ui.activity.reject.model.IRejectPresenter;
import com.telneria.gwyc.sdk.ui.activity.reject.model.IRejectView;
import com.telneria.gwyc.sdk.ui.activity.reject.model.RejectPresenter;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.file.FileManager;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 拒绝流程
 * 1.调用拒绝接口
 */
public class GwycSdkRejectActivity extends BaseMvpActivity<IRejectPresenter> implements IRejectView, TextWatcher {

    @BindView(R2.id.reject_et)
    EditText rejectEt;
    @BindView(R2.id.reject_tv)
    TextView rejectTv;
    @BindView(R2.id.reject_rv)
    RecyclerView rejectRv;
    @BindView(R2.id.reject_up_picture)
    LinearLayout rejectUpPicture;
    @BindView(R2.id.reject_submit)
    Button rejectSubmit;

    /**
     * 流程ID，用于提交流程
     */
    public static final String PROCESS_ID = "processId";

    /**
     * Overwritten in initData with the Intent extra, which is null when the extra is absent. The
     * submit check rejects both null and empty.
     */
    private String processId = "";

    /**
     * Holds the add cell and the picked pictures. onBackData appends to it, and the submit handler
     * reads it back.
     */
    private AddPicGridAdapter mAdapter;

    /**
     * Used both as the picker's request code and as the AddPicBean type that marks a picked
     * picture. The submit handler relies on this type to tell pictures from the add cell.
     */
    public static final int REQUEST_SELECT_IMG_CODE = 0x78;


    @Override
    protected IRejectPresenter createPresenter() {
        return new RejectPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_reject;
    }

    @Override
    protected void configToolBar(View backImg, TextView titleText) {
        backImg.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_f7f7f8));
        titleText.setText("拒绝");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // The listener drives the character counter in afterTextChanged.
        rejectEt.addTextChangedListener(this);
        // Filters run in array order. The emoji check sees each edit first, then LengthFilter caps
        // the text at 200 characters, the same limit the counter shows.
        rejectEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would read after the edit by splicing source into dest
                // between dstart and dend; typing "ab" at position 1 of "xy" tests "xaby".
                // Returning "" rejects the whole edit, and returning source accepts it unchanged.
                String destStr = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
                if (StringUtils.containsEmoji(destStr)) {
                    return "";
                }
                return source;
            }
        }, new InputFilter.LengthFilter(200)});
        initRv();

        processId = getIntent().getStringExtra(PROCESS_ID);
    }

    private void initRv() {
        //初始化adapter
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rejectRv.setLayoutManager(layoutManager);
        mAdapter = new AddPicGridAdapter(null, rejectRv, this);
        mAdapter.setPicCount(4);
        mAdapter.setRequestCode(REQUEST_SELECT_IMG_CODE);
        rejectRv.setAdapter(mAdapter);
        //setData
        List<AddPicBean> data = new ArrayList<>();
        // Starts with the add cell alone; pictures are added in onBackData after a successful pick.
        data.add(new AddPicBean(null, 110));
        mAdapter.setNewData(data);
        mAdapter.getImageDataListener(new AddPicGridAdapter.ImageNumClickListener() {
            @Override
            public void change(int allTearsSuccess) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, so the result Intent is
        // read only after a successful pick.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_IMG_CODE) {
            onBackData(data);
        }
    }

    private void onBackData(Intent data) {
        // The "select_result" extra is read as a raw ArrayList and passed without a type check to
        // ImgUtils.dealwithCoss. Its callback receives the processed files.
        ArrayList dataUploadFilesList = (ArrayList) data.getSerializableExtra("select_result");
        final List<AddPicBean> beanArrayList = new ArrayList<>();
        ImgUtils.dealwithCoss(this, true, dataUploadFilesList, null, new ImgUtils.ImgFilesIfc() {
                    @Override
                    public void dealwithImgs(boolean haveUpErro, String erroMsg, List<DataUploadFiles.DataBean> dataUploadFilesList) {
                        FileManager.getPath();
                        hideProgressDialog();
                        if (!haveUpErro) {
                            ToastUtils.showLocalToast(erroMsg);
                        }
                        // Each processed file becomes a picture cell holding its URL and typed
                        // with REQUEST_SELECT_IMG_CODE. A null list leaves the grid as it was.
                        if (dataUploadFilesList != null) {
                            for (DataUploadFiles.DataBean dataBean : dataUploadFilesList) {
                                beanArrayList.add(new AddPicBean(dataBean.getFileUrl(), REQUEST_SELECT_IMG_CODE));
                            }
                            mAdapter.getData().size();
                            mAdapter.addData(beanArrayList);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick submit handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // length() counts UTF-16 chars, the same unit LengthFilter limits, so the counter reads
        // 200/200 at the cap.
        int num = s.toString().length();
        rejectTv.setText(num + "/200");
    }

    @OnClick({R2.id.reject_submit})
    public void onClick(View view) {

        if (view.getId() == R.id.reject_submit) {
            // Submission waits for the positive button of a confirmation dialog.
            TipUtils.showTip(this,
                    "",
                    "确定拒绝该流程吗？",
                    "确认",
                    true,
                    new ConfirmDialog.PositiveListener() {
                        @Override
                        public void onClick(View view, ConfirmDialog dialog) {
                            //获取成功上传的图片，上传给后台
                            List<AddPicBean> data = mAdapter.getData();
                            List<SubmitFlowBean.Attachment> attachments = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                AddPicBean bean = data.get(i);
                                // Only picture cells become attachments. The add cell, created
                                // with a different type, is skipped.
                                if (bean.type == REQUEST_SELECT_IMG_CODE) {
                                    // The file name is the current time in milliseconds, "_",
                                    // the item index and ".png".
                                    attachments.add(new SubmitFlowBean.Attachment(System.currentTimeMillis() + "_" + i + ".png",
                                            "png", bean.picPath, false));
                                }
                            }
                            //调用拒绝接口
                            if (UserHelper.getInstance().getLoginComId() != null
                                    && UserHelper.getInstance().getStaffId() != null
                                    && processId != null
                                    && !processId.equals("")) {
                                // Reached only when the login company id, the staff id and a
                                // non-empty process id are all present; otherwise nothing is
                                // submitted. The reason text may be empty.
                                SubmitFlowBean bean = new SubmitFlowBean(UserHelper.getInstance().getStaffId(),
                                        UserHelper.getInstance().getLoginComId(),
                                        "false",
                                        rejectEt.getText().toString(),
                                        processId,
                                        attachments);
                                mPresenter.submitFlow(bean);
                            }
                            // The dialog is dismissed whether or not a request was sent.
                            dialog.dismiss();
                        }
                    });

        }
    }

    @Override
    public void submitSuccess() {
        // Posted on the default EventBus before finishing, so any subscriber to
        // ApprovalListUpdateEvent learns of the rejection.
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
        finish();
    }

    @Override
    public void submitFailure(String message) {
        ToastUtils.showToast(message);
    }
}
