// Stand-in for the wintone ID-card OCR SDK (kernal.idcard, not served; a recognition engine): the
// recognition settings. There is no engine here, so nothing is ever recognised.
package kernal.idcard.camera;

import android.content.Context;

public class CardOcrRecogConfigure {
    private static final CardOcrRecogConfigure INSTANCE = new CardOcrRecogConfigure();
    public int nMainId, nSubID, flag, nCropType;
    public boolean saveFullPic, saveCut, saveHeadPic, openGetThaiFeatureFuction, openIDCopyFuction, thaiCodeJpgPath, setIDCardRejectType;
    public Object savePath;

    public static CardOcrRecogConfigure getInstance() { return INSTANCE; }

    public CardOcrRecogConfigure initLanguage(Context context) { return this; }

    public CardOcrRecogConfigure setnMainId(int v) { nMainId = v; return this; }

    public CardOcrRecogConfigure setnSubID(int v) { nSubID = v; return this; }

    public CardOcrRecogConfigure setFlag(int v) { flag = v; return this; }

    public CardOcrRecogConfigure setnCropType(int v) { nCropType = v; return this; }

    public CardOcrRecogConfigure setSaveFullPic(boolean v) { saveFullPic = v; return this; }

    public CardOcrRecogConfigure setSaveCut(boolean v) { saveCut = v; return this; }

    public CardOcrRecogConfigure setSaveHeadPic(boolean v) { saveHeadPic = v; return this; }

    public CardOcrRecogConfigure setOpenGetThaiFeatureFuction(boolean v) { openGetThaiFeatureFuction = v; return this; }

    public CardOcrRecogConfigure setOpenIDCopyFuction(boolean v) { openIDCopyFuction = v; return this; }

    public CardOcrRecogConfigure setThaiCodeJpgPath(boolean v) { thaiCodeJpgPath = v; return this; }

    public CardOcrRecogConfigure setSetIDCardRejectType(boolean v) { setIDCardRejectType = v; return this; }

    public CardOcrRecogConfigure setSavePath(Object v) { savePath = v; return this; }
}
