package com.drasafen.android.beans;

import java.io.Serializable;

/** A POS merchant found by a scanned code. */
public class PosMerInfo implements Serializable {
}
