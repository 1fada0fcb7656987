/*
 * Adapter for the chat message list: a SparseArray maps each message type to a provider that
 * inflates and binds that kind of row, and getItemType picks and configures a provider for each
 * row on demand. Click wiring sends some child clicks down local paths: group read state posts a
 * bus event, joining a jielong fetches it before opening its screen, resends are throttled, and
 * call guides open a voice or video call. Other clicks go to an external listener. Tapping an
 * image builds a preview list from every loaded message off the main thread. Multi-selection mode
 * pushes a checkbox flag into every provider and keeps checked state on the messages themselves.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.BaseActivity;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.interfaces.MessageListItemClickListener;
import com.telneria.xinyou.uikit.ui.im.jielong.JieLongActivity;
import com.telneria.xinyou.uikit.ui.im.jielong.JieLongType;
import com.telneria.xinyou.uikit.ui.im.provider.AnnoucementProvider;
import com.telneria.xinyou.uikit.ui.im.provider.ApprovalProvider;
import com.telneria.xinyou.uikit.ui.im.provider.BaseMsgProvider;
import com.telneria.xinyou.uikit.ui.im.provider.BusinessCardProvider;
import com.telneria.xinyou.uikit.ui.im.provider.CommonProvider;
import com.telneria.xinyou.uikit.ui.im.provider.DailyReportProvider;
import com.telneria.xinyou.uikit.ui.im.provider.FileCloundProvider;
import com.telneria.xinyou.uikit.ui.im.provider.FileDirProvider;
import com.telneria.xinyou.uikit.ui.im.provider.FileProvider;
import com.telneria.xinyou.uikit.ui.im.provider.GroupInvitationProvider;
import com.telneria.xinyou.uikit.ui.im.provider.ImgProvider;
import com.telneria.xinyou.uikit.ui.im.provider.JielongProvider;
import com.telneria.xinyou.uikit.ui.im.provider.LinkProvider;
import com.telneria.xinyou.uikit.ui.im.provider.LocationProvider;
import com.telneria.xinyou.uikit.ui.im.provider.MallProvider;
import com.telneria.xinyou.uikit.ui.im.provider.MergeMessageProvider;
import com.telneria.xinyou.uikit.ui.im.provider.PhoneStateProvider;
import com.telneria.xinyou.uikit.ui.im.provider.RedPacketProvider;
import com.telneria.xinyou.uikit.ui.im.provider.RedPacketTipProvider;
import com.telneria.xinyou.uikit.ui.im.provider.ReferencedTextProvider;
import com.telneria.xinyou.uikit.ui.im.provider.RewardProvider;
import com.telneria.xinyou.uikit.ui.im.provider.SystemInfoProvider;
import com.telneria.xinyou.uikit.ui.im.provider.TransferProvider;
import com.telneria.xinyou.uikit.ui.im.provider.TxtProvider;
import com.telneria.xinyou.uikit.ui.im.provider.VideoMeetingProvider;
import com.telneria.xinyou.uikit.ui.im.provider.VideoProvider;
import com.telneria.xinyou.uikit.ui.im.provider.VoiceProvider;
import com.telneria.xinyou.uikit.ui.im.redpacket.redReceive.LinkUtil;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYImageMessage;
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage;
import com.telneria.xinyoulib.chat.bean.XYReplyMessage;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * description: 聊天列表适配器
 */
public class MessageAdapter extends BaseProviderMultiAdapter<XYIMMessage> implements UpFetchModule {

    /**
     * Keys are the hashCode() of XYIMMessage.Type constants, so a row's getItemType() must yield
     * that same int for getItemType below to find its provider. A put on an existing key replaces
     * the earlier value, so the last registration for a type wins.
     */
    private final SparseArray<BaseMsgProvider> baseMsgProviders = new SparseArray<>();

    //适配多选
    private boolean showMultiSelectionMode;

    /**
     * Hosting activity, used for the loading dialog and for starting activities. When it is a
     * ChatActivity it is also used to reset the input panel and to open calls.
     */
    private BaseActivity context;

    /**
     * May be null. The item and child click paths check it, but both long-click handlers call it
     * directly, so it must be set before any long press reaches the list.
     */
    private MessageListItemClickListener chatItemClickListener;

    /**
     * Together with lastResendMessage, records the last accepted resend so that repeated taps on
     * the same failed message can be throttled in the child click handler.
     */
    private long lastResendClickTime = 0;
    private XYIMMessage lastResendMessage;

    /**
     * Copied into whichever provider getItemType selects each time a row type is resolved.
     */
    boolean isMergeDetail = false;

    /**
     * Providers must be registered before any row type is resolved. preloadImages only sees
     * messages already in the adapter's data when the constructor runs.
     */
    public MessageAdapter(BaseActivity context) {
        this.context = context;
        initProviders();
        bindListeners();
        preloadImages();
    }

    public boolean showMultiSelectionMode() {
        return showMultiSelectionMode;
    }

    /**
     * For each IMAGE row, selected by getUiType(), casts the payload to XYImageMessage and asks
     * Glide to fetch its remote URL ahead of display.
     */
    private void preloadImages(){
        for (XYIMMessage xyimMessage : getData()) {
            if(xyimMessage.getUiType() == XYIMMessage.Type.IMAGE){
                XYImageMessage xyMessage = (XYImageMessage) xyimMessage.getMessage().getXyMessage();
                GlideUtils.with().preload(xyMessage.getUrl());
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Only view ids passed to addChildClickViewIds or addChildLongClickViewIds reach the child
     * handlers below. A new clickable view in a provider layout also needs its id added here.
     */
    private void bindListeners() {
        //设置item点击事件id
        addChildClickViewIds(R.id.qrll_like_click_area, R.id.iv_userhead,
                R.id.ic_pic, R.id.msg_read_state, R.id.msg_read_state1,
                R.id.text,
                R.id.bubble_container, R.id.support_emoji_text,
                R.id.file_stop_upload,//取消文件上传(发送)
                R.id.msg_fail,//重发
                R.id.tv_join,//加入接龙
                R.id.actoin_recall,//通话引导
                R.id.xy_item_mention_about,
                R.id.chat_content);

        //设置item的长按事件id
        addChildLongClickViewIds(R.id.ic_pic,
                R.id.text,
                R.id.iv_userhead,
                R.id.bubble_container,
                R.id.support_emoji_text,
                R.id.xy_item_mention_about,
                R.id.chat_content);


        //item点击
        setOnItemClickListener((adapter, view, position) -> {
            // The listener is optional for plain item clicks. The panel reset below still runs
            // without it.
            if (chatItemClickListener != null) {
                chatItemClickListener.onItemClick(getItem(position), view);
            }

            // Any item tap inside the chat screen collapses its input panel, whether or not a
            // listener is set.
            if (context instanceof ChatActivity) {
                ((ChatActivity) context).resetPanel();
            }
        });

        // Returning true consumes the long press, so no plain click follows it.
        setOnItemLongClickListener((adapter, view, position) -> {
            chatItemClickListener.onBubbleLongClick(getItem(position), view);
            return true;
        });

        //item子view长按
        setOnItemChildLongClickListener((adapter, view, position) -> {
            // The avatar gets its own long-click callback. Every other registered long-click id is
            // treated as a long press on the bubble.
            if (view.getId() == R.id.iv_userhead) {
                chatItemClickListener.onUserAvatarLongClick(getItem(position));
            } else {
                chatItemClickListener.onBubbleLongClick(getItem(position), view);
            }
            return true;
        });

        //item子view点击
        setOnItemChildClickListener((adapter, view, position) -> {
            int id;
            id = view.getId();
            XYIMMessage xyimMessage = getItem(position);
            //群已读点击
            if (id == R.id.msg_read_state1 || id == R.id.msg_read_state) {
                // Subscribers registered under this tag receive the tapped message. Both
                // read-state views share the same event.
                BusUtils.post("群已读点击事件", xyimMessage);
            } else if (id == R.id.tv_join) {
                //加入接龙
                goToJieLongDetail(xyimMessage);
            } else if (id == R.id.msg_fail) {//重发
                // Resend clicks on a message within 2 seconds of its last accepted one are ignored.
                long now = System.currentTimeMillis();
                // Identity check plus a 2000 ms window. If a tap is accepted at 1000 ms, a second
                // tap on the same message at 2500 ms (gap 1500) is dropped and leaves the state
                // alone. A tap at 3100 ms (gap 2100) is accepted. A tap on a different message is
                // accepted at once.
                if (xyimMessage != lastResendMessage || now - lastResendClickTime >= TimeUnit.SECONDS.toMillis(2)) {
                    lastResendClickTime = now;
                    lastResendMessage = xyimMessage;
                    BusUtils.post("消息重发", xyimMessage);
                }
            } else if (id == R.id.actoin_recall) {//通话引导
                if (context instanceof ChatActivity) {
                    // Sub types 102 to 104 open a voice call and 2 to 4 open a video call. Any
                    // other sub type, or a host that is not a ChatActivity, makes the tap do
                    // nothing.
                    if (xyimMessage.getMessage().getSubType() >= 102 && xyimMessage.getMessage().getSubType() <= 104) {
                        //打开语音聊天
                        ((ChatActivity) context).openVoiceCall();
                    } else if (xyimMessage.getMessage().getSubType() >= 2 && xyimMessage.getMessage().getSubType() <= 4) {
                        //打开视频聊天
                        ((ChatActivity) context).openVideoCall();
                    }
                }
            } else {
                // Every remaining id, including the image preview path that does not itself use
                // the listener, runs only when a listener is set.
                if (chatItemClickListener != null) {
                    if (id == R.id.iv_userhead) {
                        // The avatar click passes just the sender id taken from the message, not
                        // the message.
                        String fid = xyimMessage.getMessage().getFid();
                        //其它类型
                        chatItemClickListener.onUserAvatarClick(fid);
                    } else if (id == R.id.ic_pic) {
                        //聊天-图片点击事件
                        goToShowImageListAndSelectCurrentItem(xyimMessage, view);
                    } else if (id == R.id.file_stop_upload) {
                        // The adapter position goes along so that the listener can update that
                        // row.
                        chatItemClickListener.onFileUploadCancel(xyimMessage, view, position);
                    } else {
                        // Catch-all for the remaining registered ids, such as the text, bubble
                        // container, like area and mention views.
                        chatItemClickListener.onBubbleClick(getItem(position), view);
                    }
                }
            }
        });
    }

    /**
     * 去接龙详情
     *
     * @param xyimMessage item
     */
    private void goToJieLongDetail(XYIMMessage xyimMessage) {
        // Assumes the tv_join view appears only in rows whose payload is an XYJieLongMessage. Any
        // other payload fails the cast.
        XYJieLongMessage jieLongMessage = (XYJieLongMessage) xyimMessage.getMessage().getXyMessage();
        String jieLongId = jieLongMessage.getId();
        // The dialog is hidden in both doSuccess and doError, so every finished request closes it.
        context.showLoadingDialog();
        // String concatenation turns the id into text, and a null id becomes the text "null". The
        // request runs on the io scheduler and its result is delivered on the main thread.
        XYRetrofitApi.getXYApiService().getJieLongById(jieLongId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<XYJieLongMessage>() {
                    @Override
                    public void doSuccess(XYJieLongMessage data) {
                        context.hideLoadingDialog();
                        // The detail screen receives the freshly fetched jielong rather than the
                        // copy held in the message, so it shows the latest state.
                        Intent intent = new Intent(context, JieLongActivity.class);
                        intent.putExtra("jieLongData", data);
                        //跳转到接龙详情界面
                        intent.putExtra("jieLongType", JieLongType.ADD.name());
                        // The conversation is read when the response arrives. Its target id is
                        // sent as "toId" for a one-to-one chat and as "groupId" otherwise.
                        String toId = XYIMConversationManager.getInstance().getCurConversation().getToId();
                        if (XYIMConversationManager.getInstance().getCurConversation().isC2CConversation()) {
                            intent.putExtra("toId", toId);
                        } else {
                            intent.putExtra("groupId", toId);
                        }
                        // Scene and conversation name come from the tapped message and the current
                        // conversation, so the next screen can label and send correctly.
                        intent.putExtra("scene", xyimMessage.getMessage().getScene());
                        intent.putExtra("toName", XYIMConversationManager.getInstance().getCurConversation().getConversationName());
                        context.startActivity(intent);
                    }

                    @Override
                    public void doError(ApiException e) {
                        // On failure no screen opens. The user sees a generic network error toast.
                        context.hideLoadingDialog();
                        ToastUtils.showShort("网络错误,请重试");
                    }
                });
    }

    /**
     * These three fields are written inside the map operator on the computation scheduler and read
     * in the main-thread subscriber. They are reset at the start of each preview request.
     */
    private int currentIndex = 0;
    private int index = -1;
    private boolean findFlag = false;

    /**
     * @param item 当前点击的消息
     * @param view 当前点击view
     */
    private void goToShowImageListAndSelectCurrentItem(XYIMMessage item, View view) {
        // Reset so that a previous tap's position or match flag cannot leak into this one.
        currentIndex = 0;
        index = -1;
        findFlag = false;
        XYChatMessage finalChatMessage = item.getMessage();
        // Iterating a copy keeps the stream independent of changes made to the adapter's list
        // while it runs off the main thread.
        Observable.fromIterable(new ArrayList<>(getData()))
                //再从有效的filter里面获取图片image类型消息
                .filter(xyimMessage -> {
                    // Keeps only two kinds of row. One is an IMAGE row whose payload is an
                    // XYFileMessage. The other is a REFERENCE row whose quoted sub type is 2 and
                    // whose quoted body is non-null. Rows without a payload are dropped at once.
                    Object xyMessage = xyimMessage.getMessage().getXyMessage();
                    if (xyMessage == null) {
                        return false;
                    }
                    XYFileMessage xyImageMessage = null;

                    //现在暂时只在回复消息里面加了，图片文件类型
                    if (xyimMessage.getType() == XYIMMessage.Type.REFERENCE) {
                        // The cast assumes every REFERENCE row carries an XYReplyMessage. The
                        // quoted body is then cast to XYImageMessage.
                        XYReplyMessage xyReplyMessage = (XYReplyMessage) xyMessage;
                        if (xyReplyMessage != null && xyReplyMessage.getSubType() != null && xyReplyMessage.getSubType() == 2) {
                            //说明原消息是图片
                            xyImageMessage = (XYImageMessage) xyReplyMessage.getBody();
                        }
                    }
                    // Picks the row's own file payload for IMAGE rows, otherwise the quoted image,
                    // and passes the row only if the chosen value is non-null.
                    return (xyimMessage.getType() == XYIMMessage.Type.IMAGE && xyMessage instanceof XYFileMessage ? (XYFileMessage) xyMessage : xyImageMessage) != null;
                })
                .map(xyimMessage -> {
                    // Repeats the filter's selection so that xyImageMessage is non-null for every
                    // row that reaches this step.
                    Object xyMessage = xyimMessage.getMessage().getXyMessage();
                    XYFileMessage xyImageMessage = null;

                    //现在暂时只在回复消息里面加了，图片文件类型
                    if (xyimMessage.getType() == XYIMMessage.Type.REFERENCE) {
                        XYReplyMessage xyReplyMessage = (XYReplyMessage) xyMessage;
                        if (xyReplyMessage != null && xyReplyMessage.getSubType() != null && xyReplyMessage.getSubType() == 2) {
                            //说明原消息是图片
                            xyImageMessage = (XYImageMessage) xyReplyMessage.getBody();
                        }
                    } else if (xyimMessage.getType() == XYIMMessage.Type.IMAGE && xyMessage instanceof XYFileMessage) {
                        xyImageMessage = (XYFileMessage) xyMessage;
                    }

                    String filename;

                    // The filename is lowercased before the extension check, so "Photo.JPG"
                    // becomes "photo.jpg" and passes. An empty name becomes "unKnown", which
                    // matches no extension, so only emoji messages get through without a name.
                    filename = TextUtils.isEmpty(xyImageMessage.getFilename()) ? "unKnown" : xyImageMessage.getFilename().toLowerCase();
                    if (filename.endsWith(".jpg") || filename.endsWith(".png")
                            || filename.endsWith(".jpeg")
                            || filename.endsWith(".webp")
                            || filename.endsWith(".gif")
                            || xyimMessage.getMessage().getMsgType() == XYChatMessage.TYPE_EMOJI) {
                        // index counts every message that passes the image check above and keeps
                        // an origin URL, and currentIndex takes its value for the clicked message.
                        String url = xyImageMessage.getUrl();
                        String cacheUrl = xyImageMessage.getLocalUrl();
                        // A row with neither a remote nor a local URL yields an empty ImageInfo.
                        // It does not advance index and is dropped by collect.
                        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(cacheUrl)) {
                            return new ImageInfo();
                        } else {
                            ImageInfo imageInfo = new ImageInfo();
                            // The message id is attached so that the preview can act on the
                            // original message.
                            imageInfo.setForwardID(String.valueOf(xyimMessage.getMessage().getMsid()));
                            //加入本地图片优先，云端后置条件
                            //本地文件存在，默认使用本地文件预览
                            if (FileUtils.isFileExists(cacheUrl)) {
                                // When the local file exists it serves as both thumbnail and full
                                // image, and the remote URL is ignored.
                                imageInfo.setOriginUrl(cacheUrl);
                                imageInfo.setThumbnailUrl(cacheUrl);
                            } else {
                                //大于500KB的图片使用压缩后的缩略图
                                int len = (int) (xyImageMessage.getFilesize() / 1024d + 0.5);
                                // The size is rounded to KB, and the thumbnail gets a resize query
                                // only above 500. For example, 600000 bytes gives 585.9 + 0.5,
                                // which truncates to 586, so the query is added. 512000 bytes
                                // gives 500.5, which truncates to 500, so the plain URL is kept.
                                if (len > 500) {
                                    imageInfo.setThumbnailUrl(url + "?x-oss-process=image/resize,w_600,h_600/quality,Q_80");
                                } else {
                                    imageInfo.setThumbnailUrl(url);
                                }

                                // Without a local file the full image always comes from the remote
                                // URL, even when it is empty.
                                imageInfo.setOriginUrl(url);
                            }

                            // The same non-empty origin test decides what collect keeps, so index
                            // matches a position in the final list. If the tapped row itself ends
                            // with an empty origin, currentIndex keeps the previous image's
                            // position, or -1 when there is none.
                            if (!TextUtils.isEmpty(imageInfo.getOriginUrl())) {
                                index++;
                            }
                            //记录点击图片的位置，用于预览时定位到该图片
                            if (xyimMessage.getMessage() == finalChatMessage) {
                                // The match is by reference against the tapped row's
                                // XYChatMessage, so only the very same object counts.
                                currentIndex = index;
                                findFlag = true;
                            }
                            return imageInfo;
                        }
                    } else {
                        // A file whose extension is not a known image type and that is not an
                        // emoji yields an empty entry, which collect discards.
                        return new ImageInfo();
                    }
                })
                .collect(() -> new ArrayList<ImageInfo>(), (xyImageInfos, val) -> {
                    // Rows with no origin URL are left out, so the preview list holds only images
                    // it can open.
                    if (!TextUtils.isEmpty(val.getOriginUrl())) {
                        xyImageInfos.add(val);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageInfoList -> {
                    // findFlag stays false when the tapped row failed the payload, extension or
                    // URL checks. Then no preview opens.
                    if (!findFlag) {
                        ToastUtils.showShort("无法显示该图片");
                        return;
                    }
                    // The preview gets the filtered list and starts at the tapped image's index
                    // within it.
                    ImagePreview.getInstance()
                            .setContext(getContext())
                            .setImageInfoList(imageInfoList)
                            .setIndex(currentIndex)
                            .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                            .setFolderName(XYFileUtils.getAppImgDir().getPath())
                            .setZoomTransitionDuration(300)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setErrorPlaceHolder(R.drawable.xy_load_failed)
                            .start();
                });
    }

    /**
     * Runs once from the constructor. It fills baseMsgProviders, which both getItemType and
     * goForSelectItemListMode read.
     */
    private void initProviders() {
        ImgProvider imgProvider = new ImgProvider();
        VideoProvider videoProvider = new VideoProvider();
        // This TxtProvider is later registered under TXT, and getItemType falls back to that entry
        // for any unmapped type.
        TxtProvider linkProvider = new TxtProvider();
        ReferencedTextProvider referencedTextProvider = new ReferencedTextProvider();
        BusinessCardProvider businessCardProvider = new BusinessCardProvider();
        FileCloundProvider fileCloundProvider = new FileCloundProvider();
        FileDirProvider fileDirProvider = new FileDirProvider();
        FileProvider fileProvider = new FileProvider();
        ApprovalProvider approvalProvider = new ApprovalProvider();
        MallProvider mallProvider = new MallProvider();
        DailyReportProvider dailyReportProvider = new DailyReportProvider();
        RewardProvider rewardProvider = new RewardProvider();
        AnnoucementProvider groupNoticeProvider = new AnnoucementProvider();
        LinkProvider linkUrlProvider = new LinkProvider();
        LocationProvider locationProvider = new LocationProvider();
        GroupInvitationProvider groupInvitationProvider = new GroupInvitationProvider();
        SystemInfoProvider systemInfoProvider = new SystemInfoProvider();
        VoiceProvider voiceProvider = new VoiceProvider();
        MergeMessageProvider mergeMessageProvider = new MergeMessageProvider();
        RedPacketProvider redPacketProvider = new RedPacketProvider();
        RedPacketTipProvider redPacketTipProvider = new RedPacketTipProvider();
        PhoneStateProvider phoneStateProvider = new PhoneStateProvider();
        JielongProvider jielongProvider = new JielongProvider();
        TransferProvider transferProvider = new TransferProvider();

        // Each put keys a provider by a Type's hashCode(). ANNOUCEMENT and GROUP_ADVERT below are
        // mapped to the same instance, so both types share its state.
        baseMsgProviders.put(XYIMMessage.Type.TRANSFER.hashCode(), transferProvider);

        //接龙
        baseMsgProviders.put(XYIMMessage.Type.JIELONG.hashCode(), jielongProvider);

        // 图片
        baseMsgProviders.put(XYIMMessage.Type.IMAGE.hashCode(), imgProvider);
        // 视频
        baseMsgProviders.put(XYIMMessage.Type.VIDEO.hashCode(), videoProvider);
        //文本(包含链接,titleType为文字)
        baseMsgProviders.put(XYIMMessage.Type.TXT.hashCode(), linkProvider);
        //回复消息
        baseMsgProviders.put(XYIMMessage.Type.REFERENCE.hashCode(), referencedTextProvider);
        //名片
        baseMsgProviders.put(XYIMMessage.Type.BUSINESS_CARD.hashCode(), businessCardProvider);
        // 云端文件
        baseMsgProviders.put(XYIMMessage.Type.FILE_CLOUND.hashCode(), fileCloundProvider);
        // 云端文件夹
        baseMsgProviders.put(XYIMMessage.Type.FILE_DIR.hashCode(), fileDirProvider);
        // 文件
        baseMsgProviders.put(XYIMMessage.Type.FILE.hashCode(), fileProvider);
        // 审批(文本)
        baseMsgProviders.put(XYIMMessage.Type.APPROVAL.hashCode(), approvalProvider);
        // 商城
        baseMsgProviders.put(XYIMMessage.Type.MALL.hashCode(), mallProvider);
        // 日报
        baseMsgProviders.put(XYIMMessage.Type.REPORT.hashCode(), dailyReportProvider);
        // 打赏
        baseMsgProviders.put(XYIMMessage.Type.REWARD.hashCode(), rewardProvider);
        // 公告
        baseMsgProviders.put(XYIMMessage.Type.ANNOUCEMENT.hashCode(), groupNoticeProvider);
        // 链接(文本)
        baseMsgProviders.put(XYIMMessage.Type.LINK.hashCode(), linkUrlProvider);
        // 经纬度
        baseMsgProviders.put(XYIMMessage.Type.LOCATION.hashCode(), locationProvider);
        // 群邀请
        baseMsgProviders.put(XYIMMessage.Type.GROUP_INVITATION.hashCode(), groupInvitationProvider);
        // 群通知(群宣传/群任务)
        baseMsgProviders.put(XYIMMessage.Type.GROUP_ADVERT.hashCode(), groupNoticeProvider);//这里实际为群任务 复用公告的provider
        // 系统消息
        baseMsgProviders.put(XYIMMessage.Type.SYSTEM_INFO.hashCode(), systemInfoProvider);
        // 语音
        baseMsgProviders.put(XYIMMessage.Type.VOICE.hashCode(), voiceProvider);
        // 聊天记录
        baseMsgProviders.put(XYIMMessage.Type.MERGE_MESSAGE.hashCode(), mergeMessageProvider);
        //  红包(专属-普通-启动搞钱)
        baseMsgProviders.put(XYIMMessage.Type.RED_PACKET.hashCode(), redPacketProvider);
        //  红包消息提示，领取成功
        baseMsgProviders.put(XYIMMessage.Type.RED_PACKET_TIPS.hashCode(), redPacketTipProvider);
        //手机状态
        baseMsgProviders.put(XYIMMessage.Type.PHONE_STATE.hashCode(), phoneStateProvider);

        // These keys were already registered above, and put replaces them. These new instances are
        // what getItemType hands out for approval, report, mall and link rows.
        baseMsgProviders.put(XYIMMessage.Type.APPROVAL.hashCode(), new ApprovalProvider());
        baseMsgProviders.put(XYIMMessage.Type.REPORT.hashCode(), new DailyReportProvider());
        baseMsgProviders.put(XYIMMessage.Type.MALL.hashCode(), new MallProvider());
        baseMsgProviders.put(XYIMMessage.Type.LINK.hashCode(), new LinkProvider());
        // Video meeting rows get their own provider, registered only here.
        baseMsgProviders.put(XYIMMessage.Type.VIDEO_MEETING.hashCode(), new VideoMeetingProvider());



        // CommonProvider is built from a drawable and a title here. The rows below it reuse that
        // one class for many work types.
        baseMsgProviders.put(XYIMMessage.Type.UPDATE_COMMENT.hashCode(), new CommonProvider(R.drawable.xy_ic_work_shenpi, "修改意见"));
        baseMsgProviders.put(XYIMMessage.Type.OA.hashCode(), new CommonProvider(R.drawable.xy_ic_work_shenpi, "OA办公"));

        baseMsgProviders.put(XYIMMessage.Type.PAY.hashCode(), new CommonProvider(R.drawable.xy_ic_work_fenlei, "收支分类"));
        baseMsgProviders.put(XYIMMessage.Type.TRADE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_chalv, "薪差旅"));
        baseMsgProviders.put(XYIMMessage.Type.FETE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_yanqing, "薪宴请"));
        baseMsgProviders.put(XYIMMessage.Type.WALLET.hashCode(), new CommonProvider(R.drawable.xy_ic_work_qianbao, "电子钱包"));

        baseMsgProviders.put(XYIMMessage.Type.GROUP_NOTICE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_group_tongzhi, "群通知"));

        baseMsgProviders.put(XYIMMessage.Type.USE_CAR.hashCode(), new CommonProvider(R.drawable.xy_ic_work_che, "公务用车"));
        baseMsgProviders.put(XYIMMessage.Type.COMPANY_SERVE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_qifu, "薪企服"));

        baseMsgProviders.put(XYIMMessage.Type.JOURNEY.hashCode(), new CommonProvider(R.drawable.xy_ic_work_zhengtu, "薪征途"));
        baseMsgProviders.put(XYIMMessage.Type.HATCH.hashCode(), new CommonProvider(R.drawable.xy_ic_work_fuhua, "薪孵化"));
        baseMsgProviders.put(XYIMMessage.Type.NOTICE.hashCode(), new CommonProvider(R.drawable.xy_ic_work_gonggao, "公告"));
        baseMsgProviders.put(XYIMMessage.Type.SETTLEMENT.hashCode(), new CommonProvider(R.drawable.xy_ic_work_jiesuan, "薪结算"));
        baseMsgProviders.put(XYIMMessage.Type.NEW_FRIEND.hashCode(), new CommonProvider(R.drawable.xy_ic_work_haoyou, "新的好友"));

        baseMsgProviders.put(XYIMMessage.Type.BAI_TIAO.hashCode(), new CommonProvider(R.drawable.xy_ic_work_baitiao, "薪白条"));
        baseMsgProviders.put(XYIMMessage.Type.CREDIT.hashCode(), new CommonProvider(R.drawable.xy_ic_work_xinyong, "薪信用"));

        // This put replaces the RewardProvider registered earlier for REWARD. These title-only
        // CommonProvider rows are built without an icon argument.
        baseMsgProviders.put(XYIMMessage.Type.REWARD.hashCode(), new CommonProvider("打赏"));
        baseMsgProviders.put(XYIMMessage.Type.GRANT.hashCode(), new CommonProvider("薪发放"));
        baseMsgProviders.put(XYIMMessage.Type.OFFICIAL_SEAL.hashCode(), new CommonProvider("薪公章"));
        baseMsgProviders.put(XYIMMessage.Type.FULI_RED_PACKET.hashCode(), new CommonProvider("赋力企业红包"));
        baseMsgProviders.put(XYIMMessage.Type.MALL_COUPON.hashCode(), new CommonProvider("商城优惠券"));

        baseMsgProviders.put(XYIMMessage.Type.EXPRESS.hashCode(),
                new CommonProvider(R.drawable.xy_ic_work_kuaidi, "薪快递"));
        baseMsgProviders.put(XYIMMessage.Type.EMAIL.hashCode(),
                new CommonProvider(R.drawable.xy_ic_work_youxiang, "薪邮箱"));
        baseMsgProviders.put(XYIMMessage.Type.BAOXIAO.hashCode(),
                new CommonProvider(R.drawable.xy_ic_chat_baoxiao, "薪报销"));
        baseMsgProviders.put(XYIMMessage.Type.ZHIGOU.hashCode(),
                new CommonProvider(R.drawable.xy_ic_chat_zhigou, "薪智购"));
    }

    /**
     * The flag reaches providers only inside getItemType. Nothing here refreshes rows already on
     * screen.
     */
    public void setMergeDetail(boolean mergeDetail) {
        isMergeDetail = mergeDetail;
    }

    /**
     * Switches the checkbox flag on every provider currently in the map. When leaving the mode it
     * also clears each message's checked flag. Both directions empty checkedList and post the mode
     * change on the bus. No redraw is requested here.
     */
    public void goForSelectItemListMode(boolean isShow) {
        this.showMultiSelectionMode = isShow;
        int size = baseMsgProviders.size();
        for (int i = 0; i < size; i++) {
            BaseMsgProvider provider = baseMsgProviders.valueAt(i);
            provider.setShowCheckBox(showMultiSelectionMode);
        }
        // Checked state lives on the message objects, so it must be cleared here or it would still
        // be set when the mode is entered again.
        if (!isShow) {
            //如果退出多选，清空已经选中状态
            List<XYIMMessage> moduleList = getData();
            for (XYIMMessage xyimMessage : moduleList) {
                if (xyimMessage.isChecked()) {
                    xyimMessage.setChecked(false);
                }
            }
        }
        checkedList.clear();
        // Subscribers to this tag receive the new mode, true for entering and false for leaving.
        BusUtils.post("多选模式切换事件", isShow);
    }

    /**
     * One list instance is reused. getCheckedList rebuilds it on each call, so a list returned
     * earlier changes under its holder.
     */
    List<XYIMMessage> checkedList = new ArrayList<>();

    //当前已选的消息列表
    public List<XYIMMessage> getCheckedList() {
        // The list is rebuilt from the messages' checked flags on every call, so it follows the
        // current data order.
        checkedList.clear();
        List<XYIMMessage> moduleList = getData();
        for (XYIMMessage xyimMessage : moduleList) {
            if (xyimMessage.isChecked()) {
                checkedList.add(xyimMessage);
            }
        }
        return checkedList;
    }

    @Override
    protected int getDefItemCount() {
        return super.getDefItemCount();
    }

    public MessageListItemClickListener getChatItemClickListener() {
        return chatItemClickListener;
    }

    public void setChatItemClickListener(MessageListItemClickListener chatItemClickListener) {
        this.chatItemClickListener = chatItemClickListener;
    }

    /**
     * The providers are shared by all rows of a type. The merge flag, the message and the TXT
     * not-supported flag are overwritten on each call, so a provider reflects the last position
     * resolved.
     */
    @Override
    protected int getItemType(List<? extends XYIMMessage> list, int position) {
        //这里保存了item类型的映射，在Provider中确定规则
        int type = getData().get(position).getItemType();
        // The lookup uses the row's getItemType() as key, which must equal a registered Type
        // hashCode() to hit.
        BaseMsgProvider msgProvider = baseMsgProviders.get(type);
        if (msgProvider == null) {
            // An unmapped type falls back to the TXT provider with the not-supported flag set. For
            // example, a type missing from initProviders shows as a plain text row.
            msgProvider = baseMsgProviders.get(XYIMMessage.Type.TXT.hashCode());
            ((TxtProvider) msgProvider).setDefaultNotSupportMsg(true);
        } else {
            // The flag is reset because the same TxtProvider instance also serves real text rows,
            // which would otherwise inherit the not-supported state from a previous fallback.
            if (msgProvider instanceof TxtProvider) {
                ((TxtProvider) msgProvider).setDefaultNotSupportMsg(false);
            }
        }

        msgProvider.setMergeDetail(isMergeDetail);
        msgProvider.setMsg(getItem(position));
        // The chosen provider is registered with the base adapter on every call, so each provider
        // in the map can end up registered.
        addItemProvider(msgProvider);

        // The returned int is the provider's own view type, not the key used for the lookup.
        return msgProvider.getItemViewType();
    }

    /**
     * Opens a link through LinkUtil with the hosting activity as context.
     */
    public void linkUrlOpened(String linkUrl) {
        LinkUtil.linkTo(context, linkUrl);
    }
}
