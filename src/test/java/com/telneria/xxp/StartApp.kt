package com.telneria.xxp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (not a test; surefire runs it only when named):
 *   mvn -B test -pl build/app -Dtest=StartApp [-Dsteps="tap:密码登录;type:et_phone=13800000001;back"]
 * Boots the app under Robolectric from SplashActivity against stubs/backend, follows the screens
 * it opens, and after the start and each step prints the current activity and the texts on
 * screen and saves a PNG to build/app/target/start/. Steps: tap:<view id or text>,
 * type:<view id>=<text>, back.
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
                "tap" -> find(arg)?.performClick() ?: println("no view '$arg'")
                "type" -> (find(arg.substringBefore('=')) as? EditText)?.setText(arg.substringAfter('='))
                "back" -> current.onBackPressed()
                else -> println("unknown step '$step'")
            }
            settle()
            show(i + 1, step)
        }
    }

    /** Runs the main looper until the network calls are answered, and follows started screens. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(cls, next).setup().get()
            }
            Thread.sleep(50)
        }
    }

    /** The dialog on top (the privacy consent, ...), else the current screen. */
    private fun root(): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: current.window.decorView

    private fun find(key: String): View? {
        val root = root()
        val id = current.resources.getIdentifier(key, "id", current.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        return views(root).firstOrNull { it is TextView && it.text.toString() == key && it.isShown }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun show(n: Int, step: String) {
        val root = root()
        val texts = views(root).filter { it is TextView && it.isShown && (it as TextView).text.isNotBlank() }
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
