package com.drasafen.android.hylwallet.beans;

import java.io.Serializable;

/** One of the payer's wallet accounts. */
public class HYLWalletAccountBean implements Serializable {
}
