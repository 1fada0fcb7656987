/*
 * Routes an HRM page key to the screen or SDK that serves it, through a single shared instance.
 * isHRM checks a key against the ten known keys, and goToHRM dispatches on the same keys. The
 * archives, approval, e-signature and salary keys first fetch a token through HRMManager with the
 * company name and ticker while a progress dialog shows, and open their activity only if that
 * succeeds. The social and training keys skip that step and call their SDK on the UI thread.
 */
package com.telneria.module_hrm.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.telneria.approval.ui.MainCheckActivity;
import com.telneria.commonHrm.HRMManager;
import com.telneria.commonHrm.utils.ToastUtils;
import com.telneria.module_hrm.main.contract.ContractListAct;
import com.telneria.module_training.TrainingApi;
import com.telneria.salary.ui.SalaryListActivity;
import com.telneria.social.SocialSDK;
import com.telneria.social.util.SpHelper;

public class HRMToActivity {

    private HRMToActivity() {

    }

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first loaded, which happens on the
     * first getInstance call, and JVM class initialization runs that only once even with
     * concurrent callers.
     */
    private static class SingletonHolder {
        public static HRMToActivity INSTANCE = new HRMToActivity();
    }

    public static HRMToActivity getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Exact, case-sensitive match against a fixed list, and a null or empty page returns false.
     * The sign key includes its query text, so plain "xqf_sign" returns false, and so does
     * "XQF_MAIN".
     */
    public boolean isHRM(String page) {
        if (TextUtils.isEmpty(page)) {
            return false;
        }
        if (page.equals("xqf_archives") || page.equals("xqf_approve") || page.equals("xqf_check")
                || page.equals("xqf_social") || page.equals("xqf_exam") || page.equals("xqf_recruit")
                || page.equals("xqf_study") || page.equals("xqf_main") || page.equals("xqf_wages")
                || page.equals("xqf_sign?from=im")) {
            return true;
        }
        return false;
    }


    /**
     * Each branch calls equals on the constant rather than on page, so a null page matches nothing
     * and the call returns without effect, as does any key not listed.
     */
    public void goToHRM(Activity mActivity, String page, String companyName, String ticker) {
        if ("xqf_archives".equals(page)) {//档案
            DialogUtil.showProgressDialog(mActivity, "加载中...");
            // The dialog shown above is dismissed in both callbacks. The activity starts only
            // after the token request succeeds; otherwise the error text is toasted with an "HRM："
            // prefix.
            HRMManager.getInstance().getToken(companyName, ticker, new HRMManager.OnResponseCallback() {
                @Override
                public void success(String s) {
                    DialogUtil.dismissProgressDialog();
                    Intent intent = new Intent(mActivity, ContractListAct.class);
                    mActivity.startActivity(intent);
                }

                @Override
                public void error(int i, String s) {
                    DialogUtil.dismissProgressDialog();
                    ToastUtils.showCenterToast("HRM：" + s);
                }
            });
        } else if ("xqf_recruit".equals(page)) {//招聘

        } else if ("xqf_approve".equals(page)) {//审批
            DialogUtil.showProgressDialog(mActivity, "加载中...");
            HRMManager.getInstance().getToken(companyName, ticker, new HRMManager.OnResponseCallback() {
                @Override
                public void success(String s) {
                    DialogUtil.dismissProgressDialog();
                    Intent intent = new Intent(mActivity, MainCheckActivity.class);
                    mActivity.startActivity(intent);
                }

                @Override
                public void error(int i, String s) {
                    DialogUtil.dismissProgressDialog();
                    ToastUtils.showCenterToast("HRM：" + s);
                }
            });
        } else if ("xqf_check".equals(page)) {//打卡


        } else if ("xqf_sign?from=im".equals(page)) {//电子签

            DialogUtil.showProgressDialog(mActivity, "加载中...");

            Log.e("KTM", companyName + "---");

            HRMManager.getInstance().getToken(companyName, ticker, new HRMManager.OnResponseCallback() {
                @Override
                public void success(String s) {
                    DialogUtil.dismissProgressDialog();
                    // Same target as the archives branch: both keys open ContractListAct.
                    Intent intent = new Intent(mActivity, ContractListAct.class);
                    mActivity.startActivity(intent);
                }

                @Override
                public void error(int i, String s) {
                    DialogUtil.dismissProgressDialog();
                    ToastUtils.showCenterToast("HRM：" + s);
                }
            });
        } else if ("xqf_wages".equals(page)) {//我的薪资
            DialogUtil.showProgressDialog(mActivity, "加载中...");
            HRMManager.getInstance().getToken(companyName, ticker, new HRMManager.OnResponseCallback() {
                @Override
                public void success(String s) {
                    DialogUtil.dismissProgressDialog();
                    Intent intent = new Intent(mActivity, SalaryListActivity.class);
                    mActivity.startActivity(intent);
                }

                @Override
                public void error(int i, String s) {
                    DialogUtil.dismissProgressDialog();
                    ToastUtils.showCenterToast("HRM：" + s);
                }
            });
        } else if ("xqf_social".equals(page)) {//社保
            // runOnUiThread runs the task at once when already on the main thread and posts it
            // otherwise, so the SDK call happens on the main thread whichever thread calls
            // goToHRM.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("Doyun", "==>公司名称：" + companyName);
                    // Ticket and company name are written through SpHelper before the SDK call
                    // that takes the ticket.
                    SpHelper.setTicket(ticker);
                    SpHelper.setCompanyName(companyName);
                    SocialSDK.Companion.getUserByTicket(mActivity, ticker);
                }
            });


        } else if ("xqf_exam".equals(page)) {//考试
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The three training keys differ only in the integer passed with the ticker: 1
                    // for main, 2 for exam, 3 for study.
                    TrainingApi.getInstance().launchTrainApp(ticker, 2);
                }
            });
        } else if ("xqf_study".equals(page)) {//学习
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TrainingApi.getInstance().launchTrainApp(ticker, 3);
                }
            });
        } else if ("xqf_main".equals(page)) {//主页
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TrainingApi.getInstance().launchTrainApp(ticker, 1);
                }
            });
        }

    }
}
