/*
 * Grid adapter for the pictures chosen for upload. Entries of type 120 hold a picture path, and an
 * entry of type 110 with a null path is the add cell, which addData and the delete handler keep
 * last. Tapping the add cell checks camera permission and opens ImageSelector for the slots still
 * free, and tapping a picture opens a preview. The activity feeds the selection back through
 * addData. A delete restores the add cell and reports the picture count to the
 * ImageNumClickListener.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.bean.AddPicBean;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示待上传的图片
 */
public class AddPicGridAdapter extends BaseQuickAdapter<AddPicBean, BaseViewHolder> {
    private int MAX_PIC_COUNT = 4;
    private ImageNumClickListener mImageNumClickListener;
    private List<AddPicBean> mList = new ArrayList<>();

    /**
     * ImageSelector reports its result to the activity under this code; change it with
     * setRequestCode before a selection starts.
     */
    private int PIC_REQUEST_CODE = 120;

    private final Activity mActivity;

    public AddPicGridAdapter(List<AddPicBean> list,
                             RecyclerView recyclerView, Activity activity) {
        super(R.layout.gwycsdk_item_pic_cell, list);
        mActivity = activity;
        // With no RecyclerView no click listeners are installed, so the grid only displays.
        if (recyclerView == null) {
            return;
        }
        setOnItemClickListener((adapter, view, position) -> {
            List<AddPicBean> data = getData();
            showRequestPermission(position, data, view);
        });

        addChildClickViewIds(R.id.iv_del);
        setOnItemChildClickListener((adapter, view, position) -> {
            List<AddPicBean> data = getData();
            // A full list has no add cell, so one is appended first; it goes at the end, so
            // position still points at the tapped picture.
            if (!containsAdd()) {
                data.add(new AddPicBean(null, 110));
                notifyItemInserted(data.size() - 1);
            }
            data.remove(position);
            // After the removal the add cell is always present, so size minus one is the picture
            // count; the listener must be set through getImageDataListener before any delete.
            mImageNumClickListener.change(data.size() - 1);
            notifyItemRemoved(position);
        });
    }

    public interface ImageNumClickListener {
        public void change(int size);
    }

    public void setPicCount(int PicCount) {
        MAX_PIC_COUNT = PicCount;
    }

    public void setRequestCode(int code) {
        PIC_REQUEST_CODE = code;
    }

    private void showRequestPermission(int position, List<AddPicBean> list, View view) {
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(mActivity)) {
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    // After a permission grant only the add cell acts; a picture tapped before the
                    // grant is not previewed.
                    if (getData().get(position).type == 110) {
                        selectPic();
                    }
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast(GWYCManager.getApplication(), R.string.permission_need_camera_tip);
                }
            });
        } else {
            if (getData().get(position).type == 110) {
                selectPic();
            } else {
                List<String> listTag = new ArrayList<>();
                for (AddPicBean addPicBean : list) {
                    if (addPicBean.type == 120) {
                        listTag.add(addPicBean.picPath);
                    }
                }
                // position indexes the full list, which lines up with the picture-only list while
                // the add cell is last.
                ActivityLauncher.viewPreviewPictureActivity(getContext(),listTag,position);
            }
        }
    }

    private void selectPic() {
        // The +1 discounts the add cell: with MAX_PIC_COUNT 4 and two pictures plus the add cell,
        // size is 3 and count is 4 - 3 + 1 = 2; with one slot left the selector switches to single
        // mode.
        int count = MAX_PIC_COUNT - getData().size() + 1;
        boolean isSingle = count == 1;
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(isSingle)  //设置是否单选
                .setMaxSelectCount(count) // 图片的最大选择数量
                .canPreview(true) //是否可以预览图片
                .start(mActivity, PIC_REQUEST_CODE); // 打开相册
    }

    public boolean contains(int type) {
        for (AddPicBean picBean : getData()) {
            if (picBean.type == type) {
                return true;
            }
        }
        return false;
    }

    public boolean containsPic() {
        return contains(120);
    }

    public boolean containsAdd() {
        return contains(110);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddPicBean addPicBean) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_pic);
        if (addPicBean.type != 110) {
            Glide.with(getContext()).load(addPicBean.picPath).
                    into(imageView);
            baseViewHolder.setVisible(R.id.iv_del, true);
        } else {
            baseViewHolder.setVisible(R.id.iv_del, false);
            // Clearing the drawable keeps a recycled view from showing an earlier picture in the
            // add cell.
            imageView.setImageDrawable(null);
        }
    }

    public void addData(List<AddPicBean> arraylist) {
        List<AddPicBean> data = getData();
        // Assumes a non-empty list; dropping the trailing add cell lets the new pictures be
        // appended before it is added again.
        if (data.get(data.size() - 1).type == 110) {
            data.remove(data.size() - 1);
        }
        // With MAX_PIC_COUNT 4, one existing picture plus two new ones gives 3 < 4, so an add cell
        // is appended; three new ones give 4 and none is. The caller's list is modified.
        if (data.size() + arraylist.size() < MAX_PIC_COUNT) {
            arraylist.add(new AddPicBean(null, 110));
        }
        data.addAll(arraylist);
        mList.addAll(arraylist);
        notifyDataSetChanged();
    }

    public List<AddPicBean> getImageData() {
        List<AddPicBean> pics = new ArrayList<>();
        for (AddPicBean picBean : getData()) {
            if (picBean.type != 110) {
                pics.add(picBean);
            }
        }
        return pics;
    }

    public void getImageDataListener(AddPicGridAdapter.ImageNumClickListener listener) {
        mImageNumClickListener = listener;
    }
}
