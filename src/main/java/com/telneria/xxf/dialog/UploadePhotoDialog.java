/*
 * Shows a full-width bottom sheet offering take-photo, pick-from-album and cancel rows. Cancel is
 * wired when the CommonDialog is built. The take and album rows get handlers only through
 * onTakeClickListener and onAlbumClickListener, each of which returns this for chaining. Either
 * row runs the caller's listener, if there is one, and then dismisses the dialog.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.view.View;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;

public class UploadePhotoDialog extends CommonBusinessDialog<UploadePhotoDialog> {
    protected UploadePhotoDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new CommonDialog.Builder(context)
                .fullWidth()
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_uploade_photo)
                .setOnClickListener(R.id.tv_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        mCommonDialog.dismiss();
                    }
                })
                .build();
        return mCommonDialog;
    }

    public static UploadePhotoDialog newInstance(Context context) {
        return new UploadePhotoDialog(context);
    }


    /** 拍照上传*/
    public  UploadePhotoDialog onTakeClickListener(final View.OnClickListener clickListener){
        // The caller's listener receives the tapped row view. dismissDialog runs after it even
        // when the listener is null, so the sheet closes on every tap of this row; the album row
        // behaves the same way.
        getView(R.id.tv_take).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(clickListener!=null){
                    clickListener.onClick(view);
                }
                dismissDialog();
            }
        });
        return this;
    }

    /** 相册上传*/
    public  UploadePhotoDialog onAlbumClickListener(final View.OnClickListener clickListener){
        getView(R.id.tv_album).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(clickListener!=null){
                    clickListener.onClick(view);
                }
                dismissDialog();
            }
        });
        return this;
    }



    /**
     * No static instance to release, since each dialog comes from the constructor or newInstance.
     */
    @Override
    protected void onRecycleDialog() {
    }


}
