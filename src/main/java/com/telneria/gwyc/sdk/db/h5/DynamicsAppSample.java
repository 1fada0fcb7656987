/*
 * Holds one dynamic H5 resource entry: title, icon, local path, version, code, download URL, group
 * and badge type, plus page-behaviour flags and an optional authorization record. It is
 * Serializable, so it can be passed on whole. Instances come from the positional constructors, the
 * Builder or the copy constructor, and each of these fills a different subset of fields.
 * H5DataTable uses the eight-argument constructor when reading rows. The remark string is stored
 * raw and parsed into JSON on every call to getRemarkJsonObject, which getAppType and getClientId
 * build on; isExternal in turn depends on getAppType.
 */
package com.telneria.gwyc.sdk.db.h5;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.opensdk.GWYCManager;

import java.io.Serializable;

import org.json.JSONObject;

public class DynamicsAppSample implements Serializable {

    /**
     * These values are compared against the appType key inside remark; isExternal is true only for
     * APPTYPE_ZHONGTAI.
     */
    public static final String APPTYPE_ZHONGTAI = "2";
    public static final String APPTYPE_FUHUA = "3";

    public static final String SHOWTYPE_UNREAD = "1";// 未读
    public static final String SHOWTYPE_UNCHECK = "2";// 未查看过
    public static final String SHOWTYPE_UNSHOW = "0";// 不显示

    private String title;// 动态资源显示的名称/资源的编码
    private String imageUrl;// 图标的URL
    private String h5url;// 动态资源的路径
    private String version;// 版本
    private String h5Code;// 模块资源的编号
    private String h5DownloadUrl;// 资源下载路径
    private String description;// 动态资源描述文字
    private String group;// 模块资源的组别
    private String msgCode;// 动态资源英文编码

    private String remark;// 备注，JSON 字符串，包含 appType 和 zhtype.clientId 等信息

    /**
     * Only the Builder path can set these three to true, because the class has no instance setters
     * for them.
     */
    private boolean showShareAction = false;
    private boolean showBackAction = false;
    private boolean showCloseAction = false;
    /**是否需要accessToken, true：需要，false：不需要 （默认是false, 不需要）**/
    private boolean needAccessToken = false;
    /**
     * These three are set only through their setters; neither the Builder nor the copy constructor
     * carries them over.
     */
    private boolean needOnBackFinish = false;
    private boolean needToWebMonitorBack = false;
    private boolean noCache = false;//不需要缓存

    private String jumpType;//跳转类型
    private MTAuthorizeInfo mtAuthorizeInfo;//授权信息
    private String showType;// 角标类型, 0：不显示，1：未读，2：未查看过

    public DynamicsAppSample() {
    }

    /**
     * Leaves showType, description, msgCode, remark, jumpType and the authorization info null, and
     * all flags false.
     */
    public DynamicsAppSample(String title, String imageUrl, String h5url, String version, String h5Code, String h5DownloadUrl, String group) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.h5url = h5url;
        this.version = version;
        this.h5Code = h5Code;
        this.h5DownloadUrl = h5DownloadUrl;
        this.group = group;
    }

    /**
     * The argument order matches columns 1 through 8 of the h5_data table, which is how
     * H5DataTable.findH5Data calls it; the other string fields start null.
     */
    public DynamicsAppSample(String title, String imageUrl, String h5url, String version, String h5Code, String h5DownloadUrl, String group, String showType) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.h5url = h5url;
        this.version = version;
        this.h5Code = h5Code;
        this.h5DownloadUrl = h5DownloadUrl;
        this.group = group;
        this.showType = showType;
    }

    /**
     * showType, msgCode, remark, jumpType and the noCache, needOnBackFinish and
     * needToWebMonitorBack flags are not on the Builder and keep their defaults. The
     * MTAuthorizeInfo reference is assigned, not cloned, so the Builder and the new object share
     * it.
     */
    public DynamicsAppSample(Builder builder){
        this.title = builder.title;
        this.imageUrl = builder.imageUrl;
        this.h5url = builder.h5url;
        this.version = builder.version;
        this.h5Code = builder.h5Code;
        this.h5DownloadUrl = builder.h5DownloadUrl;
        this.group = builder.group;
        this.description = builder.description;
        this.showBackAction = builder.showBackAction;
        this.showCloseAction = builder.showCloseAction;
        this.showShareAction = builder.showShareAction;
        this.needAccessToken = builder.needAccessToken;
        this.mtAuthorizeInfo = builder.mtAuthorizeInfo;
    }

    /**
     * Copies only the seven basic string fields and needAccessToken. Description, showType,
     * msgCode, remark, jumpType, the authorization info and the other flags keep their defaults. A
     * null source yields an object with every field at its default.
     */
    public DynamicsAppSample(DynamicsAppSample dynamicsAppSample) {
        if (dynamicsAppSample != null) {
            this.title = dynamicsAppSample.getTitle();
            this.imageUrl = dynamicsAppSample.getImageUrl();
            this.h5url = dynamicsAppSample.getH5url();
            this.version = dynamicsAppSample.getVersion();
            this.h5Code = dynamicsAppSample.getH5Code();
            this.h5DownloadUrl = dynamicsAppSample.getH5DownloadUrl();
            this.group = dynamicsAppSample.getGroup();
            this.needAccessToken = dynamicsAppSample.isNeedAccessToken();
        }
    }

    // 外部应用
    public boolean isExternal(){
        // For example, remark {"appType":"2"} gives true. A null, empty or malformed remark, or
        // one without appType, gives false, because getAppType returns null and "2".equals(null)
        // is false.
        return APPTYPE_ZHONGTAI.equals(getAppType());
    }

    // 获取应用类型
    public String getAppType(){
        // Returns null when remark is empty or unparsable. It also returns null when the key is
        // absent, because getString throws and the catch maps that to null. The remark is parsed
        // again on every call.
        String appType = null;
        JSONObject jsonObject = getRemarkJsonObject();
        if (jsonObject != null) {
            try {
                appType = jsonObject.getString("appType");
            } catch (Exception e) {
                appType = null;
            }
        }
        return appType;
    }

    public String getClientId(){
        String clientId = null;
        JSONObject jsonObject = getRemarkJsonObject();
        if (jsonObject != null) {
            try {
                // Reads the nested path zhtype.clientId; remark {"zhtype":{"clientId":"abc"}}
                // returns "abc". A missing zhtype object or clientId key throws, and the catch
                // turns that into null.
                JSONObject zhtypeObj = jsonObject.getJSONObject("zhtype");
                if (zhtypeObj != null) {
                    clientId = zhtypeObj.getString("clientId");
                }
            } catch (Exception e) {
                clientId = null;
            }
        }
        return clientId;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getH5Code() {
        return h5Code;
    }

    public void setH5Code(String h5Code) {
        this.h5Code = h5Code;
    }

    public String getH5DownloadUrl() {
        return h5DownloadUrl;
    }

    public void setH5DownloadUrl(String h5DownloadUrl) {
        this.h5DownloadUrl = h5DownloadUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this so calls can be chained, unlike most setters here; setH5url does the same.
     */
    public DynamicsAppSample setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setTitle(int nameRes) {
        // Resolves a string resource through GWYCManager.getApplication(), so it depends on that
        // returning a context at call time.
        this.title = GWYCManager.getApplication().getString(nameRes);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getH5url() {
        return h5url;
    }

    public DynamicsAppSample setH5url(String h5url) {
        this.h5url = h5url;
        return this;
    }

    /**
     * Takes one of the SHOWTYPE_* constants by intent, but stores whatever value it is given
     * without checking.
     */
    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isShowShareAction() {
        return showShareAction;
    }

    public boolean isShowBackAction() {
        return showBackAction;
    }

    public boolean isShowCloseAction() {
        return showCloseAction;
    }

    public boolean isNeedAccessToken() {
        return needAccessToken;
    }

    public void setNeedAccessToken(boolean needAccessToken) {
        this.needAccessToken = needAccessToken;
    }

    public MTAuthorizeInfo getMtAuthorizeInfo() {
        return mtAuthorizeInfo;
    }

    public void setMtAuthorizeInfo(MTAuthorizeInfo mtAuthorizeInfo) {
        this.mtAuthorizeInfo = mtAuthorizeInfo;
    }

    public boolean isNeedOnBackFinish() {
        return needOnBackFinish;
    }

    public void setNeedOnBackFinish(boolean needOnBackFinish) {
        this.needOnBackFinish = needOnBackFinish;
    }

    public boolean isNeedToWebMonitorBack() {
        return needToWebMonitorBack;
    }

    public void setNeedToWebMonitorBack(boolean needToWebMonitorBack) {
        this.needToWebMonitorBack = needToWebMonitorBack;
    }

    public boolean isNoCache() {
        return noCache;
    }

    public void setNoCache(boolean noCache) {
        this.noCache = noCache;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public JSONObject getRemarkJsonObject(){
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields null without
        // parsing. Malformed JSON is logged through printStackTrace and also yields null. A new
        // JSONObject is built on every call, so changes to the returned object are not written
        // back to remark.
        if (!TextUtils.isEmpty(remark)) {
            try {
                JSONObject jsonObject = new JSONObject(remark);
                return jsonObject;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * A fluent builder for a subset of the fields. Each setter returns the same Builder, and build
     * can be called more than once, producing a new DynamicsAppSample from the current values each
     * time.
     */
    public static class Builder {
        private String title;// 动态资源显示的名称/资源的编码
        private String imageUrl;// 图标的URL
        private String h5url;// 动态资源的路径
        private String version;// 版本
        private String h5Code;// 模块资源的编号
        private String h5DownloadUrl;// 资源下载路径
        private String group;// 模块资源的组别
        private String description;// 动态资源描述文字

        private boolean showShareAction = false;
        private boolean showBackAction = false;
        private boolean showCloseAction = false;
        private boolean needAccessToken = false;
        private MTAuthorizeInfo mtAuthorizeInfo;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
        public Builder setH5url(String h5url) {
            this.h5url = h5url;
            return this;
        }
        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
        public Builder setH5Code(String h5Code) {
            this.h5Code = h5Code;
            return this;
        }
        public Builder setH5DownloadUrl(String h5DownloadUrl) {
            this.h5DownloadUrl = h5DownloadUrl;
            return this;
        }
        public Builder setGroup(String group) {
            this.group = group;
            return this;
        }
        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }
        public Builder setShowShareAction(boolean showShareAction) {
            this.showShareAction = showShareAction;
            return this;
        }
        public Builder setShowBackAction(boolean showBackAction) {
            this.showBackAction = showBackAction;
            return this;
        }
        public Builder setShowCloseAction(boolean showCloseAction) {
            this.showCloseAction = showCloseAction;
            return this;
        }
        /**
         * The only getter on the Builder; it lets a caller read the flag before calling build.
         */
        public boolean isNeedAccessToken() {
            return needAccessToken;
        }
        public Builder setNeedAccessToken(boolean needAccessToken) {
            this.needAccessToken = needAccessToken;
            return this;
        }
        public Builder setAuthorizeInfo(MTAuthorizeInfo mtAuthorizeInfo) {
            this.mtAuthorizeInfo = mtAuthorizeInfo;
            return this;
        }

        public DynamicsAppSample build() {
            return new DynamicsAppSample(this);
        }
    }
}
