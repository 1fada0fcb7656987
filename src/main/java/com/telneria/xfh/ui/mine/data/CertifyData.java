/*
 * Holds one certificate's name and picture address, plus a view type that the list sets itself.
 * getItemType returns itemViewType, so the adapter picks each row's layout from it.
 */
package com.telneria.xfh.ui.mine.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** The server's CertifyData record as the pages read it. */
public class CertifyData implements Serializable, MultiItemEntity {
    private String certificatesName;
    /**
     * MineCertifyFragment sets this to TYPE_NORMAL for each record and TYPE_NULL for its empty
     * row; if never set it stays 0.
     */
    private int itemViewType;
    private String relevantCertificatesUrl;

    public String getCertificatesName() {
        return certificatesName;
    }

    public void setCertificatesName(String certificatesName) {
        this.certificatesName = certificatesName;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getRelevantCertificatesUrl() {
        return relevantCertificatesUrl;
    }

    public void setRelevantCertificatesUrl(String relevantCertificatesUrl) {
        this.relevantCertificatesUrl = relevantCertificatesUrl;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
