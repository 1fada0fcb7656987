/*
 * Application class that, on creation, initializes the task dispatcher with itself and then starts
 * a dispatcher running InitArchivesKoInTask.
 */
package com.telneria.attendance.app

import android.app.Application
import com.telneria.common.launchstarter.TaskDispatcher as ArchivesTaskDispatcher
import com.telneria.archives.task.InitArchivesKoInTask

class AttendanceApp : Application() {

override fun onCreate() {
        super.onCreate()
        ArchivesTaskDispatcher.init(this)
        ArchivesTaskDispatcher.createInstance().addTask(InitArchivesKoInTask()).start()
        }

}
