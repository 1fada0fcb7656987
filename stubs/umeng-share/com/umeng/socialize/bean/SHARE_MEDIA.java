// Stand-in for the Umeng share SDK (not served; a share service): the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, DINGTALK }
