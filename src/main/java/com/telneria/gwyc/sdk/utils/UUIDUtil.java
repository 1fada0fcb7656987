/*
 * Makes random UUID strings, either in the standard hyphenated form or with the hyphens removed
 * and an optional prefix added.
 */
package com.telneria.gwyc.sdk.utils;

import android.text.TextUtils;

import java.util.UUID;

public class UUIDUtil {

	private UUIDUtil() {}
	
	public final static String getUUID(String prefix) {
		if (TextUtils.isEmpty(prefix)) {
			prefix = "";
		}
		return prefix+getUUID().replace("-", "");
	}
	
	public final static String getUUID() {
	  return UUID.randomUUID().toString();
	}
}
