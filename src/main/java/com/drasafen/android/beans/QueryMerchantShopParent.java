package com.drasafen.android.beans;

import java.io.Serializable;

/** The shops of a merchant that have no QR code yet. */
public class QueryMerchantShopParent implements Serializable {
}
