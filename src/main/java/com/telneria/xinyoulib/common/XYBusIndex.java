package com.telneria.xinyoulib.common;

import com.blankj.utilcode.util.BusUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;

import java.lang.reflect.Method;

/**
 * What BusUtils' build plugin would generate: the @Bus receivers of the chat kit, made known to
 * BusUtils by tag, so that its register and post reach them. Run once, from {@link XinFriend}'s init.
 */
public final class XYBusIndex {

    private static final String[] RECEIVERS = {
            "com.telneria.xinyou.uikit.ui.ChatActivity",
            "com.telneria.xinyou.uikit.ui.im.fragment.XYConversationFragment",
            "com.telneria.xinyou.uikit.ui.im.fragment.XYWorkFragment",
    };

    private static boolean registered;

    private XYBusIndex() {
    }

    public static synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        try {
            Method registerBus = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            registerBus.setAccessible(true);
            for (String name : RECEIVERS) {
                Class<?> receiver;
                try {
                    receiver = Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                for (Method method : receiver.getDeclaredMethods()) {
                    BusUtils.Bus bus = method.getAnnotation(BusUtils.Bus.class);
                    if (bus == null) {
                        continue;
                    }
                    Class<?>[] params = method.getParameterTypes();
                    registerBus.invoke(null, bus.tag(), name, method.getName(),
                            params.length == 0 ? "" : params[0].getName(), params.length == 0 ? "" : "arg",
                            bus.sticky(), bus.threadMode().name(), bus.priority());
                }
            }
        } catch (ReflectiveOperationException e) {
            XYLogUtils.d("XYBusIndex", e.toString());
        }
    }
}
