/*
 * Displays the cached React Native root view for the "GroupDetail" module and passes it notice
 * detail data from the launching intent. onCreate registers with CircleManager, reattaches the
 * view, and emits the extras as "NoticeDetailEvent". If no React context exists yet, emission
 * waits for initialization. Album picker results are forwarded as "EventAlbum". Module cleanup
 * through CircleManager happens once, after a finishing pause or in onDestroy.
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

open class RnNoticePreloadReactActivity : CommActivity() {

    /**
     * Prevents a second CircleManager.onDestroy call when both the delayed pause callback and
     * onDestroy run.
     */
    private var isDestroyed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CircleManager.setPreloadActivity(this)

        loadCache()

        setStatusBarColor()
    }

    private fun loadCache() {
        val view: ReactRootView = CircleManager.getReactRootView(this, null, "GroupDetail")

        val parent = view.parent
        // The cached view may still sit in another container. Removing it first avoids the
        // IllegalStateException Android raises for a view with two parents.
        if (parent != null){
            (parent as ViewGroup).removeView(view)
        }
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        //参数传递
        pushInitParams()
    }

    /**
     * Defaults apply for missing extras: env is 3, noticeId is 0, and isOwner and isAdmin are
     * false. Missing strings are passed on as null.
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
            intent.getIntExtra("noticeId", 0),
            intent.getBooleanExtra("isOwner",false),
            intent.getBooleanExtra("isAdmin",false)
        )
    }

    private fun setStatusBarColor() {
        RnGroupToastModule.setStatusBarLightMode(this)
    }

    private fun pushInitParams2Js(
        groupId: String?,
        token: String?, env: Int, userId: String?, userName: String?, companyId: String?,
        groupName: String?, noticeId:Int, isOwner:Boolean,isAdmin:Boolean
    ) {
        val params = Arguments.createMap()
        params.putString("companyId", companyId)
        params.putString("userName", userName)
        params.putString("groupName", groupName)
        params.putString("groupId", groupId)
        params.putString("userId", userId)
        params.putString("token", token)
        params.putInt("env", env)
        params.putInt("noticeId", noticeId)
        params.putBoolean("isOwner",isOwner)
        params.putBoolean("isAdmin", isAdmin)
        // A null current context means JavaScript cannot receive events yet, so a listener holds
        // the params until the context is ready.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(object :
                ReactInstanceManager.ReactInstanceEventListener {
                override fun onReactContextInitialized(reactContext: ReactContext) {
                    // Self-removal keeps the listener one-shot, so later reloads do not replay
                    // this event.
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this)
                    CircleManager.sendEvent(
                        CircleManager.getReactInstanceManager().getCurrentReactContext(),
                        "NoticeDetailEvent", params
                    )
                }
            })
        } else {
            CircleManager.sendEvent(
                CircleManager.getReactInstanceManager().getCurrentReactContext(),
                "NoticeDetailEvent", params
            )
        }
    }

    /**
     * Each entry is converted with toString and pushed in list order. An empty list sends an empty
     * "paths" array.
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
        // Results other than request code 1637 with RESULT_OK and non-null data are ignored.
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
            CircleManager.onDestroy("GroupDetail")
            isDestroyed = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a finishing pause schedules cleanup, 200 ms later on this thread's looper. The
        // isDestroyed flag makes whichever of this and onDestroy runs second do nothing.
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
        // Because the manager's onBackPressed returns Unit, super.onBackPressed runs only when no
        // instance manager is returned.
        instance?.onBackPressed() ?: super.onBackPressed()
    }
}
