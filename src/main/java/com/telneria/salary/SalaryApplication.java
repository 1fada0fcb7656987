/*
 * Initializes TaskDispatcher with the application before creating an instance, then queues one
 * InitSalaryTask and starts the dispatcher.
 */
package com.telneria.salary;

import android.app.Application;

import com.telneria.common.launchstarter.TaskDispatcher;
import com.telneria.salary.init.InitSalaryTask;

public class SalaryApplication {

    public static void init(Application application) {
        TaskDispatcher.init(application);
        TaskDispatcher dispatcher = TaskDispatcher.createInstance();
        dispatcher.addTask(new InitSalaryTask()).start();
    }
}
