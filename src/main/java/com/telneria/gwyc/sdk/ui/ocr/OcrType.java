/*
 * Enumerates the five kinds of card or licence an OCR scan can target.
 */
package com.telneria.gwyc.sdk.ui.ocr;

public enum OcrType {
    idCardFront,
    bankCard,
    drivingLic,
    vehicleLic,
    idCardBack;

}
