package com.obrenex.slvideo.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import androidx.databinding.BaseObservable;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A video of the video server's lists (queryReleaseSuccessList): where it plays from, its cover,
 * its sizes ("width*height"), its counts, this user's like and collect, the comments shown over
 * it and the shops it guides to. The pages pass it on as a Parcelable; a change to a count or a
 * state notifies the rows bound to it.
 */
public class Video extends BaseObservable implements Parcelable {

    public String videoId;
    public String title;
    public String videoUrl;
    public String imageUrl;
    /** The video's "width*height". */
    public String meassure;
    /** The cover's "width*height". */
    public String imageMeassure;
    public String playTime;
    /** The video file's size in bytes. */
    public double videoSize;
    public String playCount;
    public String likeCount;
    public String linkCount;
    public String commentCount;
    public boolean isLike;
    public boolean isCollect;
    public String collectId;
    public String source;
    public String guideType;
    public List<Message> comments;
    public List<ShopInfo> shopInfos;

    public Video() {
    }

    /** A comment shown over the video in the detail page. */
    public static class Message {
        public String nickName;
        public String commentContent;
    }

    /** A shop the video guides to; guideInfo is what the shop page is opened with. */
    public static class ShopInfo {
        public String name;
        public String logo;
        public String price;
        public String city;
        public String district;
        public String guideInfo;
    }

    /** Each video's address with its file size, in list order. */
    public static Map<String, Double> getUrls(List<Video> videos) {
        Map<String, Double> urls = new LinkedHashMap<>();
        if (videos != null) {
            for (Video video : videos) {
                urls.put(video.videoUrl(), video.videoSize);
            }
        }
        return urls;
    }

    public String videoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Pair<Integer, Integer> getMeasure() {
        return parseMeasure(meassure);
    }

    /** The cover's size; the video's when the cover has none. */
    public Pair<Integer, Integer> getImageMeasure() {
        return TextUtils.isEmpty(imageMeassure) ? getMeasure() : parseMeasure(imageMeassure);
    }

    private static Pair<Integer, Integer> parseMeasure(String measure) {
        if (measure != null) {
            String[] parts = measure.split("\\*");
            if (parts.length == 2) {
                try {
                    return new Pair<>(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return new Pair<>(16, 9);
    }

    public boolean getIsLike() {
        return isLike;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public List<ShopInfo> getShopInfos() {
        return shopInfos;
    }

    public String getDataInfoByPosition(int position) {
        return shopInfos != null && position >= 0 && position < shopInfos.size() ? shopInfos.get(position).guideInfo : null;
    }

    public void setLike(boolean like, String likeCount) {
        this.isLike = like;
        this.likeCount = likeCount;
        notifyChange();
    }

    public void updateLinkCount(String linkCount) {
        this.linkCount = linkCount;
        notifyChange();
    }

    public void updateCommentCount(String commentCount) {
        this.commentCount = commentCount;
        notifyChange();
    }

    public void updateCollectState(boolean collected, String collectId) {
        this.isCollect = collected;
        this.collectId = collectId;
        notifyChange();
    }

    protected Video(Parcel in) {
        videoId = in.readString();
        title = in.readString();
        videoUrl = in.readString();
        imageUrl = in.readString();
        meassure = in.readString();
        imageMeassure = in.readString();
        playTime = in.readString();
        videoSize = in.readDouble();
        playCount = in.readString();
        likeCount = in.readString();
        linkCount = in.readString();
        commentCount = in.readString();
        isLike = in.readInt() == 1;
        isCollect = in.readInt() == 1;
        collectId = in.readString();
        source = in.readString();
        guideType = in.readString();
        comments = JSON.parseArray(in.readString(), Message.class);
        shopInfos = JSON.parseArray(in.readString(), ShopInfo.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(videoUrl);
        dest.writeString(imageUrl);
        dest.writeString(meassure);
        dest.writeString(imageMeassure);
        dest.writeString(playTime);
        dest.writeDouble(videoSize);
        dest.writeString(playCount);
        dest.writeString(likeCount);
        dest.writeString(linkCount);
        dest.writeString(commentCount);
        dest.writeInt(isLike ? 1 : 0);
        dest.writeInt(isCollect ? 1 : 0);
        dest.writeString(collectId);
        dest.writeString(source);
        dest.writeString(guideType);
        dest.writeString(JSON.toJSONString(comments));
        dest.writeString(JSON.toJSONString(shopInfos));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
