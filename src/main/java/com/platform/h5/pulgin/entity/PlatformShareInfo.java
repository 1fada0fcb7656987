package com.platform.h5.pulgin.entity;

/**
 * What a page shares to WeChat: share 0 a chat, 1 the moments; msgType 3 a link card (msgContent
 * the link, title, shareBusinessLineDesc the text, shareBusinessLinePic the picture).
 */
public class PlatformShareInfo {
    public int share;
    public int msgType;
    public String msgContent;
    public String title;
    public String shareBusinessLineDesc;
    public String shareBusinessLinePic;
}
