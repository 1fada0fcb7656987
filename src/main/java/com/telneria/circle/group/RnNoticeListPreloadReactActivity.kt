/*
 * Hosts the cached React Native root view for the "GroupNoticeList" module as this activity's
 * whole content. After registering with CircleManager, it attaches the view and sends group and
 * user extras to JavaScript as "EventNoticeList". If no React context exists yet, it defers the
 * send until one initializes. Picked album paths are relayed as "EventAlbum", and module teardown
 * is guarded so it runs once, from a finishing pause or onDestroy.
 */
package com.telneria.circle.group

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import com.telneria.circle.CircleManager
import com.telneria.circle.CommActivity
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext

open class RnNoticeListPreloadReactActivity : CommActivity() {

    /**
     * Ensures CircleManager.onDestroy for this module is called a single time across onPause and
     * onDestroy.
     */
    private var isDestroyed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CircleManager.setPreloadActivity(this)

        loadCache()

        setStatusBarColor()
    }

    private fun loadCache() {
        val view: ReactRootView = CircleManager.getReactRootView(this, null, "GroupNoticeList")

        val parent = view.parent
        // Detaches the shared root view from any earlier parent, because Android refuses to add a
        // view that already has one.
        if (parent != null){
            (parent as ViewGroup).removeView(view)
        }
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        //参数传递
        pushInitParams()
    }

    /**
     * env falls back to 3, and isOwner and isAdmin fall back to false when the extras are missing.
     * Absent strings become null in the map.
     */
    public fun pushInitParams() {
        val env = intent.getIntExtra("env", 3)
        val token = intent.getStringExtra("token")
        pushInitParams2Js(
                intent.getStringExtra("groupId"),
                token,
                env,
                intent.getStringExtra("userName"),
                intent.getStringExtra("userId"),
                intent.getBooleanExtra("isOwner",false),
                intent.getBooleanExtra("isAdmin",false)
        )
    }

    private fun setStatusBarColor() {
        RnGroupToastModule.setStatusBarLightMode(this)
    }

    private fun pushInitParams2Js(
        groupId: String?,
        token: String?, env: Int, userName: String?, userId: String?, isOwner:Boolean,isAdmin:Boolean
    ) {
        val params = Arguments.createMap()
        params.putString("groupId", groupId)
        params.putString("token", token)
        params.putInt("env", env)
        params.putString("userName", userName)
        params.putString("userId", userId)
        params.putBoolean("isOwner", isOwner)
        params.putBoolean("isAdmin", isAdmin)

        // Sends immediately when a context exists. Otherwise a listener waits for initialization
        // and then reads the now-current context.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(object :
                ReactInstanceManager.ReactInstanceEventListener {
                override fun onReactContextInitialized(reactContext: ReactContext) {
                    // Unregisters itself so the event is sent once, not on every later context
                    // initialization.
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this)
                    CircleManager.sendEvent(
                        CircleManager.getReactInstanceManager().getCurrentReactContext(),
                        "EventNoticeList", params
                    )
                }
            })
        } else {
            CircleManager.sendEvent(
                CircleManager.getReactInstanceManager().getCurrentReactContext(),
                "EventNoticeList", params
            )
        }
    }

    /**
     * Builds a map holding a single "paths" array. Each list element is turned into a string
     * first, so non-string elements are accepted.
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
        // Only request code 1637 with RESULT_OK and data present reaches JavaScript.
        if (resultCode == RESULT_OK && data != null) {
            if(requestCode==1637){//RN content  album
                val paths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths")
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
            CircleManager.onDestroy("GroupNoticeList")
            isDestroyed = true
        }
    }

    override fun onPause() {
        super.onPause()
        // A finishing activity schedules teardown 200 ms out. Whichever of this post and onDestroy
        // comes first does the work, and the flag makes the second a no-op.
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
        // The fallback to the default back behaviour applies only when getReactInstanceManager
        // yields null, since onBackPressed on the manager returns Unit.
        instance?.onBackPressed() ?: super.onBackPressed()
    }
}
