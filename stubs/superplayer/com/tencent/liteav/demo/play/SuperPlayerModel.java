// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play, source-only, not served; a cloud VOD player): what to play (app id and VOD file).
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public int appId;
    public String url = "", title = "";
    public SuperPlayerVideoId videoId;
}
