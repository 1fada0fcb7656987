/*
 * Helpers for real-name verification. They name the fixed JPEG files in an "ocr" media folder
 * through FileUtils, Base64-encode a file, rotate a bitmap, and gate features on the user's
 * certification and company membership. userRightPreCheck overwrites the static userInfo and
 * companyInfo on every call. The dialog button it creates reads userInfo only later, when the user
 * clicks it.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;
import android.view.View;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 实名认证方法类
 *
 */
public class IdentityVerificationUtils {

    /**
     * Both fields are refreshed by each userRightPreCheck call. The dialog listener reads userInfo
     * at click time, so a later check changes which phone number is used.
     */
    public static DataUserInfoBean.UserInfoBean userInfo;
    public static DataUserInfoBean.UserInfoBean.CompanysBean companyInfo;

    public static File getOcrImage(Context context,String picName) {
        // The file name is picName plus ".jpg", so the same picName always names the same file.
        File ocrPath = FileUtils.createMediaFile(context,"ocr", picName + ".jpg");
        return ocrPath;
    }
   /**
     * 获取临时存放证件识别的图片路径
     * @return
     */
   public static File getOcrFile(Context context){
       // The name is fixed, so every call names the same file.
       File ocrPath = FileUtils.createMediaFile(context,"ocr", "orcpic" + ".jpg");
       return ocrPath;
   }

    /**
     * 获取临时存放证件识别的图片路径
     * @return
     */
    public static File getIdBackFile(Context context){
        File ocrPath = FileUtils.createMediaFile(context,"ocr", "idbackpic" + ".jpg");
        return ocrPath;
    }

    public static File getIdOtherFile(Context context){
        File ocrPath = FileUtils.createMediaFile(context,"ocr", "idotherpic" + ".jpg");
        return ocrPath;
    }

    /**
     * 将文件进行base64编码
     * @param filePath
     * @return
     */
    public static String encodeBase64File(File filePath) {
        if(filePath == null){
            return  "";
        }
        try {
            FileInputStream fis=new FileInputStream(filePath);
            // The whole file is loaded into memory at once. Base64.DEFAULT inserts line breaks
            // into the encoded output.
            byte[] buffer=new byte[(int)filePath.length()];
            fis.read(buffer);
            fis.close();
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            // Both a null file and a read failure give "", so an empty result does not say which
            // one happened.
            return "";
        }
    }



    public static Bitmap rotationBitmap(Bitmap bitmap, float angle){
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filtering is on, and the output is sized to the rotated bounds: a 90-degree turn of a
        // 400x300 bitmap gives 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * right selects the check: 1 is certification, 2 is company membership, 3 is both. Any other
     * value returns false without showing a dialog.
     */
    public static boolean userRightPreCheck(final Context context, int  right){
        userInfo = UserHelper.getInstance().getUserInfo();
        companyInfo = UserHelper.getInstance().getLoginCompany();
        switch(right){
            case 1:
                if(userInfo != null && 1 == userInfo.getHasCertificated()){
                    return true;
                }else{
                        ConfirmDialog.PositiveListener positiveListener = null;
                        String msg = "";
                        String buttonText = "";
                    if(userInfo == null || 1 != userInfo.getHasCertificated()){
                        positiveListener = new ConfirmDialog.PositiveListener() {
                            @Override
                            public void onClick(View view, ConfirmDialog dialog2) {
                                // 去实名认证
                                if (userInfo != null) {
                                    // The attestation screen opens only if userInfo is still
                                    // non-null when the button is clicked.
                                    ActivityLauncher.viewAttestationActivity(context, userInfo.getPhoneNumber());
                                }
                            }
                        };
                        msg = "请先进行实名认证";
                        buttonText = "去认证";
                    }
                    // The dialog is shown and false is returned at once; the result does not wait
                    // for the user's choice.
                    TipUtils.showTip(context, "提示", msg, buttonText, true, positiveListener);
                    return false;
                }
            case 2:
                if(companyInfo != null){
                    return true;
                }else{
                    TipUtils.showTip(context, "请先加入企业");
                    return false;
                }
            case 3:
                // && short-circuits, so an uncertified user sees only the certification dialog and
                // the company check never runs.
                if(userRightPreCheck(context, 1) && userRightPreCheck(context, 2)){
                    return true;
                }else{
                    return false;
                }

        }
        return false;
    }
}
