package com.telneria.xxp

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowInstrumentation
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * The system's part in the services that the app's manifest declares, as a device runs them: a
 * service started or bound is created, once, on the main thread; each start reaches its
 * onStartCommand, a bind gets the binder its onBind gives; once it is stopped (or stopped itself)
 * and nothing is bound, it is destroyed. Robolectric by itself only records starts and answers
 * binds with no binder. Services a test sets up itself (a binder given to ShadowApplication, a
 * component declared unbindable) are left to that set-up. Registered for every run in
 * robolectric.properties.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class ShadowHostServices : ShadowContextImpl() {

    @Implementation
    override fun startService(service: Intent): ComponentName? = super.startService(service).also { run(service) }

    @Implementation
    override fun startForegroundService(service: Intent): ComponentName? = super.startForegroundService(service).also { run(service) }

    @Implementation
    override fun stopService(name: Intent): Boolean = super.stopService(name).also {
        declared(name)?.let { component -> main.post { running()[component]?.let { it.started = false; stopIfUnused(component) } } }
    }

    @Implementation
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean =
        bind(service, conn, null) ?: super.bindService(service, conn, flags)

    @Implementation
    override fun bindService(service: Intent, flags: Int, executor: Executor, conn: ServiceConnection): Boolean =
        bind(service, conn, executor) ?: super.bindService(service, flags, executor, conn)

    @Implementation
    override fun unbindService(conn: ServiceConnection) {
        val component = bound().remove(conn) ?: return super.unbindService(conn)
        main.post {
            val r = running()[component] ?: return@post
            r.connections -= conn
            if (r.connections.isEmpty()) r.controller.unbind()
            stopIfUnused(component)
        }
    }

    private class Running(val controller: ServiceController<out Service>) {
        var started = false
        var starts = 0
        val connections = HashSet<ServiceConnection>()
        var binder: android.os.IBinder? = null
    }

    private val main = Handler(Looper.getMainLooper())

    /** The app's service that the intent names, when the app's manifest declares it. */
    private fun declared(intent: Intent): ComponentName? {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: return null
        return if (info.packageName == app.packageName) ComponentName(info.packageName, info.name) else null
    }

    private fun record(component: ComponentName, intent: Intent): Running {
        running()[component]?.let { r ->
            if (!shadowOf(r.controller.get()).isStoppedBySelf) return r
            if (r.connections.isNotEmpty()) return r
            r.controller.destroy()
            running().remove(component)
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildService(Class.forName(component.className) as Class<Service>, Intent(intent).setComponent(component))
        // Recorded before it is created: the main looper runs what is queued once onCreate is done,
        // and a start or bind queued meanwhile finds this service instead of making a second one.
        return Running(controller).also { running()[component] = it; controller.create() }
    }

    private fun run(intent: Intent) {
        val component = declared(intent) ?: return
        val start = Intent(intent)
        main.post {
            val r = record(component, start)
            r.started = true
            r.controller.withIntent(start).startCommand(0, ++r.starts)
        }
    }

    /** Binds the app's service on the main thread, as the system does; null when the service isn't the app's or the test set up binds itself. */
    private fun bind(intent: Intent, conn: ServiceConnection, executor: Executor?): Boolean? {
        val component = declared(intent) ?: return null
        val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        val unbindable = ShadowInstrumentation::class.java.getDeclaredMethod("getUnbindableComponents").apply { isAccessible = true }.invoke(instrumentation) as List<*>
        if (intent.component in unbindable || intent.action in instrumentation.unbindableActions || set(instrumentation)) return null
        bound()[conn] = component
        val asked = Intent(intent)
        main.post {
            if (bound()[conn] != component) return@post
            val r = record(component, asked)
            val binder = r.binder ?: r.controller.get().onBind(asked).also { r.binder = it }
            r.connections += conn
            val connect = Runnable { if (bound()[conn] == component) conn.onServiceConnected(component, binder) }
            executor?.execute(connect) ?: connect.run()
        }
        return true
    }

    /** Whether the test gave every bind one binder of its own (ShadowApplication.setComponentNameAndServiceForBindService). */
    private fun set(instrumentation: ShadowInstrumentation): Boolean {
        val data = ShadowInstrumentation::class.java.getDeclaredField("defaultServiceConnectionData").apply { isAccessible = true }.get(instrumentation)
        return data.javaClass.declaredFields.any { f -> f.isAccessible = true; f.get(data) != null }
    }

    private fun stopIfUnused(component: ComponentName) {
        val r = running()[component] ?: return
        if (r.started || r.connections.isNotEmpty()) return
        running().remove(component)
        r.controller.destroy()
    }

    companion object {
        private val services = HashMap<Application, HashMap<ComponentName, Running>>()
        private val bindings = WeakHashMap<Application, ConcurrentHashMap<ServiceConnection, ComponentName>>()

        /** The services running in this run's application; those an earlier run left go, as its process does. */
        private fun running(): HashMap<ComponentName, Running> {
            val app = RuntimeEnvironment.getApplication()
            services.keys.filter { it !== app }.forEach { old -> services.remove(old)!!.values.forEach { runCatching { it.controller.destroy() } } }
            return services.getOrPut(app) { HashMap() }
        }

        /** The app's services running now (started or bound), as the system lists them to the app. */
        fun runningServices(): Set<ComponentName> = running().keys

        /** Each connection bound in this run's application, with the service it is bound to. */
        private fun bound() = synchronized(bindings) { bindings.getOrPut(RuntimeEnvironment.getApplication()) { ConcurrentHashMap() } }
    }

    /**
     * A run's application starts in a process of its own: the services earlier runs left go before
     * it, and each connection bound to one hears it was lost, as when a service's process dies. A
     * client the app holds in a static (FileDownloader's service guard) would otherwise keep an
     * earlier run's binder, and the next run's downloads would go to that run's service. Found by
     * Robolectric as a plugin (META-INF/services in the test resources).
     */
    class NewProcess : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            val left = services.values.flatMap { it.entries }
            services.clear()
            synchronized(bindings) { bindings.clear() }
            left.forEach { (component, r) ->
                r.connections.forEach { runCatching { it.onServiceDisconnected(component) } }
                runCatching { r.controller.destroy() }
            }
        }
    }
}
