/*
 * Runs a timed face-capture sequence. initData keeps the screen on and posts the first message,
 * and the static MyHandler then steps through codes 10 to 14. Each step changes the tip text and
 * step image, then schedules the next code 2000 ms later. At code 11 it calls the camera view's
 * getPic, and at code 14 it finishes the activity, returning the camera view's saved file path as
 * a RESULT_OK extra "filePath" when one exists. Each message carries the view binding in obj, so
 * the handler reads the views from it. onDestroy releases the camera and drops pending messages so
 * no later step runs.
 */
package com.telneria.xfh.ui.h5;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.telneria.xfh.R;
import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.base.XfhBaseActivity;
import com.telneria.xfh.databinding.XfhActivityForFaceLivingBinding;

import java.lang.ref.WeakReference;

public class NewFaceLivingActivity extends XfhBaseActivity<XfhActivityForFaceLivingBinding, BaseViewModel> {
    private MyHandler handler;
    private CameraPreview preview;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_for_face_living;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        setStatusBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTitle("个体工商户注册");

        // The handler holds the activity only weakly, so a pending delayed message does not keep a
        // finished activity reachable.
        handler = new MyHandler(this);
        preview = binding.cameraSurfaceView;

        // Code 10 fires after 2000 ms and each later code follows 2000 ms after the one before, so
        // code 11 (getPic) runs at about 4 s and code 14 finishes the activity at about 10 s.
        Message msg = new Message();
        msg.obj = binding;
        msg.what = 10;
        handler.sendMessageDelayed(msg, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.cameraSurfaceView.releaseCamera();
        // Passing null removes every pending callback and message for this handler, so no later
        // step touches the released camera or the torn-down views.
        handler.removeCallbacksAndMessages(null);
    }


    static class MyHandler extends Handler {
        WeakReference<NewFaceLivingActivity> mWeakReference;
        public MyHandler(NewFaceLivingActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Either guard ends the whole chain, because the next message is only posted from
            // inside a step that actually runs.
            NewFaceLivingActivity activity = mWeakReference.get();
            if (activity == null)
                return;
            if (activity.isFinishing())
                return;

            XfhActivityForFaceLivingBinding binding = (XfhActivityForFaceLivingBinding) msg.obj;

            if (msg.what == 10) {
                binding.tvTips.setText(activity.getResources().getString(R.string.xfh_face_step1));
                binding.ivStep.setImageResource(R.mipmap.xfh_ic_face_step1);
                Message message = obtainMessage();
                message.obj = binding;
                message.what = 11;
                sendMessageDelayed(message, 2000);
            } else if (msg.what == 11) {
                binding.cameraSurfaceView.getPic();
                binding.tvTips.setText(activity.getResources().getString(R.string.xfh_face_step2));
                binding.ivStep.setImageResource(R.mipmap.xfh_ic_face_step1);
                Message message = obtainMessage();
                message.obj = binding;
                message.what = 12;
                sendMessageDelayed(message, 2000);
            } else if (msg.what == 12) {
                binding.tvTips.setText(activity.getResources().getString(R.string.xfh_face_step3));
                binding.ivStep.setImageResource(R.mipmap.xfh_ic_face_step1);
                Message message = obtainMessage();
                message.obj = binding;
                message.what = 13;
                sendMessageDelayed(message, 2000);
            } else if (msg.what == 13) {
                binding.tvTips.setText(activity.getResources().getString(R.string.xfh_face_step4));
                binding.ivStep.setImageResource(R.mipmap.xfh_ic_face_step2);
                Message message = obtainMessage();
                message.obj = binding;
                message.what = 14;
                sendMessageDelayed(message, 2000);
            } else if (msg.what == 14) {
                // When save is null no result is set, so the caller receives the default cancelled
                // result with no data.
                if (null != binding.cameraSurfaceView.save) {
                    Intent data = new Intent();
                    data.putExtra("filePath", binding.cameraSurfaceView.save.getAbsolutePath());
                    activity.setResult(RESULT_OK, data);
                }
                activity.finish();
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSubClick(View view) {

    }
}
