package com.drasafen.android;

/** Parameter names of the pay server's calls. */
public class Constants {

    /** The random key the pay password keyboard made the password with. */
    public static final String WALLET_HYL_PWD_PLUGRANDOMKEY = "plugRandomKey";
    /** How the password was made ("1" by the keyboard page). */
    public static final String WALLET_HYL_PWD_ENCRYPTTYPE = "encryptType";
}
