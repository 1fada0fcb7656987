/*
 * Host-side callback for logging in to CRM again, given a retry count and a weakly held home
 * fragment.
 */
package com.telneria.xxf.aOutSDK

import java.lang.ref.WeakReference

interface CRMBusinessCallback {
    fun reLoginCRM(retryLoginCount: Int, crmHomeFragment: WeakReference<CRMHomeFragment>?)
}
