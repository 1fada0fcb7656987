/*
 * Declares the view callback for a month-calendar date selection, which carries an isClick flag.
 */
package com.telneria.attendance.mvp.contract

import com.haibin.calendarview.Calendar

interface HomeContract {
  interface IView  {
    fun onMonthCalendarSelect(calendar:Calendar, isClick:Boolean)
  }
}
