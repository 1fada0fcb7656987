package com.telneria.xfh.oss;

import com.alibaba.sdk.android.oss.OSS;

/** The module's OSS client and the bucket its files go to. */
public class OssService {
    public final OSS mOss;
    public final String mBucket;

    public OssService(OSS oss, String bucket) {
        this.mOss = oss;
        this.mBucket = bucket;
    }
}
