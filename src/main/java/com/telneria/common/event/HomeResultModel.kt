package com.telneria.common.event

import android.content.Intent

/** An activity result of the main screen, posted on "home_result" with the current tab item. */
class HomeResultModel(val requestCode: Int, val resultCode: Int, val data: Intent?, val homeItem: Int)
