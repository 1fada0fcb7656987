/*
 * Shows the cached React Native root view for the "MyApp" module full-screen and sends it the
 * launch data. onCreate registers the activity with CircleManager, attaches the root view, then
 * sends the intent extras to JavaScript as a "GroupEventReminder" event. If the React context is
 * not ready yet, the event waits for it. Album picker results go to JavaScript as "EventAlbum".
 * The module is torn down once, either 200 ms after a finishing pause or in onDestroy, whichever
 * runs first.
 */
package com.telneria.circle.group

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import com.telneria.circle.CircleManager
import com.telneria.circle.CommActivity
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext

open class RnGroupPreloadReactActivity : CommActivity() {

    /**
     * Set by destroy_2 so that CircleManager.onDestroy runs only once, though both onPause and
     * onDestroy reach it.
     */
    private var isDestroyed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CircleManager.setPreloadActivity(this)

        loadCache()

        setStatusBarColor()
    }

    private fun loadCache() {
        val view: ReactRootView = CircleManager.getReactRootView(this, null, "MyApp")

        // The root view comes from CircleManager and may still be attached to a parent from an
        // earlier screen.
        val parent = view.parent
        // A view can have only one parent. Android throws IllegalStateException if setContentView
        // receives a view that is still attached elsewhere.
        if (parent != null){
            (parent as ViewGroup).removeView(view)
        }
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        //参数传递
        pushInitParams()
    }

    /**
     * Reads the extras afresh on each call. env defaults to 3, and top and disturb default to 0
     * when absent. Missing string extras are sent as null.
     */
    public fun pushInitParams() {
        val env = intent.getIntExtra("env", 3)
        val token = intent.getStringExtra("token")
        val uid = intent.getStringExtra("userId")
        pushInitParams2Js(
                intent.getStringExtra("groupId"),
                token,
                env,
                uid,
                intent.getStringExtra("userName"),
                intent.getStringExtra("companyId"),
                intent.getStringExtra("groupName"),
                intent.getStringExtra("rootCompanyId"),
                intent.getIntExtra("top", 0),
                intent.getIntExtra("disturb", 0)
        )
    }

    private fun setStatusBarColor() {
        RnGroupToastModule.setStatusBarLightMode(this)
    }

    private fun pushInitParams2Js(
        groupId: String?,
        token: String?, env: Int, userId: String?, userName: String?, companyId: String?,
        groupName: String?, rootCompanyId: String?, top: Int, disturb: Int
    ) {
        val params = Arguments.createMap()
        params.putString("companyId", companyId)
        params.putString("userName", userName)
        params.putString("groupName", groupName)
        params.putString("groupId", groupId)
        params.putString("userId", userId)
        params.putString("token", token)
        params.putString("rootCompanyId", rootCompanyId)
        params.putInt("top", top)
        params.putInt("disturb", disturb)
        params.putInt("env", env)
        // With no current React context the event has no receiver, so sending is deferred until
        // the context finishes initializing.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(object :
                ReactInstanceManager.ReactInstanceEventListener {
                override fun onReactContextInitialized(reactContext: ReactContext) {
                    // The listener removes itself first, so a later context reload does not resend
                    // the same params.
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this)
                    CircleManager.sendEvent(
                        CircleManager.getReactInstanceManager().getCurrentReactContext(),
                        "GroupEventReminder", params
                    )
                }
            })
        } else {
            CircleManager.sendEvent(
                CircleManager.getReactInstanceManager().getCurrentReactContext(),
                "GroupEventReminder", params
            )
        }
    }

    /**
     * Each element is sent through toString. For example, a list of two paths becomes a map with
     * "paths" set to a two-string array.
     */
    private fun pushAlbumPathsJs(paths: List<*>) {
        val params = Arguments.createMap()
        val array = Arguments.createArray()
        for (objpath in paths) {
            array.pushString(objpath.toString())
        }
        params.putArray("paths", array)
        CircleManager.sendEvent(
            CircleManager.getReactInstanceManager().getCurrentReactContext(),
            "EventAlbum", params
        )
    }

    override fun _onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1637 with RESULT_OK and non-null data is forwarded. Every other result
        // is ignored.
        if (resultCode == RESULT_OK && data != null) {
            if(requestCode==1637){//RN content  album
                val paths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths")
                Log.i("1637", "" + paths)
                pushAlbumPathsJs(paths!!)
            }
        }
    }

    override fun onDestroy() {
        destroy_2()
        super.onDestroy()
    }

    private fun destroy_2() {
        if (!isDestroyed) {
            CircleManager.onDestroy("MyApp")
            isDestroyed = true
        }
    }

    override fun onPause() {
        super.onPause()
        // When finishing, teardown is posted 200 ms later on this thread's looper. If onDestroy
        // runs first, isDestroyed makes the delayed call a no-op, and the reverse also holds.
        if (isFinishing) {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    destroy_2()
                }
            }, 200)
        }
    }

    override fun onBackPressed() {
        val instance = CircleManager.getReactInstanceManager()
        println("物理返回")
        // ReactInstanceManager.onBackPressed returns Unit, so the elvis fallback to default back
        // handling runs only when the manager is null. Otherwise React Native handles the press.
        instance?.onBackPressed() ?: super.onBackPressed()
    }
}
