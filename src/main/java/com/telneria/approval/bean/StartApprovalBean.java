/*
 * Builds the request that starts an approval: which template and model to use, who starts it, who
 * is copied in, and the variables holding the process name and the filled-in fields. Each filled
 * field is an ApplyFilesListBean whose fieldValue is typed Object, so one list can hold text,
 * numbers, Option lists or address objects side by side. Address and ImageDetail are plain value
 * types declared alongside it.
 */
package com.telneria.approval.bean;

import java.util.List;

public class StartApprovalBean {
    public static class Request {
        public String templateId;
        public String staffId;
        /**
         * modeJson is a String, so a model must already be turned into text before it is set.
         */
        public String modeJson;
        public String modelId;
        /**
         * copyList and variables stay null until set.
         */
        public List<CopyListBean> copyList;
        public VariablesBean variables;

        public static class CopyListBean {
            public String userId;

            public String userName;
        }

        public static class VariablesBean {

            public String processName;

            public String businessTypeCode;

            public List<ApplyFilesListBean> applyFilesList;

            /**
             * 发起人
             */
            public String startUserName;
        }


        /**
         * otherType is a primitive int, so it is never absent: an unset value reads 0, which is
         * also one of the codes listed for it.
         */
        public static class ApplyFilesListBean {
            public String fieldText;
            public String fieldName;
            public String fieldType;
            /**
             * integer($int32)
             * 此字段不在模版中，只有附件时才存在,0-只图片,1-非图片 2-视频  凡是多张图片的地方都要传2,例如详细说明的图片，扫描件原件的图片,
             * 单张图片的地方传0,开启微信扫一扫之后，扫描件默认原件传0，其他拍照的地方都传1
             */
            public int otherType;

            /**
             * type:file
             * object(SubmitFieldFileValue)
             * 此字段如果为文件对象则为SubmitFieldFileValue，如果是地址，则为SubmitFieldAddressValue，
             * 如果其他则为String，如果是arrcheckbox、checkbox则为list< option>，
             * date,distime,registration，address弹框选择的字段对象，
             *
             * type:address
             * object(SubmitFieldAddressValue)
             * PC发起时传下列格式
             * {
             * "addressInfo": {
             * "address":"string", //详细地址
             * "lat": "string",  //纬度，先不选则不传
             * "lng":“string”   //经度，先不选则不传
             * },
             * "customizedAddress": "string"  //自定义地址，先不填则不传
             * }
             * H5和APP发起按照StartApprovalBean.Address提交数据
             *
             * 自定义arrcheckbox、checkbox
             * object(Option)
             * [{"name":"dd","value":"0"},{"name":"dd","value":"0"}]
             *
             * 非自定义radio
             * object(Option)
             * {"name":"dd","value":"0"}
             *
             * 其他类型
             * string
             *
             * 金额类型
             * number($double)
             */
            public Object fieldValue;
        }

        /**
         * 提交审批的地址（客户端提交审批的时候当type==address时需要转成此对象后转成String传给后台）
         */
        public static class Address {
            /**
             * 详细地址
             */
            public String address;
            /**
             * 纬度，先不选则不传
             */
            public String lat;

            /**
             * 经度，先不选则不传
             */
            public String lng;
        }

        /**
         * size is an int, so it cannot exceed 2,147,483,647; type is free text.
         */
        public static class ImageDetail {
            /**
             * 素材名字
             */
            public String name;

            /**
             * 	素材上传路径
             */
            public String path;

            /**
             * 	素材大小
             */
            public int size;

            /**
             * 	素材类型（图片pic; 视频video; 位置address;）
             */
            public String type;
        }

    }
}
