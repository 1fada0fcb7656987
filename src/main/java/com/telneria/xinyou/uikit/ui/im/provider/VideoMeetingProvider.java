/*
 * Renders a meeting card from an XYShareCardMessage without the default chat background. When the
 * description is present, it is parsed as JSON into a subtitle and an optional start-time line
 * drawn in a highlight color. If parsing or building throws, the raw description is shown instead.
 * With no description, each key and value of the contents maps becomes one "key:value" line.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.GsonUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoMeetingProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_item_video_meeting;
    }

    @Override
    public void convert(BaseViewHolder holder, XYIMMessage message) {
        setShowDefaultChatContainerBg(false);
        XYShareCardMessage xyMessage = (XYShareCardMessage) message.getMessage().getXyMessage();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(xyMessage.getDesc())) {
            try{
             // Gson fills BookMeetingBean's fields from the JSON keys subtitle and startTime. A
             // null result leaves the text empty.
             BookMeetingBean bookMeetingBean = GsonUtils.fromJson(xyMessage.getDesc(), new TypeToken<BookMeetingBean>() {
             }.getType());
                 if (bookMeetingBean != null) {
                     sb.append(bookMeetingBean.subtitle).append("\n");
                     if (!TextUtils.isEmpty(bookMeetingBean.startTime)) {
                         SpannableStringBuilder span = new SpannableStringBuilder("开始时间：" + bookMeetingBean.startTime);
                         // The color span covers the whole start-time line, label included.
                         span.setSpan(new ForegroundColorSpan(Color.parseColor("#EE4848")), 0, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                         sb.append(span);
                     }
                 }
            }catch (Exception e){
                sb.append(xyMessage.getDesc());
            }
            holder.setText(R.id.sub_title, sb);
        }else{
            List<Map<String, String>> contents = xyMessage.getContents();
             if (contents != null) {
                 // Entries follow each map's own iteration order, one line each with a trailing
                 // newline, so {room: 101} gives "room:101\n". A null list shows empty text.
                 for (Map<String, String> map : contents) {
                     Set<Map.Entry<String, String>> entries = map.entrySet();
                     for (Map.Entry<String, String> entry : entries) {
                         sb.append(entry.getKey()).append(":").append(entry.getValue()).append("\n");
                     }
                 }
             }
            holder.setText(R.id.sub_title, sb.toString());
        }


        super.convert(holder, message);
    }

    /**
     * Holds the two values read from the description JSON. convert reads its fields directly.
     */
    static class BookMeetingBean{
        String subtitle;
        String startTime;

        public BookMeetingBean(String subtitle, String startTime) {
            this.subtitle = subtitle;
            this.startTime = startTime;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

}
