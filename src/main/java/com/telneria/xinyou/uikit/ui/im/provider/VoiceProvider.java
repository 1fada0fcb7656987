/*
 * Binds a voice message row. It keeps the play animation in step with the shared VoicePlayer,
 * starts a download when the audio file is not on disk, and shows the duration on the side that
 * fits the row.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.voice.VoicePlayer;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.telneria.xinyoulib.network.download.XYIMDownLoadManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

public class VoiceProvider extends BaseMsgProvider {
    @Override
    public int getLayoutId() {
        return R.layout.xy_chat_voice;
    }

    @Override
    public void convert(BaseViewHolder holder, XYIMMessage message) {
        try {
            setShowDefaultChatContainerBg(true);
            AppCompatImageView ivVoice = (AppCompatImageView) holder.findView(R.id.iv_voice);
            AppCompatTextView left_time = (AppCompatTextView) holder.findView(R.id.left_time);
            AppCompatTextView right_time = (AppCompatTextView) holder.findView(R.id.right_time);
            VoicePlayer voicePlayer = VoicePlayer.getInstance(getContext());
            // The player is one shared instance, so the merge-detail flag is refreshed on every
            // bind.
            voicePlayer.setMergeDetail(isMergeDetail());
            String currentPlayingId = voicePlayer.getCurrentPlayingId();
            String mid = message.getMessage().getMid();
            // Recycled rows must reset their icon, so the animation starts only for the message
            // whose mid matches the one playing and is stopped for every other.
            if (currentPlayingId != null && currentPlayingId.equals(mid)) {
                voicePlayer.startVoicePlayAnimation(message, ivVoice);
            } else {
                voicePlayer.stopVoicePlayAnition(message, ivVoice);
            }
            XYVoiceMessage xyVoiceMessage = (XYVoiceMessage) message.getMessage().getXyMessage();
            String localUrl = xyVoiceMessage.getLocalUrl();
            // A null local path, or one whose file is gone, triggers a download from the remote
            // URL.
            if (localUrl == null || (!new File(localUrl).exists())) {
                XYIMDownLoadManager.INSTANCE.downloadFile(xyVoiceMessage.getUrl(), XYIMDownLoadManager.FileType.VOICE);
            }

            int length = xyVoiceMessage.getDuration();
            // Received messages and merge-detail rows show the duration in right_time, and own
            // sent messages show it in left_time. A duration of 12 becomes "12″".
            if (isMergeDetail() || message.direct() != XYIMMessage.Direct.SEND) {
                left_time.setVisibility(View.GONE);
                right_time.setVisibility(View.VISIBLE);
                right_time.setText(length + "″");
            } else {
                left_time.setVisibility(View.VISIBLE);
                right_time.setVisibility(View.GONE);
                left_time.setText(length + "″");
            }
            super.convert(holder, message);
        } catch (Exception e) {
            // An exception is only logged. Because super.convert sits inside the try, the base
            // rendering is skipped for that row.
            LogUtils.e(e.getMessage());
        }
    }
}
