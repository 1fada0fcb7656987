/*
 * Drives the reimbursement home screen. initView binds the views and click handlers. loadData adds
 * pull-to-refresh and observes four view-model streams: pending approvals, carbon-copied items,
 * the menu grid, and form templates for the chosen group. A button or menu tap sets groupType,
 * then asks the view model for templates, and the template observer reads groupType when the
 * result arrives: it shows a toast, opens the single form page, or shows a bottom dialog to pick
 * one. The photo button starts a camera activity whose result becomes a local file path and is
 * uploaded through the view model.
 */
package com.telneria.xreimbursement;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slui.ui.DataBindingFragment;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slui.util.LoadingDialogUtils;
import com.obrenex.slutils.FastClickUtil;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.ToastUtils;
import com.telneria.base.H5RouteConfig;
import com.telneria.xreimbursement.adapter.XreimburseChaosongAdapter;
import com.telneria.xreimbursement.adapter.XreimburseMenuAdapter;
import com.telneria.xreimbursement.adapter.XreimburseMenuDetailAdapter;
import com.telneria.xreimbursement.adapter.XreimburseShenpiAdapter;
import com.telneria.xreimbursement.bean.XreimburseDataBean;
import com.telneria.xreimbursement.databinding.XreimburseFragmentMainBinding;
import com.telneria.xreimbursement.model.XreimburseCommonHelper;
import com.telneria.xreimbursement.model.XreimburseModel;
import com.telneria.xreimbursement.view.MaxCountLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XreimburseMainFragment extends DataBindingFragment<XreimburseDataBean, XreimburseModel> implements View.OnClickListener, BaseBindingAdapter.OnItemClickListener {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView shenpiRecyclerview;
    private RecyclerView chaosongRecyclerview;
    private RecyclerView menuRecyclerview;
    private TextView tvBaoxiao;
    private TextView tvPhoto;
    private TextView tvFeiyong;
    private TextView tvWallet;

    private ConstraintLayout shenpiConstraintLayout;
    private ConstraintLayout chaosongConstraintLayout;
    private XreimburseModel viewModel;
    private XreimburseFragmentMainBinding binding;
    /**
     * Last resolved local path of the invoice image; each result branch writes it just before
     * passing it to uploadImage.
     */
    private String path;
    /**
     * Form group of the last tap: 0 for the launch-reimbursement button, otherwise the parsed
     * groupType of a menu item; the template observer and the dialog title both read it.
     */
    private int groupType;
    /**
     * The bottom template dialog; openPictureSelector dismisses and drops any earlier one before
     * building a new one.
     */
    private BaseDialog mMenuDialog;

    /**
     * Flattened template entries from the latest non-empty template result; cleared and refilled
     * on each such result and handed to the dialog adapter.
     */
    private List<XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean> list;
    @Override
    public int getLayoutResId() {
        return R.layout.xreimburse_fragment_main;
    }

    @Override
    protected void initView() {
        // Allocated here rather than at declaration; the template observer only clears and refills
        // it.
        list = new ArrayList<>();
        super.initView();
        // The base class owns the binding; the cast relies on getLayoutResId naming the layout
        // that generates XreimburseFragmentMainBinding.
        binding = (XreimburseFragmentMainBinding) getViewDataBinding();
        smartRefreshLayout = binding.xreimburseRefreshLayout;
        shenpiRecyclerview = binding.xreimburserRecyclerviewShenpi;
        chaosongRecyclerview = binding.xreimburserRecyclerviewChaosong;
        menuRecyclerview = binding.reimburseRecrclerviewMenu;
        shenpiConstraintLayout = binding.xreimburseConstraintLayoutMyShenpi;
        chaosongConstraintLayout = binding.xreimburseConstraintLayoutMyChaosong;
        tvBaoxiao = binding.xreimburseTvFaqiBaoxiao;
        tvPhoto = binding.xreimburseTvTakephoto;
        tvFeiyong = binding.xreimburseTvRememberCost;
        tvWallet = binding.xreimburseTvWallet;
        // All six clickable views share this fragment as listener, and onClick tells them apart by
        // reference identity.
        tvBaoxiao.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvFeiyong.setOnClickListener(this);
        tvWallet.setOnClickListener(this);
        shenpiConstraintLayout.setOnClickListener(this);
        chaosongConstraintLayout.setOnClickListener(this);

    }

    @Override
    protected void initListener() {
        super.initListener();
    }


    @Override
    protected void onResult(XreimburseDataBean bean) {

    }

    @Override
    protected void loadData() {
        // Every later view-model call is null-checked, so with no view model the screen shows no
        // data and the buttons do nothing.
        viewModel = getViewModel();
        smartRefreshLayout.autoRefresh();
        // Each pull asks the view model to reload all streams, then closes the header after a
        // fixed 1000 ms whether or not the data has arrived.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            if (viewModel != null) {
                viewModel.loadData();
            }
            smartRefreshLayout.finishRefresh(1000);
        });
        if (viewModel != null) {
            // The approvals card is shown only when the page holds at least one row; the count
            // label uses the server total, not the row count, so total 12 with 5 rows shows ·12.
            viewModel.getShenpiLiveData().observe(this, data -> {
                if (data != null && data.data != null && data.data.data != null && data.data.data.size() > 0) {
                    shenpiConstraintLayout.setVisibility(View.VISIBLE);
                    binding.xreimburseTvMyShenpiCount.setText(String.format("·%s", data.data.total));
                    initShenpiData(data.data.data);
                } else {
                    shenpiConstraintLayout.setVisibility(View.GONE);
                }
            });
            // Same rule as the approvals card, but with no count label.
            viewModel.getChaosongLiveData().observe(this, data -> {
                if (data != null && data.data != null && data.data.data != null && data.data.data.size() > 0) {
                    chaosongConstraintLayout.setVisibility(View.VISIBLE);
                    initChaosongData(data.data.data);
                } else {
                    chaosongConstraintLayout.setVisibility(View.GONE);
                }
            });
            // The menu grid has 4 columns; the adapter and layout manager are created on the first
            // non-empty data and reused through setData afterwards.
            viewModel.getMenuLiveData().observe(this, data -> {
                if (data != null && data.size() > 0) {
                    menuRecyclerview.setVisibility(View.VISIBLE);
                    XreimburseMenuAdapter adapter = (XreimburseMenuAdapter) menuRecyclerview.getAdapter();
                    if (adapter == null) {
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
                        menuRecyclerview.setLayoutManager(manager);
                        adapter = new XreimburseMenuAdapter(getContext(), data);
                        menuRecyclerview.setAdapter(adapter);
                    } else {
                        adapter.setData(data);
                    }
                    // Reattached on every update; it is always this fragment, so onItemClick
                    // receives the taps.
                    adapter.setOnItemClickListener(this);
                } else {
                    menuRecyclerview.setVisibility(View.GONE);
                }
            });
            // Templates for the group chosen by the last tap. Entries from every data bean are
            // flattened into list, and beans whose setBusinessDics is null are skipped.
            viewModel.getMutableLiveData().observe(this, data -> {
                if(data != null && data.size() != 0){
                    list.clear();
                    for(XreimburseDataBean.MenuDetailBean.DataBean dataBean: data){
                        if(dataBean.setBusinessDics != null){
                            for(XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean setBusinessDicsBean:dataBean.setBusinessDics){
                                list.add(setBusinessDicsBean);
                            }
                        }
                    }
                    // Zero entries after flattening, for example two beans both with null lists,
                    // shows the not-enabled toast for the current groupType; a groupType outside 0
                    // to 4 shows nothing.
                    if(list.size() == 0){
                        switch (groupType){
                            case 0:
                                ToastUtils.showShort("【当前企业暂未启用报销单，请联系企业管理员处理】");
                                break;
                            case 1:
                                ToastUtils.showShort("【当前企业暂未启用申请单，请联系企业管理员处理】");
                                break;
                            case 2:
                                ToastUtils.showShort("【当前企业暂未启用报备单，请联系企业管理员处理】");
                                break;
                            case 3:
                                ToastUtils.showShort("【当前企业暂未启用借支单，请联系企业管理员处理】");
                                break;
                            case 4:
                                ToastUtils.showShort("【当前企业暂未启用用款单，请联系企业管理员处理】");
                                break;
                        }
                    } else if(list.size() == 1){
                        // Exactly one template skips the dialog and opens its form page by id and
                        // businessType.
                        XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.formPage(list.get(0).id,list.get(0).businessType));
                    } else {
                        // Two or more templates are offered in the bottom dialog.
                        openPictureSelector(groupType,list);
                    }
                } else {
                    // A null or empty result shows the same toasts as the zero-entry case above.
                    switch (groupType){
                        case 0:
                            ToastUtils.showShort("【当前企业暂未启用报销单，请联系企业管理员处理】");
                            break;
                        case 1:
                            ToastUtils.showShort("【当前企业暂未启用申请单，请联系企业管理员处理】");
                            break;
                        case 2:
                            ToastUtils.showShort("【当前企业暂未启用报备单，请联系企业管理员处理】");
                            break;
                        case 3:
                            ToastUtils.showShort("【当前企业暂未启用借支单，请联系企业管理员处理】");
                            break;
                        case 4:
                            ToastUtils.showShort("【当前企业暂未启用用款单，请联系企业管理员处理】");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Creates the linear layout manager and adapter only on the first call; later calls replace
     * the adapter data. Null or empty input leaves the current rows unchanged.
     */
    private void initChaosongData(List<XreimburseDataBean.ApprovalPageListBean.DataBean.DataBeans> data) {
        if (data != null && data.size() > 0) {
            XreimburseChaosongAdapter adapter = (XreimburseChaosongAdapter) chaosongRecyclerview.getAdapter();
            if (adapter == null) {
                chaosongRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new XreimburseChaosongAdapter(getContext(), data);
                chaosongRecyclerview.setAdapter(adapter);
            } else {
                adapter.setData(data);
            }
        }
    }

    /**
     * Same pattern as initChaosongData, for the pending-approval list.
     */
    private void initShenpiData(List<XreimburseDataBean.ApprovalPageListBean.DataBean.DataBeans> data) {
        if (data != null && data.size() > 0) {
            XreimburseShenpiAdapter adapter = (XreimburseShenpiAdapter) shenpiRecyclerview.getAdapter();
            if (adapter == null) {
                shenpiRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new XreimburseShenpiAdapter(getContext(), data);
                shenpiRecyclerview.setAdapter(adapter);
            } else {
                adapter.setData(data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        if (v == tvBaoxiao) {
            // groupType has to be set before the request, because the template observer reads it
            // when the answer comes back.
            groupType = 0;
            getDialogItemList("1","0","1");
        } else if (v == tvPhoto) {
            go2InvoiceAblum();
        } else if (v == tvFeiyong) {
            XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.withPay());

        } else if (v == tvWallet) {
            XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.getBaoxiaoWallet());
        } else if (v == shenpiConstraintLayout) {
            // The approvals card and the carbon-copy card open the same list page with codes "0"
            // and "2"; the menu uses "1" for 1001 and "2" for 1003.
            XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.shenpiList("0"));
        } else if (v == chaosongConstraintLayout) {
            XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.shenpiList("2"));
        }
    }

    /**
     * The result is not returned here; it arrives through getMutableLiveData, which loadData
     * observes.
     */
    private void getDialogItemList(String templateGroupType,String businessType,String source) {
        if(viewModel != null){
            viewModel.getDialogItemList(templateGroupType, businessType,source);
        }
    }

    private void go2InvoiceAblum() {
        // Request code 5 is the only code onActivityResult acts on.
        Intent intent = new Intent(getContext(), XreimburseInvoiceCameraActivity.class);
        startActivityForResult(intent, 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry no Intent, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if(requestCode == 5){
                invoiceAblumResultLogic(data);
            }
        }
    }

    private void invoiceAblumResultLogic(Intent data) {
        // Both flags default to -1 when absent. The gallery flag (4) is checked first, then the
        // file flag (3); if neither matches, the result is read as a camera photo path.
        int ablumResultData = data.getIntExtra("ablum_result_data", -1);
        int fileResultData = data.getIntExtra("file_result_data", -1);
        if(ablumResultData == 4){//相册
            pathForPhoto(data);
        } else if ( fileResultData == 3){ //选择文件
            pathForFile(data);
        } else{
            String takePhotoPath = data.getStringExtra("take_photo_result_data");//拍照
            path = takePhotoPath;
            uploadImage(path);
        }
    }

    private void uploadImage(String imagePath) {
        // A null or empty path is skipped silently; otherwise a loading dialog is shown before the
        // upload starts.
        if(!TextUtils.isEmpty(imagePath)){
            if(viewModel != null){
                LoadingDialogUtils.getInstance().showDialog(getContext());
                viewModel.uploadProfileImage(imagePath);
            }
        }
    }

    /**
     * 获取发票路径（文件）
     * @param data
     */
    private void pathForFile(Intent data) {
        // API level 19 (KitKat) introduced DocumentsContract document URIs; older versions query
        // the returned URI directly.
        if (Build.VERSION.SDK_INT >= 19) {
            handleImageOnkitKat(data);
        } else {
            handleImageBeforeKitKat(data);
        }
    }

    /**
     * 获取发票路径（相册）
     * @param data
     */
    private void pathForPhoto(Intent data) {
        String sourcePath = "";
        // Only the first selected item is used, and its compressed path is preferred when
        // PictureSelector compressed it.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        try {
            // 图片选择结果回调
            if (selectList.get(0).isCompressed()) {
                LogUtils.e("xzg", "getCompressPath） =" + selectList.get(0).getCompressPath());
                sourcePath = selectList.get(0).getCompressPath();
                path = selectList.get(0).getCompressPath();
            } else {
                sourcePath = selectList.get(0).getPath();
                path = selectList.get(0).getPath();
            }
            // A content URI string is converted into a file path through PictureFileUtils before
            // the existence check.
            if (getContext() != null && PictureMimeType.isContent(sourcePath)) {
                path = PictureFileUtils.getPath(getContext(), Uri.parse(sourcePath));
            }
            // A path with no existing file is logged and not uploaded. Any exception, such as an
            // empty selection list, is caught and only printed.
            File file = new File(path);
            if (!file.exists()) {
                LogUtils.e("xzg", "sourcePath empty or not exists.");
                return;
            }
            uploadImage(path);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleImageOnkitKat(Intent data) {//从文件夹中选择照片
        // Handles a file pick. A media-provider document id has the form "image:42", and the part
        // after the colon becomes the selection "_id=42" on external images.
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                String imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                path = imagePath;
                uploadImage(path);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                String imagePath = getImagePath(contentUri, null);
                path = imagePath;
                uploadImage(path);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // A plain content URI that is not a document is queried as it is; other schemes
                // fall through and nothing is uploaded.
                String imagePath = getImagePath(uri, null);
                path = imagePath;
                uploadImage(path);
        }
    }

    private void handleImageBeforeKitKat(Intent data) {//从文件夹中选择照片
        Uri uri = data.getData();
        // Queries the returned URI directly, with no selection.
        String imagePath = getImagePath(uri, null);
        path = imagePath;
        uploadImage(path);
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows; the cursor is closed whenever one is returned.
     */
    public String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    private void openPictureSelector(int groupType, List<XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean>  list) {
        String title ="";
        // Word used in the dialog header for each groupType; any other value leaves the title word
        // empty.
        switch (groupType){
            case 0:
                title="报销";
                break;
            case 1:
                title="出差";
                break;
            case 2:
                title="报备";
                break;
            case 3:
                title="借支";
                break;
            case 4:
                title="用款";
                break;
        }
        // Keeps at most one template dialog on screen.
        if (mMenuDialog != null) {
            if (mMenuDialog.isShowing()) {
                mMenuDialog.dismiss();
            }
            mMenuDialog = null;
        }
        // The dialog slides up from the bottom, and its Cancel button dismisses it.
        mMenuDialog = new BaseDialog(getActivity(), R.layout.xreimburse_selector_dialog).onClick(R.id.tvCancel,
                v -> mMenuDialog.dismiss()).setAnimResId(R.style.BottomPopup).setGravity(Gravity.BOTTOM);
        mMenuDialog.setText(R.id.title, "请选择" + title + "类型");
        RecyclerView rl = (RecyclerView) mMenuDialog.getView(R.id.xreimburse_dialog_recyclerview);
        // The layout manager limits the list to a maximum count of 5 rows; if an adapter already
        // exists, only its data is replaced.
        XreimburseMenuDetailAdapter adapter = (XreimburseMenuDetailAdapter) rl.getAdapter();
        if (adapter == null) {
            MaxCountLayoutManager manager = new MaxCountLayoutManager(getContext());
            manager.setMaxCount(5);
            rl.setLayoutManager(manager);
            adapter = new XreimburseMenuDetailAdapter(getContext(), list);
            rl.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }
        // Taps on null items and fast repeats are ignored; otherwise the dialog closes and the
        // chosen template's form page opens.
        adapter.setOnItemClickListener((BaseBindingAdapter.OnItemClickListener<XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean>) (adapter1, itemView, position) -> {
            XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean item = adapter1.getItem(position);
            if(item != null){
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                mMenuDialog.dismiss();
                XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.formPage(item.id,item.businessType));
            }
        });
        mMenuDialog.show();

    }

    @Override
    public void onItemClick(BaseBindingAdapter adapter, View itemView, int position) {
        if (FastClickUtil.isFastClick()) return;
        // Menu items carry groupType as a string, which is parsed and stored before dispatch.
        // Codes 1 to 4 fetch templates, 1001 to 1007 open fixed web pages, and any other code only
        // updates groupType.
        XreimburseDataBean.MenuBean.DataBean item = (XreimburseDataBean.MenuBean.DataBean) adapter.getItem(position);
        if(item != null && !TextUtils.isEmpty(item.groupType)){
            groupType = Integer.parseInt(item.groupType);
            switch (Integer.parseInt(item.groupType)) {
                case 1:
                case 2:
                case 3:
                case 4:
                    // source is fixed at "1", as for the launch button, while templateGroupType
                    // and businessType come from the tapped menu item.
                    getDialogItemList(item.templateGroupType,item.businessType,"1");
                    break;
                case 1001:
                    XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.shenpiList("1"));
                    break;
                case 1002:
                    XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.mySubmit());
                    break;
                case 1003:
                    XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.shenpiList("2"));
                    break;
                case 1004:
                    XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.eachart());
                    break;
                case 1005:
                    XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.invoiceHead());
                    break;
                case 1006:
                    XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.gathering());
                    break;
                case 1007:
                    XreimburseCommonHelper.getInstance().launchLocalWeb(getContext(), H5RouteConfig.pettyCash());
                    break;
            }
        }
    }
}
