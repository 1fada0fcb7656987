package com.telneria.module_training.comm.basemodule.utils.launchstarter;

import static org.junit.Assert.assertEquals;

import com.telneria.module_training.comm.basemodule.utils.launchstarter.task.Task;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The HRM modules start their Koin modules and SDKs through the dispatcher; a task must run after
 * the tasks it depends on, and await must cover the tasks that ask to be waited for.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    static final List<String> runs = new CopyOnWriteArrayList<>();

    public static class First extends Task {
        @Override
        public void run() {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            runs.add("first");
        }
    }

    public static class Second extends Task {
        @Override
        public List<Class<? extends Task>> dependsOn() {
            return Collections.singletonList(First.class);
        }

        @Override
        public boolean needWait() {
            return true;
        }

        @Override
        public void run() {
            runs.add("second");
        }
    }

    @Test
    public void dependentTaskRunsAfterItsDependencyAndAwaitWaitsForIt() {
        runs.clear();
        TaskDispatcher dispatcher = TaskDispatcher.createInstance();
        dispatcher.addTask(new Second()).addTask(new First()).start();
        dispatcher.await();

        assertEquals(Arrays.asList("first", "second"), runs);
    }
}
