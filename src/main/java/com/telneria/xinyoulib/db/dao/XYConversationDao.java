/*
 * Declares the storage operations on conversation records: inserting one or many, counting,
 * loading one by String id or several as lists, deleting, field-level updates, and keyword
 * searches. Most methods return their values directly. The three keyword searches instead return
 * an RxJava Single, which callers must subscribe to.
 */
package com.telneria.xinyoulib.db.dao;

import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.ConversationAlreadyReadField;
import com.telneria.xinyoulib.db.entity.update.ConversationField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupHeadField;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupTitleField;
import com.telneria.xinyoulib.db.entity.update.ConversationJoinGroupField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastMsgField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastReadMsgField;
import com.telneria.xinyoulib.db.entity.update.ConversationLastReadMsgNotDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationUpdateGroupDeleteField;
import com.telneria.xinyoulib.db.entity.update.ConversationUserShowField;
import com.telneria.xinyoulib.db.entity.update.DeleteConversationField;
import com.telneria.xinyoulib.db.entity.update.DisturbConversationField;
import com.telneria.xinyoulib.db.entity.update.TopConversationField;
import com.telneria.xinyoulib.db.entity.update.WorkConversationUpdateUnreadField;

import io.reactivex.Single;

import java.util.List;

public interface XYConversationDao {

    /**
     * Inserting a single record yields one Long; the list overload below yields a List<Long>.
     */
    Long insert(XYConversation XYConversation);

    List<Long> insert(List<XYConversation> XYConversation);

    Long count();

    XYConversation obtainConversation(String id);

    List<XYConversation> obtainRecentConversationAll();

    int delete(XYConversation conversation);

    /**
     * Each update method takes its own parameter type from the entity.update package instead of a
     * whole XYConversation and returns an int, so callers choose the method that matches the
     * fields they change.
     */
    int updateConversationField(ConversationField xinxinConversation);

    int updateConversationLastReadMsgNotDeleteField(ConversationLastReadMsgNotDeleteField xinxinConversation);

    int updateConversationAlreadyReadField(ConversationAlreadyReadField xinxinConversation);

    int updateConversationUserShowField(ConversationUserShowField xinxinConversation);

    int updateConversationGroupHeadField(ConversationGroupHeadField xinxinConversation);

    int updateConversationGroupTitleField(ConversationGroupTitleField xinxinConversation);

    int updateConversationGroupDeleteField(ConversationGroupDeleteField xinxinConversation);

    int updateConversationJoinGroupField(ConversationJoinGroupField xinxinConversation);

    int updateConversationSingleGroupDeleteField(ConversationUpdateGroupDeleteField xinxinConversation);

    int updateDisturbConversationField(DisturbConversationField xinxinConversation);

    int updateConversationTopField(TopConversationField xinxinConversation);

    int updateDeleteConversationField(DeleteConversationField xinxinConversation);

    int updateConversationLastReadMsgField(ConversationLastReadMsgField xinxinConversation);

    int updateConversationLastMsgField(ConversationLastMsgField xinxinConversation);

    int updateWorkConversation(WorkConversationUpdateUnreadField workConversationUpdateUnreadField);

    List<XYConversation> obtainRecentConversation();

    List<XYConversation> obtainMessageConversation();

    List<XYConversation> obtainWorkConversationList();

    /**
     * This is the only list query that takes an argument, a long time value; the other list
     * queries take none.
     */
    List<XYConversation> obtainRecentContactList(long time);

    /**
     * These searches return a Single, so a result or error arrives only through subscription,
     * unlike the plain List queries above.
     */
    Single<List<XYConversation>> obtainRecentContactListByKeyword(String keyword);

    Single<List<XYConversation>> searchFunctionConversation(String fuzzyQuery);

    Single<List<XYConversation>> obtainRecentGroupListByKeyword(String keyword);
}
