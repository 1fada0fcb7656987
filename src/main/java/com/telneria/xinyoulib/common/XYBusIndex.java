package com.telneria.xinyoulib.common;

import com.blankj.utilcode.util.BusUtils;
import com.telneria.xinyoulib.common.utils.XYLogUtils;

import java.lang.reflect.Method;

/**
 * What BusUtils' build plugin would generate from the chat kit's @Bus methods (their annotation is
 * kept in the class files only): each receiver by tag, class, method, parameter type, sticky and
 * thread, made known to BusUtils so that its register and post reach them. Run once, from
 * {@link XinFriend}'s init.
 */
public final class XYBusIndex {

    private static final String CHAT = "com.telneria.xinyou.uikit.ui.ChatActivity";
    private static final String CONVERSATIONS = "com.telneria.xinyou.uikit.ui.im.fragment.XYConversationFragment";
    private static final String WORK = "com.telneria.xinyou.uikit.ui.im.fragment.XYWorkFragment";
    private static final String CONVERSATION = "com.telneria.xinyoulib.db.entity.XYConversation";
    private static final String MAIN = "com.telneria.xxp.MainActivity";

    /** tag, class, method, parameter type ("" for none), sticky, thread. */
    private static final Object[][] RECEIVERS = {
            {"获取会话增量消息内容", CHAT, "onIncrementalMessages", "java.util.List", false, "MAIN"},
            {"拉取增量会话", CONVERSATIONS, "EVENT_FETCH_CONVERSATION_LIST", "java.util.List", false, "POSTING"},
            {"被踢出消息", CONVERSATIONS, "EVENT_KICK_OUT", CONVERSATION, false, "POSTING"},
            {"会话列表局部刷新", CONVERSATIONS, "EVENT_CONVERSATION_PART_OF_REFRESH", CONVERSATION, false, "POSTING"},
            {"被踢出消息", MAIN, "EVENT_KICK_OUT", CONVERSATION, false, "POSTING"},
            {"会话列表局部刷新", MAIN, "EVENT_CONVERSATION_PART_OF_REFRESH", CONVERSATION, false, "POSTING"},
            {"刷新会话", CONVERSATIONS, "EVENT_REFRESH_CONVERSATION", "", false, "POSTING"},
            {"当zip包加载后", WORK, "EVENT_NOTIFY_WORK_FRAGMENT", "", false, "POSTING"},
            {"获取汇报的ticket", WORK, "jumpToHuiBao", "java.lang.String", false, "POSTING"},
            {"开始加载zipFile", WORK, "EVENT_START_LOADING_ZIP_DATA", "", true, "POSTING"},
            {"停止加载zipFile", WORK, "EVENT_FINISH_LOADING_ZIP_DATA", "", true, "POSTING"},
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
            for (Object[] r : RECEIVERS) {
                String paramType = (String) r[3];
                registerBus.invoke(null, r[0], r[1], r[2], paramType, paramType.isEmpty() ? "" : "arg", r[4], r[5], 0);
            }
        } catch (ReflectiveOperationException e) {
            XYLogUtils.d("XYBusIndex", e.toString());
        }
    }
}
