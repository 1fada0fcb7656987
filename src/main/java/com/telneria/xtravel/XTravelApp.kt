/*
 * Application subclass whose init hook is left empty.
 */
package com.telneria.xtravel

import android.app.Application
import com.obrenex.slcommon.BaseApplication

class XTravelApp : BaseApplication() {

    override fun init(application: Application) {

    }


}
