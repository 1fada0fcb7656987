package com.telneria.gwyc.sdk.ui.usercar.viewtask;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;

/**
 * Slides a panel's height from where it is to the end height, speed pixels a step (one step about
 * every 10 ms): each step goes to updateCallBack, the end height to endCallBack.
 */
public class ViewAsyncTask extends AsyncTask<Void, Integer, Integer> {

    public interface CallBack {
        void updateCallBack(Integer... values);

        void endCallBack(int endHeight);
    }

    private CallBack callBack;
    private View view;
    private int speed;
    private int endHeight;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setSpeed(int speed) {
        this.speed = Math.abs(speed);
    }

    public void setEndHeight(int endHeight) {
        this.endHeight = endHeight;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        int height = view.getHeight();
        int step = Math.max(1, speed);
        while (height != endHeight && !isCancelled()) {
            height = height < endHeight ? Math.min(endHeight, height + step) : Math.max(endHeight, height - step);
            publishProgress(height);
            SystemClock.sleep(10);
        }
        return endHeight;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callBack != null) {
            callBack.updateCallBack(values);
        }
    }

    @Override
    protected void onPostExecute(Integer height) {
        if (callBack != null) {
            callBack.endCallBack(height);
        }
    }
}
