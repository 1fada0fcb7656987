/*
 * Holds the id, name and description of a notification channel for tracking or location. init
 * stores a Context once. The two static factory methods build a fresh object from that context on
 * each call, so init must run first or they throw a NullPointerException. getInstance returns one
 * lazily created shared object, separate from the factory results.
 */
package com.telneria.gwyc.sdk.ui;

import android.content.Context;

import com.telneria.gwyc.sdk.R;

public class AppNotificationChannel {
    private String channelId;
    private String channelName;
    private String decription;

    private static AppNotificationChannel instance;
    private static Context context;
    private static final String CHANNEL_ID_TRACK = "track";
    private static final String CHANNEL_ID_LOCATION = "location";

    private AppNotificationChannel() {
    }

    /**
     * The first non-null context wins and later calls are ignored; a null argument leaves the
     * field unset for a later call.
     */
    public static void init(Context context) {
        if (AppNotificationChannel.context == null) {
            synchronized (AppNotificationChannel.class) {
                if (AppNotificationChannel.context == null) {
                    AppNotificationChannel.context = context;
                }
            }
        }
    }

    public static AppNotificationChannel getInstance() {
        // Locks on every call, so at most one shared instance is created across threads.
        synchronized (AppNotificationChannel.class) {
            if (instance == null) {
                instance = new AppNotificationChannel();
            }
        }
        return instance;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDecription() {
        return decription;
    }

    public static AppNotificationChannel getTrackNotificationChannel() {
        AppNotificationChannel channel = new AppNotificationChannel();
        // The id is the package name plus a suffix, so package com.example.app gives
        // com.example.app.track.
        channel.channelId = context.getPackageName() + "." + CHANNEL_ID_TRACK;
        channel.channelName = context.getString(R.string.gwycsdk_channel_name_track);
        channel.decription = context.getString(R.string.gwycsdk_channel_description_track);
        return channel;
    }

    public static AppNotificationChannel getLocationNotificationChannel() {
        AppNotificationChannel channel = new AppNotificationChannel();
        channel.channelId = context.getPackageName() + "." + CHANNEL_ID_LOCATION;
        channel.channelName = context.getString(R.string.gwycsdk_channel_name_location);
        channel.decription = context.getString(R.string.gwycsdk_channel_description_location);
        return channel;
    }
}
