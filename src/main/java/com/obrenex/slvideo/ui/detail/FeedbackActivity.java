/*
 * Collects a report against a video or a comment and posts it to the server. The launch extras
 * give the report type and content id, and optionally the user identity. initData then dispatches
 * USER_INFO through EventManager, and its observer overwrites those identity fields. Checkbox
 * clicks maintain selectedOptions, which combineOptions turns into a comma-joined reason string.
 * commit refuses to send when that string is empty, signs the request with the identity and a
 * timestamp, and on a body status of 200 opens FeedbackResultActivity and closes this screen.
 */
package com.obrenex.slvideo.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obrenex.slbase.event.EventManager;
import com.obrenex.slbase.event.Observer;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slui.dialog.LoadingDialog;
import com.obrenex.slui.ui.DataBindingActivity;
import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slutils.EncryptUtils;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slvideo.BR;
import com.obrenex.slvideo.R;
import com.obrenex.slvideo.VideoEnv;
import com.obrenex.slvideo.ui.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackActivity extends DataBindingActivity {
    /**
     * 视频
     */
    public static final int TYPE_FEED_VIDEO = 0;
    /**
     * 评论
     */
    public static final int TYPE_FEED_COMMENT = 1;
    /**
     * Holds TYPE_FEED_VIDEO or TYPE_FEED_COMMENT; commit only tests for the video type, so any
     * other value is sent as a comment report.
     */
    public int type;
    public String contentId;
    public EditText descEdit;
    public List<CheckBox> reasonBoxes = new ArrayList<>();
    public CheckBox reasonBox08;
    public EditText otherEdit;
    public LoadingDialog loadingDialog;
    /**
     * Maps each reason label to its last checked state; unchecked entries stay in the map and
     * combineOptions filters them out.
     */
    public Map<String, Boolean> selectedOptions = new HashMap<>();
    public String openId;
    public String channel;
    /**
     * Used only inside the signature; it is never sent as a request parameter of its own.
     */
    public String businessLineId;

    /**
     * Passes no identity extras, so openId, channel and businessLineId come only from the
     * USER_INFO observer.
     */
    public static void start(Activity activity, int type, String contentId) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_id", contentId);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int type, String contentId, String openId, String channel, String businessLineId) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_id", contentId);
        intent.putExtra("key_open_id", openId);
        intent.putExtra("key_channel", channel);
        intent.putExtra("key_business_line_id", businessLineId);
        activity.startActivity(intent);
    }

    @Override
    public Integer getBindingLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        super.initData();
        // The intent extras supply the initial values; a missing type defaults to 0, which is the
        // video type.
        type = getIntent().getIntExtra("key_type", 0);
        contentId = getIntent().getStringExtra("key_id");
        channel = getIntent().getStringExtra("key_channel");
        businessLineId = getIntent().getStringExtra("key_business_line_id");
        openId = getIntent().getStringExtra("key_open_id");

        // When the observer is notified, its values replace the ones from the intent;
        // businessLineId falls back to "5" when the reply lacks it.
        EventManager.getInstance().dispatchEvent(this, EventType.USER_INFO, null, new Observer() {
            @Override
            public void notify(Bundle params) {
                openId = params.getString("key_open_id");
                channel = params.getString("key_channel");
                businessLineId = params.getString("key_business_line_id", "5");
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Clearing both collections stops a repeated initView from adding duplicate boxes or
        // keeping stale selections.
        reasonBoxes.clear();
        selectedOptions.clear();
        descEdit = (EditText) findViewById(R.id.edt_desc);
        otherEdit = (EditText) findViewById(R.id.edt_other);
        getBinding().setVariable(BR.presenter, new Presenter());
        loadingDialog = new LoadingDialog(this);
        reasonBox08 = findViewById(R.id.cb_reason_08);
        // Looks up ids cb_reason_01 through cb_reason_07 by name. Box 08 is kept apart because
        // picking any of these seven clears it.
        for (int i = 1; i < 8; i++) {
            int id = UIUtils.findViewIdByName(this, "cb_reason_0" + i);
            reasonBoxes.add((CheckBox) findViewById(id));
        }
        UIUtils.lightStatusBar(this, false);
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Picking the 其它 label resets the map, and when it is checked it also unchecks the seven fixed
     * boxes, so it is exclusive. Picking any fixed reason unchecks box 08 and empties the
     * free-text field. In either case, the clicked label's new state is recorded afterwards.
     */
    public void onCheckSelect(View view) {
        CheckBox checkBox = (CheckBox) view;
        boolean checked = checkBox.isChecked();
        String text = checkBox.getText().toString().trim();
        if ("其它".equals(text)) {
            selectedOptions.clear();
            if (checked) {
                for (CheckBox box : reasonBoxes) {
                    box.setChecked(false);
                }
            }
        } else {
            reasonBox08.setChecked(false);
            otherEdit.setText("");
        }
        selectedOptions.put(text, checked);
    }

    public void commit(View view) {
        // The same timestamp value feeds both the request parameter and the signature, so the two
        // always match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String content = descEdit.getText().toString().trim();
        // The type picks the endpoint here and, below, the names of the id and text parameters.
        String url = (type == TYPE_FEED_VIDEO ? "/bnd-parrot/v1/report/videoReport" : "/bnd-parrot/v1/report/commentReport");
        String selectedOpts = combineOptions();
        if (TextUtils.isEmpty(selectedOpts)) {
            ToastUtils.showShort("举报理由必填");
            return;
        }
        loadingDialog.show();
        HttpManager.getInstance()
                .postJson(VideoEnv.baseUrl + url)
                .useBaseUrl(false)
                .addParam("channel", channel)
                .addParam(type == TYPE_FEED_VIDEO ? "videoId" : "parrotCommentId", contentId)
                .addParam(type == TYPE_FEED_VIDEO ? "reason" : "reportContent", content)
                .addParam("timestamp", timestamp)
                .addParam("reasonOption", selectedOpts)
                .addParam("signature", createSignature(timestamp))
                .addParam("openId", openId)
                .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {
                    @Override
                    public void onSuccess(Object req, HttpResponse<JSONObject> resp) {
                        // A delivered response counts as success only when its body status is 200;
                        // any other status is routed through the same onFailure handling.
                        if (resp.body.optInt("status") == 200) {
                            loadingDialog.dismiss();
                            startActivity(new Intent(FeedbackActivity.this, FeedbackResultActivity.class));
                            finish();
                        } else {
                            onFailure(resp);
                        }
                    }

                    @Override
                    public void onFailure(HttpResponse<JSONObject> resp) {
                        ToastUtils.showShort("提交失败");
                        LogUtils.e("cys", "举报失败：" + resp.message);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Joins the labels of the checked options with commas. It substitutes the trimmed free text
     * for the 其它 label, skips empty text and drops the trailing comma. For example, {A=true,
     * B=false, 其它=true} with free text "x" gives "A,x" or "x,A", because HashMap iteration order
     * is unspecified. The result is empty when nothing usable is checked.
     */
    public String combineOptions() {
        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, Boolean> item : selectedOptions.entrySet()) {
            String text = item.getKey();
            if (item.getValue()) {
                if (text.equals("其它")) {
                    text = otherEdit.getText().toString().trim();
                }
                if (!TextUtils.isEmpty(text)) {
                    builder.append(text).append(",");
                }
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Signs channel, businessLineId, timestamp and openId, but not the report text. If generation
     * throws, an empty signature is sent instead.
     */
    private String createSignature(String timestamp) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", channel);
        params.put("businessLineId", businessLineId);
        params.put("timestamp", timestamp);
        params.put("openId", openId);
        try {
            return EncryptUtils.generateSignature(params, "YOUR_SIGNATURE_KEY");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Bound to the layout as its presenter variable in initView.
     */
    public class Presenter {
        //评论输入框的输入事件回调
        public void onCommentChange(CharSequence s, int start, int before, int count) {
            // Ignores the callback arguments and publishes the description field's current length
            // to the binding as currLenght.
            getBinding().setVariable(BR.currLenght, descEdit.getText().length());
        }
    }
}
