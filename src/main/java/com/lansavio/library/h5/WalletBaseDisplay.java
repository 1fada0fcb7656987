package com.lansavio.library.h5;

/**
 * The display the wallet's bridge handlers and view model work on.
 */
public interface WalletBaseDisplay extends BaseDisplay {
}
