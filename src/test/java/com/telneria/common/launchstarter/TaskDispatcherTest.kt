package com.telneria.common.launchstarter

import com.telneria.common.launchstarter.task.Task
import com.telneria.xxp.di.InitSDKTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections

/** The start runs its tasks through TaskDispatcher: dependencies first, waited-for tasks done by await(). */
@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {

    private val order = Collections.synchronizedList(mutableListOf<String>())

    inner class First : Task() {
        override fun needWait() = true
        override fun run() { Thread.sleep(100); order.add("first") }
    }

    inner class Second : Task() {
        override fun dependsOn(): List<Class<out Task>> = listOf(First::class.java)
        override fun needWait() = true
        override fun run() { order.add("second") }
    }

    @Test
    fun runsDependenciesFirstAndAwaitsWaitedTasks() {
        val app = RuntimeEnvironment.getApplication()
        TaskDispatcher.init(app)
        val dispatcher = TaskDispatcher.createInstance()
        dispatcher.addTask(Second()).addTask(First()).addTask(InitSDKTask(app)).start()
        dispatcher.await()
        assertEquals(listOf("first", "second"), order.toList())
        assertTrue(TaskDispatcher.isMainProcess())
    }
}
