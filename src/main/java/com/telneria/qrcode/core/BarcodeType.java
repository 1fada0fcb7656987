package com.telneria.qrcode.core;

/**
 * Which codes a scan view decodes: every kind it knows, or QR codes only.
 */
public enum BarcodeType {
    ALL,
    ONLY_QR_CODE
}
