/*
 * Shows a list of photo slots, loading each slot's URL with Glide, and opens a single-image picker
 * when a slot is tapped. A tap goes from holderOnClickListener to examinePermissions, which
 * requests camera and phone-state permissions if needed and then calls selectPic. selectPic first
 * reports the tapped position to the registered listener, then opens the picker on the hosting
 * Activity with request code 107. setIndexData replaces one slot's body by index.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.body.ApplyForPhotoBody;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.List;

public class ApplyForPhotoAdapter extends BaseRecyclerAdapter<ApplyForPhotoAdapter.ItemViewHolder,ApplyForPhotoBody> implements BaseViewHolder.IViewHolderListener<BaseViewHolder>{
    private Context mContext;
    /**
     * A Glide request manager tied to the context at construction and reused for every load and
     * clear in onBindViewHolder.
     */
    private RequestManager with;

    /**
     * The picker's result comes back to the hosting Activity under this request code.
     */
    private static int FIRST_APPLY_CHOOSE_PHOTO = 107;

    /**
     * Set through setOnItemClickListern. selectPic calls it without a null check, so it must be
     * set before any slot is tapped.
     */
    private onItemClickListener mOnItemClickListener;

    public ApplyForPhotoAdapter(Context mContext, List<ApplyForPhotoBody> data) {
        this.mContext = mContext;
        setData(data);
        with = Glide.with(mContext);
    }

    public void setIndexData(int index, ApplyForPhotoBody body) {
        // Replaces only an existing slot. With 3 slots, index 2 is replaced and index 3 is
        // ignored. No notify call is made here, so the view updates on the next refresh.
        if (getData()!=null&&getData().size()>=index+1){
            getData().set(index,body);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ApplyForPhotoBody applyForPhotoBody = getItem(position);
        // An empty URL skips loading and clears the view, so it shows no image from another slot.
        if (!TextUtils.isEmpty(applyForPhotoBody.getPhtotoUrl())){
            with.load(applyForPhotoBody.getPhtotoUrl()).into(holder.ivPhoto);
        } else {
            with.clear(holder.ivPhoto);
            holder.ivPhoto.setImageDrawable(null);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_layout_apply_for_photo;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        // Passes the adapter itself as the listener, so taps on a holder reach
        // holderOnClickListener with that holder's position.
        return new ItemViewHolder(itemView,this);
    }

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_photo)
        ImageView ivPhoto;


        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder baseViewHolder, int position) {
        examinePermissions(position);
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder baseViewHolder, int position) {

    }

    /*判断是否拥有权限*/
    public void examinePermissions(final int statePhoto) {
        // Without the permissions, the request runs and selectPic happens only in onSuccess. A
        // refusal shows a toast and opens no picker.
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(mContext)) {
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    selectPic(statePhoto);
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast(AppHolder.getContext(), "使用该功能，需确认开启相关权限");
                }
            });
        } else {
            selectPic(statePhoto);
        }
    }

    //调用相册选择
    private void selectPic(final int statePhoto) {

        // The position is reported before the picker opens, so the listener already holds the slot
        // when the result arrives. The cast below requires mContext to be an Activity; any other
        // Context throws ClassCastException.
        mOnItemClickListener.onItemCallBack(statePhoto);
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)
                .canPreview(true) //是否可以预览图片
                .start((Activity) mContext, FIRST_APPLY_CHOOSE_PHOTO); // 打开相册

    }

    public void setOnItemClickListern(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener{
        /**
         * 选中上传图片的position
         */
        void onItemCallBack(int position);
    }
}
