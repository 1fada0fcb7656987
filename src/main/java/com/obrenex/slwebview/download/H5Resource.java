/*
 * Body of the package query response, with status, message, package list and timestamp. Its nested
 * H5Package is both a parsed server entry and a row in table tb_h5package.
 */
package com.obrenex.slwebview.download;

import com.obrenex.slbase.db.annotation.DbTable;

import java.io.Serializable;
import java.util.List;

public class H5Resource implements Serializable {

    //状态码
    public int status;
    //错误描述
    public String message;
    //数据
    public List<H5Package> data;
    public long timestamp;
    
    @DbTable("tb_h5package")
    public static class H5Package implements Serializable {
        public String appId;
        //版本号
        public String h5Version;
        //下载链接
        public String h5Link;
        //包名
        public String packageName;
        //终端类型：0-通用、1-android
        public int platform;
        public String appVersion;
        /**
         * True for rows written from bundled zips; read with unzipState to decide whether to
         * extract again.
         */
        public boolean fromAssert;
        public int unzipState; //解压完成状态 0未完成，1完成

        @Override
        public String toString() {
            return "H5Package{" +
                    "h5Version='" + h5Version + '\'' +
                    ", h5Link='" + h5Link + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", platform=" + platform +
                    ", appVersion='" + appVersion + '\'' +
                    ", fromAssert=" + fromAssert +
                    ", unzipState=" + unzipState +
                    '}';
        }
    }
    

}
