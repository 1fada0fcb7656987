/*
 * Stores and reads chat messages in one SQLite table of XinYouDatabase. Each row keeps the whole
 * message as JSON, plus the columns the queries filter and sort on. Writes and paged reads run on
 * RxJava io threads and report on the main thread. After each batch is stored, the newest update
 * time is saved as the last-fetch time. getGroupMsgRead later sends that time to the server.
 */
package com.telneria.xinyoulib.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.callback.MessageProcessingCallback;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.XinYouDatabase;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.MessageField;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's chat messages: stores what the server sends (offline fetches, history
 * packages, the socket) in {@link XinYouDatabase}, and moves the last-fetch time on to the newest
 * message stored.
 */
public class XYMessageRepository {

    /**
     * The instance is created eagerly when the class loads, so the repository holds no per-user
     * state in its fields.
     */
    private static final XYMessageRepository INSTANCE = new XYMessageRepository();
    /**
     * Holds the pending getGroupMsgRead calls, so clearDisposable can cancel them.
     */
    private static final CompositeDisposable DISPOSABLES = new CompositeDisposable();

    public static XYMessageRepository getInstance() {
        return INSTANCE;
    }

    /** Cancels the calls in flight. */
    public static void clearDisposable() {
        // clear, unlike dispose, leaves the container usable, so calls made after a logout are
        // still tracked.
        DISPOSABLES.clear();
    }

    /**
     * Stores the messages off the main thread, a message already stored being replaced by its newer
     * copy, then tells the callback on the main thread. A null or empty list stores nothing.
     */
    public void saveMessageData(List<XYChatMessage> data, MessageProcessingCallback callback) {
        // The list is copied, so the caller may change its own list while the background insert
        // runs. A null list becomes an empty one.
        final List<XYChatMessage> messages = data == null ? Collections.emptyList() : new ArrayList<>(data);
        // onErrorComplete turns a failed insert into completion, so the callback runs whether or
        // not the rows were written and cannot tell the two cases apart.
        Completable.fromAction(() -> insert(messages))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe(() -> {
                    if (callback != null) {
                        callback.onComplete();
                    }
                });
    }

    private void insert(List<XYChatMessage> messages) {
        // An empty list opens no transaction and leaves the last-fetch time unchanged.
        if (messages.isEmpty()) {
            return;
        }
        SupportSQLiteDatabase db = XinYouDatabase.getInstance().getOpenHelper().getWritableDatabase();
        // The newest update time in the batch; it starts at 0 and only rows actually written raise
        // it.
        long newest = 0;
        // All rows commit together. If anything throws, endTransaction runs without success and
        // rolls the batch back. The exception then skips the last-fetch update below, so that time
        // only advances after a commit.
        db.beginTransaction();
        try {
            for (XYChatMessage message : messages) {
                // Rows without a message or a message id are skipped, and they do not count toward
                // the newest time.
                if (message == null || message.getMsid() == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("msid", message.getMsid());
                values.put("fid", message.getFid());
                values.put("to_id", message.getToId());
                values.put("scene", message.getScene());
                values.put("update_time", message.getUpdateTime());
                // The whole message is kept as JSON, and the reads below rebuild it from this
                // column alone.
                values.put("json", GsonUtils.toJson(message));
                // A row that clashes with an existing row on a unique or primary key replaces it
                // instead of failing the batch.
                db.insert(XinYouDatabase.TABLE_MESSAGE, SQLiteDatabase.CONFLICT_REPLACE, values);
                // For example, messages at 100, 250 and 180 leave 250 here.
                newest = Math.max(newest, message.getUpdateTime());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The time only moves forward. If 300 is already saved, a batch whose newest message is at
        // 250 leaves 300.
        if (newest > XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime()) {
            XYRecordOperationRepository.getInstance().saveLastFetchMessageUpdateTime(newest);
        }
    }

    /** How many messages are stored. */
    public long count() {
        try (Cursor cursor = XinYouDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM " + XinYouDatabase.TABLE_MESSAGE)) {
            // COUNT(*) always returns one row, even for an empty table. The fallback of 0 only
            // matters if that row is missing.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** The messages as the open conversation's screen receives them. */
    public List<XYIMMessage> convertMessageDatas(List<XYChatMessage> data, XYConversation conversation) {
        // One wrapper per message, in the same order. data must not be null.
        List<XYIMMessage> result = new ArrayList<>();
        for (XYChatMessage message : data) {
            result.add(new XYIMMessage(message));
        }
        return result;
    }

    /** Fetches which of the user's group messages others have read since the last fetch. */
    public void getGroupMsgRead(OnResponseCallback callback) {
        // The server is asked for read receipts newer than the newest stored message, the time
        // insert saved. Before any message is stored, this sends whatever the record repository
        // holds as its default.
        String json = GsonUtils.toJson(Collections.singletonMap("updateTime",
                XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime()));
        XYRetrofitApi.getXYApiService().getGroupMsgRead(OkHttpHelper.getJsonRequestBody(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Object>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is kept so that success or error can remove it from
                        // DISPOSABLES. A call cancelled by clearDisposable reaches neither, so
                        // callback, which must not be null, is never told.
                        disposable = d;
                        DISPOSABLES.add(d);
                    }

                    @Override
                    public void doSuccess(Object data) {
                        DISPOSABLES.delete(disposable);
                        callback.success(data);
                    }

                    @Override
                    public void doError(ApiException e) {
                        DISPOSABLES.delete(disposable);
                        callback.error(e.errorCode, e.message);
                    }
                });
    }

    /** Messages on a page of a conversation. */
    public static final int PAGE_SIZE = 20;

    /**
     * One page of the conversation's stored messages, newest first: page 1 holds the newest
     * {@link #PAGE_SIZE}, page 2 those before them, and so on.
     */
    public void obtainMessagePage(XYConversation conversation, int pageIndex, OnResponseCallback<List<XYIMMessage>> callback) {
        // The query runs on an io thread. A database or parsing failure reaches the callback as
        // code -1 with the exception's message.
        Single.fromCallable(() -> convertMessageDatas(queryPage(conversation, pageIndex), conversation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success, e -> callback.error(-1, e.getMessage()));
    }

    private List<XYChatMessage> queryPage(XYConversation conversation, int pageIndex) {
        String where;
        Object[] args;
        // A group page holds every message stored under the group's to_id. A one-to-one page holds
        // both directions between the signed-in user and the peer.
        if (conversation.getScene() == XYConversation.SCENE_GROUP) {
            where = "scene = ? AND to_id = ?";
            // The placeholders are bound in order: the WHERE values first, then LIMIT, then
            // OFFSET. Page 3 gives LIMIT 20 OFFSET 40, which is the 41st to 60th newest message.
            // pageIndex counts from 1, and 0 would give a negative offset.
            args = new Object[]{XYConversation.SCENE_GROUP, conversation.getToId(), PAGE_SIZE, (pageIndex - 1) * PAGE_SIZE};
        } else {
            // The user id is read on the io thread when the query runs, not when the page is
            // requested.
            String me = XYGlobalVariables.share().obtainUserInfo().getUserId();
            where = "scene = ? AND ((fid = ? AND to_id = ?) OR (fid = ? AND to_id = ?))";
            args = new Object[]{conversation.getScene(), me, conversation.getToId(), conversation.getToId(), me, PAGE_SIZE, (pageIndex - 1) * PAGE_SIZE};
        }
        List<XYChatMessage> page = new ArrayList<>();
        try (Cursor cursor = XinYouDatabase.getInstance().getOpenHelper().getReadableDatabase().query(
                "SELECT json FROM " + XinYouDatabase.TABLE_MESSAGE + " WHERE " + where
                        + " ORDER BY update_time DESC LIMIT ? OFFSET ?", args)) {
            while (cursor.moveToNext()) {
                // Each row is rebuilt from its stored JSON, so the page reflects any body written
                // later by updateMessageField.
                page.add(GsonUtils.fromJson(cursor.getString(0), XYChatMessage.class));
            }
        }
        return page;
    }

    /**
     * One page of a work channel's stored notices, newest first: those its sender id sent, page 1
     * the newest pageSize of them.
     */
    public void obtainWorkMessageMsgList(String sid, int pageNum, int pageSize, OnResponseCallback<List<XYChatMessage>> callback) {
        // Only the sender id filters the rows, across every scene. pageNum counts from 1, so
        // pageNum 2 with pageSize 10 skips the newest 10 and returns the next 10.
        Single.fromCallable(() -> {
            List<XYChatMessage> page = new ArrayList<>();
            try (Cursor cursor = XinYouDatabase.getInstance().getOpenHelper().getReadableDatabase().query(
                    "SELECT json FROM " + XinYouDatabase.TABLE_MESSAGE + " WHERE fid = ? ORDER BY update_time DESC LIMIT ? OFFSET ?",
                    new Object[]{sid, pageSize, (pageNum - 1) * pageSize})) {
                while (cursor.moveToNext()) {
                    page.add(GsonUtils.fromJson(cursor.getString(0), XYChatMessage.class));
                }
            }
            return page;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success, e -> callback.error(-1, e.getMessage()));
    }

    /** The stored message with the id, else null. */
    public XYChatMessage obtainXYChatMessage(long msid) {
        // Runs a synchronous query on the caller's thread. If several rows match, the first one is
        // returned.
        try (Cursor cursor = XinYouDatabase.getInstance().getOpenHelper().getReadableDatabase().query(
                "SELECT json FROM " + XinYouDatabase.TABLE_MESSAGE + " WHERE msid = ?", new Object[]{msid})) {
            return cursor.moveToFirst() ? GsonUtils.fromJson(cursor.getString(0), XYChatMessage.class) : null;
        }
    }

    /** Writes a message's new body (a voice or video message once its file is here). */
    public void updateMessageField(MessageField field) {
        // Reads the stored JSON, changes only the body and writes it back, leaving the other
        // columns as they were. There is no callback, and any failure is swallowed by
        // onErrorComplete.
        Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            try (Cursor cursor = XinYouDatabase.getInstance().getOpenHelper().getReadableDatabase().query(
                    "SELECT json FROM " + XinYouDatabase.TABLE_MESSAGE + " WHERE msid = ?", new Object[]{field.msid})) {
                // When no message has this id, the action ends here and nothing is written.
                if (!cursor.moveToFirst()) {
                    return;
                }
                XYChatMessage message = GsonUtils.fromJson(cursor.getString(0), XYChatMessage.class);
                message.setBody(field.body);
                values.put("json", GsonUtils.toJson(message));
            }
            // The update matches rows by the same id the read used, and it sets only the json
            // column.
            XinYouDatabase.getInstance().getOpenHelper().getWritableDatabase().update(XinYouDatabase.TABLE_MESSAGE,
                    SQLiteDatabase.CONFLICT_REPLACE, values, "msid = ?", new Object[]{field.msid});
        }).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
    }
}
