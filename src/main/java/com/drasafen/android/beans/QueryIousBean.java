package com.drasafen.android.beans;

import java.io.Serializable;

/** The payer's wallet and credit lines, as the code-pay page asks for them. */
public class QueryIousBean implements Serializable {
}
