/*
 * Shows the text from the "messageText" intent extra full screen and closes on a quick tap. The
 * text view and its scroll view each get their own touch listener, with its own down position and
 * time, and finish the activity on a short, nearly still press. A click on the content layout also
 * finishes it. The binding is set in getLayoutView and read through safe calls in onCreate, so no
 * listener is attached if it is still null then.
 */
package com.telneria.xinyou.uikit.ui.im.preview

import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.databinding.XyActivtiyTextPreviewBinding
import com.telneria.xinyou.uikit.ui.BaseActivity
import com.telneria.xinyou.uikit.ui.im.manager.QuickTextPreviewManager
import com.gyf.immersionbar.ImmersionBar

import kotlin.math.abs

class TextPreviewActivity : BaseActivity() {
    private var binding: XyActivtiyTextPreviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.xy_app_default_bg)
            .autoDarkModeEnable(true)
            .init()
        val message = intent.getStringExtra("messageText")
        binding?.tvPreview?.setText(message)
        // Per-listener tap state kept in the closure across calls: start y, distance from the
        // start, and press time.
        var y = 0f
        var scrollY = 0f
        var timeDown = 0L
        binding?.tvPreview?.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if(event.action == MotionEvent.ACTION_DOWN) {
                    y = event.y
                    scrollY = 0f
                    timeDown = System.currentTimeMillis()
                }

                if(event.action == MotionEvent.ACTION_MOVE){
                    val yMove = event.y
                    // Distance is measured from the down point, not summed, so moving 40 px away
                    // and back again counts as 0.
                    scrollY = abs(y - yMove)
                }

                if(event.action == MotionEvent.ACTION_UP) {
                    val timeUp = System.currentTimeMillis()
                    // A tap is a last move under 50 px from the start plus a press under 100 ms,
                    // e.g. down at y=200, move to 230, up after 80 ms gives 30 and finishes, while
                    // the same press over 150 ms keeps the screen open.
                    if(scrollY < 50&&timeUp-timeDown<100){
                        finish()
                    }
                }
                // Whether the event counts as consumed here depends on the activity's own
                // onTouchEvent result.
                return super@TextPreviewActivity.onTouchEvent(event)
            }
        })
        // Separate state for the scroll view, so presses on the two views never overwrite each
        // other's start.
        var y1 = 0f
        var scrollY2 = 0f
        var timeDown2 = 0L
        binding?.scrollView?.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if(event.action == MotionEvent.ACTION_DOWN) {
                    y1 = event.y
                    scrollY2 = 0f
                    timeDown2 = System.currentTimeMillis()
                }

                if(event.action == MotionEvent.ACTION_MOVE){
                    val yMove = event.y
                    scrollY2 = abs(y1 - yMove)
                }

                if(event.action == MotionEvent.ACTION_UP) {
                    val timeUp = System.currentTimeMillis()
                    if(scrollY2 < 50&&timeUp-timeDown2<100){
                        finish()
                    }
                }
                return super@TextPreviewActivity.onTouchEvent(event)
            }
        })
        binding?.llContent?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun initEvents() {

    }

    fun showActionPopWindow(target: View, message: String) {
        QuickTextPreviewManager.getQuickAction(this, message)
            .edgeProtection(100) // 距离 The distance from the screen means that QuickAction does not exceed the area set from the four sides of the screen (in px)
            .show(target)
    }

    override fun getLayoutView(): View {
        binding = XyActivtiyTextPreviewBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView() {
    }

    override fun processLogic() {
    }

    override fun releaseOnDestroy() {
    }
}
