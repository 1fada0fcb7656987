/*
 * Application-wide Context wrapping mApplication; touch it only after initRecruit assigns
 * mApplication.
 */
package com.telneria.core

import android.content.ContextWrapper

 object AppContext : ContextWrapper(mApplication)
