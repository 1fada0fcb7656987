package com.drasafen.android.beans;

import java.io.Serializable;

/** A merchant found by a scanned code. */
public class MerchantInfo implements Serializable {

    /** The merchant's details. */
    public static class DataBean implements Serializable {
    }
}
