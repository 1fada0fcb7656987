package com.drasafen.android.beans;

import java.io.Serializable;

/** A payment channel the cashier offers (balance, WeChat, Alipay, credit ...). */
public class ChannelInfo implements Serializable {
}
