package com.telneria.qrcode.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int qr_animTime = 2130971141;
        public static final int qr_barCodeTipText = 2130971142;
        public static final int qr_barcodeRectHeight = 2130971143;
        public static final int qr_borderColor = 2130971144;
        public static final int qr_borderSize = 2130971145;
        public static final int qr_cornerColor = 2130971146;
        public static final int qr_cornerDisplayType = 2130971147;
        public static final int qr_cornerLength = 2130971148;
        public static final int qr_cornerSize = 2130971149;
        public static final int qr_customGridScanLineDrawable = 2130971150;
        public static final int qr_customScanLineDrawable = 2130971151;
        public static final int qr_isAutoZoom = 2130971152;
        public static final int qr_isBarcode = 2130971153;
        public static final int qr_isOnlyDecodeScanBoxArea = 2130971154;
        public static final int qr_isScanLineReverse = 2130971155;
        public static final int qr_isShowDefaultGridScanLineDrawable = 2130971156;
        public static final int qr_isShowDefaultScanLineDrawable = 2130971157;
        public static final int qr_isShowLocationPoint = 2130971158;
        public static final int qr_isShowTipBackground = 2130971159;
        public static final int qr_isShowTipTextAsSingleLine = 2130971160;
        public static final int qr_isTipTextBelowRect = 2130971161;
        public static final int qr_maskColor = 2130971162;
        public static final int qr_qrCodeTipText = 2130971163;
        public static final int qr_rectWidth = 2130971164;
        public static final int qr_scanLineColor = 2130971165;
        public static final int qr_scanLineMargin = 2130971166;
        public static final int qr_scanLineSize = 2130971167;
        public static final int qr_tipBackgroundColor = 2130971168;
        public static final int qr_tipTextColor = 2130971169;
        public static final int qr_tipTextMargin = 2130971170;
        public static final int qr_tipTextSize = 2130971171;
        public static final int qr_toolbarHeight = 2130971172;
        public static final int qr_topOffset = 2130971173;
        public static final int qr_verticalBias = 2130971174;

        private attr() {
        }
    }

    public static final class id {
        public static final int bgaqrcode_camera_preview = 2131296685;
        public static final int center = 2131297159;
        public static final int inside = 2131298808;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int qrcode_default_grid_scan_line = 2131625048;
        public static final int qrcode_default_scan_line = 2131625049;
        public static final int qrcode_scan_line = 2131625050;

        private mipmap() {
        }
    }

    public static final class styleable {
        public static final int CQRCodeView_qr_animTime = 0;
        public static final int CQRCodeView_qr_barCodeTipText = 1;
        public static final int CQRCodeView_qr_barcodeRectHeight = 2;
        public static final int CQRCodeView_qr_borderColor = 3;
        public static final int CQRCodeView_qr_borderSize = 4;
        public static final int CQRCodeView_qr_cornerColor = 5;
        public static final int CQRCodeView_qr_cornerDisplayType = 6;
        public static final int CQRCodeView_qr_cornerLength = 7;
        public static final int CQRCodeView_qr_cornerSize = 8;
        public static final int CQRCodeView_qr_customGridScanLineDrawable = 9;
        public static final int CQRCodeView_qr_customScanLineDrawable = 10;
        public static final int CQRCodeView_qr_isAutoZoom = 11;
        public static final int CQRCodeView_qr_isBarcode = 12;
        public static final int CQRCodeView_qr_isOnlyDecodeScanBoxArea = 13;
        public static final int CQRCodeView_qr_isScanLineReverse = 14;
        public static final int CQRCodeView_qr_isShowDefaultGridScanLineDrawable = 15;
        public static final int CQRCodeView_qr_isShowDefaultScanLineDrawable = 16;
        public static final int CQRCodeView_qr_isShowLocationPoint = 17;
        public static final int CQRCodeView_qr_isShowTipBackground = 18;
        public static final int CQRCodeView_qr_isShowTipTextAsSingleLine = 19;
        public static final int CQRCodeView_qr_isTipTextBelowRect = 20;
        public static final int CQRCodeView_qr_maskColor = 21;
        public static final int CQRCodeView_qr_qrCodeTipText = 22;
        public static final int CQRCodeView_qr_rectWidth = 23;
        public static final int CQRCodeView_qr_scanLineColor = 24;
        public static final int CQRCodeView_qr_scanLineMargin = 25;
        public static final int CQRCodeView_qr_scanLineSize = 26;
        public static final int CQRCodeView_qr_tipBackgroundColor = 27;
        public static final int CQRCodeView_qr_tipTextColor = 28;
        public static final int CQRCodeView_qr_tipTextMargin = 29;
        public static final int CQRCodeView_qr_tipTextSize = 30;
        public static final int CQRCodeView_qr_toolbarHeight = 31;
        public static final int CQRCodeView_qr_topOffset = 32;
        public static final int CQRCodeView_qr_verticalBias = 33;
        public static final int[] CQRCodeView = {R.attr.qr_animTime, R.attr.qr_barCodeTipText, R.attr.qr_barcodeRectHeight, R.attr.qr_borderColor, R.attr.qr_borderSize, R.attr.qr_cornerColor, R.attr.qr_cornerDisplayType, R.attr.qr_cornerLength, R.attr.qr_cornerSize, R.attr.qr_customGridScanLineDrawable, R.attr.qr_customScanLineDrawable, R.attr.qr_isAutoZoom, R.attr.qr_isBarcode, R.attr.qr_isOnlyDecodeScanBoxArea, R.attr.qr_isScanLineReverse, R.attr.qr_isShowDefaultGridScanLineDrawable, R.attr.qr_isShowDefaultScanLineDrawable, R.attr.qr_isShowLocationPoint, R.attr.qr_isShowTipBackground, R.attr.qr_isShowTipTextAsSingleLine, R.attr.qr_isTipTextBelowRect, R.attr.qr_maskColor, R.attr.qr_qrCodeTipText, R.attr.qr_rectWidth, R.attr.qr_scanLineColor, R.attr.qr_scanLineMargin, R.attr.qr_scanLineSize, R.attr.qr_tipBackgroundColor, R.attr.qr_tipTextColor, R.attr.qr_tipTextMargin, R.attr.qr_tipTextSize, R.attr.qr_toolbarHeight, R.attr.qr_topOffset, R.attr.qr_verticalBias};

        private styleable() {
        }
    }
}
