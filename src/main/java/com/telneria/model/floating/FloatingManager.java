/*
 * One shared instance manages binding to FloatingService. bindFloatService binds through the
 * application context. The connection stores the binder, marks the service bound and notifies the
 * registered callback, and unBindFloatService releases the binding only if a bind was requested.
 * The static lists are shared data: FloatBinder.addFloatItemList reads cacheBitmapList. The
 * callback must be set before the connection arrives to be told.
 */
package com.telneria.model.floating;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.provider.Settings;

import com.telneria.model.home.entity.XszHomeRecommendCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the floating window service and holds the cards it shows: each card with its picture at
 * the same index.
 */
public class FloatingManager {

    public static List<XszHomeRecommendCardBean> recommendBeanList = new ArrayList<>();
    /**
     * Only these pictures reach the floating window. The card list is not read by the service.
     */
    public static List<Drawable> cacheBitmapList = new ArrayList<>();

    private static final FloatingManager INSTANCE = new FloatingManager();

    private FloatingService.FloatBinder floatBinder;
    private IFloatingServiceCallback serviceCallback;
    private boolean serviceBind;
    /**
     * True once any bind request succeeded. It stays true until unBindFloatService, even after a
     * disconnect.
     */
    private boolean bindRequested;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            floatBinder = (FloatingService.FloatBinder) service;
            serviceBind = true;
            // A callback set after this point is not called. It can read getFloatBinder() instead.
            if (serviceCallback != null) {
                serviceCallback.callback(floatBinder);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding itself stays registered, so bindRequested is left unchanged here.
            floatBinder = null;
            serviceBind = false;
        }
    };

    public static FloatingManager getInstance() {
        return INSTANCE;
    }

    /** Whether the app may draw over other apps. */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public boolean isServiceBind() {
        return serviceBind;
    }

    public FloatingService.FloatBinder getFloatBinder() {
        return floatBinder;
    }

    public void setServiceCallback(IFloatingServiceCallback callback) {
        this.serviceCallback = callback;
    }

    public void bindFloatService(Context context) {
        // Binding through the application context keeps the binding independent of the caller's
        // lifetime. BIND_AUTO_CREATE creates the service, which runs FloatingService.onCreate and
        // adds the window.
        boolean requested = context.getApplicationContext().bindService(
                new Intent(context, FloatingService.class), connection, Context.BIND_AUTO_CREATE);
        // Combined with OR so a failed later request does not hide an earlier successful one.
        bindRequested = bindRequested || requested;
    }

    public void unBindFloatService(Context context) {
        // unbindService throws IllegalArgumentException for a connection that was never
        // registered, so it is skipped when no bind was requested.
        if (!bindRequested) {
            return;
        }
        context.getApplicationContext().unbindService(connection);
        bindRequested = false;
        serviceBind = false;
        floatBinder = null;
    }
}
