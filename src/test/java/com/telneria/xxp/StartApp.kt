package com.telneria.xxp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.robolectric.RuntimeEnvironment
import backend.Backend
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (not a test; surefire runs it only when named):
 *   mvn -B test -pl build/app -Dtest=StartApp [-Dsteps='grant;tap:tv_agree;page:viewPager=2;tap:立即体验']
 * Boots the app under Robolectric from SplashActivity against stubs/backend, follows the screens
 * it opens, and after the start and each step prints the current activity and the texts on
 * screen and saves a PNG to build/app/target/start/. Steps: tap:<view id or text> (the view or the
 * nearest one that takes taps), type:<view id>=<text>, page:<pager id>=<page> (a swipe to that
 * page), grant (the user allows the permissions the app asks for), back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = GalaxyApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class StartApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    private lateinit var current: Activity

    @Test
    fun start() {
        current = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        settle()
        show(0, "start")
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0].trim() to it[1].trim() }
            when (verb) {
                "tap" -> find(arg)?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v }?.performClick() ?: println("no view '$arg'")
                "type" -> (find(arg.substringBefore('=')) as? EditText)?.setText(arg.substringAfter('='))
                "page" -> (find(arg.substringBefore('=')) as? ViewPager)?.setCurrentItem(arg.substringAfter('=').toInt(), true) ?: println("no pager '$arg'")
                "grant" -> RuntimeEnvironment.getApplication().let { app ->
                    shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty())
                }
                "back" -> current.onBackPressed()
                else -> println("unknown step '$step'")
            }
            settle()
            show(i + 1, step)
        }
    }

    /** Runs the main looper (4 s of the app's time) until the network calls are answered, and follows started screens. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(cls, next).setup().get()
            }
            Thread.sleep(50)
        }
    }

    /** The shown windows, the top one first: dialogs and popups (the privacy consent, the version notice, ...) over the screens. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { g ->
        (g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<View>)
    }.filter { it.isShown }.asReversed().sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION }

    private fun find(key: String): View? {
        val id = current.resources.getIdentifier(key, "id", current.packageName)
        return roots().firstNotNullOfOrNull { root ->
            (if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown } else null)
                ?: views(root).firstOrNull { it is TextView && it.text.toString() == key && it.isShown }
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun show(n: Int, step: String) {
        val root = roots().firstOrNull() ?: current.window.decorView
        val texts = views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .map { (it as TextView).text.toString() }
        println("[$n] $step -> ${current.javaClass.name}${if (current.isFinishing) " (finishing)" else ""}")
        println("    texts: $texts")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start/step-$n.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("    png: ${file.absolutePath}")
        }
    }
}
