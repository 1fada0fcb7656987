/*
 * Runs startup tasks in dependency order across threads. `init` records the application context
 * and whether this is the main process, and `createInstance` refuses to work until `init` has been
 * called. `addTask` collects tasks; `start` sorts them and launches each one allowed in this
 * process. `await` blocks until the tasks marked `needWait` finish or ten seconds pass. At run
 * time each task blocks in `waitToSatisfy` until every finished dependency has called `satisfy` on
 * it.
 */
package com.telneria.common.launchstarter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.telneria.common.launchstarter.task.Task;
import com.telneria.common.launchstarter.utils.DispatcherLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 启动器：按依赖顺序分发启动任务，主线程任务同步执行，其余交给各自的线程池；
 * await() 等待 needWait() 的任务完成。
 */
public class TaskDispatcher {

    /**
     * The longest `await` blocks, in milliseconds (10 s); after that startup carries on even if
     * waited tasks are still running.
     */
    private static final int WAIT_TIME = 10000;
    private static Context sContext;
    /**
     * Stays true unless `init` finds this process's entry and its name differs from the package
     * name, so a failed lookup counts as the main process.
     */
    private static boolean sIsMainProcess = true;

    private final List<Task> mTasks = new ArrayList<>();
    private CountDownLatch mWaitLatch;

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        if (context == null) return;
        sContext = context.getApplicationContext();
        ActivityManager am = (ActivityManager) sContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Process information may be unavailable; in that case the main-process default is kept.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    // For example, a process named "pkg:push" does not equal the package "pkg", so
                    // it is not the main process.
                    sIsMainProcess = sContext.getPackageName().equals(info.processName);
                }
            }
        }
    }

    public static TaskDispatcher createInstance() {
        if (sContext == null) throw new IllegalStateException("must call TaskDispatcher.init first");
        return new TaskDispatcher();
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isMainProcess() {
        return sIsMainProcess;
    }

    public TaskDispatcher addTask(Task task) {
        if (task != null) mTasks.add(task);
        return this;
    }

    public void start() {
        // Main-thread tasks are executed inline below, so `start` has to be called on the main
        // thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("must be called from UiThread");
        }
        List<Task> sorted = sort();
        int waits = 0;
        // Counts only the waited tasks that will actually run here. For example, three `needWait`
        // tasks, one of them `onlyInMainProcess`, give a latch of 2 in a secondary process.
        for (Task task : sorted) if (task.needWait() && runsHere(task)) waits++;
        mWaitLatch = new CountDownLatch(waits);
        for (Task task : sorted) {
            if (!runsHere(task)) continue;
            if (task.runOnMainThread()) {
                // Runs synchronously in sorted order. If this task depends on a pool task, the
                // main thread blocks in `waitToSatisfy` until that pool task has finished.
                execute(task, sorted);
            } else {
                task.runOn().execute(() -> {
                    // Sets the priority of the pool thread that runs this task.
                    Process.setThreadPriority(task.priority());
                    execute(task, sorted);
                });
            }
        }
    }

    /** 等待 needWait() 的任务 */
    public void await() {
        try {
            // Returns at once if `start` has not been called. Otherwise it waits at most
            // `WAIT_TIME`, and a timeout passes without any signal.
            if (mWaitLatch != null) mWaitLatch.await(WAIT_TIME, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    private boolean runsHere(Task task) {
        // A task flagged `onlyInMainProcess` is skipped outside the main process.
        return sIsMainProcess || !task.onlyInMainProcess();
    }

    private void execute(Task task, List<Task> all) {
        // Blocks until every dependency counted in `sort` has signalled.
        task.waitToSatisfy();
        long start = System.currentTimeMillis();
        try {
            task.run();
            Runnable tail = task.getTailRunnable();
            if (tail != null) tail.run();
        } finally {
            DispatcherLog.i(task.getClass().getSimpleName() + " cost " + (System.currentTimeMillis() - start) + "ms");
            task.setFinished();
            for (Task other : all) {
                List<Class<? extends Task>> depends = other.dependsOn();
                // Matching is by class, so two finished instances of one class give a dependent
                // two signals, just as `sort` counted two.
                if (depends != null && depends.contains(task.getClass())) other.satisfy();
            }
            if (task.needWait()) mWaitLatch.countDown();
        }
    }

    /** 拓扑排序：被依赖的任务排在前面 */
    private List<Task> sort() {
        // Works in passes. Each pass moves every task that has no dependency still unsorted. For
        // example, with A depending on B, the first pass moves B and the second moves A.
        List<Task> sorted = new ArrayList<>();
        List<Task> rest = new ArrayList<>(mTasks);
        while (!rest.isEmpty()) {
            boolean moved = false;
            for (Task task : new ArrayList<>(rest)) {
                if (dependsOnlyOn(task, rest)) {
                    sorted.add(task);
                    rest.remove(task);
                    moved = true;
                }
            }
            // A cycle, such as A needing B while B needs A, leaves both tasks unsorted, and
            // startup stops with this exception.
            if (!moved) throw new IllegalStateException("circular task dependencies: " + rest);
        }
        for (Task task : sorted) {
            int count = 0;
            List<Class<? extends Task>> depends = task.dependsOn();
            // Counts only dependencies that were added here and run in this process, so a missing
            // or skipped dependency never makes a task wait.
            if (depends != null) for (Task t : sorted) if (runsHere(t) && depends.contains(t.getClass())) count++;
            task.setDependsCount(count);
        }
        return sorted;
    }

    private static boolean dependsOnlyOn(Task task, List<Task> rest) {
        List<Class<? extends Task>> depends = task.dependsOn();
        // A null list means no dependencies. Dependencies on classes that were never added are
        // ignored.
        if (depends == null) return true;
        for (Task t : rest) if (t != task && depends.contains(t.getClass())) return false;
        return true;
    }
}
