/*
 * Launch-starter task that, when run, starts Koin with the hrmSalaryModule definitions loaded.
 */
package com.telneria.salary.init

import com.telneria.common.launchstarter.task.Task

import org.koin.core.context.startKoin

class InitSalaryTask : Task() {

    override fun run() {
        startKoin {
            modules(hrmSalaryModule)
        }
    }
}
