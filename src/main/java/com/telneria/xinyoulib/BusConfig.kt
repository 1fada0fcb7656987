/*
 * Holds the string keys that name events, gathered in one singleton object so the code that raises
 * an event and the code that handles it can refer to the same constant. Each value is a distinct
 * Chinese phrase, so keys stay apart when compared as strings. Being const val, each value is
 * inlined at compile time into the code that uses it, so changing a value means rebuilding those
 * callers too.
 */
package com.telneria.xinyoulib

object BusConfig {

    /**
     * This key and EVENT_NOTIFY_KICK_OUT_CHAT_ACTIVITY have different values, so matching by value
     * never confuses the two.
     */
    const val EVENT_KICK_OUT = "踢出群聊或解散群聊事件"
    /**
     * Start and finish keys form a pair around loading zip data; the object itself does not
     * enforce that order.
     */
    const val EVENT_START_LOADING_ZIP_DATA = "初始化开始"
    const val EVENT_FINISH_LOADING_ZIP_DATA = "初始化结束"
    /**
     * Success and failure are separate keys, so a handler matching one value never receives the
     * other outcome.
     */
    const val EVENT_UNZIP_FILE_SUCCESS = "解压完成"
    const val EVENT_UNZIP_FILE_FAIL = "解压失败"
    /**
     * Request and reply pair: the first value asks for a ticket, the second reports that it came
     * back.
     */
    const val EVENT_NEED_TICKET = "需要请求获取ticket"
    const val EVENT_TICKET_BACK = "请求ticket成功"
    const val EVENT_LOG_OUT = "您的账号已在其他设备登入"

    /**
     * The three approval keys share a leading phrase and differ only in the suffix, so each is
     * still a separate key.
     */
    const val EVENT_OPEN_APPROVE = "请求打开审批"
    const val EVENT_OPEN_APPROVE_DETAILS = "请求打开审批details"
    const val EVENT_OPEN_APPROVE_CUSTOMER = "请求打开审批customer"
    const val EVENT_OPEN_ATTENDANCE = "请求打开考勤日历页"
    const val EVENT_OPEN_REPORT_HOME = "请求打开汇报首页"

    const val EVENT_START_CONNECT = "获取7天数据"

    /**
     * 获取会话增量消息内容
     */
    const val EVENT_FETCH_INCREMENTAL_CONVERSATION_MSG = "获取会话增量消息内容"

    /**
     * 拉取增量会话
     */
    const val EVENT_FETCH_CONVERSATION_LIST = "拉取增量会话"

    /**
     * 刷新会话
     */
    const val EVENT_REFRESH_CONVERSATION = "刷新会话"

    /**
     * 多选模式切换事件
     */
    const val EVENT_MULTIPLE_OPEN = "多选模式切换事件"

    /**
     * 消息重发
     */
    const val EVENT_MSG_RESEND = "消息重发"

    /**
     * 通知下载数据包的进度
     */
    const val EVENT_NOTIFY_DOWNLOAD_PROGRESS = "通知下载数据包的进度"

    /**
     * 所有消息会话未读数
     */
    const val EVENT_ALL_MESSAGE_CONVERSATION_UNREAD_COUNT = "所有消息会话未读数"

    /**
     * 所有工作会话未读数
     */
    const val EVENT_ALL_WORK_CONVERSATION_UNREAD_COUNT = "所有工作会话未读数"

    /**
     * 重新编辑
     */
    const val EVENT_EDIT = "重新编辑"

    /**
     * 消息已读
     */
    const val EVENT_MSG_READ = "消息已读"

    /**
     * 群已读点击事件
     */
    const val EVENT_MESSAGE_READ_CLICK = "群已读点击事件"

    /**
     * 刷新工作模块列表事件
     */
    const val EVENT_NOTIFY_WORK_FRAGMENT = "刷新工作模块列表事件"

    /**
     * 打开红包事件
     */
    const val EVENT_OPEN_RED_PACKET = "打开红包事件"

    /**
     * 聊天对话框踢出群聊或解散群聊事件
     */
    const val EVENT_NOTIFY_KICK_OUT_CHAT_ACTIVITY = "聊天对话框踢出群聊或解散群聊事件"

    /**
     * 修改群人数
     */
    const val EVENT_MODIFY_GROUP_MEMBER = "修改群人数"

    /**
     * 消息窗口打开
     */
    const val EVENT_CONVERSATION_OPEN = "消息窗口打开"

    /**
     * 禁止会话发言
     */
    const val EVENT_BANNED_CONVERSATION_SPEAK = "禁止会话发言"


    /**
     * 解除禁止会话发言
     */
    const val EVENT_REMOVE_BANNED_CONVERSATION_SPEAK = "解除禁止会话发言"

    /**
     * 会话列表局部刷新
     */
    const val EVENT_CONVERSATION_PART_OF_REFRESH = "会话列表局部刷新"

    /**
     * 获取离线包地址失败
     */
    const val EVENT_GET_ZIP_PATH_FAIL = "获取离线包地址失败"

}
