/*
 * Shows a non-cancelable loading dialog with a GIF and a percentage that counts to totalProgress
 * on a timer. onCreateView inflates the layout, starts the GIF and schedules a Timer whose task
 * posts each step to the UI thread. onDestroyView cancels the timer. The listener is told once,
 * when the count completes.
 */
package com.telneria.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telneria.common.R
import com.telneria.common.widget.OnProgressBarListener
import com.bumptech.glide.Glide
import java.util.Timer
import java.util.TimerTask
import android.util.DisplayMetrics

class ProgressDialog : DialogFragment() 
{
    /**
     * Null means nobody is told when the count completes.
     */
    var mListener: OnProgressBarListener? = null

    fun setOnProgressBarListener(listener: OnProgressBarListener) {
        mListener = listener
    }

    var timer: Timer?=null

    /**
     * Reset in onCreateView; each tick adds one until it equals totalProgress.
     */
    var currentProgress = 0
    var totalProgress = 100

    override fun onStart() {
        super.onStart()
        val outMetrics = DisplayMetrics()
        dialog!!.window!!.attributes.windowAnimations = R.style.SakuraDialog
        activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        this.dialog?.setCancelable(false)
        dialog?.window?.setLayout(
            (outMetrics.widthPixels * 0.8).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SakuraDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? 
    {
        var view: View
        view = inflater.inflate(R.layout.dialog_progress, null)


        // asGif makes the ImageView play the animation.
        val refreshing = Glide.with(requireContext()).asGif().load(R.drawable.refresh_animation)
        refreshing .into(view.findViewById<ImageView>(R.id.refreshing_icon))

        // After one second, advance the shown progress by one every 20 ms on the UI thread
       timer= Timer()
        currentProgress = 0
        // The first tick comes at 1000 ms and tick 100 at 1000 + 99 × 20 = 2980 ms, when the text
        // reaches 100%.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // Ticks are skipped when no activity is attached; views are changed only on the UI
                // thread.
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        // Ignores ticks that arrive after the count has finished.
                        if (currentProgress >= totalProgress) return
                        currentProgress++

                        var title: TextView = view.findViewById<TextView>(R.id.dia_title)
                        if (mListener != null) {
                            // Only the last step reaches the listener, e.g. onProgressChange(100,
                            // 100).
                            if (currentProgress == totalProgress)
                                mListener?.onProgressChange(currentProgress, totalProgress)
                        }
                        title.setText("正在加载" + currentProgress + "%...")
                        // Stops ticking after the final step.
                        if (currentProgress >= totalProgress) timer?.cancel()
                    }
                })
            }
        }
            , 1000, 20)



        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer when the view goes before the count finishes.
        timer?.cancel()
    }

    companion object {
       /**
        * newInstance returns this one shared instance on every call; currentProgress restarts at
        * zero each time the view is created.
        */
       var progressDialog: ProgressDialog? =null
        fun newInstance(): ProgressDialog {
           if(progressDialog==null)
            progressDialog= ProgressDialog()
            return progressDialog!!
        }
    }
}
