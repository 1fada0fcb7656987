/*
 * Builds the sheet's views in the constructor, then show() records the video and user ids before
 * loading comments. Every call to the comment server goes through request(), which attaches those
 * four ids. Sending a comment saves it, clears the box, reports the new count through
 * onCountUpdated and reloads the list. A like flips one comment's state only after the server
 * confirms and redraws just that row. All callbacks run on the UI thread with no lifecycle owner.
 */
package com.obrenex.slvideo.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slui.dialog.BaseDialog;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slvideo.BR;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.VideoEnv;
import com.obrenex.slvideo.model.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment sheet of a video: the video's comments from the comment server, a box to add one,
 * a like on each and a report button. Callers hear, through the hooks they override, the video's
 * new comment count after one is added (onCountUpdated) and the id of a comment the user wants to
 * report (onTotalChanged).
 */
public class CommentDialog extends BaseDialog {

    /**
     * The adapter is given this same list (see CommentAdapter's constructor). The list must
     * therefore be changed in place and never replaced, or the rows would stop following it.
     */
    public final List<Comment> comments = new ArrayList<>();
    public CommentAdapter adapter;
    public TextView totalText;
    public EditText commentEdit;
    public String videoId;
    public String businessLineId;
    public String channel;
    public String openId;

    public CommentDialog(@NonNull Context context) {
        super(context, R.layout.dialog_comment, false);
        setGravity(Gravity.BOTTOM).setAnimResId(R.style.share_animation);
        totalText = findViewById(R.id.tv_total);
        commentEdit = findViewById(R.id.edt_comment);
        RecyclerView recyclerView = findViewById(R.id.rv_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommentAdapter(context);
        recyclerView.setAdapter(adapter);
        onClick(R.id.iv_close, null);
        findViewById(R.id.tv_send).setOnClickListener(v -> sendComment());
    }

    /** The video's new comment count, after this user added one. */
    public void onCountUpdated(String count) {
    }

    /** The id of the comment that the user asked to report. */
    public void onTotalChanged(String commentId) {
    }

    /**
     * The ids are stored before loading, because request() reads these fields when the list
     * request is built.
     */
    public void show(String videoId, String businessLineId, String channel, String openId) {
        this.videoId = videoId;
        this.businessLineId = businessLineId;
        this.channel = channel;
        this.openId = openId;
        loadComments();
        show();
    }

    /**
     * Callers add their own parameters on top of these; for example, save adds "content" and like
     * adds the comment id and action.
     */
    private PostJsonRequest request(String path) {
        return HttpManager.getInstance().postJson(VideoEnv.baseUrl + path).useBaseUrl(false)
                .addParam("videoId", videoId)
                .addParam("openId", openId)
                .addParam("channel", channel)
                .addParam("businessLineId", businessLineId);
    }

    private void loadComments() {
        request("/bnd-parrot/v1/comment/list").execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
            @Override
            public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                JSONObject data = response.body.optJSONObject("data");
                JSONArray records = data == null ? null : data.optJSONArray("records");
                // The list is cleared before the new records are added, so the reload after
                // sending replaces the rows instead of duplicating them.
                comments.clear();
                if (records != null) {
                    comments.addAll(JSON.parseArray(records.toString(), Comment.class));
                }
                adapter.notifyDataSetChanged();
                // When "data" is missing, the total shows 0.
                totalText.setText(getContext().getString(R.string.slvideo_comment_total, data == null ? 0 : data.optInt("total")));
            }

            @Override
            public void onFailure(HttpResponse<JSONObject> response) {
                // A failed load shows the response's own message, and the old list stays as it
                // was.
                ToastUtils.showShort(response.message);
            }
        });
    }

    private void sendComment() {
        // Text is trimmed, so a comment of only spaces is refused like an empty one.
        String content = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }
        request("/bnd-parrot/v1/comment/save").addParam("content", content)
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                        // A response whose body status is not 200 takes the same path as a failed
                        // request and shows the same toast.
                        if (response.body.optInt("status") != 200) {
                            onFailure(response);
                            return;
                        }
                        // The box is cleared before the count is reported and the list reloaded,
                        // so the new comment appears from a fresh server list.
                        commentEdit.setText("");
                        onCountUpdated(response.body.optString("data"));
                        loadComments();
                    }

                    @Override
                    public void onFailure(HttpResponse<JSONObject> response) {
                        ToastUtils.showShort("评论失败，请重试");
                    }
                });
    }

    public class CommentAdapter extends BaseBindingAdapter<Comment> {

        public CommentAdapter(Context context) {
            super(context, comments, R.layout.item_comment_list);
        }

        @Override
        public void onBindData(ViewHolder holder, int position, Comment comment) {
            holder.getBinding().setVariable(BR.comment, comment);
            // A new Presenter is made at each bind, tied to the Comment now shown in that row.
            holder.getBinding().setVariable(BR.presenter, new Presenter(comment));
        }

        public class Presenter {
            public final Comment comment;

            public Presenter(Comment comment) {
                this.comment = comment;
            }

            /** Likes the comment, or takes the like back. */
            public void onClickLike(View view) {
                // The requested state is the opposite of the current one: action 1 likes and
                // action 0 unlikes. For example, if praseStatus is false, action 1 is sent, and on
                // success praseStatus becomes true and likeCount takes the server's "data".
                final boolean like = !comment.praseStatus;
                request("/bnd-parrot/v1/comment/like").addParam("parrotCommentId", comment.id).addParam("action", like ? 1 : 0)
                        .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                            @Override
                            public void onSuccess(Object tag, HttpResponse<JSONObject> response) {
                                if (response.body.optInt("status") != 200) {
                                    onFailure(response);
                                    return;
                                }
                                // Local state changes only after the server confirms, so a failure
                                // leaves the row as it was.
                                comment.praseStatus = like;
                                comment.likeCount = response.body.optString("data");
                                // Comment does not override equals, so indexOf finds the row
                                // holding this exact object, and only that row is redrawn.
                                notifyItemChanged(comments.indexOf(comment));
                            }

                            @Override
                            public void onFailure(HttpResponse<JSONObject> response) {
                                ToastUtils.showShort("操作失败，请重试");
                            }
                        });
            }

            public void popFeedBack(View view) {
                onTotalChanged(comment.id);
            }
        }
    }
}
