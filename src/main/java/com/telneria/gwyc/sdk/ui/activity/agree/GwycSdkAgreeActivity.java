/*
 * Approval screen for one process. The user writes a comment of up to 200 characters with no emoji
 * and attaches up to four images through a picker that returns with request code 120. Picked
 * images are uploaded through ImgUtils, and the returned URLs join the grid adapter. Confirming
 * the dialog turns image items into attachments and builds a SubmitFlowBean from the staff id,
 * company id, comment and processId, which goes to the presenter. On success the activity posts
 * ApprovalListUpdateEvent so approval lists can refresh, then finishes; on failure it shows the
 * error in a toast.
 */
package com.telneria.gwyc.sdk.ui.activity.agree;

import android.app.Activity;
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
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.bean.AddPicBean;
import com.telneria.gwyc.sdk.entity.bean.SubmitFlowBean;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.agree.model.AgreePresenter;
import com.telneria.gwyc.sdk.ui.activity.agree.model.IAgreePresenter;
import com.telneria.gwyc.sdk.ui.activity.agree.model.IAgreeView;
import com.telneria.gwyc.sdk.ui.activity.feedback.AddPicGridAdapter;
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

/*
 * @Description: 同意
 */
public class GwycSdkAgreeActivity extends BaseMvpActivity<IAgreePresenter> implements IAgreeView, TextWatcher {

    /**
     * Serves both as the picker request code and as the type of uploaded image items. This sets
     * them apart from the add cell, which is type 110, when attachments are collected.
     */
    public static final int REQUEST_SELECT_IMG_CODE = 120;

    public static final String PROCESS_ID = "processId";

    @BindView(R2.id.agree_et)
    EditText agreeEt;
    @BindView(R2.id.agree_tv)
    TextView agreeTv;
    @BindView(R2.id.agree_rv)
    RecyclerView agreeRv;
    @BindView(R2.id.agree_up_picture)
    LinearLayout agreeUpPicture;
    @BindView(R2.id.agree_submit)
    Button agreeSubmit;
    private AddPicGridAdapter mAdapter;
    /**
     * Replaced in initData by the intent extra, which may be null; submission checks for both null
     * and empty.
     */
    private String processId = "";

    /**
     * Turns a picker result into grid items. The "select_result" list goes to
     * ImgUtils.dealwithCoss. Its callback adds one type-120 item per returned file URL, or nothing
     * when the data is null. A fresh backData list is used on each call, so earlier results are
     * not added twice.
     */
    private void onBackData(Intent intent) {
        ArrayList result = (ArrayList) intent.getSerializableExtra("select_result");
        final List<AddPicBean> backData = new ArrayList<>();
        ImgUtils.dealwithCoss(GwycSdkAgreeActivity.this, true, result,
                null, new ImgUtils.ImgFilesIfc() {
                    @Override
                    public void dealwithImgs(boolean fromCamera, String path, List<DataUploadFiles.DataBean> data) {
                        FileManager.getPath();
                        hideProgressDialog();
                        // When the images are not from the camera, the returned path is shown as a
                        // toast.
                        if (!fromCamera) {
                            ToastUtils.showLocalToast(path);
                        }
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                backData.add(new AddPicBean(data.get(i).getFileUrl(), REQUEST_SELECT_IMG_CODE));
                            }
                            mAdapter.getData().size();
                            mAdapter.addData(backData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R2.id.agree_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.agree_submit) {
            // Nothing is submitted until the user confirms this dialog.
            TipUtils.showTip(this, "", "确定同意该流程吗？", "确认", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View v, ConfirmDialog d) {
                    List<AddPicBean> data = mAdapter.getData();
                    List<SubmitFlowBean.Attachment> attachments = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        AddPicBean items = data.get(i);
                        // Only image items become attachments. Each is named by the current epoch
                        // milliseconds, "_", its item index and ".png".
                        if (items.type == REQUEST_SELECT_IMG_CODE)
                            attachments.add(new SubmitFlowBean.Attachment(System.currentTimeMillis() + "_" + i + ".png", "png", items.picPath, false));
                    }
                    // If the company or staff id is missing, or processId is null or empty,
                    // nothing is sent, though the dialog is still dismissed.
                    if (UserHelper.getInstance().getLoginComId() != null && UserHelper.getInstance().getStaffId() != null) {
                        if (processId != null && !processId.equals("")) {
                            // The approval flag is sent as the string "true"; the comment is sent
                            // exactly as typed.
                            SubmitFlowBean parameter = new SubmitFlowBean(
                                    UserHelper.getInstance().getStaffId(),
                                    UserHelper.getInstance().getLoginComId(),
                                    "true",
                                    agreeEt.getText().toString(),
                                    processId, attachments);
                            mPresenter.submitFlow(parameter);
                        }
                    }
                    // Runs whether or not a request was made.
                    d.dismiss();
                }
            });
        }
    }

    @Override
    protected IAgreePresenter createPresenter() {
        return new AgreePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_agree;
    }

    @Override
    protected void configToolBar(View toolBar, TextView titleView) {
        toolBar.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_f7f7f8));
        titleView.setText("同意");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        agreeEt.addTextChangedListener(GwycSdkAgreeActivity.this);
        // Rebuilds the text as it would look after the edit: the part before dstart, then the new
        // input, then the part after dend. If that text contains an emoji, the filter returns ""
        // and the whole input is dropped. The length filter then caps the result at 200
        // characters.
        agreeEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (StringUtils.containsEmoji(dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length()))) {
                    return "";
                } else
                    return source;
            }
        }, new InputFilter.LengthFilter(200)});
        // Four columns, matching the cap of four pictures set just below.
        agreeRv.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new AddPicGridAdapter(null, agreeRv, GwycSdkAgreeActivity.this);
        mAdapter.setPicCount(4);
        mAdapter.setRequestCode(REQUEST_SELECT_IMG_CODE);
        agreeRv.setAdapter(mAdapter);
        List<AddPicBean> tempList = new ArrayList<>();
        // Starts with the add cell alone, which the adapter keeps last while room remains.
        tempList.add(new AddPicBean(null, 110));
        mAdapter.setList(tempList);
        // The count-change listener is left empty, so picture counts trigger nothing here.
        mAdapter.getImageDataListener(new AddPicGridAdapter.ImageNumClickListener() {
            @Override
            public void change(int num) {
            }
        });
        processId = getIntent().getStringExtra(PROCESS_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with code 120 are handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_IMG_CODE:
                    onBackData(data);
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts UTF-16 chars, the same unit the 200 cap uses, so 37 typed characters show
        // "37/200" and the counter never goes past 200.
        int size = s.toString().length();
        agreeTv.setText(size + "/200");
    }

    @Override
    public void submitSuccess() {
        // The event is posted before finishing so that listeners get the update while this screen
        // closes.
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
        finish();
    }

    @Override
    public void submitFailure(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }
}
