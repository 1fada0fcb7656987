package com.drasafen.android.beans;

import java.io.Serializable;

/** The pay server's answer to a pay-password or SMS-code step. */
public class PwdVerifykBean implements Serializable {
}
