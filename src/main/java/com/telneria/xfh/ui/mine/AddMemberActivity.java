/*
 * Registers a member. The user photographs both sides of an ID card, each cropped image is
 * uploaded, and once both uploads have returned URLs the view model runs OCR on the pair. The user
 * also picks a partner ID and then a template from server lists; both choices are saved through
 * UserUtils and restored in initData. checkInput requires a successful OCR, a phone number and
 * both selections before calling saveMember, and a successful save offers to clear the form for
 * another entry.
 */
package com.telneria.xfh.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telneria.xfh.R;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityAddMemberBinding;
import com.telneria.xfh.entity.MoBanData;
import com.telneria.xfh.sdk.CardsCameraActivity;
import com.telneria.xfh.sdk.utils.DefaultPicSavePath;
import com.telneria.xfh.ui.home.data.OcrData;
import com.telneria.xfh.ui.mine.data.QuanXian;
import com.telneria.xfh.ui.mine.data.RecordsBean;
import com.telneria.xfh.ui.mine.data.SelectIdResponse;
import com.telneria.xfh.utils.GsonUtil;
import com.telneria.xfh.utils.ImageLoader;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xfh.view.TipsDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.SharedPreferencesHelper;

public class AddMemberActivity extends XfhBaseActivity<XfhActivityAddMemberBinding,MemberViewModel> {
    /**
     * Request codes for the camera screen. onActivityResult copies the returned code into state,
     * so in the upload observer 1 means front and 2 means back.
     */
    private static final int CAPTURE_MODE_IDCARD_FRONT = 1;
    private static final int CAPTURE_MODE_IDCARD_BACK = 2;
    private RxPermissions permission;
    /**
     * Last OCR reply; checkInput takes the card number and name sent to saveMember from it.
     */
    private OcrData ocrResponseData;
    /**
     * Holds the side whose picture was sent to upload last. Each upload result is attributed to
     * this side.
     */
    private int state;//身份证正反面标志
    /**
     * Read from the caller's "bean" extra; supplies the user ID and recruit site used when saving.
     */
    private QuanXian response;
    private String forntUrl;
    private String backUrl;
    /**
     * Set when each side's uploaded URL arrives; OCR is requested only once both are true, and
     * clearData resets them.
     */
    private boolean hasback;
    private boolean hasfornt;
    /**
     * True only after an OCR reply whose status is "SUCCESS"; while false, checkInput refuses to
     * save.
     */
    private boolean ocrSuccess;

    /**
     * Partner IDs and templates; the entry with isSelected true is the current choice. Each list
     * is persisted as JSON through UserUtils whenever a picker choice is made.
     */
    List<RecordsBean> idList;
    List<MoBanData> mbList;


    /**
     * Built on the first successful save and reused, so later saves show the same dialog instance.
     */
    TipsDialog tipsDialog = null;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_add_member;
    }

    @Override
    public void initData() {
        setStatusBar();
        setTitle("添加会员");
        permission = new RxPermissions(this);
        response = (QuanXian) getIntent().getSerializableExtra("bean");
        idList = UserUtils.getSelectIdList(mContext);
        mbList = UserUtils.getSelectMbList(mContext);
        setSelectedIdInfo();
        setSelectedMbInfo();

    }

    /**
     * Shows the business number of the selected entry. If several entries are marked, the last one
     * wins; with none marked, the field keeps its layout text.
     */
    private void setSelectedIdInfo(){
        if (idList.size() > 0){
            for (RecordsBean bean : idList) {
                if (bean.isSelected()){
                    binding.tvSelect.setText(bean.getBusiness_no()+"");
                }
            }
        }
    }
    /**
     * Same rule as setSelectedIdInfo, applied to templates: the last selected entry's name is
     * shown.
     */
    private void setSelectedMbInfo(){
        if (mbList.size() > 0){
            for (MoBanData bean : mbList) {
                if (bean.isSelected()){
                    binding.tvMoban.setText(bean.getName());
                }
            }
        }
    }

    @Override
    public void onSubClick(View v) {
        int viewId = v.getId();
        // The back image and its label both start back-side capture. The combined RxPermissions
        // request emits true only when camera and storage are both granted; otherwise nothing
        // happens.
        if (viewId == R.id.iv_mback || viewId == R.id.tv_back) {
            permission.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            jumpIntelligenceScanActivity(mContext, CAPTURE_MODE_IDCARD_BACK);
                        }
                    });
        } else if (viewId == R.id.iv_fornt || viewId == R.id.tv_fornt) {
            permission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            jumpIntelligenceScanActivity(mContext, CAPTURE_MODE_IDCARD_FRONT);
                        }
                    });
        } else if (viewId == R.id.tv_cancle) {
            showWarning();
        } else if (viewId == R.id.tv_select) {
            // Disabled until idResponse arrives so repeated taps cannot fire overlapping requests;
            // the observer re-enables it on any reply.
            binding.tvSelect.setEnabled(false);
            viewModel.getSelectIdList(UserUtils.getRegistId(mContext));
        } else if (viewId == R.id.tv_next) {
            checkInput();
        } else if (viewId == R.id.tv_moban) {
            // Templates are fetched per partner, so a partner list must exist first.
            if (idList == null || idList.size() < 1){
                ToastUtils.showShort("请选择合作商ID");
                return;
            }
            String businessType = "";
            String id = "";
            // Uses the last selected entry's business type and company ID. If none is selected,
            // both stay empty strings and are sent as they are.
            for (RecordsBean bean : idList) {
                if (bean.isSelected()) {
                    businessType = bean.getBusinessType();
                    id = bean.getCooperationCompanyId();
                }
            }
            binding.tvMoban.setEnabled(false);
            viewModel.getMbList(businessType,id);
        }
    }
    public void jumpIntelligenceScanActivity(Context context, int MODE) {
        // Configures the shared OCR engine before launching the camera. setSaveCut(true) produces
        // the cropped image whose path onActivityResult uploads.
        CardOcrRecogConfigure.getInstance()
                .initLanguage(context.getApplicationContext())

                //身份证相关
                .setnMainId(SharedPreferencesHelper.getInt(context.getApplicationContext(), "nMainId", 2))
                .setnSubID(SharedPreferencesHelper.getInt(context.getApplicationContext(), "nSubID", 0))
                .setFlag(0)
                .setnCropType(1)
                .setSaveFullPic(false)//是否保存全图
                .setSaveCut(true)//是否保存裁剪图像
                .setSaveHeadPic(false)//是否保存头像图像

                //泰国
                .setOpenGetThaiFeatureFuction(false)//是否打开泰国查码相关功能
                .setOpenIDCopyFuction(true)//是否打开证件复印功能
                .setThaiCodeJpgPath(false)//是否保存泰国二维码成一个jpg图像
                .setSetIDCardRejectType(true)
                .setSavePath(new DefaultPicSavePath(context, true));

        //启动识别界面
        Intent it = new Intent(context, CardsCameraActivity.class);
        // MODE doubles as the request code, so the result comes back tagged with the side that was
        // captured.
        startActivityForResult(it, MODE);
    }




    @Override
    public void initListener() {
        binding.ivMback.setOnClickListener(this);
        binding.ivFornt.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.tvFornt.setOnClickListener(this);
        binding.tvCancle.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvSelect.setOnClickListener(this);
        binding.tvMoban.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        // Each returned URL is stored for the side recorded in state. OCR is requested when the
        // second side arrives, and again whenever either side is replaced later, because both
        // flags stay true until clearData.
        viewModel.imageurl.observe(this, data -> {
            if (data != null) {
                if (state == 1) {
                    hasfornt = true;
                    forntUrl = data.getUrl();
                    ImageLoader.getInstance().loadImageWidthRefer(mContext, forntUrl, binding.ivFornt);
                    binding.ivAddf.setVisibility(View.GONE);
                } else if (state == 2) {
                    hasback = true;
                    backUrl = data.getUrl();
                    ImageLoader.getInstance().loadImageWidthRefer(mContext, backUrl, binding.ivMback);
                    binding.ivAddb.setVisibility(View.GONE);
                }
                if (hasfornt && hasback) {

                    viewModel.requestForOcr(UserUtils.getRegistId(mContext),forntUrl,backUrl);
                }
            }
        });
        // The reply is kept even on failure, but ocrSuccess stays false in that case, which blocks
        // checkInput; the failure message is shown as a toast.
        viewModel.ocrResult.observe(this, response -> {
            if (response != null) {
                ocrResponseData = response;
                if (response.getStatus().equals("SUCCESS")) {
                    binding.tvCardNumber.setText(response.getId());
                    binding.tvName.setText(response.getName());
                    ocrSuccess = true;
                }else {
                    ToastUtils.showShort(response.getStatusMsg());
                    ocrSuccess = false;
                }
            }
        });
        // Re-enables the selector on any reply. Code "1" means success and opens the picker with
        // the records; any other code shows data as the error text.
        viewModel.idResponse.observe(this, response -> {
            if (response != null){
                binding.tvSelect.setEnabled(true);
                if (response.getCode().equals("1")){
                   SelectIdResponse data =  response.getDataOfFastJson(SelectIdResponse.class);
                   showSelecterDialog(data.getRecords());
                }else {
                    ToastUtils.showShort((String) response.getData());
                }
            }
        });
        // tvNext was made unclickable in checkInput and becomes clickable again on every reply,
        // successful or not.
        viewModel.saveResponse.observe(this, response -> {
            if (response != null){
                binding.tvNext.setClickable(true);
                if (response.getCode().equals("1")){
                    showGoOnTips();
                }else {
                    ToastUtils.showShort((String) response.getData());
                }
            }
        });
        // An empty successful list is reported as "no template configured for this business line"
        // instead of opening an empty picker.
        viewModel.mbResponse.observe(this, response -> {
            if (response !=null){
                binding.tvMoban.setEnabled(true);
                if (response.getCode().equals("1")){
                    List<MoBanData> tempList = response.getDataList(MoBanData.class);
                    if (tempList == null || tempList.size() == 0){
                        ToastUtils.showShort("此业务线未配模板");
                        return;
                    }
                    showMbSelecterDialog(tempList);
                }else {
                    ToastUtils.showShort((String) response.getData());
                }
            }
        });
    }
    /**
     * @description: 上传身份证识别返回的裁剪图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for the two capture codes carrying data are handled, so a cancelled
        // capture leaves the previous image and flags untouched.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == CAPTURE_MODE_IDCARD_FRONT || requestCode == CAPTURE_MODE_IDCARD_BACK)
                && data != null) {
            Bundle bundle = data.getBundleExtra("resultbundle");
            if (bundle != null) {
                String strPicPath[] = bundle.getStringArray("picpath");
                // Index 1 of the picture array holds the cropped picture path; an empty path skips
                // the upload.
                String strCutPicPath = strPicPath[1];
                if (!TextUtils.isEmpty(strCutPicPath)) {
                    File file = new File(strCutPicPath);
                    // state is set just before the upload so the imageurl observer files the
                    // returned URL under this side.
                    state = requestCode;
                    viewModel.upload(file);
                }
            }
        }
    }

    /**
     * Asks for confirmation before leaving; only the positive button finishes the screen.
     */
    private void showWarning() {
        new TipsDialog.Builder(mContext)
                .setCancelable(false)
                .setMessage("是否确认取消当前操作，返回上一页?")
                .setWhithoutTitle(true)
                .setNegativeButton("取消",(dialog, which) ->{
                    dialog.dismiss();
                })
                .setPositiveButton("确定", (dialog, which) ->{
                    dialog.dismiss();
                    finish();
                })
                .create()
                .show();
    }

    /**
     * Names are added in list order, so the picker's options1 index addresses both items and list.
     */
    private void showMbSelecterDialog(List<MoBanData> list){
        List<String> items = new ArrayList<>();
        for (MoBanData recordsBean : list) {
            items.add(recordsBean.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (list != null && list.size() >= 1) {
                MoBanData bean = list.get(options1);
                // Replaces the stored templates with the fetched list and marks the chosen entry,
                // then persists the result as JSON.
                mbList.clear();
                mbList.addAll(list);
                mbList.get(options1).setSelected(true);
                binding.tvMoban.setText(bean.getName());
                UserUtils.saveSelectMbInfo(mContext, GsonUtil.toJson(mbList));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择模板")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.xfh_black_3))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.xfh_login_forget))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.xfh_login_forget))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.xfh_white))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.xfh_white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLineSpacingMultiplier(3.0f)
                .setLabels("", "", "")//设置选择的三级单位
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不消失
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Only the first level is supplied, so the picker shows a single column of names.
        pvOptions.setPicker(items, null, null);
        pvOptions.show();
    }

    private void showSelecterDialog(List<RecordsBean> list){
        List<String> items = new ArrayList<>();
        for (RecordsBean recordsBean : list) {
            items.add(recordsBean.getBusiness_no()+"");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (list != null && list.size() >= 1) {
                RecordsBean bean = list.get(options1);
                binding.tvSelect.setText(bean.getBusiness_no()+"");
                // Besides storing the new partner choice, this empties the template list and its
                // saved copy. Templates depend on the partner, so the user must pick a template
                // again.
                idList.clear();
                idList.addAll(list);
                idList.get(options1).setSelected(true);
                UserUtils.saveSelectIdInfo(mContext,GsonUtil.toJson(idList));
                mbList.clear();
                UserUtils.saveSelectMbInfo(mContext, GsonUtil.toJson(mbList));
                binding.tvMoban.setText("");
                binding.tvMoban.setHint("请选择配置模板");
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择合作ID")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.xfh_black_3))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.xfh_login_forget))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.xfh_login_forget))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.xfh_white))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.xfh_white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLineSpacingMultiplier(3.0f)
                .setLabels("", "", "")//设置选择的三级单位
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不消失
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(items, null, null);
        pvOptions.show();
    }

    private void checkInput(){
        // Checks run in order and stop at the first failure, each with its own toast: OCR, phone,
        // partner ID, template.
        if (!ocrSuccess){
            ToastUtils.showShort("身份证识别失败");
            return;
        }
        if (TextUtils.isEmpty(binding.edPhone.getText().toString().trim())){
            ToastUtils.showShort("请填写手机号码");
            return;
        }

        if (idList == null || idList.size() < 1 ){
            ToastUtils.showShort("请选择合作商ID");
            return;
        }
        // A non-empty list does not ensure an entry is selected; in that case mbNumber stays empty
        // and is sent as such.
        if (mbList == null || mbList.size() < 1){
            ToastUtils.showShort("请选择模板");
            return;
        }


        // Blocked until saveResponse arrives so the same member is not submitted twice.
        binding.tvNext.setClickable(false);
        String idNumber = "";
        String mbNumber = "";
        for (RecordsBean bean : idList) {
            if (bean.isSelected()) {
                idNumber = String.valueOf(bean.getBusiness_no());
            }
        }
        for (MoBanData data:mbList){
            if (data.isSelected()){
                mbNumber = data.getId();
            }
        }
        // Argument order: business number, user ID, card number, name, phone, recruit site,
        // template ID. The user ID and site come from the intent bean, and the card fields come
        // from the OCR reply.
        viewModel.saveMember(idNumber,
                response.getUserId(),
                ocrResponseData.getId(),
                ocrResponseData.getName(),
                binding.edPhone.getText().toString(),
                response.getRecruitSite(),
                mbNumber);
    }


    private void showGoOnTips() {
        if (tipsDialog == null){
            tipsDialog  = new TipsDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("添加成功,是否继续进行添加会员操作?")
                    .setWhithoutTitle(true)
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        clearData();
                    }).create();
        }
        // Avoids calling show again on the reused dialog if a second success arrives while it is
        // open.
        if (!tipsDialog.isShowing()){
            tipsDialog.show();
        }
    }

    /**
     * Resets card images, OCR state, name, card number, phone and the partner text for another
     * entry. The in-memory and persisted ID and template lists are left as they are.
     */
    private void clearData(){
        ocrSuccess=false;
        hasback=false;
        hasfornt =false;
        forntUrl = "";
        backUrl = "";
        binding.tvName.setText("");
        binding.tvCardNumber.setText("");
        binding.tvSelect.setText("");
        binding.edPhone.setText("");
        binding.ivAddf.setVisibility(View.VISIBLE);
        binding.ivAddb.setVisibility(View.VISIBLE);
        binding.ivMback.setImageResource(R.mipmap.xfh_ic_card_back1);
        binding.ivFornt.setImageResource(R.mipmap.xfh_ic_card_fornt1);
    }
}
