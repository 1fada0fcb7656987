package com.telneria.module_training.comm.basemodule.utils.launchstarter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.telneria.module_training.comm.basemodule.utils.launchstarter.task.Task;
import com.telneria.module_training.comm.basemodule.utils.launchstarter.utils.DispatcherLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs start-up tasks in the order their dependencies give: main-thread tasks on the caller's
 * thread, the others on their executors once the tasks they depend on are done. await() blocks
 * until every task that needs waiting for has finished.
 */
public class TaskDispatcher {

    private static Context sContext;
    private static boolean sIsMainProcess = true;

    private final List<Task> mTasks = new ArrayList<>();
    private final Map<Class<? extends Task>, CountDownLatch> mDone = new HashMap<>();
    private CountDownLatch mWaitLatch;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        sContext = context.getApplicationContext();
        sIsMainProcess = isMainProcess(sContext);
    }

    public static TaskDispatcher createInstance() {
        return new TaskDispatcher();
    }

    public static Context getContext() {
        return sContext;
    }

    public TaskDispatcher addTask(Task task) {
        if (task != null) {
            mTasks.add(task);
            mDone.put(task.getClass(), new CountDownLatch(1));
        }
        return this;
    }

    public void start() {
        List<Task> ordered = sorted();
        int waits = 0;
        for (Task task : ordered) {
            if (task.needWait() && !task.runOnMainThread()) {
                waits++;
            }
        }
        mWaitLatch = new CountDownLatch(waits);
        for (final Task task : ordered) {
            if (task.onlyInMainProcess() && !sIsMainProcess) {
                finish(task);
                continue;
            }
            if (task.runOnMainThread()) {
                execute(task);
            } else {
                task.runOn().execute(() -> {
                    Process.setThreadPriority(task.priority());
                    execute(task);
                });
            }
        }
    }

    /** Waits (at most 10 s) for the tasks whose needWait is true. */
    public void await() {
        try {
            if (mWaitLatch != null) {
                mWaitLatch.await(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void execute(Task task) {
        try {
            List<Class<? extends Task>> deps = task.dependsOn();
            if (deps != null) {
                for (Class<? extends Task> dep : deps) {
                    CountDownLatch latch = mDone.get(dep);
                    if (latch != null) {
                        latch.await();
                    }
                }
            }
            DispatcherLog.i(task.getClass().getSimpleName() + " run");
            task.run();
            Runnable tail = task.getTailRunnable();
            if (tail != null) {
                tail.run();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            finish(task);
        }
    }

    private void finish(Task task) {
        CountDownLatch latch = mDone.get(task.getClass());
        if (latch != null) {
            latch.countDown();
        }
        if (task.needWait() && !task.runOnMainThread() && mWaitLatch != null) {
            mWaitLatch.countDown();
        }
    }

    /** Dependencies first; otherwise in the order added. */
    private List<Task> sorted() {
        List<Task> result = new ArrayList<>();
        List<Task> pending = new ArrayList<>(mTasks);
        while (!pending.isEmpty()) {
            boolean moved = false;
            for (Task task : new ArrayList<>(pending)) {
                if (depsPlaced(task, result, pending)) {
                    result.add(task);
                    pending.remove(task);
                    moved = true;
                }
            }
            if (!moved) {
                throw new IllegalStateException("start-up tasks depend on each other in a circle");
            }
        }
        return result;
    }

    private static boolean depsPlaced(Task task, List<Task> placed, List<Task> pending) {
        List<Class<? extends Task>> deps = task.dependsOn();
        if (deps == null) {
            return true;
        }
        for (Class<? extends Task> dep : deps) {
            for (Task other : pending) {
                if (other != task && other.getClass() == dep) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
