/*
 * Bridges calls from a React Native group and chat screen to native Android code: it opens native
 * screens (user info, chat positioned at a timestamp or message, sign list, group card, video
 * player, image preview, photo album), updates conversation pin, mute and group-avatar data,
 * leaves groups, checks the user's real-name and account state, and pages through one-to-one
 * message history. No instance field is read by any method; each one works through shared
 * singletons such as XYConversationRepository, XYMessageRepository, XYIMGroupManager and
 * ImagePreview. Several navigation paths end by calling finishPreloadActivity, which reaches
 * CircleManager by reflection. Search results come back asynchronously: convertRnMsgDatas turns
 * them into React Native maps, and sendSearchResultEvent hands them to RnGroupToastModule, also by
 * reflection.
 */
package com.telneria.xinyou.uikit.ui.rn.RnGroup;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.ChatActivity;
import com.telneria.xinyou.uikit.ui.ImGroupCardActivity;
import com.telneria.xinyou.uikit.ui.UserInfoActivity;
import com.telneria.xinyou.uikit.ui.im.album.EasyPhotos;
import com.telneria.xinyou.uikit.ui.im.album.GlideEngine;
import com.telneria.xinyou.uikit.ui.im.album.LubanCompressEngine;
import com.telneria.xinyou.uikit.ui.im.album.constant.Type;
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity;
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity;
import com.telneria.xinyou.uikit.ui.im.imagepreview.ImagePreview;
import com.telneria.xinyou.uikit.ui.im.imagepreview.bean.ImageInfo;
import com.telneria.xinyou.uikit.ui.im.imagepreview.tool.image.DownloadCallback;
import com.telneria.xinyou.uikit.ui.im.postsign.PostSignActivity;
import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyou.uikit.ui.im.redpacket.bean.RedSendViewModel;
import com.telneria.xinyou.uikit.ui.im.redpacket.route.RedH5Route;
import com.telneria.xinyou.uikit.ui.im.video.ImVideoActivity;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.UserPitchAccountVerifyData;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.ConversationGroupHeadField;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RnGroupBridge {
    private Promise mInvoiceAblumPromise;

    /**
     * The uid is sent as the "toId" extra. ActivityUtils starts the intent, so the activity
     * argument only serves as the intent's context.
     */
    public void goToUserInfo(Activity activity, String uid) {
        //跳转到个人信息
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("toId", uid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Every exception is swallowed silently, so a missing home class or a failing
     * finishPreloadActivity gives no sign to the caller.
     */
    public void goHome(Activity activity) {
        try {
            //跳转到首页
            ComponentName componentName = new ComponentName(activity,
                    "com.telneria.xinyou.TestHomeActivity");
            // The target is named by a string rather than a class literal, so the home activity is
            // looked up at run time and does not have to be on this module's compile path.
            Intent intent = new Intent();
            intent.setComponent(componentName);
            intent.setAction(Intent.ACTION_VIEW);
            // The home screen is started before the preload screen is closed, so it still opens if
            // the reflective call below throws.
            ActivityUtils.startActivity(intent);

            finishPreloadActivity();
        } catch (Exception e) {

        }

    }

    /**
     * Each entry of imgs must be a map; only its "originUrl" value is read, and a missing key
     * leaves a null URL in that ImageInfo. currentIndex picks the image shown first, for example 2
     * opens the third entry.
     */
    public void prevBigImg(Activity activity, ReadableArray imgs, int currentIndex) {
        // The list follows the order of imgs, so list positions match the indexes the script side
        // uses.
        List<ImageInfo> imageInfoList = new ArrayList<>();
        int length = imgs.size();
        for (int i = 0; i < length; i++) {
            ReadableMap map = imgs.getMap(i);
            HashMap<String,Object> maps = map.toHashMap();
            String originUrl = (String) maps.get("originUrl"); //原图地址
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(originUrl);//原图地址
            imageInfoList.add(info);
        }

        // ImagePreview is a shared singleton, so these settings replace whatever the previous
        // preview call set before start() launches the viewer.
        ImagePreview.getInstance()
                .setContext(activity)
                .setImageInfoList(imageInfoList)
                .setIndex(currentIndex)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin) // 设置总是加载原图
                .setFolderName("im/image") // 设置目录名称
                .setZoomTransitionDuration(300)

                // 自定义加载图片的ErrorView
                .setErrorPlaceHolder(R.drawable.xy_load_failed)

                // 设置是否需要下拉关闭Activity功能
                .setEnableDragClose(true)

                .setEnableUpDragClose(true)// 设置是否需要上拉关闭Activity功能

                .setShowDownButton(false)
                .start();
    }


    //跳转播放video视频
    public void prevVideoJs(Activity activity, String url) {
        // Only videoUrl is filled in; every other field of the entity keeps its default value.
        XYImVideoEntity videoEntity = new XYImVideoEntity();
        videoEntity.videoUrl = url;
        ImVideoActivity.go2ImVideoActivity(activity, videoEntity);
    }

    /**
     * No extras are attached, so the group card screen gets nothing about which group to show from
     * this call.
     */
    public void go2GroupQrCode() {
        //群二维码
        ActivityUtils.startActivity(ImGroupCardActivity.class);
    }

    /**
     * The screen is opened for a result, so the answer comes back to the calling activity's
     * onActivityResult with request code 102.
     */
    public void go2PostSignActivity(Activity activity, int type, String id) {
        //跳转公告签到列表页
        Intent intent = new Intent(activity, PostSignActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("groupId", id);
        intent.putExtra("afficheId", type);
        activity.startActivityForResult(intent, 102);
    }

    /**
     * tim arrives from JavaScript as a Double and is cut to a whole long, so 1.7000000000999E12
     * becomes 1700000000099; a null tim throws inside the try and ends in the toast.
     */
    public void toChatMessage(Activity activity, Double tim, String id) {
        try {
            long timStamp = new Double(tim).longValue();
            XYConversation xyConversation = XYConversationRepository.getInstance().obtainConversation(id);

            // An unknown conversation id does nothing: no screen opens, the preload screen stays,
            // and no message is shown.
            if (xyConversation != null) {
                ChatActivity.go2Activity(activity, xyConversation, timStamp);
                // The preload screen is closed only after ChatActivity has been started, so a
                // reflection failure here still leaves the chat open, followed by the error toast.
                finishPreloadActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("跳转聊天记录页失败：" + e.getMessage());
        }
    }

    /**
     * Calls the static no-argument finishMyActivity on com.telneria.circle.CircleManager by
     * reflection; the null receiver only works because the method is static. It throws if that
     * class or method is absent, so every caller has to catch.
     */
    private void finishPreloadActivity() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // The class is looked up by name, so this module has no compile-time link to the circle
        // module.
        Class<?> clsPreload = Class.forName("com.telneria.circle.CircleManager");
        Method method = clsPreload.getMethod("finishMyActivity");
        method.invoke(null);
    }
    
    /**
     * The activity is cast to FragmentActivity, so a plain Activity throws ClassCastException
     * here. selectCount caps how many items can be picked; only images are listed, and picked ones
     * are compressed with the Luban engine.
     */
    public void callAlbum(Activity activity, int selectCount) {
            EasyPhotos.createAlbum((FragmentActivity) activity,
                    false,
                    GlideEngine.getInstance())
                    .setCount(selectCount)
                    .setOriginalMenu(true, true, null)
                    .setPuzzleMenu(false)
                    .isCompress(true)//设置压缩
                    .setCompressEngine(LubanCompressEngine.getInstance())// 压缩引擎
                    .filter(Type.image())//设置格式
                    .createSettingParams();
            // The picked files come back to this activity's onActivityResult under request code
            // 1637, which the receiving code has to match.
            EasyPhotosActivity.start(activity, 1637);//打开相册
    }

    /**
     * A conversation id that is not found makes this a no-op; a null isTop is stored as 0. The
     * repository call is given no callback, so the outcome is not reported.
     */
    public void conversationSetTop(String conversationId, Integer isTop) {
        XYConversation conversation = XYConversationRepository.getInstance().obtainConversation(conversationId);

        if (conversation == null) {
            return;
        }

        // The flag is set on the cached object first because conversationSetTop takes the whole
        // conversation and reads the new value from it.
        conversation.setTop((isTop == null) ? 0 : isTop);
        XYConversationRepository.getInstance().conversationSetTop(conversation, null);
    }

    /**
     * Follows the same pattern as conversationSetTop: an unknown id does nothing, a null isDisturb
     * becomes 0, and the result is not reported.
     */
    public void disturbConversation(String conversationId, Integer isDisturb) {
        XYConversation conversation = XYConversationRepository.getInstance().obtainConversation(conversationId);

        if (conversation == null) {
            return;
        }

        conversation.setDisturb((isDisturb == null) ? 0 : isDisturb);
        XYConversationRepository.getInstance().disturbConversation(conversation, null);
    }

    /**
     * A null or empty avatar list rejects the promise without building a head.
     */
    public void updateGroupHeaderByConversationId(Activity activity, String conversationId, ReadableArray avatarArr, Promise promise) {
        //群头像
        if (avatarArr == null || avatarArr.size() == 0){
            if (promise != null){
                promise.reject("ERROR_MSG", "更新群头像失败！");
            }
            return;
        }
        // Every avatar map is turned into a Contact from its "userId", "userName" and "avatar"
        // values; a missing key leaves that field null.
        List<Contact> avatarList = new ArrayList<>();
        int length = avatarArr.size();
        for (int i = 0; i < length; i++) {
            ReadableMap map = avatarArr.getMap(i);
            HashMap<String,Object> maps = map.toHashMap();
            String userId = (String) maps.get("userId");
            String userName = (String) maps.get("userName");
            String avatar = (String) maps.get("avatar");

            Contact contact = new Contact();
            contact.setContactId(userId);
            contact.setName(userName);
            contact.setAvatar(avatar);
            avatarList.add(contact);
        }

        // The head image is built asynchronously, so this method returns before the promise
        // settles, and the promise is settled in exactly one of the branches below.
        XYConversationRepository.getInstance()
                .createGroupHeadUrl(activity, avatarList, new OnResponseCallback<String>() {
                    @Override
                    public void success(String headValue) {
                        // The conversation is looked up only once the head is ready; if it is gone
                        // by then, the promise is rejected even though the head was made.
                        XYConversation conversation = XYConversationRepository.getInstance().obtainConversation(conversationId);
                        if (conversation == null) {
                            if (promise != null){
                                promise.reject("ERROR_MSG", "更新群头像失败！");
                            }
                            return;
                        }

                        ConversationGroupHeadField obj = new ConversationGroupHeadField();
                        obj.to_id = conversation.getToId();
                        obj.head = headValue;

                        // The local conversation record is updated before the group manager is
                        // told, and the promise resolves with the head value only after both
                        // calls.
                        XYConversationRepository.getInstance().updateConversationGroupHeadField(obj);

                        XYIMGroupManager.getInstance()
                                .updateGroupHead(conversation.getToId(), headValue, null);

                        if (promise != null){
                            promise.resolve(headValue);
                        }
                    }

                    @Override
                    public void error(int code, String message) {
                        if (promise != null){

                            // The server code and message are dropped; JavaScript always gets the
                            // same fixed error text.
                            promise.reject("ERROR_MSG", "更新群头像失败！");
                        }
                    }
                });
    }

    /**
     * Success and failure run the same teardown, so the chat screen closes whether or not leaving
     * or dissolving the group worked.
     */
    public void exitOrDissolutionGroup(String groupId){
        XYIMGroupManager.getInstance().exitOrDissolutionGroup(groupId, new OnResponseCallback() {
            @Override
            public void success(Object var) {
                try {
                    // A failure to close the preload screen is only printed; the finally block
                    // still closes ChatActivity.
                    finishPreloadActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    //关闭聊天页面
                    ActivityUtils.finishActivity(ChatActivity.class);
                }
            }

            @Override
            public void error(int code, String message) {
                try {
                    finishPreloadActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    //关闭聊天页面
                    ActivityUtils.finishActivity(ChatActivity.class);
                }
            }
        });
    }

    public void realName(Activity activity) {
        // fid is the logged-in user's id and is used below to pick that user's entry out of the
        // reply.
        String fid = XYGlobalVariables.share().obtainUserInfo().getUserId();
        RedSendViewModel.redPitchUserAccountVerify(-1, fid, new CommonResponse<List<UserPitchAccountVerifyData>>() {
            @Override
            public void onTypeResponse(int code, List<UserPitchAccountVerifyData> userPitchAccountVerifyDataList) {
                // An empty or missing list shows the failure toast; the reply code is not checked.
                if (userPitchAccountVerifyDataList == null || userPitchAccountVerifyDataList.isEmpty()) {
                    com.telneria.xinyou.uikit.ui.im.redpacket.utils.ToastUtils.show(StringUtils.getString(R.string.xy_red_handle_fail));
                    return;
                }
                //需要判断是否当前用户数据
                for (UserPitchAccountVerifyData data : userPitchAccountVerifyDataList) {
                    if (!fid.equals(data.getId())) {
                        continue;
                    }
                    String isRealName = data.getIsRealName();
                    String isOpenAccount = data.getIsOpenAccount();
                    //未实名或者未开通其中一个就跳转H5
                    boolean flag = TextUtils.isEmpty(isRealName) || TextUtils.isEmpty(isOpenAccount)
                            || (Double.valueOf(isRealName) == 0 || Double.valueOf(isOpenAccount) == 0);
                    if (flag) {
                        //跳转到电子账户H5页面进行相关操作
                        RedH5Route.getInstance().jumpAwardElectronicAccountH5(data, activity);
                    }
                    break;
                }
            }

            // A failed request is ignored, so the user gets no feedback in that case.
            @Override
            public void onDataFailException(int code, ApiException e) {
            }
        });
    }

    /**
     * Works like toChatMessage, but it opens the chat at a message found by time instead of at the
     * raw timestamp.
     */
    public void toChatMessageDate(Activity activity, Double tim, String id) {
        Log.i("timStamp",tim+"");
        Log.i("toId",id);
        try {
            long timStamp = new Double(tim).longValue();
            Log.i("long类型的timStamp",timStamp+"");
            XYConversation xyConversation = XYConversationRepository.getInstance().obtainConversation(id);


            if (xyConversation != null) {
                // The repository looks for a message in this one-to-one conversation that fits the
                // target time and returns its msid, or -1 when there is none.
                long msid = XYMessageRepository.getInstance().obtainC2CGreaterThanTargetTimeMsg(id, timStamp);
                //根据 msid 和 xyConversation 跳转chatActivity
                if (msid != -1) {
                    ChatActivity.go2Activity(activity, xyConversation, msid);
                    finishPreloadActivity();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            com.blankj.utilcode.util.ToastUtils.showShort("跳转聊天记录页失败：" + e.getMessage());
        }
    }

    /**
     * ChatActivity is closed first, so it is already gone even if the reflective close of the
     * preload screen throws.
     */
    public void doneCreateGroupChat()  {
        //关闭聊天页面
        try {
            ActivityUtils.finishActivity(ChatActivity.class);
            //关闭预加载页面
            finishPreloadActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * If type, pageIndex or pageSize is null, or type is not 1 to 4, the call does nothing.
     * Results come back only through sendSearchResultEvent as a map with "type" set to the request
     * type and "data" set to the list; the error callbacks send nothing, so JavaScript gets no
     * event on failure.
     */
    public void searchC2CMsgRecordList(Activity activity, Integer type, String keyWord, Integer pageIndex, Integer pageSize, String aid) {
        if (type != null && pageIndex != null && pageSize != null){
            int messageType = type;
            int currentPageIndex = pageIndex;
            int pageItmeCount = pageSize;

            String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
            if (messageType == 1) {
                // Type 1 searches text messages by keyWord; the other types call the multimedia
                // search, which is not given keyWord.
                XYMessageRepository.getInstance()
                        .searchC2CMsgTextRecordList(currentPageIndex, pageItmeCount, keyWord
                                , userId, aid, new OnResponseCallback<List<XYChatMessage>>() {
                            @Override
                            public void success(List<XYChatMessage> xyMessageList) {
                                WritableMap params = Arguments.createMap();
                                WritableArray resultList = convertRnMsgDatas(xyMessageList);

                                params.putInt("type",1);
                                params.putArray("data",resultList);
                                sendSearchResultEvent(activity,params);
                            }

                            @Override
                            public void error(int i, String s) {

                            }
                        });
            }else if(messageType == 2){
                //图片
                XYMessageRepository.getInstance()
                        .searchC2CMsgMultiMediaMsgRecordList(currentPageIndex, pageItmeCount, 10, 2, userId,
                                aid, new OnResponseCallback<List<XYChatMessage>>() {
                                    @Override
                                    public void success(List<XYChatMessage> xyMessageList) {
                                        WritableMap params = Arguments.createMap();
                                        WritableArray result = convertRnMsgDatas(xyMessageList);

                                        params.putInt("type",2);
                                        params.putArray("data",result);
                                        sendSearchResultEvent(activity,params);

                                    }

                                    @Override
                                    public void error(int code, String msg) {

                                    }
                                });
            }else if (messageType == 3) {
                //文件 FILE
                XYMessageRepository.getInstance()
                        .searchC2CMsgMultiMediaMsgRecordList(currentPageIndex, pageItmeCount, 10, 5, userId,
                                aid,
                                new OnResponseCallback<List<XYChatMessage>>() {
                                    @Override
                                    public void success(List<XYChatMessage> xyChatMessages) {
                                        WritableMap params = Arguments.createMap();
                                        WritableArray result = convertRnMsgDatas(xyChatMessages);

                                        params.putInt("type",3);
                                        params.putArray("data",result);
                                        sendSearchResultEvent(activity,params);
                                    }

                                    @Override
                                    public void error(int i, String s) {

                                    }
                                });
            }else if(messageType == 4){
                //视频
                XYMessageRepository.getInstance()
                        .searchC2CMsgMultiMediaMsgRecordList(currentPageIndex, pageItmeCount, 10, 3, userId,
                                aid,
                                new OnResponseCallback<List<XYChatMessage>>() {
                                    @Override
                                    public void success(List<XYChatMessage> xyChatMessages) {
                                        WritableMap params = Arguments.createMap();
                                        WritableArray result = convertRnMsgDatas(xyChatMessages);

                                        params.putInt("type",4);
                                        params.putArray("data",result);
                                        sendSearchResultEvent(activity,params);
                                    }

                                    @Override
                                    public void error(int i, String s) {

                                    }
                                });
            }
        }
    }

    /**
     * Looks up RnGroupToastModule by name, reads its public pContext field, builds a new module
     * with that context and calls its sendSearchResultEvent. Any failure along the way, such as a
     * missing class, field or method, is only printed, and the result is lost.
     */
    private void sendSearchResultEvent(Activity activity, WritableMap params) {
        //调用后续的方法 RnGroupToastModule
        try {
            Class<?> cls = Class.forName("com.telneria.circle.group.RnGroupToastModule");
            Field field = cls.getField("pContext");
            Constructor<?> c = cls.getConstructor(ReactApplicationContext.class);
            Method method = cls.getDeclaredMethod("sendSearchResultEvent", Activity.class, WritableMap.class);
            // The target method is found with getDeclaredMethod, so it may be non-public;
            // setAccessible lets invoke reach it anyway.
            method.setAccessible(true);
            method.invoke(c.newInstance((ReactApplicationContext) field.get(this)), activity, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null or empty list gives an empty array rather than null, so the script side always
     * receives an array.
     */
    private WritableArray convertRnMsgDatas(List<XYChatMessage> xyMessageList) {
        WritableArray result = Arguments.createArray();

        if (xyMessageList != null && !xyMessageList.isEmpty()) {
            for (XYChatMessage xyMessage : xyMessageList) {
                WritableMap writableMap = Arguments.createMap();

                // msid and the two times are put as doubles because a WritableMap has no long
                // type; values above 2^53 would lose precision.
                writableMap.putDouble("msid", xyMessage.getMsid());
                writableMap.putString("mid", xyMessage.getMid());
                writableMap.putInt("scene", xyMessage.getScene());
                writableMap.putString("fid", xyMessage.getFid());
                writableMap.putString("fname", xyMessage.getFname());
                writableMap.putString("toId", xyMessage.getToId());
                writableMap.putString("toName", xyMessage.getToName());
                writableMap.putInt("type", xyMessage.getType());
                writableMap.putInt("subType", xyMessage.getSubType());
                writableMap.putString("body", xyMessage.getBody());
                writableMap.putDouble("createTime", xyMessage.getCreateTime());
                writableMap.putDouble("updateTime", xyMessage.getUpdateTime());

                result.pushMap(writableMap);
            }
        }
        return result;
    }

    /**
     * Builds the same preview as prevBigImg but adds a download callback, so a finished original
     * download is reported to the circle module.
     */
    public void circlePrevBigImg(Activity context, ReadableArray imgs, int position) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        int length = imgs.size();
        for (int i = 0; i < length; i++) {
            ReadableMap map = imgs.getMap(i);
            HashMap<String,Object> maps = map.toHashMap();
            String originUrl = (String) maps.get("originUrl"); //原图地址
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(originUrl);//原图地址
            imageInfoList.add(info);
        }

        ImagePreview.getInstance()
                .setContext(context)
                .setImageInfoList(imageInfoList)
                .setIndex(position)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin) // 设置总是加载原图
                .setFolderName("im/image") // 设置目录名称
                .setZoomTransitionDuration(300)

                // 自定义加载图片的ErrorView
                .setErrorPlaceHolder(R.drawable.xy_load_failed)

                // 设置是否需要下拉关闭Activity功能
                .setEnableDragClose(true)

                .setEnableUpDragClose(true)// 设置是否需要上拉关闭Activity功能

                .setDownloadCallback(new DownloadCallback() {
                    @Override
                    public void onSuccess(String originPativ) {
                        Log.i("薪圈原图路径",originPativ);

                        // 通过反射通知 CircleModule 原图已下载
                        Class<?> cls = null;
                        try {
                            cls = Class.forName("com.telneria.circle.CircleModule");
                            Method method = cls.getDeclaredMethod("prevBigImgSuccess", String.class);
                            method.invoke(cls.newInstance(),originPativ);

                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(String originPativ) {
                        Log.i("薪圈原图路径错误",originPativ);
                    }
                })
                .setShowDownButton(false)
                .start();
    }

    /**
     * The window is made translucent first and then switched to light mode, which gives dark
     * status-bar icons on a light background.
     */
    public void setStatusBarLightMode (Activity activity) {
        //Optional: translate the activity window
        QMUIStatusBarHelper.translucent(activity);

        //Optional: change the activity top bar background to light mode accordingly
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    public String getName() {
        return "ToastExample";
    }

    
}
