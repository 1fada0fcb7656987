package com.lansavio.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.lansavio.base.base.activity.IBaseDisplay;
import com.lansavio.base.utils.L;

import java.io.File;

/**
 * The wallet's card recognition. Recognition is an outside service that is not rebuilt here: no
 * access token is fetched, and nothing is recognised. An ID card's front is photographed with the
 * OCR camera screen; the photo comes back through handlerResult, which answers the listener with
 * no result.
 */
public class OCRManager {

    /** The request code of the ID card camera. */
    public static final int REQUEST_CODE_ID_CARD_FRONT = 2001;

    private static final OCRManager INSTANCE = new OCRManager();

    /** Told the photo's path and what was recognised in it (null: nothing). */
    public interface ResultListener<T> {
        void onResult(String filePath, T result);
    }

    private ResultListener<IDCardResult> idCardListener;
    private String idCardFile;

    private OCRManager() {
    }

    public static OCRManager getInstance() {
        return INSTANCE;
    }

    public void initAccessTokenWithAkSk(Context context, String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            L.e("OCR: no ak/sk, recognition is off");
        }
    }

    /**
     * Opens the camera for the front of an ID card; the listener hears once the photo is back.
     * compressSize is the size the photo is brought down to before it goes to the recognition
     * service, which is not rebuilt here.
     */
    public void ocrForIDCardFront(Activity activity, ResultListener<IDCardResult> listener, int compressSize) {
        idCardListener = listener;
        idCardFile = new File(activity.getFilesDir(), "id_card_front.jpg").getAbsolutePath();
        Intent intent = new Intent(activity, CameraActivity.class)
                .putExtra("outputFilePath", idCardFile)
                .putExtra("contentType", "IDCardFront");
        activity.startActivityForResult(intent, REQUEST_CODE_ID_CARD_FRONT);
    }

    /** The camera's answer: a photo taken is read (nothing is recognised); a cancelled one is dropped. */
    public void handlerResult(IBaseDisplay display, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_ID_CARD_FRONT || idCardListener == null) {
            return;
        }
        ResultListener<IDCardResult> listener = idCardListener;
        idCardListener = null;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        display.showProgressDialog();
        listener.onResult(idCardFile, null);
    }
}
