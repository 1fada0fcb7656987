/*
 * Screen that hands an approval process over to one other staff member, with an optional note of
 * up to 200 characters and up to four pictures. initData wires the note field, the picture grid
 * and the person picker, and reads the process id from the launching Intent. Results from the
 * picker and the image selector come back through onActivityResult. It either replaces the
 * chosen-staff list or uploads the picked images and appends their URLs to the grid. Submitting
 * asks for confirmation, builds a ReAssignBean and hands it to the presenter; on success an event
 * is posted and the screen closes.
 */
package com.telneria.gwyc.sdk.ui.activity.reagssign;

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
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.AddPicBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.ReAssignBean;
import com.telneria.gwyc.sdk.entity.bean.SubmitFlowBean;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.feedback.AddPicGridAdapter;
import com.telneria.gwyc.sdk.ui.activity.reagssign.model.IReAssignPresenter;
import com.telneria.gwyc.sdk.ui.activity.reagssign.model.IReAssignView;
import com.telneria.gwyc.sdk.ui.activity.reagssign.model.ReAssignPresenter;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.file.FileManager;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GwycSdkReAssignActivity extends BaseMvpActivity<IReAssignPresenter> implements IReAssignView,TextWatcher {

    @BindView(R2.id.reassign_et)
    EditText reassignEt;
    @BindView(R2.id.reassign_tv)
    TextView reassignTv;
    @BindView(R2.id.reassign_rv)
    RecyclerView reassignRv;
    @BindView(R2.id.reassign_up_picture)
    LinearLayout reassignUpPicture;
    @BindView(R2.id.reassign_to)
    ApprovalUserView reassignTo;
    @BindView(R2.id.reassign_submit)
    Button reassignSubmit;

    private boolean isApprovalEdit = true;
    private AddPicGridAdapter mAdapter;
    private WeakReference<ApprovalUserView> approveCopyToForResult = null;
    /**
     * Request code for the staff picker behind reassignTo, set in initData and matched in
     * onActivityResult.
     */
    public static final int REASSIGN_TO_PERSON = 0x72;
    /**
     * Used both as the request code for the image selector and as the item type of an uploaded
     * picture in the grid, which is how submission tells those pictures from other grid items.
     */
    public static final int REQUEST_SELECT_IMG_CODE = 120;
    /**
     * Staff chosen in the picker; replaced wholesale in onActivityResult, and only its first entry
     * is sent on submit.
     */
    private List<StaffEntity> choseCopyTolList = new ArrayList<>();

    private String processId = "";
    public static final String PROCESS_ID = "processId";

    /* processId为流程id，用以转交*/
    @Override
    protected IReAssignPresenter createPresenter() {
        return new ReAssignPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_reassign;
    }

    @Override
    protected void configToolBar(View rootView, TextView tvTitle) {
        rootView.setBackgroundColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_f7f7f8));
        tvTitle.setText("转交");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        reassignEt.addTextChangedListener(this);
        // Two filters run in order: the emoji check, then a hard cap of 200 characters that
        // matches the counter shown in afterTextChanged.
        reassignEt.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Builds the text as it would read after the edit: the part before dstart,
                        // the new input, and the part after dend. For example, dest "ab", dstart =
                        // dend = 1 and source "x" give "axb". Returning an empty string drops the
                        // whole input when that text holds an emoji.
                        String control_comment = dest.subSequence(0, dstart) + source.toString() + dest.subSequence(dend, dest.length());
                        if (StringUtils.containsEmoji(control_comment)) {
                            return "";
                        }
                        return source;
                    }
                },
                new InputFilter.LengthFilter(200)});
        reassignRv.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new AddPicGridAdapter(null, reassignRv, this);
        // Caps the grid at four pictures; the request code set next is the one onActivityResult
        // routes to onBackData.
        mAdapter.setPicCount(4);
        mAdapter.setRequestCode(REQUEST_SELECT_IMG_CODE);
        reassignRv.setAdapter(mAdapter);
        // Seeds the grid with a single item of type 110 and no path; since that type is not
        // REQUEST_SELECT_IMG_CODE, it never becomes an attachment on submit.
        mAdapter.setNewData(new ArrayList<AddPicBean>(java.util.Collections.singletonList(new AddPicBean(null, 110))));
        mAdapter.getImageDataListener(new AddPicGridAdapter.ImageNumClickListener() {
            @Override
            public void change(int count) {
            }
        });

        reassignTo.setLimit(true);
        // Only one person can be picked, which matches submission using just the first entry of
        // choseCopyTolList.
        reassignTo.setLimitSize(1);
        reassignTo.setTitle("选择转交人员");
        reassignTo.setRequestCode(REASSIGN_TO_PERSON);
        reassignTo.setStaffs(choseCopyTolList,true);
        DataUserInfoBean.UserInfoBean userInfo = UserHelper.getInstance().getUserInfo();
        List<StaffEntity> datas=new ArrayList<>();
        StaffEntity staffEntity=new StaffEntity();
        // When no user info is loaded, the list passed to setUnableChoose stays empty; otherwise
        // it holds the current user's staff id and name.
        if (userInfo!=null){
            staffEntity.setStaffId(UserHelper.getInstance().getStaffId());
            staffEntity.setName(userInfo.getUserName());
            datas.add(staffEntity);
        }
        reassignTo.setUnableChoose(datas);
        approveCopyToForResult = new WeakReference<>(reassignTo);
        processId = getIntent().getStringExtra(PROCESS_ID);

    }

    @OnClick({R2.id.reassign_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.reassign_submit) {
            // The list can be null because onActivityResult assigns whatever the picker returned
            // under result_data.
            if (choseCopyTolList == null || choseCopyTolList.size() == 0) {
                ToastUtils.showToast("请先选择转交人");
            } else {
                TipUtils.showTip(this, "", "确定转交该流程吗？", "确认", true, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        List<AddPicBean> data = mAdapter.getData();
                        List<SubmitFlowBean.Attachment> attaches = new ArrayList<>();
                        // Only items typed REQUEST_SELECT_IMG_CODE, the ones added by onBackData,
                        // become attachments; their picPath holds the uploaded file URL.
                        for (int i = 0; i < data.size(); i++) {
                            AddPicBean attachmentBean = data.get(i);
                            if (attachmentBean.type == REQUEST_SELECT_IMG_CODE) {
                                // Each image is named from the current time in millis, "_" and
                                // its item index plus ".png", e.g. 1234_0.png.
                                attaches.add(new SubmitFlowBean.Attachment(System.currentTimeMillis() + "_" + i + ".png","png", attachmentBean.picPath,false));
                            }
                        }
                        // The request is sent only with a known staff id and a non-empty process
                        // id; the dialog is dismissed either way.
                        if (UserHelper.getInstance().getStaffId()!=null&&processId!=null&&!processId.equals("")) {
                            ReAssignBean reAssignBean = new ReAssignBean(
                                    choseCopyTolList.get(0).getStaffId(),
                                    reassignEt.getText().toString(),
                                    UserHelper.getInstance().getStaffId(),
                                    processId,attaches);
                            mPresenter.reassignApply(reAssignBean);
                        }
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    private void onBackData(Intent data) {
        // select_result carries the list of picked image paths returned by the selector.
        ArrayList<String> select_result = (ArrayList<String>) data.getSerializableExtra("select_result");
        final List<AddPicBean> newdata = new ArrayList<>();
        // The callback hides the progress dialog and shows path as a toast when isUp is false. For
        // each returned file it appends a grid item holding the file's URL, typed so that
        // submission picks it up.
        ImgUtils.dealwithCoss(this, true, select_result, null, new ImgUtils.ImgFilesIfc() {
            @Override
            public void dealwithImgs(boolean isUp, String path, List<DataUploadFiles.DataBean> datas) {
                List<String> fileNames = FileManager.getPath();
                hideProgressDialog();
                if (!isUp) {
                    ToastUtils.showLocalToast(path);
                }
                if (datas != null) {
                    for (DataUploadFiles.DataBean dataBean : datas) {
                        newdata.add(new AddPicBean(dataBean.getFileUrl(), REQUEST_SELECT_IMG_CODE));
                    }
                    int size = mAdapter.getData().size();
                    mAdapter.addData(newdata);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or selector leaves the current selection and pictures as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REASSIGN_TO_PERSON:
                    // Replaces the list rather than appending to it, and passes the new list to
                    // reassignTo so the view shows the current choice.
                    choseCopyTolList = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    reassignTo.setStaffs(choseCopyTolList,true);
                    break;
                case REQUEST_SELECT_IMG_CODE:
                    onBackData(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.toString().length();
        reassignTv.setText(length + "/200");
    }

    @Override
    public void reassignSuccess() {
        // Posted before finish, so any subscriber to ApprovalListUpdateEvent learns that the
        // hand-over went through.
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
        finish();
    }

    @Override
    public void reassignFailure(String message) {
        // The screen stays open on failure, with the chosen staff, note and pictures kept.
        ToastUtils.showToast(message);
    }
}
