/*
 * ARouter interceptor that stops any navigation whose postcard has an empty path and lets every
 * other route through unchanged; init only keeps the Context.
 */
package com.telneria.core.base.IInterceptor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class RecruitInterceptor implements IInterceptor {

    private static final String TAG = "RecruitInterceptor";
    private Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Log.i(TAG, "getPath " + postcard.getPath());
        postcard.getExtras().getString("uri");
        //如果path为空就不做路由跳转
        if (TextUtils.isEmpty(postcard.getPath())) {
            //中断路由
            Log.i(TAG, "getPath为空，中断路由");
            // Interrupting instead of continuing means no page is opened for this route.
            callback.onInterrupt(null);

        } else {
            Log.i(TAG, "拦截器执行，getPath不为空，继续执行吧");
            // Hands the same postcard on to the next interceptor or to navigation.
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        mContext = context;

    }
}
