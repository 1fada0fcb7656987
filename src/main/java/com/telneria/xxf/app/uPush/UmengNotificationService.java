/*
 * Receives push messages from the Umeng SDK and turns them into app actions. onMessage posts its
 * work to the UIUtils handler, parses the "body" JSON into an UmengMessage, and acts only if a
 * user is logged in and the message's userId matches that user. It then branches on the business
 * type. Most types update the CRM badge count, post a CRMUnReadEvent and call creatNotification
 * with an intent for MainActivity. Types crm2007 and crm2008 log the user out and open
 * LoginActivity, and crm2009 only updates the count. The NotificationManager fetched in the
 * constructor is shared by the channel setup and the notify call.
 */
package com.telneria.xxf.app.uPush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.log.LogUtils;
import com.draredex.baselibrary.utils.AppManager;
import com.draredex.baselibrary.utils.JsonUtils;
import com.telneria.xxf.R;
import com.telneria.xxf.app.APPHelp;
import com.telneria.xxf.app.uPush.entry.PushMsgContent;
import com.telneria.xxf.app.uPush.entry.UmengMessage;
import com.telneria.xxf.login.LoginActivity;
import com.telneria.xxf.main.MainActivity;
import com.telneria.xxf.main.entry.CRMUnReadEvent;
import com.platform.h5.pulgin.bus.RxBus;
import com.umeng.message.UmengMessageService;

import java.util.Random;

public class UmengNotificationService extends UmengMessageService {
    /**
     * Intent extra keys. NoticesIndexType carries a PushMsgContent when MainActivity is opened,
     * and a plain business-type string when LoginActivity is opened.
     */
    public static final String NoticesIndexType = "NoticesIndexType";
    public static final String NoticeSkipMsgContent = "NoticeSkipMsgContent";
    public static final String NoticeSkipDetailID = "NoticeSkipDetailID";//直接跳转到详情的ID
    public static final String NoticeSkipMsgCode = "NoticeSkipMsgCode";


    /**
     * Business-type values matched against extra.getBussinessType() in onMessage. Each value has
     * exactly one branch there: 2000–2006 and 2010–2013 notify, 2007–2008 log out, and 2009 only
     * updates counts.
     */
    public static final String CRM2000_Notices_Type = "crm2000";
    public static final String CRM2001_Notices_Type = "crm2001";
    public static final String CRM2002_Notices_Type = "crm2002";
    public static final String CRM2003_Notices_Type = "crm2003";
    public static final String CRM2004_Notices_Type = "crm2004";
    public static final String CRM2005_Notices_Type = "crm2005";
    public static final String CRM2006_Notices_Type = "crm2006";
    public static final String CRM2007_Notices_Type = "crm2007";
    public static final String CRM2008_Notices_Type = "crm2008";
    public static final String CRM2009_Notices_Type = "crm2009";
    public static final String CRM2010_Notices_Type = "crm2010";
    public static final String CRM2011_Notices_Type = "crm2011";
    public static final String CRM2012_Notices_Type = "crm2012";
    public static final String CRM2013_Notices_Type = "crm2013";

    /**
     * Taken from the UIUtils application context rather than the service context. It is used both
     * to look up or create the notification channel and to post notifications.
     */
    NotificationManager mNotificationManager;

    //8.0
    public static final String PRIMARY_CHANNEL_ID = "xxf@telneria";

    public UmengNotificationService() {
        mNotificationManager
                = (NotificationManager) UIUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 接收推送消息
     */
    @Override
    public void onMessage(final Context context, final Intent intent) {
        // The work is posted to the UIUtils handler, so onMessage returns at once and parsing,
        // activity starts and notifications run later on that handler's thread.
        UIUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The catch takes every exception, so the message is dropped with only a stack
                // trace in several cases. These include a missing "body" extra, a null parsed
                // message, body or extra, a null userId, or a null business type, since switching
                // on a null String throws NullPointerException.
                try {
                    String message = intent.getStringExtra("body");
                    LogUtils.d("UmengNotificationService->接收到消息：" + message);
                    UmengMessage umengMessage = JsonUtils.parseJson2Obj(message, UmengMessage.class);
                    UmengMessage.BodyBean body = umengMessage.getBody();
                    UmengMessage.ExtraBean extra = umengMessage.getExtra();

                    if (APPHelp.getInstance().isLogined()) {//已经登录
                        // The current user's numeric id is compared as text. For example, an id of
                        // 42 matches a userId of "42" but not " 42".
                        if (extra.getUserId().equals(String.valueOf(APPHelp.getInstance().getUserData().getId()))) {

                            switch (extra.getBussinessType()) {
                                case CRM2000_Notices_Type:
                                case CRM2001_Notices_Type:
                                case CRM2002_Notices_Type:
                                case CRM2003_Notices_Type:
                                case CRM2004_Notices_Type:
                                case CRM2005_Notices_Type:
                                case CRM2006_Notices_Type:
                                case CRM2010_Notices_Type:
                                case CRM2011_Notices_Type:
                                case CRM2012_Notices_Type:
                                case CRM2013_Notices_Type: {
                                    // The badge and the event both take the server-sent unread
                                    // total as-is. The count is replaced with that value, not
                                    // incremented.
                                    BadgerUtils.setCRMCount(extra.unreadNumberCrm);
                                    RxBus.getDefault().post(new CRMUnReadEvent(extra.unreadNumberCrm));

                                    Intent mainIntent = new Intent(context, MainActivity.class);
                                    // The notification's target intent carries all four push
                                    // fields as one Parcelable, so MainActivity can read where the
                                    // tap should lead.
                                    mainIntent.putExtra(NoticesIndexType, new PushMsgContent(extra.getBussinessType(), extra.notifyId, extra.directId, extra.msgCode));
                                    creatNotification(context, extra.getBussinessType(), body, mainIntent);
                                    break;
                                }
                                case CRM2007_Notices_Type:
                                case CRM2008_Notices_Type:
                                    //退出登录
                                    APPHelp.getInstance().logout();
                                    AppManager.getAppManager().clear();

                                    Spanned spanned;
                                    // From Android N onward fromHtml needs a mode flag, and legacy
                                    // mode matches the older one-argument call. toString then
                                    // gives the text with its HTML tags removed.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                        spanned = Html.fromHtml(body.getText(), Html.FROM_HTML_MODE_LEGACY);
                                    } else {
                                        spanned = Html.fromHtml(body.getText());
                                    }
                                    Intent loginIntent = new Intent(UIUtils.getContext(), LoginActivity.class);
                                    // The hint is handed over twice: through LoginActivity's
                                    // companion fields, which are set before the start, and
                                    // through the NoticeSkipMsgContent extra.
                                    LoginActivity.Companion.setIsNoticesQuite(true);
                                    LoginActivity.Companion.setNoticesQuiteHintContent(spanned.toString());
                                    loginIntent.putExtra(NoticesIndexType, extra.getBussinessType());
                                    loginIntent.putExtra(NoticeSkipMsgContent, spanned.toString());
                                    // NEW_TASK is needed because the activity is started from the
                                    // application context, not from an activity.
                                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    UIUtils.getContext().startActivity(loginIntent);
                                    break;
                                case CRM2009_Notices_Type:
                                    BadgerUtils.setCRMCount(extra.unreadNumberCrm);
                                    RxBus.getDefault().post(new CRMUnReadEvent(extra.unreadNumberCrm));
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts one system notification whose tap opens the given intent. It returns early when the
     * body asks for a badge-only update. Android O and later need a channel, which is created only
     * if missing. Pre-O builders use the deprecated channel-less constructor.
     */
    private void creatNotification(Context context, String bussinessType, UmengMessage.BodyBean body, Intent intent) {

        if (isOnlyCountBadge(body)) {
            return;
        }

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel defaultChannel = mNotificationManager.getNotificationChannel(PRIMARY_CHANNEL_ID);
            // An existing channel is reused untouched. Android keeps a channel's importance,
            // lights and vibration as first created, so edits to these lines only take effect
            // where the channel does not exist yet.
            if (defaultChannel == null) {
                defaultChannel = new NotificationChannel(PRIMARY_CHANNEL_ID, UIUtils.getString(R.string.crm_app_name), NotificationManager.IMPORTANCE_HIGH);
                defaultChannel.enableLights(true);
                defaultChannel.setLightColor(Color.WHITE);
                defaultChannel.enableVibration(true);
                defaultChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                /*
                 * 在创建的NotificationChannel上设置appBadgeShow属性为true或false，决定该NotificationChannel对应的AppIcon
                 * 是否在TIO 8.0及以上设备的桌面图标右上角展示小红点。
                 */
                defaultChannel.setShowBadge(true);
                defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotificationManager.createNotificationChannel(defaultChannel);
            }
            builder = new NotificationCompat.Builder(context, PRIMARY_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        // setFlags replaces the flag set rather than adding to it. After these four calls the
        // intent carries only FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // One random number serves as both the PendingIntent request code and the notification id.
        // Each push therefore gets its own entry and tap target instead of replacing the previous
        // one, unless two draws collide.
        int mNotificationId = new Random(System.currentTimeMillis()).nextInt();
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and
        // intent before a new one is made.
        PendingIntent contentIntent = PendingIntent.getActivity(context, mNotificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Spanned spanned;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(body.getText(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(body.getText());
        }

        // On O and later the channel's settings govern sound, vibration and importance. The
        // vibrate pattern, defaults and priority here apply on older releases. The ticker joins
        // the title and the plain text, e.g. "Title:Body".
        builder.setContentTitle(body.getTitle())
                .setContentText(spanned)
                .setContentIntent(contentIntent)
                .setTicker(body.getTitle() + ":" + spanned)
                .setSmallIcon(R.mipmap.crm_leak_canary_icon)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                .setDefaults(Notification.DEFAULT_ALL)
                .setShowWhen(true)//设置通知时间是否显示
                .setWhen(System.currentTimeMillis())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);

        Notification notification = builder.build();//8.0及以上要求必须要设置渠道
        // The auto-cancel bit is also set directly on the built flags, matching
        // setAutoCancel(true).
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // 显示通知
        mNotificationManager.notify(mNotificationId, notification);
    }


    /**
     * 判断是否只设置角标
     *
     * @param body
     * @return
     */
    private boolean isOnlyCountBadge(UmengMessage.BodyBean body) {
        // True only when body, its custom part and the badge-only flag are all present and set. A
        // null body gives false, so creatNotification goes on and its body.getText() throws, which
        // the try in onMessage catches.
        return body != null && body.getCustom() != null && body.getCustom().isOnlyCountBadge();
    }
}
