package com.telneria.xqy.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

/**
 * Starts an activity for a result and hands the result to a listener instead of the caller's
 * onActivityResult: a headless fragment added to the caller starts it and relays the answer once.
 */
public class ResultHelper {

    private static final String TAG = "xqy_result_helper";
    private static final int REQUEST_CODE = 0x5143;

    public interface ResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public static void start(Activity activity, Intent intent, ResultListener listener) {
        FragmentManager manager = activity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment.listener = listener;
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static class ResultFragment extends Fragment {
        ResultListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ResultListener l = listener;
            listener = null;
            if (requestCode == REQUEST_CODE && l != null) {
                l.onResult(requestCode, resultCode, data);
            }
        }
    }
}
