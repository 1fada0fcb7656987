package com.drasafen.android.beans;

import java.io.Serializable;

/** The result of binding a shop to a payment QR code. */
public class BindMerchantShopQrcodeResult implements Serializable {
}
