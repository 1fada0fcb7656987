package com.telneria.module_login.welcome

import android.content.Context
import android.view.View
import com.telneria.module_hrm.main.ViewPagerAdapter

/** The guide's pages: one page per view, as the HR main screen's pager adapter shows them. */
class GuideViewPagerAdapter(views: List<View>, context: Context) : ViewPagerAdapter(views)
