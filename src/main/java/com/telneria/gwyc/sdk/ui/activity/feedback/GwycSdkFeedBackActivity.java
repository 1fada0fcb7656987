/*
 * Collects a written feedback or complaint, with optional pictures and an optional question type,
 * and sends it through the presenter. initData reads the intent extras, wires the text watcher,
 * the picture grid and the type grid, and asks the presenter for config, which comes back through
 * showFeedbackConfig. afterTextChanged keeps mEtQuestion current, and onClick checks it before any
 * request. With a rescue number, confirm sends a complaint. Otherwise it uploads the picked files
 * first, and getUpLoadFilesSuccess calls submit with the returned URLs, or it calls submit(null)
 * when there are no pictures. Presenter callbacks hide the progress dialog, show a toast, and
 * finish the screen on success.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.FeedbackConfigData;
import com.telneria.gwyc.sdk.entity.bean.AddPicBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.feedback.adapter.FeedbackQuestionAdapter;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.FeedbackCallPhoneDialog;
import com.telneria.gwyc.sdk.utils.file.FileManager;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题反馈页面
 */
public class GwycSdkFeedBackActivity extends BaseMvpActivity<IFeedBackPresenter> implements TextWatcher, IFeedBackView {

    /**
     * Used as the picker request code set on the adapter, and also as the type passed to
     * AddPicBean for picked pictures, while the add tile uses 110.
     */
    public static final int REQUEST_SELECT_IMG_CODE = 120;
    public static final String BACK_TITLE = "title";
    /**
     * A non-empty value read from this extra switches the screen to complaint mode.
     */
    public static final String FEED_BACK_NO = "back_no";
    public static final String FEED_COMPLAINT_DETAIL = "complaint_detail";

    @BindView(R2.id.et_question)
    AppCompatEditText etQuestion;

    @BindView(R2.id.tv_num_input)
    TextView tvAtPresent;

    @BindView(R2.id.tv_num_upload)
    TextView tvAtPresentImage;

    @BindView(R2.id.btn_confirm)
    TextView btAffirm;

    @BindView(R2.id.rv_upload)
    RecyclerView rvPicture;

    @BindView(R2.id.rl_up_picture)
    RelativeLayout rlUpPicture;

    @BindView(R2.id.layout_question_type)
    RelativeLayout mQuestionTypeLayout;

    @BindView(R2.id.rv_type)
    RecyclerView mRvType;


    /**
     * Captured in configToolBar; initData writes the title into it, so it must be set before
     * initData runs.
     */
    private TextView mTitle;

    private AddPicGridAdapter mAdapter;
    private FeedbackQuestionAdapter feedbackQuestionAdapter;

    /**
     * Latest text of the question box, set in afterTextChanged; it stays null until the first
     * edit, and onClick treats that as empty.
     */
    private String mEtQuestion;
    private String questionType = "5";
    /**
     * Type of the selected question chip; it is "" after deselecting and null if nothing was ever
     * chosen, and submit leaves "type" out in both cases.
     */
    private String selectType;
    /**
     * When non-empty, the picture section is hidden and confirm calls getUpComplaint instead of
     * submit.
     */
    private String rescueNo;
    private boolean isCompalint;
    /**
     * Customer service number from the config reply; while it is null or blank, the call button
     * only shows a toast.
     */
    private String phone;

    @Override
    protected IFeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_feed_back;
    }

    @Override
    protected void configToolBar(View rootView, TextView tvTitle) {
        mTitle = tvTitle;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState, @Nullable Intent intent) {

        if (getIntent() != null) {
            String title = getIntent().getStringExtra(BACK_TITLE);
            rescueNo = getIntent().getStringExtra(FEED_BACK_NO);
            isCompalint = getIntent().getBooleanExtra(FEED_COMPLAINT_DETAIL, false);
            mTitle.setText(title);
        }
        etQuestion.addTextChangedListener(this);
        // Applies InputEmailLegalFilter and then a 200-character cap, which matches the "/200"
        // counter.
        etQuestion.setFilters(new InputFilter[]{new InputEmailLegalFilter(), new InputFilter.LengthFilter(200)});
        // While the text can scroll, the parent is asked not to intercept the touch so a drag
        // scrolls the text; ACTION_UP gives interception back, and returning false lets the
        // EditText handle the event as usual.
        etQuestion.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.et_question) {
                    if (canVerticalScroll(etQuestion)) {
                        //允许父控件，也就是ScrollView不拦截点击事件
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            //允许父控件，也就是ScrollView拦截点击事件
                            view.getParent().requestDisallowInterceptTouchEvent(false);

                        }
                    }

                }

                return false;
            }
        });
        rvPicture.setLayoutManager(new GridLayoutManager(this, 4));
        rvPicture.setNestedScrollingEnabled(false);
        mAdapter = new AddPicGridAdapter(null, rvPicture, this);
        mAdapter.setPicCount(4);
        mAdapter.setRequestCode(REQUEST_SELECT_IMG_CODE);
        rvPicture.setAdapter(mAdapter);
        // Seeds the list with a single add tile (null URL, type 110), so the counter starts at
        // size 1 minus 1, which is "0/4".
        mAdapter.setNewData(new ArrayList<>(java.util.Collections.singletonList(new AddPicBean(null, 110))));
        tvAtPresentImage.setText(String.format("%d/4", mAdapter.getData().size() - 1));
        mAdapter.getImageDataListener(new AddPicGridAdapter.ImageNumClickListener() {
            @Override
            public void change(int size) {
                tvAtPresentImage.setText(String.format("%d/4", size));
            }
        });


        //情况反馈-问题类型
        mRvType.setLayoutManager(new GridLayoutManager(this, 3));
        mRvType.setNestedScrollingEnabled(false);
        feedbackQuestionAdapter = new FeedbackQuestionAdapter(null);
        mRvType.setAdapter(feedbackQuestionAdapter);

        // Single-select toggle. The clicked item's old state is saved, every item is cleared, and
        // then the clicked one is flipped. Tapping the selected chip leaves none selected and sets
        // selectType to ""; tapping another chip leaves only that one selected.
        feedbackQuestionAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeedbackConfigData.Info item = feedbackQuestionAdapter.getItem(position);
            if (item == null) {
                return;
            }
            boolean select = item.select;
            List<FeedbackConfigData.Info> list = feedbackQuestionAdapter.getData();
            for (FeedbackConfigData.Info info : list) {
                info.select = false;
            }
            list.get(position).select = !select;
            selectType = list.get(position).select ? item.type : "";
            feedbackQuestionAdapter.setList(list);
        });
        // Asynchronous; showFeedbackConfig fills the type grid and the phone number when the reply
        // arrives.
        mPresenter.getFeedbackConfigInfo();


        if (!TextUtils.isEmpty(rescueNo)) {
            rlUpPicture.setVisibility(View.GONE);
        } else {
            rlUpPicture.setVisibility(View.VISIBLE);

        }

    }


    private void test() {
        LogUtils.dTag("test_phone", "model " + DeviceUtils.getModel()
                        + "\n brand " + Build.BRAND + "\n version code "
                        + DeviceUtils.getSDKVersionCode() + "\n version name "
                        + DeviceUtils.getSDKVersionName()
        );
    }

    @OnClick({R2.id.btn_confirm, R2.id.btn_call})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            // Empty or never-edited text stops the request before the progress dialog appears.
            if (TextUtils.isEmpty(mEtQuestion)) {
                ToastUtils.showLocalToast(R.string.gwycsdk_question_no_null);
                return;
            }
            showProgressDialog();
            if (!TextUtils.isEmpty(rescueNo)) {
                mPresenter.getUpComplaint(rescueNo, mEtQuestion);
            } else {
                // A size above 1 means at least one picture besides the add tile. The files
                // themselves are read from FileManager, not from the adapter.
                if (mAdapter.getData().size() > 1) {
                    List<File> files = FileManager.getFiles();
                    mPresenter.getUploadFiles(files);
                } else {
                    submit(null);
                }
            }
        } else if (id == R.id.btn_call) {
            if (StringUtils.isTrimEmpty(phone)) {
                ToastUtils.showLocalToast("暂时无法联系客服，请稍后重试");
            } else {
                FeedbackCallPhoneDialog.newInstance(phone).show(getFragmentManager(), "call");
            }
        }
    }

    /**
     * opinion, phoneSystemVersion and appVersion are always sent; type, imgs, phoneNumber and
     * phoneModel are added only when non-empty.
     */
    private void submit(List<String> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("opinion", mEtQuestion);
        if (!StringUtils.isTrimEmpty(selectType)) {
            map.put("type", selectType);
        }
        if (list != null && !list.isEmpty()) {
            map.put("imgs", list);
        }
        String phoneNumber = UserHelper.getInstance().getUserInfo().getPhoneNumber();
        if (!StringUtils.isEmpty(phoneNumber)) {
            map.put("phoneNumber", phoneNumber);
        }
        String model = DeviceUtils.getModel();
        if (!StringUtils.isEmpty(model)) {
            map.put("phoneModel", model);
        }
        map.put("phoneSystemVersion", DeviceUtils.getSDKVersionName());
        map.put("appVersion", AppSetting.VERSION_NAME);
        mPresenter.submit(map);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length, for example "37/200".
        tvAtPresent.setText(String.format("%s/200", s.length()));
        mEtQuestion = etQuestion.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_IMG_CODE:
                    onBackData(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hands the picker's "select_result" list to ImgUtils.dealwithCoss. Its callback shows any
     * error and appends each returned file URL as a picture item.
     */
    private void onBackData(final Intent data) {

        final ArrayList resultList = (ArrayList) data.getSerializableExtra("select_result");
        final ArrayList<AddPicBean> beanArrayList = new ArrayList<>();
        ImgUtils.dealwithCoss(this, true, resultList, null, new ImgUtils.ImgFilesIfc() {
            @Override
            public void dealwithImgs(boolean isSuccess, String errorMsg, List<DataUploadFiles.DataBean> list) {
                FileManager.getPath();
                hideProgressDialog();
                if (!isSuccess) {
                    ToastUtils.showLocalToast(errorMsg);
                }
                if (list != null) {
                    for (DataUploadFiles.DataBean dataBean : list) {
                        beanArrayList.add(new AddPicBean(dataBean.getFileUrl(), REQUEST_SELECT_IMG_CODE));
                    }
                    // Size minus one counts the pictures already shown, excluding the add tile.
                    // With one picture (size 2) and two new ones, the counter reads 2 + 1 = "3/4".
                    int addPicPosition = mAdapter.getData().size() - 1;
                    tvAtPresentImage.setText(String.format("%d/4", beanArrayList.size() + addPicPosition));
                    mAdapter.addData(beanArrayList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Collects the uploaded file URLs in order and submits them; the progress dialog stays up
     * until the submit result callback.
     */
    @Override
    public void getUpLoadFilesSuccess(DataUploadFiles dataUploadFiles) {
        List<String> imgList = new ArrayList<>();
        List<DataUploadFiles.DataBean> data = dataUploadFiles.getData();
        for (DataUploadFiles.DataBean dataBean : data) {
            imgList.add(dataBean.getFileUrl());
        }
        submit(imgList);
    }

    @Override
    public void getUploadFilesFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getQuestionFeedBackSuccess() {
        hideProgressDialog();
        ToastUtils.showLocalToast(R.string.gwycsdk_question_back_success);
        finish();
    }

    @Override
    public void getQuestionFeedBackFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    /**
     * Posts NoticeEvent.Complaint on the default EventBus before the screen closes.
     */
    @Override
    public void getComplaintSuccess() {
        hideProgressDialog();
        ToastUtils.showLocalToast(R.string.gwycsdk_complaint_success);
        EventBus.getDefault().post(new NoticeEvent.Complaint());
        finish();
    }

    @Override
    public void getComplaintFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    /**
     * The type section is hidden when data is null or has no typeList; the phone is taken whenever
     * data is non-null.
     */
    @Override
    public void showFeedbackConfig(FeedbackConfigData data) {
        if (data != null) {
            if (data.getData().typeList == null || data.getData().typeList.isEmpty()) {
                mQuestionTypeLayout.setVisibility(View.GONE);
            } else {
                feedbackQuestionAdapter.setNewInstance(data.getData().typeList);
            }
            phone = data.getData().custmerServicePhone;
        } else {
            mQuestionTypeLayout.setVisibility(View.GONE);
        }
    }

    private boolean canVerticalScroll(EditText editText) {
        // True if the text can scroll up (-1) or down (1).
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
    }

    @Override
    public void showSubmitResult(String result) {
        hideProgressDialog();
        ToastUtils.showLocalToast(R.string.gwycsdk_question_back_success);
        finish();
    }

    /**
     * Only hides the dialog; no message is shown.
     */
    @Override
    public void showError(String errMsg) {
        hideProgressDialog();
    }
}
