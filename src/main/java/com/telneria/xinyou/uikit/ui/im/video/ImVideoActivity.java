/*
 * Shows a full-screen player for one chat video passed in as an XYImVideoEntity, which
 * go2ImVideoActivity puts into the launch intent. onCreate runs initView, initData and initEvent
 * in that order, because initData and initEvent both use the player view that initView looks up.
 * initData prefers a locally saved copy of the video and otherwise plays the remote URL through
 * the shared HttpProxyCacheServer. It then builds a poster, either from a frame of the local file
 * on an IO thread or from a server snapshot image loaded with Glide. The top bar's more button
 * opens a share dialog, and onPause releases playback.
 */
package com.telneria.xinyou.uikit.ui.im.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.bean.XYImVideoEntity;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.shareSend.IMShareHelp;
import com.telneria.xinyou.uikit.ui.im.video.custmedia.JZMediaExo;
import com.telneria.xinyou.uikit.ui.im.video.player.Jzvd;
import com.telneria.xinyou.uikit.ui.im.video.player.JzvdStd;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.utils.GlideUtils;
import com.telneria.xinyoulib.common.utils.MmkvUtil;
import com.telneria.xinyoulib.common.utils.XYFileUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.danikula.videocache.HttpProxyCacheServer;
import com.gyf.immersionbar.ImmersionBar;

public class ImVideoActivity extends AppCompatActivity implements View.OnClickListener {


    private JzvdStd mImVideo;

    /**
     * Read from the intent in initData; its videoUrl may be rewritten to a local path, and the
     * later poster and share steps read that rewritten value.
     */
    private XYImVideoEntity mVideoData;
    private HttpProxyCacheServer proxy;
    private final static String DATA = "data";

    /**
     * The entity must be Parcelable because it travels as an intent extra under DATA, which
     * initData reads back.
     */
    public static void go2ImVideoActivity(Context context, XYImVideoEntity data) {
        Intent intent = new Intent(context, ImVideoActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_activity_im_video);
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        mImVideo = findViewById(R.id.imvideo);
        ImmersionBar.with(this).init();
        mImVideo.setState(3);

    }

    private void initData() {
        mVideoData = getIntent().getParcelableExtra(DATA);
        // A hideMore of 0 hides the more button, so sharing is unavailable; any other value shows
        // it.
        if (mVideoData.hideMore == 0) {
            mImVideo.hideShowMoreButton(true);
        } else {
            mImVideo.hideShowMoreButton(false);
        }

        XYFileUtils.deleteFile();
        proxy = XinFriend.getProxy();

        // A locally saved copy of the video, keyed by message id, takes precedence over the remote URL
        String fileName = MmkvUtil.getInstance().getString(String.valueOf(mVideoData.msid), "");
        if (!TextUtils.isEmpty(fileName)) {
            // videoUrl is overwritten with the local path, so the file-exists check below takes
            // the frame-extraction branch and the share dialog receives the path rather than the
            // remote URL.
            mVideoData.videoUrl = XYFileUtils.getAppVideoDir().getPath() + "/" + fileName;
            mImVideo.setUp(mVideoData.videoUrl, "", 0, JZMediaExo.class);
        } else {
            // The player gets the proxy URL, but mVideoData.videoUrl keeps the original remote
            // address, which the snapshot request below builds on.
            String url = proxy.getProxyUrl(mVideoData.videoUrl);
            proxy.isCached(mVideoData.videoUrl);
            mImVideo.setUp(url, "", 0, JZMediaExo.class);

        }
        // An entity whose videoUrl is already a local file also takes this branch, even without a
        // stored file name.
        if (FileUtils.isFileExists(mVideoData.videoUrl)) {
            try {
                // Frame extraction runs off the main thread at IO priority 10, and the result is
                // applied in onSuccess.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {

                    @Override
                    public Bitmap doInBackground() throws Throwable {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(mVideoData.videoUrl);
                            // The time is in microseconds, so 1000000 asks for the sync frame
                            // nearest to the one-second mark.
                            Bitmap bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                            return bitmap;
                        } finally {
                            // Releasing in finally frees the retriever even when setDataSource
                            // throws for an unreadable file.
                            retriever.release();
                        }
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        if (result != null) {
                            mImVideo.thumbnail = result;
                            // A wider-than-tall frame, such as 1280x720, selects display type 0
                            // with CENTER_INSIDE. A tall or square frame, such as 720x1280,
                            // selects type 1 with FIT_XY.
                            if (result.getHeight() < result.getWidth()) {
                                Jzvd.setVideoImageDisplayType(0);
                                Jzvd.setOriginalVideoImageDisplayType(0);
                                mImVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            } else {
                                Jzvd.setVideoImageDisplayType(1);
                                Jzvd.setOriginalVideoImageDisplayType(1);
                                mImVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                        } else {
                            // When no frame could be read, type 1 is still set so the player has a
                            // display type, but no thumbnail is assigned.
                            Jzvd.setVideoImageDisplayType(1);
                            Jzvd.setOriginalVideoImageDisplayType(1);

                        }
                    }
                }, 10);

            } catch (Exception e) {
                e.printStackTrace();
                Jzvd.setVideoImageDisplayType(1);
            }
        } else {
            // For a remote video, the poster is a snapshot image that the server produces from the
            // query appended to the video URL.
            GlideUtils.with().displayImage(mVideoData.videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast,ar_auto"
                    , mImVideo.posterImageView, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning true marks the failure as handled, so the poster stays as it was
                    // and playback still starts.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

                    // The bitmap copy is kept as the player's thumbnail, matching what the local
                    // branch stores.
                    mImVideo.thumbnail = ImageUtils.drawable2Bitmap(resource);
                    mImVideo.posterImageView.setImageDrawable(resource);
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();

                    if (height < width) {
                        Jzvd.setVideoImageDisplayType(0);
                        Jzvd.setOriginalVideoImageDisplayType(0);
                        mImVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        Jzvd.setVideoImageDisplayType(1);
                        Jzvd.setOriginalVideoImageDisplayType(1);
                        mImVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    // Returning false lets Glide also deliver the drawable to the target in the
                    // usual way.
                    return false;
                }
            });
        }
        // Playback starts right away and does not wait for either poster path, which finish later.
        mImVideo.startVideo();
    }

    private void initEvent() {

        // Closing finishes the activity. The more action is skipped if no entity was loaded.
        mImVideo.setTopBarClickListener(new TopBarClickListener() {
            @Override
            public void onMoreClick() {
                if (mVideoData != null) {
                    displayShareBordDialog();
                }
            }

            @Override
            public void onCloseClick() {
                ImVideoActivity.this.finish();
            }
        });


    }

    private void displayShareBordDialog() {
        ImShareInfo shareInfo = new ImShareInfo();
        // A msid of 0 means there is no message to forward, so the forward id is null and the
        // source becomes 20; any other msid is sent as text with source 10.
        shareInfo.setForwardId(mVideoData.msid == 0 ? null : String.valueOf(mVideoData.msid));
        shareInfo.setMsgContent(mVideoData.videoUrl);
        shareInfo.setMsgType(XYChatMessage.TYPE_VIDEO);
        shareInfo.setShareBusinessLineDesc(mVideoData.videoUrl);
        shareInfo.setSource(mVideoData.msid == 0 ? 20 : 10);
        shareInfo.setTitle("来自薪友分享的视频");
        // Paths under /storage are local files and use the plain share dialog. Anything else, such
        // as a remote URL, uses the dialog variant that also offers saving.
        if (mVideoData.videoUrl.startsWith("/storage")) {
            IMShareHelp.displayImShareBordDialog(this, shareInfo);
        } else {
            IMShareHelp.displayImShareSaveBordDialog(this, shareInfo);
        }

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // If ImVideo.backPress() handles the key, the activity stays open; otherwise back proceeds
        // normally.
        if (ImVideo.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ImVideo.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // proxy is set only after initData has called deleteFile once, so the cleanup runs again
        // only when the activity got that far.
        if (proxy != null) {
            XYFileUtils.deleteFile();
        }


    }
}
