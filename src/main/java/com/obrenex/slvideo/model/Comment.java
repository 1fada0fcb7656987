package com.obrenex.slvideo.model;

/** A comment under a video, as the comment list of the video server returns it. */
public class Comment {
    public String id;
    public String nickName;
    public String userImg;
    public String msg;
    public String publishTime;
    public String likeCount;
    /** Whether this user has liked the comment. */
    public boolean praseStatus;
}
