/*
 * Holds the configuration payload that AppConfigEntry wraps and AccountPresenter.getAppConfig
 * names as its response type. It holds a skin int, a status int, one DiscoverBean and a list of
 * ClientInfoBean entries. The two nested static classes share the clientId, isNeedParam,
 * serviceUrl, name, isOstNavigation and ostNavigationColor fields. ClientInfoBean adds an id,
 * icon, quickSort, typeName, viewType and the select and isEdit booleans. All three classes are
 * Serializable, so the whole tree, list included, serializes as one object.
 */
package com.telneria.xxf.login.entry;

import java.io.Serializable;
import java.util.List;

public class AppConfigData implements Serializable {
    /**
     * Single entry that stays null until set, so callers reading its fields need a null check.
     */
    private DiscoverBean discover;
    /**
     * Stored as a raw int; this class defines and checks no values for it.
     */
    private int skin;
    private int status;

    public DiscoverBean getDiscover() {
        return discover;
    }

    public void setDiscover(DiscoverBean discover) {
        this.discover = discover;
    }

    public int getSkin() {
        return skin;
    }

    public void setSkin(int skin) {
        this.skin = skin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared after the other fields' accessors but part of the same object. It stays null until
     * set, and the list is held as given.
     */
    private List<ClientInfoBean> clientInfo;

    public List<ClientInfoBean> getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(List<ClientInfoBean> clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * Shape of the single discover entry; its fields are a subset of ClientInfoBean's.
     */
    public static class DiscoverBean implements Serializable {
        private String clientId;
        /**
         * Held as an int rather than a boolean, as is isOstNavigation; this class fixes no meaning
         * for the values.
         */
        private int isNeedParam;
        private String serviceUrl;
        private String name;
        private int isOstNavigation;
        /**
         * Stored as an unparsed string with no format check.
         */
        private String ostNavigationColor;

        public int getIsOstNavigation() {
            return isOstNavigation;
        }

        public void setIsOstNavigation(int isOstNavigation) {
            this.isOstNavigation = isOstNavigation;
        }

        public String getOstNavigationColor() {
            return ostNavigationColor;
        }

        public void setOstNavigationColor(String ostNavigationColor) {
            this.ostNavigationColor = ostNavigationColor;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public int getIsNeedParam() {
            return isNeedParam;
        }

        public void setIsNeedParam(int isNeedParam) {
            this.isNeedParam = isNeedParam;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One client entry in the clientInfo list. Beyond the fields it shares with DiscoverBean, it
     * carries identity, icon, ordering, type and select/edit state.
     */
    public static class ClientInfoBean implements Serializable {
        private String clientId;
        /**
         * Boolean with accessors isSelect and setSelect; it starts false.
         */
        private boolean select;
        private int isNeedParam;
        private String icon;
        private String name;
        /**
         * Plain int that defaults to 0; nothing in this class sorts by it.
         */
        private int quickSort;
        private String serviceUrl;
        private String id;
        private String typeName;
        /**
         * Because the field name already begins with is, its accessors are isIsEdit and setIsEdit;
         * renaming either side changes the names callers use.
         */
        private boolean isEdit;
        /**
         * Int that defaults to 0; this class gives its values no meaning.
         */
        private int viewType;
        private int isOstNavigation;
        private String ostNavigationColor;

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getIsNeedParam() {
            return isNeedParam;
        }

        public void setIsNeedParam(int isNeedParam) {
            this.isNeedParam = isNeedParam;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getQuickSort() {
            return quickSort;
        }

        public void setQuickSort(int quickSort) {
            this.quickSort = quickSort;
        }

        public int getIsOstNavigation() {
            return isOstNavigation;
        }

        public void setIsOstNavigation(int isOstNavigation) {
            this.isOstNavigation = isOstNavigation;
        }

        public String getOstNavigationColor() {
            return ostNavigationColor;
        }

        public void setOstNavigationColor(String ostNavigationColor) {
            this.ostNavigationColor = ostNavigationColor;
        }

        public boolean isIsEdit() {
            return isEdit;
        }

        public void setIsEdit(boolean isEdit) {
            this.isEdit = isEdit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
