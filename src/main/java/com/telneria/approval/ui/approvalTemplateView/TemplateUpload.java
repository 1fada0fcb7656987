/*
 * A form field that lets the user pick or take photos, uploads each one, and shows the uploaded
 * images in a grid. The grid's last tile is an "add" tile. After the size limit is checked, that
 * tile opens a popup offering the album or the camera. Results return through `onActivityResult`,
 * which uploads each compressed file on its own. Each successful upload is appended to both
 * `listData` and `mImagePaths`, and a delete removes the same index from both. `getRequestContent`
 * turns `listData` into image details for the approval request.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.model.MyApprovalModel;
import com.telneria.approval.views.MyGridView;
import com.telneria.approval.views.dialog.ImagerPopWindow;
import com.telneria.commonHrm.GlideEngine;
import com.telneria.commonHrm.bean.DataBinFileUpload;
import com.telneria.commonHrm.kt.utils.KeyBoardUtilsKt;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.ClickUtils;
import com.telneria.commonHrm.utils.GlideUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片
 */
public class TemplateUpload extends BaseTemplate {
    private static final String TAG = TemplateUpload.class.getSimpleName();
    private TextView tv_dot, tv_title;
    private MyGridView gridView;
    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;
    private GridViewAdapter gridViewAdapter;
    /**
     * Uploaded results in display order. The adapter holds this same list, so changes here appear
     * after `notifyDataSetChanged`.
     */
    private List<DataBinFileUpload> listData = new ArrayList<>();

    public TemplateUpload(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_upload;
    }


    private void findViewById() {
        tv_dot = findViewById(R.id.tv_dot);
        tv_title = findViewById(R.id.tv_title);
        gridView = findViewById(R.id.gridView);
    }

    public void init(TemplateInfo.Response.TemplateItemDetail templateItemDetail) {
        findViewById();
        this.templateItemDetail = templateItemDetail;
        if (templateItemDetail != null) {
            tv_dot.setVisibility(templateItemDetail.required ? VISIBLE : INVISIBLE);
            tv_title.setText(templateItemDetail.titleVal != null ? (String) templateItemDetail.titleVal : "");
            // The adapter is created only when the item is non-null. `uploadImage` and the delete
            // handler call it directly.
            gridViewAdapter = new GridViewAdapter(myContext, listData);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the gallery and the camera results are handled here. Any other request code, or a
        // result that is not OK, is ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList.size() > 0) {
                for (LocalMedia localMedia : localMediaList) {
                    // The compressed path is used because both pickers are opened with compression
                    // enabled.
                    File file = new File(localMedia.getCompressPath());
                    uploadImage(file);
                }
            }
        }
    }

    /**
     * Wraps one file in a list for the upload call. Several picked images each start their own
     * request and progress dialog.
     */
    private void uploadImage(File file) {
        showProgressDialog();
        List<File> files = new ArrayList<>();
        files.add(file);
        MyApprovalModel.uploadImage(files, new RxCallBack<DataBinFileUpload>() {

            @Override
            public void onSucessed(DataBinFileUpload data) {
                dismissProgressDialog();
                // Both lists are appended together, so an index into one still matches the other.
                // Image preview and delete rely on this.
                listData.add(data);
                mImagePaths.add(data.wholeFileAddr);
                gridViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                // A failed upload only closes the dialog. Nothing is added, and no message is
                // shown here.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Runs only when `ClickUtils.isFastClick` returns true and the template item is set.
     */
    private void showImagePicker(View att) {
        if (ClickUtils.isFastClick()) {
            if (templateItemDetail != null && listData != null) {
                // Remaining slots. With numMax "9" and 3 uploaded, the gallery allows 6 more. An
                // empty numMax leaves the count unlimited. A non-numeric numMax throws NumberFormatException.
                int maxNum = !TextUtils.isEmpty(templateItemDetail.numMax)
                        ? Integer.parseInt(templateItemDetail.numMax) - listData.size() : Integer.MAX_VALUE;

                // The popup is anchored to the tapped "add" tile. Cancel does nothing.
                ImagerPopWindow imagerPopWindow = new ImagerPopWindow(myContext);
                imagerPopWindow.builder(att)
                        .setAlbumsButton(v -> {
                                    PictureSelector.create(myContext)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(maxNum)
                                            .compress(true)
                                            .isCamera(false)
                                            .scaleEnabled(true)
                                            .freeStyleCropEnabled(true)
                                            .showCropFrame(false)
                                            .rotateEnabled(false)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                        )
                        .setPhotographButton(v -> {
                                    // The camera path sets no selection limit. The add tile's
                                    // check has already ensured that at least one slot is free.
                                    PictureSelector.create(myContext)
                                            .openCamera(PictureMimeType.ofImage())
                                            .compress(true)
                                            .isCamera(false)
                                            .showCropFrame(false)
                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                            .forResult(PictureConfig.REQUEST_CAMERA);
                                }
                        )
                        .setCancelButton(v -> {
                        });
            }
        }
    }

    /**
     * Preview URLs, kept index-aligned with `listData`, and passed whole to the image viewer.
     */
    private ArrayList<String> mImagePaths = new ArrayList<>();


    /**
     * Shows one tile per uploaded image, plus one trailing "add" tile.
     */
    private class GridViewAdapter extends BaseAdapter {
        private Context context;
        private List<DataBinFileUpload> data;

        /**
         * Copies the addresses of any images already present into `mImagePaths`. In `init` the
         * list is still empty, so nothing is copied.
         */
        public GridViewAdapter(Context context, List<DataBinFileUpload> data) {
            this.context = context;
            this.data = data;
            if (data != null) {
                for (DataBinFileUpload dataBinFileUpload : data) {
                    mImagePaths.add(dataBinFileUpload.wholeFileAddr);
                }
            }
        }

        @Override
        public int getCount() {
            // One extra slot for the "add" tile. With 2 images, the count is 3, and position 2 is
            // the add tile.
            return data.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(context, R.layout.gridview_image_item, null);
                convertView.setTag(holder);
                holder.ll_add = convertView.findViewById(R.id.ll_add);
                holder.iv = convertView.findViewById(R.id.iv);
                holder.iv_delete = convertView.findViewById(R.id.iv_delete);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // The position equal to the data size is the add tile. Its image and delete views are
            // hidden, so only the add layout responds to taps.
            if (position == data.size()) {
                holder.ll_add.setVisibility(VISIBLE);
                holder.iv.setVisibility(GONE);
                holder.iv_delete.setVisibility(GONE);
            } else {
                holder.ll_add.setVisibility(GONE);
                holder.iv.setVisibility(VISIBLE);
                holder.iv_delete.setVisibility(VISIBLE);
                Log.e("hrm_test", "@@...dev adapter getView ... path  = " + data.get(position).getWholeFileAddr());
                GlideUtil.loadImage(context, data.get(position).getWholeFileAddr(), holder.iv, R.mipmap.ask_leave_icon, R.mipmap.ask_leave_icon);
            }

            // Opens the viewer on all preview paths, starting at this tile's position.
            holder.iv.setOnClickListener(v -> ActivityLauncher.startToImageShowActivity(getContext(),mImagePaths,position));
            holder.ll_add.setOnClickListener(v -> {
                // Blocks the picker when the limit is reached. With `numMax` "3" and 3 images, a
                // toast appears instead. An empty `numMax` means no limit.
                int count = listData.size();
                KeyBoardUtilsKt.hideSoftKeyboard(context);
                if (!TextUtils.isEmpty(templateItemDetail.numMax)&&count >= Integer.parseInt(templateItemDetail.numMax)) {
                    Toast.makeText(myContext, "最多上传" + templateItemDetail.numMax + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    showImagePicker(v);
                }
            });
            // Removes the same index from both lists, then refreshes the grid.
            holder.iv_delete.setOnClickListener(v -> {
                listData.remove(position);
                mImagePaths.remove(position);
                gridViewAdapter.notifyDataSetChanged();
            });

            return convertView;
        }

        class Holder {
            ImageView iv, iv_delete;
            LinearLayout ll_add;
        }
    }

    @Override
    public StartApprovalBean.Request.ApplyFilesListBean getRequestContent() {
        if (templateItemDetail != null && listData != null && listData.size() > 0) {
            StartApprovalBean.Request.ApplyFilesListBean applyFilesListBean = new StartApprovalBean.Request.ApplyFilesListBean();
            applyFilesListBean.fieldName = templateItemDetail.fieldName;
            applyFilesListBean.fieldText = (String) templateItemDetail.titleVal;
            applyFilesListBean.fieldType = templateItemDetail.type;
            applyFilesListBean.otherType = 0;
            List<StartApprovalBean.Request.ImageDetail> imageDetailList = new ArrayList<>();
            for (DataBinFileUpload dataBinFileUpload : listData) {
                StartApprovalBean.Request.ImageDetail imageDetail = new StartApprovalBean.Request.ImageDetail();
                imageDetail.name = dataBinFileUpload.getFileName();
                imageDetail.path = dataBinFileUpload.getWholeFileAddr();
                // The size is always sent as 0, whatever the file's real size.
                imageDetail.size = 0;
                imageDetailList.add(imageDetail);
            }

            applyFilesListBean.fieldValue = imageDetailList;
            return applyFilesListBean;
        }
        return null;
    }

    @Override
    public boolean isCheckPass() {
        boolean isPass = true;
        if (templateItemDetail != null && templateItemDetail.required && (listData == null || listData.size() == 0)) {
            this.showToast("请添加" + tv_title.getText());
            isPass = false;
        }
        return isPass;
    }

}
