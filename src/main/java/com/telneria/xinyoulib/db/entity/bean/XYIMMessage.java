/*
 * Wraps one stored chat message for a chat-screen row. The row's kind is worked out from msgType
 * through Type.of on every call, and its direction from whether the signed-in user sent it.
 * Status, time shown, checked and head picture live only in this wrapper and are never written
 * back to the message. Because the message is held by reference, later changes to it show through
 * the getters.
 */
package com.telneria.xinyoulib.db.entity.bean;

import com.telneria.xinyoulib.db.entity.XYChatMessage;

/**
 * A stored chat message as the open chat screen shows it: its kind (from the message's msgType),
 * whether the user sent or received it, its sending state, and the row's own flags (time shown,
 * checked in multi-select).
 */
public class XYIMMessage {

    /** The kinds of message rows; the code is the message's msgType. */
    public enum Type {
        /**
         * The first ten codes reuse XYChatMessage's type constants; the remaining kinds use the
         * literal codes 11 to 50.
         */
        TXT(XYChatMessage.TYPE_TEXT), IMAGE(XYChatMessage.TYPE_IMAGE), LINK(XYChatMessage.TYPE_LINK),
        VIDEO(XYChatMessage.TYPE_VIDEO), VOICE(XYChatMessage.TYPE_VOICE), FILE(XYChatMessage.TYPE_FILE),
        REFERENCE(XYChatMessage.TYPE_REPLY), MERGE_MESSAGE(XYChatMessage.TYPE_MERGE),
        JIELONG(XYChatMessage.TYPE_JIELONG), BUSINESS_CARD(XYChatMessage.TYPE_CARD),
        LOCATION(11), FILE_CLOUND(12), FILE_DIR(13), APPROVAL(14), MALL(15), REPORT(16), REWARD(17),
        ANNOUCEMENT(18), GROUP_INVITATION(19), GROUP_ADVERT(20), SYSTEM_INFO(21), RED_PACKET(22),
        RED_PACKET_TIPS(23), PHONE_STATE(24), TRANSFER(25), VIDEO_MEETING(26), UPDATE_COMMENT(27), OA(28),
        PAY(29), TRADE(30), FETE(31), WALLET(32), GROUP_NOTICE(33), USE_CAR(34), COMPANY_SERVE(35),
        JOURNEY(36), HATCH(37), NOTICE(38), SETTLEMENT(39), NEW_FRIEND(40), BAI_TIAO(41), CREDIT(42),
        GRANT(43), OFFICIAL_SEAL(44), FULI_RED_PACKET(45), MALL_COUPON(46), EXPRESS(47), EMAIL(48),
        BAOXIAO(49), ZHIGOU(50);

        final int code;

        Type(int code) {
            this.code = code;
        }

        /**
         * Example: 6 maps to FILE. TYPE_EMOJI (1020) is checked first because no constant has that
         * code, so it maps to IMAGE. Any other unmatched code, such as 0 or 99, falls through the
         * scan of values() and gives TXT.
         */
        public static Type of(int msgType) {
            if (msgType == XYChatMessage.TYPE_EMOJI) {
                return IMAGE;
            }
            for (Type type : values()) {
                if (type.code == msgType) {
                    return type;
                }
            }
            return TXT;
        }
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        INPROGRESS, SUCCESS, FAIL
    }

    private final XYChatMessage message;
    /**
     * Starts as SUCCESS, so a wrapper for a stored message shows as sent until setStatus changes
     * it.
     */
    private Status status = Status.SUCCESS;
    private boolean timeShow;
    private boolean checked;
    private String headPic;

    public XYIMMessage(XYChatMessage message) {
        this.message = message;
    }

    public XYChatMessage getMessage() {
        return message;
    }

    public Type getType() {
        return Type.of(message.getMsgType());
    }

    public Type getUiType() {
        return getType();
    }

    /** The key of the row's provider. */
    public int getItemType() {
        // An enum constant's hashCode is identity-based: it stays the same for a kind within one
        // process run, but it is not a fixed number across runs.
        return getType().hashCode();
    }

    public Direct direct() {
        // isSelf compares the sender id with the signed-in user's id, so a missing user id gives
        // RECEIVE.
        return message.isSelf() ? Direct.SEND : Direct.RECEIVE;
    }

    public Direct getDirect() {
        return direct();
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public long getTime() {
        // Read from the message on every call, so setUpdateTime on the message moves the row's
        // time too.
        return message.getUpdateTime();
    }

    public boolean isTimeShow() {
        return timeShow;
    }

    public void setTimeShow(boolean timeShow) {
        this.timeShow = timeShow;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
