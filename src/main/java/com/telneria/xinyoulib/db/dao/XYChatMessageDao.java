package com.telneria.xinyoulib.db.dao;

import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.bean.XYSearchMsgRecord;
import com.telneria.xinyoulib.db.entity.update.GroupMessageReadField;
import com.telneria.xinyoulib.db.entity.update.InvisibleMessageField;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.db.entity.update.MessageSingleReadField;
import com.telneria.xinyoulib.db.entity.update.MessageStatus;
import com.telneria.xinyoulib.db.entity.update.UpdateBodyAndStausMsgField;
import com.telneria.xinyoulib.db.entity.update.WithdrawMessageField;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.Set;

/**
 * Access to stored chat messages. Methods with plain return types hand back their result when the
 * call returns, on the caller's thread. The Completable, Maybe, Single and Flowable methods
 * deliver results through RxJava, so each caller has to subscribe on a suitable scheduler.
 */
public interface XYChatMessageDao {

    /**
     * The insert overloads differ in what they return. The list form returns a List<Long>
     * directly, while the single-message form returns a Completable that carries no value.
     */
    List<Long> insert(List<XYChatMessage> xyChatMessageList);

    Completable insert(XYChatMessage XYChatMessage);

    /**
     * Same input as insert(List) but returns a Completable, so no per-row result reaches the
     * caller.
     */
    Completable insertAll(List<XYChatMessage> xyChatMessageList);

    Long count();

    XYChatMessage obtainXYChatMessage(Long id);

    /**
     * This lookup takes Long keys, while deleteByMid takes String mids. The two sets are not
     * interchangeable.
     */
    List<XYChatMessage> obtainXYChatMessageList(Set<Long> mids);

    Maybe<Integer> deleteByMid(Set<String> mids);

    XYChatMessage obtainLastUpdateTimeMessage();

    int updateInvisibleMessageFieldList(List<InvisibleMessageField> invisibleMessageList);

    void updateMessageField(MessageField msgf);

    void updateMessageFields(List<MessageField> messageList);

    void updateWithdrawMessage(WithdrawMessageField withdrawMessageField);

    /**
     * 更新消息体以及消息状态
     *
     * @param msgField
     * @return
     */
    int updateBodyAndStatusMsgField(UpdateBodyAndStausMsgField msgField);

    /**
     * 更新消息状态
     *
     * @param messageStatus
     */
    void updateMessageStatus(MessageStatus messageStatus);

    /**
     * List overload of updateMessageStatus. Choose it by argument type: a single MessageStatus
     * goes to the other overload.
     */
    void updateMessageStatus(List<MessageStatus> status);

    /**
     * 更新单聊消息已读字段
     *
     * @param readStatusList
     */
    void updateMessageReadStatus(List<MessageSingleReadField> readStatusList);

    /**
     * 更新群聊消息已读字段
     *
     * @param groupMessageReadList
     */
    void updateGroupMessageReadStatus(List<GroupMessageReadField> groupMessageReadList);

    /**
     * 计算指定时间后单聊消息
     *
     * @param time
     * @param fid
     * @param tid
     * @return
     */
    Long countC2CGreaterThanTargetMsid(long time, String fid, String tid);

    /**
     * 计算指定时间后群聊消息
     *
     * @param time
     * @param fid
     * @param uid
     * @return
     */
    Long countC2GroupGreaterThanTargetMsid(long time, String fid, String uid);

    /**
     * 计算工作台服务号未读消息数量
     *
     * @param fid
     * @param tid
     * @param startTime
     * @param endTime
     * @return
     */
    Long calculateWorkMsgUnreadCount2Conversation(String fid, String tid, long startTime, long endTime);

    /**
     * 计算单聊未读消息数量
     *
     * @param fid
     * @param startTime
     * @param endTime
     * @param tid
     * @return
     */
    Long calculateC2CUnreadCount2Conversation(String fid, long startTime, long endTime, String tid);

    /**
     * 计算群聊未读消息数量
     *
     * @param fid
     * @param tid
     * @param startTime
     * @param endTime
     * @return
     */
    Long calculateC2GroupUnreadCount2Conversation(String fid, String tid, long startTime, long endTime);

    /**
     * 第一次调用接口获取（刷新一页的消息数据）
     *
     * @param fid
     * @param toId
     * @param limit
     * @return
     */
    List<XYChatMessage> firstOnPullFetchObtainC2CMsgList(String fid, String toId, int limit);

    /**
     * 第一次调用群聊接口获取（刷新一页的消息数据）
     *
     * @param fid
     * @param toId
     * @param limit
     * @return
     */
    List<XYChatMessage> firstOnPullFetchObtainC2GroupMsgList(String fid, String toId, int limit);

    /**
     * 第一次下拉获取单聊消息
     *
     * @param fid
     * @param toId
     * @param limit
     * @return
     */
    List<XYChatMessage> firstDropDownFetchObtainC2CMsgList(String fid, String toId, int limit);

    /**
     * 第一次下拉获取群聊消息
     *
     * @param fid
     * @param toId
     * @param limit
     * @return
     */
    List<XYChatMessage> firstDropDownFetchObtainC2GroupMsgList(String fid, String toId, int limit);

    /**
     * 上拉获取
     *
     * @param fid
     * @param toId
     * @param superSeqId
     * @param limit
     * @return
     */
    List<XYChatMessage> onPullFetchObtainC2CMsgList(String fid, String toId, Long superSeqId, int limit);

    /**
     * 下拉获取
     *
     * @param fid
     * @param toId
     * @param superSeqId
     * @param limit
     * @return
     */
    List<XYChatMessage> dropDownFetchObtainC2CMsgList(String fid, String toId, Long superSeqId, int limit);

    /**
     * 下拉获取群聊接口获取
     *
     * @param fid
     * @param toId
     * @param superSeqId
     * @param limit
     * @return
     */
    List<XYChatMessage> dropDownFetchObtainC2GroupMsgList(String fid, String toId, Long superSeqId, int limit);

    /**
     * 服务号，小助手，第一次获取聊天记录
     *
     * @param fid
     * @param toId
     * @param limit
     * @return
     */
    List<XYChatMessage> firstDropDownFetchObtainSystemConversationMsgList(String fid, String toId, int limit);

    /**
     * 服务号，小助手
     *
     * @param fid
     * @param toId
     * @param superSeqId
     * @param limit
     * @return
     */
    List<XYChatMessage> dropDownFetchObtainSystemConversationMsgList(String fid, String toId, Long superSeqId, int limit);

    /**
     * 获取转让提示消息
     *
     * @param fid
     * @param toId
     * @param superSeqId
     * @return
     */
    List<XYChatMessage> obtainTransferTipsMessage(String fid, String toId, long superSeqId);

    /**
     * Paging ints come first and ids last here. The first-fetch and pull methods put fid and toId
     * first and limit last. Swapped ints or Strings still compile, so check the order at each
     * call.
     */
    List<XYChatMessage> obtainC2CMsgDatas(int startIndex, int limit, String fid, String toId);

    List<XYChatMessage> obtainLastC2CMsgDatas(String fid, String toId);

    List<XYChatMessage> obtainLastC2GroupMsgDatas(String fid, String toId);

    /**
     * 获取广告提示消息
     *
     * @param fid
     * @param tid
     * @param superSeqId
     * @return
     */
    List<XYChatMessage> obtainGroupAdvertTipsMessage(String fid, String tid, long superSeqId);

    List<XYChatMessage> obtainC2GroupMsgDatas(int startIndex, int limit, String fid, String toId);

    List<XYChatMessage> obtainSystemConversationMsgList(int startIndex, int limit, String fid, String toId);

    /**
     * superSeqId comes last here, after the paging pair and the two ids.
     */
    List<XYChatMessage> obtainC2CGreaterThanTargetTimeMsg(int startIndex, int limit, String fid, String toId, long superSeqId);

    /**
     * 时间内消息
     *
     * @param fid
     * @param toId
     * @param startTime
     * @param endTime
     * @param limit
     * @return
     */
    List<XYChatMessage> obtainTimeRangeC2CMsgList(String fid, String toId, Long startTime, Long endTime, int limit);

    /**
     * 时间内消息
     *
     * @param fid
     * @param toId
     * @param startTime
     * @param endTime
     * @param limit
     * @return
     */
    List<XYChatMessage> obtainTimeRangeC2GroupMsgList(String fid, String toId, Long startTime, Long endTime, int limit);

    /**
     * Unlike onPullFetchObtainC2CMsgList, the Long here is a start time and not a superSeqId. Both
     * are Long, so passing the wrong one compiles.
     */
    List<XYChatMessage> onPullFetchObtainC2GroupMsgList(String fid, String toId, Long startTime, int limit);

    /**
     * Flowable can emit more than once, while findMsgByFidAndToId returns a Single that emits one
     * list.
     */
    Flowable<List<XYChatMessage>> getC2CMsgData(String fid, String toId);

    Single<List<XYChatMessage>> findMsgByFidAndToId(String fid, String toId);

    /**
     * @param workId 工作台会话id
     */
    List<XYChatMessage> obtainWorkMessageMsgList(String workId, String uid, int offset, int pageSize);

    /**
     * @param keyword    搜索关键字
     * @param serverTime 服务器最后更新时间
     * @return
     */
    Single<List<XYSearchMsgRecord>> searchGroupContainKeyword(String keyword, int serverTime);

    /**
     * 单聊：yid + uid
     * 群组：群id + uid
     *
     * @param fromId
     * @param toId
     * @param keyword 搜索关键字
     * @return
     */
    List<XYChatMessage> searchC2CMsgTextRecordList(int offset, int pageSize, String fromId, String toId, String keyword);

    /** 查找消息
     * 单聊：yid + uid
     *
     * @param messageType    消息类型
     * @param messageSubtype 消息子类型
     * @param fromId
     * @param toId
     * @return
     */
    List<XYChatMessage> searchC2CMsgMultiMediaMsgRecordList(int offset, int pageSize, int messageType, int messageSubtype, String fromId, String toId);

    List<XYChatMessage> obtainFailTextMessage(String uid);

    /**
     * pageSize comes before offset here, and both are long. This is the reverse of the (offset,
     * pageSize) int order used by the search and work-message methods, and a swap compiles
     * silently.
     */
    List<XYChatMessage> findC2GroupAtMySelfMessage(String groupId, String yid, long pageSize, long offset);

    int deleteUnconfirmedMessage(String uid);
}
