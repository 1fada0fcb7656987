package com.drasafen.android.networkmonitor.annon;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a pay screen's method that takes the current network type (1 Wi-Fi, 2 mobile, 3 other
 * network, 5 none) when it is one of netTypes; sticky also delivers the type at registration.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetworkMonitor {

    int[] netTypes();

    boolean sticky() default false;
}
