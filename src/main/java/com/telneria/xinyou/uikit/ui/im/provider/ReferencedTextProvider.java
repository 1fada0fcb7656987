/*
 * Renders a chat row that quotes an earlier message. The top of the row shows the reply's fname
 * and reply text, with mentions and emoji. The container below is refilled on every bind with a
 * view chosen by the reply's subtype: subtypes 1, 7 and 9 show the quoted body as linkified text,
 * 2 and 20 as a sized image, 5 as a video tile, 3 as a file line and 4 as a merged chat record.
 * Any other subtype leaves the container empty. An image is sized from a cached width and height
 * pair or, failing that, from its decoded bitmap, and the size is written back into the quoted
 * image message. Tapping an image gathers the adapter's messages whose name has an image extension
 * into the previewer, opened at the tapped one.
 */
package com.telneria.xinyou.uikit.ui.im.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.databinding.XyItemImgBinding;
import com.telneria.xinyou.uikit.databinding.XyItemMentionAboutBinding;
import com.telneria.xinyou.uikit.databinding.XyItemVideoBinding;
import com.telneria.xinyou.uikit.databinding.XyMergeMessageItemBinding;
import com.telneria.xinyou.uikit.databinding.XyReferenceCommonTextBinding;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity;
import com.telneria.xinyou.uikit.ui.im.filepreview.XYImFileDisplayActivity;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.preview.TextPreviewActivity;
import com.telneria.xinyou.uikit.ui.im.util.ImageSize;
import com.telneria.xinyou.uikit.ui.im.video.ImVideoActivity;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportTextView;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.chat.bean.XYMergeMessage;
import com.telneria.xinyoulib.chat.bean.XYReplyMessage;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.link.QMUILinkify;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * desc   : 消息引用
 */
public class ReferencedTextProvider extends BaseMsgProvider {

    // 双击判断用的点击间隔与上次点击时间
    private final long CLICK_INTERVAL_TIME = 300;
    /**
     * Set from SystemClock.uptimeMillis on each click. lastClickView starts null, so the very
     * first click can never match as a double click.
     */
    private long lastClickTime = 0;
    /**
     * Both fields belong to the provider, so every row it binds shares them. Comparing the view
     * keeps a click on one row followed by a click on another row from counting as a double click.
     */
    private View lastClickView = null;

    @Override
    public int getLayoutId() {
        return R.layout.xy_item_mention_about;
    }

    @Override
    public void convert(BaseViewHolder holder, XYIMMessage message) {
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The layout is rebound by id on each call, and both containers are reset below,
            // because a recycled holder may have shown a different quoted message before.
            XyItemMentionAboutBinding binding = XyItemMentionAboutBinding.bind(holder.findView(R.id.xy_item_mention_about));
            //引用
            XYReplyMessage xyMessage = (XYReplyMessage) message.getMessage().getXyMessage();
            // A null reply clears the quoted area and still applies the base rendering before
            // returning.
            if (xyMessage==null){
                binding.refrenceContainer.removeAllViews();
                binding.fileContainer.setVisibility(View.GONE);
                setShowDefaultChatContainerBg(true);
                super.convert(holder, message);
                return;
            }
            int contentType = xyMessage.getSubType();
            String fname = xyMessage.getFname();
            binding.mentionContent1.setText(fname);
            String replyMsg = xyMessage.getReplyMsg();
            SpannableString refrenceContent = new SpannableString(replyMsg);
            boolean atAll = message.getMessage().isAtAllMessage();
            // Mentions come from the outer message's at-list and at-all flag, so they apply to the
            // reply text shown here and not to the quoted body.
            binding.chatContent.setupTextWithAtMsg(refrenceContent, message.getMessage().getAtsContactList(), false, atAll);
            binding.chatContent.setupTextWithEmoji(refrenceContent, EmojSupportTextView.EMOJI_USE_AREA.CHAT_ACTIVITY);
            // The file row sits outside refrenceContainer, so its visibility must be set on every
            // bind. Only subtype 3 shows it.
            if (contentType == 3){
                    binding.fileContainer.setVisibility(View.VISIBLE);
                }else {
                    binding.fileContainer.setVisibility(View.GONE);
                }
                // Cleared before the switch so a recycled row never keeps the previous quote's
                // child view. A subtype with no case below leaves the container empty.
                binding.refrenceContainer.removeAllViews();
                switch (contentType) {
                    case 1:
                    case 7:
                    case 9:
                        XyReferenceCommonTextBinding xyReferenceCommonTextBinding = XyReferenceCommonTextBinding.inflate(inflater);
                        // Quoted text is forced to 12sp whatever size the inflated layout
                        // declares.
                        xyReferenceCommonTextBinding.supportEmojiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        binding.refrenceContainer.addView(xyReferenceCommonTextBinding.getRoot());
                        String referenceText = xyMessage.getBody().toString();
                        SpannableString userContent = new SpannableString(referenceText);
                        QMUILinkify.useQmuiWebUrlMatcher();
                        // Every auto-link mask is removed and only web URLs are added back, so
                        // only web addresses in the quoted text become links.
                        xyReferenceCommonTextBinding.supportEmojiText.removeAutoLinkMaskCompat(Linkify.ALL);
                        xyReferenceCommonTextBinding.supportEmojiText.addAutoLinkMaskCompat(Linkify.WEB_URLS);
                        xyReferenceCommonTextBinding.supportEmojiText.setupTextWithAtMsg(userContent,null,true,false);
                        xyReferenceCommonTextBinding.supportEmojiText.setupTextWithEmoji(userContent, EmojSupportTextView.EMOJI_USE_AREA.CHAT_ACTIVITY);
                        // lastClickTime is updated on every click, so a click within 300 ms of
                        // the one before it on the same view counts as a double click. The preview
                        // shows replyMsg, not the quoted body.
                        xyReferenceCommonTextBinding.supportEmojiText.setOnClickListener(view -> {
                            long currentTime = SystemClock.uptimeMillis();
                            if (view == lastClickView && currentTime - lastClickTime < CLICK_INTERVAL_TIME) {
                                //双击引用消息,进入文本预览页面
                                Intent intent = new Intent(getContext(), TextPreviewActivity.class);
                                intent.putExtra("messageText", replyMsg);
                                getContext().startActivity(intent);
                            }
                            lastClickTime = currentTime;
                            lastClickView = view;
                        });
                        // Long-press opens the chat's action popup for the whole message.
                        // Returning true consumes the event even when no popup can be shown.
                        xyReferenceCommonTextBinding.supportEmojiText.setOnLongClickListener(v -> {
                            showActionPopWindow(v, message);
                            return true;
                        });
                        break;
                    case 2:
                    case 20:
                        XyItemImgBinding xyItemImgBinding = XyItemImgBinding.inflate(inflater);
                        binding.refrenceContainer.addView(xyItemImgBinding.getRoot());
                        // For these subtypes the body is cast to XYImageMessage. A body of another
                        // type throws ClassCastException, which the outer catch prints before the
                        // base rendering runs.
                        XYImageMessage xyImageMessage = (XYImageMessage) xyMessage.getBody();
                        AppCompatImageView pic = xyItemImgBinding.icPic;
                        showImage(holder, message, pic, xyImageMessage);
                        // The tap passes the outer message, which the gallery walk matches by
                        // reference to pick the starting index.
                        pic.setOnClickListener(v -> goToShowImageListAndSelectCurrentItem(message));
                        break;
                    case 5:
                        XYFileMessage fileMessageVideo = (XYFileMessage) xyMessage.getBody();
                        XyItemVideoBinding xyItemVideoBinding = XyItemVideoBinding.inflate(inflater);
                        QMUIRoundFrameLayout root = xyItemVideoBinding.getRoot();
                        QMUIRoundFrameLayout maskLayer = xyItemVideoBinding.maskLayer;
                        AppCompatImageView videoImg = xyItemVideoBinding.videoImg;
                        // The tile shows no loading progress here; it only reacts to taps.
                        xyItemVideoBinding.progressBar.setVisibility(View.GONE);
                        binding.refrenceContainer.addView(root);

                        videoImg.setOnClickListener(v -> {
                            XYImVideoEntity videoEntity = new XYImVideoEntity();
                            videoEntity.msid = message.getMessage().getMsid();
                            String localUrl = fileMessageVideo.getLocalUrl();
                            // The local copy is checked at tap time, so a file deleted after
                            // binding falls back to the remote URL.
                            boolean exists = !TextUtils.isEmpty(localUrl) && new File(localUrl).exists();
                            videoEntity.videoUrl = exists ? localUrl : fileMessageVideo.getUrl();
                            videoEntity.hideMore = 0;
                            ImVideoActivity.go2ImVideoActivity(context, videoEntity);
                        });
                        break;
                    case 3:
                        XYFileMessage fileMessage = (XYFileMessage) xyMessage.getBody();
                        String content =fileMessage.getFilename();
                        binding.mentionContent2.setText("[文件]"+ content);
                        binding.fileContainer.setOnClickListener(v -> {
                            String localUrl = fileMessage.getLocalUrl();
                            // A recorded local path is used only if the file is still on disk.
                            // Otherwise the remote URL is opened.
                            boolean localExists = !TextUtils.isEmpty(localUrl) && new File(localUrl).exists();
                            String resourceUrl = localExists ? localUrl : fileMessage.getUrl();
                            XYImFileDisplayActivity.show(context,resourceUrl,content);
                        });
                        break;
                    case 4:
                        XYMergeMessage xyMergeMessage = (XYMergeMessage) xyMessage.getBody();
                        XyMergeMessageItemBinding xyMergeMessageItemBinding = XyMergeMessageItemBinding.inflate(inflater);
                        binding.refrenceContainer.addView(xyMergeMessageItemBinding.getRoot());
                        String title = xyMergeMessage.getTitle();
                        List<Pair<String, String>> chatContent = xyMergeMessage.getChatContent();
                        StringBuilder sb = new StringBuilder();
                        // Each pair becomes one "first:second" line, so (A, hi) and (B, ok) give
                        // "A:hi\nB:ok\n", with a trailing newline. A null list throws here and is
                        // caught by the outer catch.
                        for (Pair<String, String> stringStringPair : chatContent) {
                            sb.append(stringStringPair.getFirst()).append(":").append(stringStringPair.getSecond()).append("\n");
                        }
                        xyMergeMessageItemBinding.mergeTitle.setText(title);
                        xyMergeMessageItemBinding.chatRecordContent.setText(sb.toString());
                        break;
                }
        } catch (Exception e) {
            // A failure while building the quote is only printed. Control then falls through, so
            // the default background and base rendering still apply.
            e.printStackTrace();
        }
        setShowDefaultChatContainerBg(true);
        // Runs once per bind. The null branch above returns after its own call, so this call never
        // runs a second time for that row.
        super.convert(holder, message);
    }

    /**
     * Forwards to ChatActivity's popup only when the provider's context is that activity. In any
     * other host the long-press does nothing.
     */
    private void showActionPopWindow(View v,XYIMMessage message) {
        if (getContext() instanceof ChatActivity) {
            ((ChatActivity) getContext()).showActionPopWindow(v, message);
        }
    }


    /**
     * 图片显示
     *
     * @param holder  holder
     * @param message message
     */
    private void showImage(BaseViewHolder holder, XYIMMessage imMessage, AppCompatImageView contentImage, XYImageMessage message) {
        String originUrl = message.getUrl();
        String thumbnailUrl = message.getLocalUrl();
        // The adapter position is part of the size cache key, so the same image shown in two rows
        // is sized and cached separately.
        int position = holder.getAdapterPosition();
        String tempUrl = thumbnailUrl;
        ViewGroup.LayoutParams layoutParams = contentImage.getLayoutParams();

        // The remote URL is the default source. It is replaced by the local path when that file
        // exists.
        if (FileUtils.isFileExists(tempUrl)) {
            originUrl=tempUrl;
        }

        // The key is url + file size + position, so "a.jpg", 2048 and 5 give "a.jpg20485". The
        // local-path key is tried next when the first lookup misses.
        android.util.Pair<Integer, Integer> widthHeightPair = MmkvUtil.getInstance().getPair(originUrl + message.getFilesize() + position);
        if (widthHeightPair == null) {
            widthHeightPair = MmkvUtil.getInstance().getPair(tempUrl + message.getFilesize() + position);
        }
        int cW = 0;
        int cH = 0;
        if (widthHeightPair != null) {
            cW = widthHeightPair.first;
            cH = widthHeightPair.second;
        }

        // A cached size skips decoding: the layout params are set at once and Glide loads the
        // image at exactly that size with fitCenter.
        if (cW > 0 && cH > 0) {
            layoutParams.width = cW;
            layoutParams.height = cH;
            setImageViewParams(imMessage, contentImage, layoutParams);
            LogUtils.e("有宽高,加载图片:" + position);
            RequestOptions options = GlideUtils.defaultOptions(getContext()).override(cW, cH).fitCenter();
            GlideUtils.with(contentImage).displayImage(originUrl, contentImage, options);
        } else {
            try {
                String finalTempUrl = originUrl;
                // With no usable cached size, the bitmap is decoded first only to read its
                // dimensions. The scaled size is then cached and the image is loaded again at that
                // size.
                Glide.with(contentImage).asBitmap().load(originUrl).into(new CustomViewTarget<ImageView, Bitmap>(contentImage) {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        LogUtils.e("从网络加载图片:" + position);
                        android.util.Pair<Integer, Integer> widthHeightPair = getWidthHeight(width, height, getContext());
                        //判断宽高
                        layoutParams.width = widthHeightPair.first;
                        layoutParams.height = widthHeightPair.second;
                        // Stored under the same key form that is read above, so the next bind of
                        // this row takes the cached branch.
                        MmkvUtil.getInstance().putPair(finalTempUrl + message.getFilesize() + position, widthHeightPair);
                        setImageViewParams(imMessage, contentImage, layoutParams);
                        // A zero width or height from ImageSize applies that size to the view and
                        // skips the second load.
                        if (widthHeightPair.first > 0 && widthHeightPair.second > 0) {
                            RequestOptions options = GlideUtils.defaultOptions(getContext()).override(widthHeightPair.first, widthHeightPair.second).fitCenter();
                            GlideUtils.with(contentImage).displayImage(finalTempUrl, contentImage, options);
                        }
                    }

                    // Failure and clearing callbacks do nothing, so a failed load leaves the
                    // view's size and content as they were.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholderDrawable) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    private android.util.Pair<Integer, Integer> getWidthHeight(double width, double height, Context context) {
        ImageSize committedHeightWidth = new ImageSize(context, width, height).invoke();
        double viewHeight = committedHeightWidth.getHeight();
        double viewWidth = committedHeightWidth.getWidth();
        return new android.util.Pair<>((int) viewWidth, (int) viewHeight);
    }

    /**
     * Writes the chosen size into the quoted image body, then applies the params. The body is read
     * again from imMessage and is cast to an image body.
     */
    private void setImageViewParams(XYIMMessage imMessage, AppCompatImageView contentImage, ViewGroup.LayoutParams layoutParams) {
        XYReplyMessage xyMessage = (XYReplyMessage) imMessage.getMessage().getXyMessage();
        XYImageMessage body = (XYImageMessage) xyMessage.getBody();
        body.setWidth(layoutParams.width);
        body.setHeight(layoutParams.height);
        contentImage.setLayoutParams(layoutParams);
    }

    /**
     * Builds the previewer list by walking, in order, every message currently in the chat adapter.
     * Nothing happens unless the context is ChatActivity.
     */
    private void goToShowImageListAndSelectCurrentItem(XYIMMessage message) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        if (context instanceof ChatActivity) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) ((ChatActivity) context).getBinding().recyclerView.getAdapter();
            List<XYIMMessage> data = adapter.getData();
            // p counts accepted images starting from -1, so the first accepted image gets index 0.
            // currentPosition stays 0 if the tapped message is never matched.
            long currentPosition = 0;
            long p = -1;
            for (XYIMMessage xyimMessage : data) {
                XYFileMessage imageMessage = null;
                Object xyMessage = xyimMessage.getMessage().getXyMessage();
                if (xyimMessage.getType() == XYIMMessage.Type.IMAGE) {
                    imageMessage = (XYFileMessage) xyMessage;
                }
                // Quoted messages count only for subtypes 2 and 20. A body of another type throws
                // inside the try, so that message is skipped.
                if (xyimMessage.getType() == XYIMMessage.Type.REFERENCE){
                    XYReplyMessage xyMessageRefer = (XYReplyMessage) xyMessage;
                    try {
                        if (xyMessageRefer.getSubType()==2 || xyMessageRefer.getSubType()==20){
                            imageMessage = (XYFileMessage) xyMessageRefer.getBody();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (imageMessage != null) {
                    String filename = "";
                    // The name tested is the filename, or the URL when the filename is empty. If
                    // either call throws, filename stays empty and fails the extension check.
                    try {
                        if (!TextUtils.isEmpty(imageMessage.getFilename()))
                            filename = imageMessage.getFilename().toLowerCase();
                        else filename = imageMessage.getUrl().toLowerCase();
                    } catch (Exception e) {
                    }
                    // Only these five extensions, matched after lowercasing, add an entry.
                    if (filename != null && (filename.endsWith(".jpg")
                            || filename.endsWith(".png") || filename.endsWith(".jpeg") || filename.endsWith(".webp") || filename.endsWith(".gif"))) {
                        p++;
                        ImageInfo imageInfo = new ImageInfo();
                        String localUrl = imageMessage.getLocalUrl();
                        String tempUrl = imageMessage.getUrl();
                        // An existing local file serves as both the thumbnail and the original.
                        if (FileUtils.isFileExists(localUrl)) {
                            imageInfo.setOriginUrl(localUrl);
                            imageInfo.setThumbnailUrl(localUrl);
                        } else {
                            // File size is rounded to whole KB. Above 500 the thumbnail URL gets a
                            // resize query appended: 614400 bytes gives 600 and is resized, while
                            // 512000 bytes gives exactly 500 and keeps the plain URL.
                            imageInfo.setThumbnailUrl((int) (imageMessage.getFilesize() / 1024.0 + 0.5) > 500 ? tempUrl + "?x-oss-process=image/resize,w_600,h_600/quality,Q_90" : tempUrl);
                            imageInfo.setOriginUrl(tempUrl);
                        }
                        imageInfoList.add(imageInfo);
                        // Matched by reference, so the index belongs to the tapped row's own
                        // message object.
                        if (xyimMessage == message) currentPosition = p;
                    }
                }
            }

            ImagePreview.getInstance()
                    .setContext(getContext())
                    .setImageInfoList(imageInfoList)
                    .setIndex((int) currentPosition)
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    .setFolderName("im/image")
                    .setZoomTransitionDuration(300)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .setErrorPlaceHolder(R.drawable.xy_load_failed)
                    .setShowDownButton(false)
                    .start();
        }
    }

}
