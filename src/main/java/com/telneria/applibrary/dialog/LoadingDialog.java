/*
 * Keeps one PictureDialog tied to an activity that is held only weakly, creating the dialog on the
 * first show and reusing it after that. showDialog returns null once the activity is collected or
 * finishing, or after recycleDialog has cleared the reference. dismissDialog can be called any
 * number of times, and recycleDialog ends the object's useful life.
 */
package com.telneria.applibrary.dialog;

import android.app.Activity;

import com.platform.h5.pulgin.view.PictureDialog;

import java.lang.ref.WeakReference;

public class LoadingDialog {
    private PictureDialog mLoadingDialog;
    private volatile WeakReference<Activity> mWeakReference;

    private LoadingDialog(Activity ctx){
        mWeakReference = new WeakReference<Activity>(ctx);
    }

    public static LoadingDialog newInstance(Activity ctx){
        return new LoadingDialog(ctx);
    }

    public PictureDialog showDialog(){
        // After recycleDialog the reference is null, so later calls return null and never build a
        // new dialog.
        if(mWeakReference == null) return null;
        Activity activity = mWeakReference.get();

        if(activity == null ||activity.isFinishing()) return null;

        if(mLoadingDialog==null){
            mLoadingDialog = new PictureDialog(activity);
        }
        if(!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
        return mLoadingDialog;

    }

    public void dismissDialog(){
        try {
            if(mLoadingDialog!=null&&mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recycleDialog(){
        dismissDialog();
        mLoadingDialog=null;
        if(mWeakReference!=null){
            mWeakReference.clear();
            mWeakReference=null;
        }
    }
}
