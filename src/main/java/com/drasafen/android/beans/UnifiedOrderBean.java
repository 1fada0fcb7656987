package com.drasafen.android.beans;

import java.io.Serializable;

/** An order placed with the pay server, ready to pay. */
public class UnifiedOrderBean implements Serializable {
}
