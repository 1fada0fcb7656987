/*
 * Holds fixed JSON array texts for filter options, form field definitions, role and status
 * choices, attachment entries, file-type categories and tenant entries, each exposed as one String
 * property. No code here parses, checks or combines them. A caller reads a property from an
 * instance and runs it through a JSON parser into its own model classes. Field shapes and value
 * types differ from list to list, so each list needs a model that matches its own layout. For
 * example, id is a JSON number in invoicingEntityList and the two record lists, but a string in
 * duplicateList, enclosureList, the teams list and tenantsTest.
 */
package com.telneria.xxf.mainFunctionModule.utils

/**
 * Has no constructor parameters and no methods, only read-only String properties. Every property
 * is an instance val, so its text exists only once a CRMJsonUtils object is built, and no property
 * refers to another. The line breaks and two-space indents inside the literals only lay out the
 * JSON, and any JSON parser skips that whitespace. Editing a value therefore means changing only
 * the quoted text. Every comma, brace and escaped quote must stay balanced, or the whole array
 * fails to parse.
 */
class CRMJsonUtils {

    /**
     * 商机的筛选项
     */
    val businessOpportunityScreenList = "[\n" +
            "  {\n" +
            "    \"name\": \"创建时间\",\n" +
            "    \"code\": \"createTime\",\n" +
            "    \"styleType\": 2,\n" +
            "    \"options\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"负责人\",\n" +
            "    \"code\": \"principal\",\n" +
            "    \"styleType\": 3,\n" +
            "    \"options\": null\n" +
            "  }\n" +
            "]"

    /**
     * Holds a single filter entry: code createTime with styleType 2 and options null. The same
     * entry is the first element of businessOpportunityScreenList, which adds a second entry,
     * principal, with styleType 3. The two properties are separate literals, so changing the
     * creation-time entry in one leaves the other as it was, and both must be edited to keep them
     * alike. Because options is JSON null rather than an empty array, a model that reads it must
     * allow null, and code that walks the options must treat null as having no choices.
     */
    val timeScreenList = "[\n" +
            "  {\n" +
            "    \"name\": \"创建时间\",\n" +
            "    \"code\": \"createTime\",\n" +
            "    \"styleType\": 2,\n" +
            "    \"options\": null\n" +
            "  }\n" +
            "]"


    /***
     * 更多查重以及重复结果处理
     */
    val duplicateList= "[\n" +
            "  {\n" +
            "    \"title\": \"标题\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"请输入\",\n" +
            "    \"code\": \"111\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"标题1\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"请输入\",\n" +
            "    \"code\": \"111\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"标题2\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"请输入\",\n" +
            "    \"code\": \"111\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"标题3\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"请输入\",\n" +
            "    \"code\": \"111\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"标题4\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"请输入\",\n" +
            "    \"code\": \"111\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"标题5\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"请输入\",\n" +
            "    \"code\": \"111\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"标题6\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"请输入\",\n" +
            "    \"code\": \"111\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"标题7\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"请输入\",\n" +
            "    \"code\": \"111\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"标题8\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"请输入\",\n" +
            "    \"code\": \"111\"\n" +
            "  }\n" +
            "]"
    /**
     * Lists three team-role choices whose ids are the strings "0", "1" and "2", paired with
     * teamRoleName values meaning all, person in charge and ordinary member. Every other field
     * (businessType, createBy, createTime, defaultType, deleteFlag, tenantId, updateBy,
     * updateTime) is an empty string, not null. A model can therefore declare these fields
     * non-null, but it cannot tell whether they are filled by testing for null. The id is quoted,
     * so comparing it with the number 0 fails unless it is converted first. The "0" entry is a
     * choice in the same array as the two real roles, not a separate flag.
     */
    val businessOpportunityRelatedTeamsList = "[\n" +
            "  {\n" +
            "    \"businessType\": \"\",\n" +
            "    \"createBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"defaultType\": \"\",\n" +
            "    \"deleteFlag\": \"\",\n" +
            "    \"id\": \"0\",\n" +
            "    \"teamRoleName\": \"全部\",\n" +
            "    \"tenantId\": \"\",\n" +
            "    \"updateBy\": \"\",\n" +
            "    \"updateTime\": \"\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"businessType\": \"\",\n" +
            "    \"createBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"defaultType\": \"\",\n" +
            "    \"deleteFlag\": \"\",\n" +
            "    \"id\": \"1\",\n" +
            "    \"teamRoleName\": \"负责人\",\n" +
            "    \"tenantId\": \"\",\n" +
            "    \"updateBy\": \"\",\n" +
            "    \"updateTime\": \"\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"businessType\": \"\",\n" +
            "    \"createBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"defaultType\": \"\",\n" +
            "    \"deleteFlag\": \"\",\n" +
            "    \"id\": \"2\",\n" +
            "    \"teamRoleName\": \"普通成员\",\n" +
            "    \"tenantId\": \"\",\n" +
            "    \"updateBy\": \"\",\n" +
            "    \"updateTime\": \"\"\n" +
            "  }\n" +
            "]"
    /**
     * Describes six attachment entries. Each entry's id equals its upDataId, running from "1" to
     * "6", and fileProgress and start are 0 in each. fileType is apk, mp4, mp3 or png, with three
     * png entries. fileUrl comes in three forms: a full address, a path starting with "/" (entries
     * 5 and 6 share the same one), and plain text in entry 3. Code that opens a file must decide
     * how to resolve each form. fileSize is a JSON number, for example 1675839 in entry 1 and
     * 16758390 in entry 2. A case-sensitive lookup of entry 3's fileType mp3 in
     * enclosureFileTypeList finds no match, since that list spells it MP3.
     */
    val enclosureList = "[\n" +
            "  {\n" +
            "    \"id\": \"1\",\n" +
            "    \"upDataId\": \"1\",\n" +
            "    \"fileType\": \"apk\",\n" +
            "    \"fileName\": \"下载我是测试包\",\n" +
            "    \"fileUrl\": \"https://dcdown.pc6.com/apk/ff5e66b76340c5636aa40e7c6a46628f/2012/31/1539652.apk\",\n" +
            "    \"filePath\": \"\",\n" +
            "    \"fileTime\": \"2020-12-30 18::00\",\n" +
            "    \"fileSize\": 1675839,\n" +
            "    \"fileProgress\": 0,\n" +
            "    \"start\": 0\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"2\",\n" +
            "    \"upDataId\": \"2\",\n" +
            "    \"fileType\": \"mp4\",\n" +
            "    \"fileName\": \"名称 mp4\",\n" +
            "    \"fileUrl\": \"http://testapi.example/general/app/general/provider/file/download/bndcrm_Pmark_xxfbate_Pmark_general_Pmark_9ccf8a33141d46a2a01bf5db5f2ac60d.docx\",\n" +
            "    \"filePath\": \"\",\n" +
            "    \"fileTime\": \"2020-12-30 18::01\",\n" +
            "    \"fileSize\": 16758390,\n" +
            "    \"fileProgress\": 0,\n" +
            "    \"start\": 0\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"3\",\n" +
            "    \"upDataId\": \"3\",\n" +
            "    \"fileType\": \"mp3\",\n" +
            "    \"fileName\": \"名称 mp3\",\n" +
            "    \"fileUrl\": \"链接 mp3\",\n" +
            "    \"filePath\": \"\",\n" +
            "    \"fileTime\": \"2020-12-30 18::00\",\n" +
            "    \"fileSize\": 167589,\n" +
            "    \"fileProgress\": 0,\n" +
            "    \"start\": 0\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"4\",\n" +
            "    \"upDataId\": \"4\",\n" +
            "    \"fileType\": \"png\",\n" +
            "    \"fileName\": \"名称 png\",\n" +
            "    \"fileUrl\": \"http://testapi.example/general/app/general/provider/file/download/bndcrm_Pmark_xxfbate_Pmark_general_Pmark_e039f19eb7fd4d22900ba04b01a87309.jpeg\",\n" +
            "    \"filePath\": \"\",\n" +
            "    \"fileTime\": \"2020-12-30 18::00\",\n" +
            "    \"fileSize\": 1675839,\n" +
            "    \"fileProgress\": 0,\n" +
            "    \"start\": 0\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"5\",\n" +
            "    \"upDataId\": \"5\",\n" +
            "    \"fileType\": \"png\",\n" +
            "    \"fileName\": \"名称 png\",\n" +
            "    \"fileUrl\": \"/general/app/general/provider/file/download/bndcrm_Pmark_xxfbate_Pmark_general_Pmark_e039f19eb7fd4d22900ba04b01a87309.jpeg\",\n" +
            "    \"filePath\": \"\",\n" +
            "    \"fileTime\": \"2020-12-30 18::00\",\n" +
            "    \"fileSize\": 16758369,\n" +
            "    \"fileProgress\": 0,\n" +
            "    \"start\": 0\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"6\",\n" +
            "    \"upDataId\": \"6\",\n" +
            "    \"fileType\": \"png\",\n" +
            "    \"fileName\": \"名称 png\",\n" +
            "    \"fileUrl\": \"/general/app/general/provider/file/download/bndcrm_Pmark_xxfbate_Pmark_general_Pmark_e039f19eb7fd4d22900ba04b01a87309.jpeg\",\n" +
            "    \"filePath\": \"\",\n" +
            "    \"fileTime\": \"2020-12-30 18::00\",\n" +
            "    \"fileSize\": 1675839,\n" +
            "    \"fileProgress\": 0,\n" +
            "    \"start\": 0\n" +
            "  }\n" +
            "]"

    /**
     * Defines twelve form fields with ids 1 to 12, and type equals styleType in every entry: 1 for
     * single-line text, 9 for phone, 4 for number, 14 for area, 11 and 12. The content field is a
     * JSON object stored as a string, so it has to be parsed twice. The Kotlin text
     * \\\"max\\\":\\\"20\\\" becomes \"max\":\"20\" in the JSON, which a parser returns as the
     * text "max":"20" inside content. Inside content, max and min are strings, such as "20" and
     * "15" for the taxpayer id, and need converting before any numeric length check. The last
     * entry carries null for sort, updatedBy and updatedTime, so those model fields must be
     * nullable.
     */
    val invoicingEntityList: String = "[\n" +
            "  {\n" +
            "    \"id\": 1,\n" +
            "    \"name\": \"开票主体\",\n" +
            "    \"type\": 1,\n" +
            "    \"isRequired\": 1,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 1,\n" +
            "    \"sort\": 1,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"开票主体\\\",\\\"max\\\":\\\"100\\\",\\\"min\\\":\\\"2\\\",\\\"help\\\":\\\"\\\",\\\"unique\\\":0,\\\"required\\\":1,\\\"type\\\":\\\"singletext\\\",\\\"typeName\\\":\\\"单行文本\\\",\\\"primary\\\":false,\\\"system\\\":false,\\\"isDeleted\\\":1}\",\n" +
            "    \"code\": \"invoicing_entity_edit_invoicing_subject\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"styleType\": 1,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 2,\n" +
            "    \"name\": \"纳税人识别号\",\n" +
            "    \"type\": 1,\n" +
            "    \"isRequired\": 1,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 1,\n" +
            "    \"sort\": 1,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"纳税人识别号\\\",\\\"max\\\":\\\"20\\\",\\\"min\\\":\\\"15\\\",\\\"help\\\":\\\"\\\",\\\"unique\\\":0,\\\"required\\\":1,\\\"type\\\":\\\"singletext\\\",\\\"typeName\\\":\\\"单行文本\\\",\\\"primary\\\":false,\\\"system\\\":false,\\\"isDeleted\\\":1}\",\n" +
            "    \"code\": \"invoicing_entity_edit_taxpayer_id\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"styleType\": 1,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 3,\n" +
            "    \"name\": \"公司地址\",\n" +
            "    \"type\": 1,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 1,\n" +
            "    \"sort\": 1,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"公司地址\\\",\\\"max\\\":\\\"100\\\",\\\"min\\\":\\\"2\\\",\\\"help\\\":\\\"\\\",\\\"unique\\\":0,\\\"required\\\":1,\\\"type\\\":\\\"singletext\\\",\\\"typeName\\\":\\\"单行文本\\\",\\\"primary\\\":false,\\\"system\\\":false,\\\"isDeleted\\\":1}\",\n" +
            "    \"code\": \"invoicing_entity_edit_invoicing_address\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"styleType\": 1,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 4,\n" +
            "    \"name\": \"电话号码\",\n" +
            "    \"type\": 9,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 0,\n" +
            "    \"sort\": 7,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"电话号码\\\",\\\"help\\\":\\\"\\\",\\\"check\\\":1,\\\"unique\\\":0,\\\"required\\\":0,\\\"type\\\":\\\"phone\\\",\\\"typeName\\\":\\\"手机\\\",\\\"primary\\\":false,\\\"system\\\":false}\",\n" +
            "    \"code\": \"invoicing_entity_edit_contact_number\",\n" +
            "    \"isDefault\": 1,\n" +
            "    \"styleType\": 9,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 5,\n" +
            "    \"name\": \"开户行\",\n" +
            "    \"type\": 1,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 1,\n" +
            "    \"sort\": 1,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"开户行\\\",\\\"max\\\":\\\"100\\\",\\\"min\\\":\\\"0\\\",\\\"help\\\":\\\"\\\",\\\"unique\\\":0,\\\"required\\\":1,\\\"type\\\":\\\"singletext\\\",\\\"typeName\\\":\\\"单行文本\\\",\\\"primary\\\":false,\\\"system\\\":false,\\\"isDeleted\\\":1}\",\n" +
            "    \"code\": \"invoicing_entity_edit_bank_account_name\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"styleType\": 1,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 6,\n" +
            "    \"name\": \"银行账号\",\n" +
            "    \"type\": 4,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 0,\n" +
            "    \"sort\": 6,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"银行账号\\\",\\\"help\\\":\\\"\\\",\\\"max\\\":\\\"30\\\",\\\"min\\\":\\\"0\\\",\\\"point\\\":0,\\\"unique\\\":0,\\\"required\\\":0,\\\"type\\\":\\\"number\\\",\\\"typeName\\\":\\\"数字\\\",\\\"primary\\\":false,\\\"system\\\":false}\",\n" +
            "    \"code\": \"invoicing_entity_edit_bank_account\",\n" +
            "    \"isDefault\": 1,\n" +
            "    \"styleType\": 4,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 7,\n" +
            "    \"name\": \"所在地区\",\n" +
            "    \"type\": 14,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 0,\n" +
            "    \"sort\": 11,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"所在地区\\\",\\\"help\\\":\\\"\\\",\\\"required\\\":0,\\\"type\\\":\\\"area\\\",\\\"typeName\\\":\\\"地区组件\\\",\\\"primary\\\":false,\\\"system\\\":false,\\\"data\\\":[1,2,3]}\",\n" +
            "    \"code\": \"invoicing_entity_edit_location\",\n" +
            "    \"isDefault\": 1,\n" +
            "    \"styleType\": 14,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 8,\n" +
            "    \"name\": \"票据凭证\",\n" +
            "    \"type\": 11,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 0,\n" +
            "    \"sort\": 11,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"票据凭证\\\",\\\"help\\\":\\\"\\\",\\\"max\\\":\\\"9\\\",\\\"required\\\":0,\\\"type\\\":\\\"area\\\",\\\"typeName\\\":\\\"地区组件\\\",\\\"primary\\\":false,\\\"system\\\":false,\\\"data\\\":[1,2,3]}\",\n" +
            "    \"code\": \"invoicing_entity_edit_bill_voucher\",\n" +
            "    \"isDefault\": 1,\n" +
            "    \"styleType\": 11,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 9,\n" +
            "    \"name\": \"签收人\",\n" +
            "    \"type\": 1,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 1,\n" +
            "    \"sort\": 1,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"签收人\\\",\\\"max\\\":\\\"100\\\",\\\"min\\\":\\\"2\\\",\\\"help\\\":\\\"\\\",\\\"unique\\\":0,\\\"required\\\":1,\\\"type\\\":\\\"singletext\\\",\\\"typeName\\\":\\\"单行文本\\\",\\\"primary\\\":false,\\\"system\\\":false,\\\"isDeleted\\\":1}\",\n" +
            "    \"code\": \"invoicing_entity_edit_signed_by\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"styleType\": 1,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 10,\n" +
            "    \"name\": \"联系电话\",\n" +
            "    \"type\": 9,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 0,\n" +
            "    \"sort\": 7,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"联系电话\\\",\\\"help\\\":\\\"\\\",\\\"check\\\":1,\\\"unique\\\":0,\\\"required\\\":0,\\\"type\\\":\\\"phone\\\",\\\"typeName\\\":\\\"手机\\\",\\\"primary\\\":false,\\\"system\\\":false}\",\n" +
            "    \"code\": \"invoicing_entity_edit_signed_by_contact_number\",\n" +
            "    \"isDefault\": 1,\n" +
            "    \"styleType\": 9,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 11,\n" +
            "    \"name\": \"邮寄地址\",\n" +
            "    \"type\": 1,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": null,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 1,\n" +
            "    \"sort\": 1,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createdTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"updatedTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"邮寄地址\\\",\\\"max\\\":\\\"100\\\",\\\"min\\\":\\\"0\\\",\\\"help\\\":\\\"\\\",\\\"unique\\\":0,\\\"required\\\":1,\\\"type\\\":\\\"singletext\\\",\\\"typeName\\\":\\\"单行文本\\\",\\\"primary\\\":false,\\\"system\\\":false,\\\"isDeleted\\\":1}\",\n" +
            "    \"code\": \"invoicing_entity_edit_mailing_address\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"styleType\": 1,\n" +
            "    \"isDeleted\": 0,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 12,\n" +
            "    \"name\": \"邮箱\",\n" +
            "    \"type\": 12,\n" +
            "    \"isRequired\": 0,\n" +
            "    \"isUnique\": 0,\n" +
            "    \"isEnable\": 1,\n" +
            "    \"isMainField\": 0,\n" +
            "    \"sort\": null,\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"createdBy\": \"00ptbnd2775492971599112267712159\",\n" +
            "    \"createdTime\": \"2020-12-25 09:16:24\",\n" +
            "    \"updatedBy\": null,\n" +
            "    \"updatedTime\": null,\n" +
            "    \"delFlag\": 0,\n" +
            "    \"content\": \"{\\\"name\\\":\\\"邮箱\\\",\\\"help\\\":\\\"\\\",\\\"unique\\\":0,\\\"required\\\":1,\\\"type\\\":\\\"email\\\",\\\"typeName\\\":\\\"邮箱\\\",\\\"primary\\\":false,\\\"system\\\":false}\",\n" +
            "    \"code\": \"invoicing_entity_edit_bank_mailbox\",\n" +
            "    \"isDefault\": 1,\n" +
            "    \"styleType\": 12,\n" +
            "    \"isDeleted\": 1,\n" +
            "    \"list\": null,\n" +
            "    \"readWriteAuth\": 1\n" +
            "  }\n" +
            "]"

    /***
     * 更多查重以及重复结果处理
     */
    val duplicateCheckItemList= "[\n" +
            "  {\n" +
            "    \"title\": \"标题\",\n" +
            "    \"content\": \"\",\n" +
            "    \"id\": \"11\",\n" +
            "    \"isRequired\": \"0\",\n" +
            "    \"hint\": \"搜索\",\n" +
            "    \"code\": \"111\"\n" +
            "  }\n" +
            "]"



    /**
     * Holds thirteen result groups. Their id and type strings always match each other and repeat:
     * "1" appears once, while "2", "3" and "4" each appear four times. So a map keyed by id keeps
     * only one group per value. Groups of type 1 and 2 carry four contentArrayList items, and
     * types 3 and 4 carry one. Each searchList term may or may not occur inside content. In
     * "内容内容内容内容啦啦内容", the term 内 starts at offsets 0, 2, 4, 6 and 10, 啦啦 starts at 8, and 内容啦啦内
     * starts at 6. The terms "12" and "4" do not occur in any content here, so any match over them
     * finds nothing.
     */
    val crossSubjectDuplicateCheckResultItemList = "[\n" +
            "  {\n" +
            "    \"id\": \"1\",\n" +
            "    \"type\": \"1\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"2\",\n" +
            "    \"type\": \"2\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"3\",\n" +
            "    \"type\": \"3\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"3\",\n" +
            "        \"content\": \"内容内容内容内容内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"3\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"4\",\n" +
            "    \"type\": \"4\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"4\",\n" +
            "        \"content\": \"内容内容内容内容内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"4\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"2\",\n" +
            "    \"type\": \"2\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"内容内\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"内容啦啦内\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"3\",\n" +
            "    \"type\": \"3\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"3\",\n" +
            "        \"content\": \"内容内容内容内容内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"3\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"4\",\n" +
            "    \"type\": \"4\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"4\",\n" +
            "        \"content\": \"内容内容内容内容内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"4\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"2\",\n" +
            "    \"type\": \"2\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"3\",\n" +
            "    \"type\": \"3\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"3\",\n" +
            "        \"content\": \"内容内容内容内容内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"3\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"4\",\n" +
            "    \"type\": \"4\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"4\",\n" +
            "        \"content\": \"内容内容内容内容内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"4\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"2\",\n" +
            "    \"type\": \"2\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"content\": \"内容内容内容内容啦啦内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"1\",\n" +
            "        \"searchList\": [\n" +
            "          \"12\",\n" +
            "          \"4\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"3\",\n" +
            "    \"type\": \"3\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"3\",\n" +
            "        \"content\": \"内容内容内容内容内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"3\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": \"4\",\n" +
            "    \"type\": \"4\",\n" +
            "    \"intoType\": 1,\n" +
            "    \"name\": \"名称\",\n" +
            "    \"contentArrayList\": [\n" +
            "      {\n" +
            "        \"id\": \"4\",\n" +
            "        \"content\": \"内容内容内容内容内容\",\n" +
            "        \"name\": \"名称\",\n" +
            "        \"code\": \"4\",\n" +
            "        \"searchList\": [\n" +
            "          \"内\",\n" +
            "          \"啦啦\"\n" +
            "        ]\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "]"
    /**
     * Holds two dictionary-style records that share one shape, with value "1" for commission
     * detail and value "2" for commission summary. Their numeric ids run 9754 then 9753, so the
     * array order follows value, not id. Sorting by id would put the summary first. Both records
     * share type customer_responsible and sort 1, so neither field can tell them apart, and a
     * caller that needs to separate them should use value. delFlag is a JSON boolean here, not a
     * number, while remarks and dictList are null and need nullable model fields.
     */
    val commissionDistributionRecordItemList = "[\n" +
            "  {\n" +
            "    \"id\": 9754,\n" +
            "    \"name\": \"分佣明细\",\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"value\": \"1\",\n" +
            "    \"type\": \"customer_responsible\",\n" +
            "    \"description\": \"负责的客户数据范围\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"sort\": 1,\n" +
            "    \"parentId\": 0,\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"1\",\n" +
            "    \"updateTime\": \"2020-07-02 09:48:57\",\n" +
            "    \"remarks\": null,\n" +
            "    \"delFlag\": false,\n" +
            "    \"dataSource\": \"customerservice\",\n" +
            "    \"dictList\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 9753,\n" +
            "    \"name\": \"分佣汇总\",\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"value\": \"2\",\n" +
            "    \"type\": \"customer_responsible\",\n" +
            "    \"description\": \"负责的客户数据范围\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"sort\": 1,\n" +
            "    \"parentId\": 0,\n" +
            "    \"createdBy\": \"d43f277026a64fbaa64da7aae7b91928\",\n" +
            "    \"createTime\": \"2020-09-02 18:42:50\",\n" +
            "    \"updatedBy\": \"1\",\n" +
            "    \"updateTime\": \"2020-07-02 09:48:57\",\n" +
            "    \"remarks\": null,\n" +
            "    \"delFlag\": false,\n" +
            "    \"dataSource\": \"customerservice\",\n" +
            "    \"dictList\": null\n" +
            "  }\n" +
            "]"

    /**
     * Lists seven approval-status choices with the same record shape as
     * commissionDistributionRecordItemList, so one model can read both lists. The value field runs
     * "0" to "6", meaning all, in approval, approved, withdrawn, rejected, archived and voided.
     * The ids are 1 and then 3 to 8, so from the second entry on, value equals id minus 2. For
     * example, id 5 carries value "3", the withdrawn status. Selection should go by value, not id.
     * Only the first entry fills type and dataSource, while the rest use empty strings, and every
     * entry has sort 1, so array position gives the display order.
     */
    val approvalInformationRecordItemList = "[\n" +
            "  {\n" +
            "    \"id\": 1,\n" +
            "    \"name\": \"全部\",\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"value\": \"0\",\n" +
            "    \"type\": \"customer_responsible\",\n" +
            "    \"description\": \"\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"sort\": 1,\n" +
            "    \"parentId\": 0,\n" +
            "    \"createdBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"updatedBy\": \"1\",\n" +
            "    \"updateTime\": \"\",\n" +
            "    \"remarks\": null,\n" +
            "    \"delFlag\": false,\n" +
            "    \"dataSource\": \"customerservice\",\n" +
            "    \"dictList\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 3,\n" +
            "    \"name\": \"审批中\",\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"value\": \"1\",\n" +
            "    \"type\": \"\",\n" +
            "    \"description\": \"\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"sort\": 1,\n" +
            "    \"parentId\": 0,\n" +
            "    \"createdBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"updatedBy\": \"1\",\n" +
            "    \"updateTime\": \"\",\n" +
            "    \"remarks\": null,\n" +
            "    \"delFlag\": false,\n" +
            "    \"dataSource\": \"\",\n" +
            "    \"dictList\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 4,\n" +
            "    \"name\": \"审批通过\",\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"value\": \"2\",\n" +
            "    \"type\": \"\",\n" +
            "    \"description\": \"\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"sort\": 1,\n" +
            "    \"parentId\": 0,\n" +
            "    \"createdBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"updatedBy\": \"1\",\n" +
            "    \"updateTime\": \"\",\n" +
            "    \"remarks\": null,\n" +
            "    \"delFlag\": false,\n" +
            "    \"dataSource\": \"\",\n" +
            "    \"dictList\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 5,\n" +
            "    \"name\": \"审批撤回\",\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"value\": \"3\",\n" +
            "    \"type\": \"\",\n" +
            "    \"description\": \"\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"sort\": 1,\n" +
            "    \"parentId\": 0,\n" +
            "    \"createdBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"updatedBy\": \"1\",\n" +
            "    \"updateTime\": \"\",\n" +
            "    \"remarks\": null,\n" +
            "    \"delFlag\": false,\n" +
            "    \"dataSource\": \"\",\n" +
            "    \"dictList\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 6,\n" +
            "    \"name\": \"审批拒绝\",\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"value\": \"4\",\n" +
            "    \"type\": \"\",\n" +
            "    \"description\": \"\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"sort\": 1,\n" +
            "    \"parentId\": 0,\n" +
            "    \"createdBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"updatedBy\": \"1\",\n" +
            "    \"updateTime\": \"\",\n" +
            "    \"remarks\": null,\n" +
            "    \"delFlag\": false,\n" +
            "    \"dataSource\": \"\",\n" +
            "    \"dictList\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 7,\n" +
            "    \"name\": \"已归档\",\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"value\": \"5\",\n" +
            "    \"type\": \"\",\n" +
            "    \"description\": \"\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"sort\": 1,\n" +
            "    \"parentId\": 0,\n" +
            "    \"createdBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"updatedBy\": \"1\",\n" +
            "    \"updateTime\": \"\",\n" +
            "    \"remarks\": null,\n" +
            "    \"delFlag\": false,\n" +
            "    \"dataSource\": \"\",\n" +
            "    \"dictList\": null\n" +
            "  },\n" +
            "  {\n" +
            "    \"id\": 8,\n" +
            "    \"name\": \"已作废\",\n" +
            "    \"tenantId\": \"00ptbnd1251999478159904247428115\",\n" +
            "    \"value\": \"6\",\n" +
            "    \"type\": \"\",\n" +
            "    \"description\": \"\",\n" +
            "    \"isDefault\": 0,\n" +
            "    \"sort\": 1,\n" +
            "    \"parentId\": 0,\n" +
            "    \"createdBy\": \"\",\n" +
            "    \"createTime\": \"\",\n" +
            "    \"updatedBy\": \"1\",\n" +
            "    \"updateTime\": \"\",\n" +
            "    \"remarks\": null,\n" +
            "    \"delFlag\": false,\n" +
            "    \"dataSource\": \"\",\n" +
            "    \"dictList\": null\n" +
            "  }\n" +
            "]"
    /**
     * Maps a file extension in type to a category number in start. Entries that share a name share
     * a start value: image extensions carry 2, video 3, txt 4, doc and docx 5, ppt and pptx 6, xls
     * and xlsx 7, pdf 8, chm 9, zip 10, htm and html 11, audio 12, and apk 13. diyStart is 2 in
     * every entry except chm, zip and apk, which carry 1. startType holds a MIME type in only a
     * few entries and is empty in the rest. Audio types are written in capitals, so an exact match
     * on "mpeg" reaches only the video entry, while a case-insensitive match reaches both mpeg
     * entries.
     */
    val enclosureFileTypeList = "[\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"图片类型\",\n" +
            "    \"start\": 2,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"apng\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"图片类型\",\n" +
            "    \"start\": 2,\n" +
            "    \"startType\": \"image/jpeg\",\n" +
            "    \"type\": \"jpg\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"图片类型\",\n" +
            "    \"start\": 2,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"jpeg\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"图片类型\",\n" +
            "    \"start\": 2,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"gif\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"图片类型\",\n" +
            "    \"start\": 2,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"png\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"图片类型\",\n" +
            "    \"start\": 2,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"webp\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"图片类型\",\n" +
            "    \"start\": 2,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"bpg\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"图片类型\",\n" +
            "    \"start\": 2,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"bmp\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"mp4\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"flv\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"f4v\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"webm\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"m4v\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"mov\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"video/3gpp\",\n" +
            "    \"type\": \"3gp\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"3g2\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"rm\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"rmvb\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"wmv\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"video/x-msvideo\",\n" +
            "    \"type\": \"avi\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"asf\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"mpg\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"mpeg\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"mpe\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"ts\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"div\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"dv\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"divx\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"vob\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"dat\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"mkv\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"swf\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"lavf\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"cpk\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"dirac\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"ram\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"qt\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"fli\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"flc\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"视频类型\",\n" +
            "    \"start\": 3,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"mod\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"txt\",\n" +
            "    \"start\": 4,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"txt\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"isDoc\",\n" +
            "    \"start\": 5,\n" +
            "    \"startType\": \"application/msword\",\n" +
            "    \"type\": \"doc\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"isDoc\",\n" +
            "    \"start\": 5,\n" +
            "    \"startType\": \"application/vnd.openxmlformats-officedocument.wordprocessingml.document\",\n" +
            "    \"type\": \"docx\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"isPpt\",\n" +
            "    \"start\": 6,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"ppt\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"isPpt\",\n" +
            "    \"start\": 6,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"pptx\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"isExcel\",\n" +
            "    \"start\": 7,\n" +
            "    \"startType\": \"application/vnd.ms-excel\",\n" +
            "    \"type\": \"xls\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"isExcel\",\n" +
            "    \"start\": 7,\n" +
            "    \"startType\": \"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet\",\n" +
            "    \"type\": \"xlsx\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"isPdf\",\n" +
            "    \"start\": 8,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"pdf\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 1,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"isChm\",\n" +
            "    \"start\": 9,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"chm\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 1,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"isZip\",\n" +
            "    \"start\": 10,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"zip\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"HTML\",\n" +
            "    \"start\": 11,\n" +
            "    \"startType\": \"text/html\",\n" +
            "    \"type\": \"htm\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"HTML\",\n" +
            "    \"start\": 11,\n" +
            "    \"startType\": \"text/html\",\n" +
            "    \"type\": \"html\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"cd\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"WAVE\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"AIFF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"MPEG\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"MP3\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"MPEG-4\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"MIDI\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"WMA\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"RealAudio\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"VQF\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"OggVorbis\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"AMR\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"cd\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"cd\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 2,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"音频\",\n" +
            "    \"start\": 12,\n" +
            "    \"startType\": \"\",\n" +
            "    \"type\": \"cd\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"diyStart\": 1,\n" +
            "    \"image\": \"\",\n" +
            "    \"name\": \"apk\",\n" +
            "    \"start\": 13,\n" +
            "    \"startType\": \"application/vnd.android.package-archive\",\n" +
            "    \"type\": \"apk\"\n" +
            "  }\n" +
            "]"

    /**
     * Lists tenant choices, each with companyName, an id string, and the booleans lastLogin and
     * currentTenant. Within each entry, lastLogin and currentTenant hold the same value. The ids
     * come in more than one letter-and-digit layout, so they should be compared as whole opaque
     * strings and never parsed for parts. The first entry's id is the same string used as tenantId
     * in invoicingEntityList and in both record lists, which ties those lists to that tenant. The
     * flags are JSON booleans rather than 0 or 1, so the model fields must be Boolean for the
     * parse to succeed.
     */
    val tenantsTest = "[\n" +
            "  {\n" +
            "    \"lastLogin\": true,\n" +
            "    \"currentTenant\":true,\n" +
            "    \"companyName\":\"示例租户甲\",\n" +
            "    \"id\":\"00ptbnd1251999478159904247428115\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"示例租户乙\",\n" +
            "    \"id\":\"00ptbnd1544803653161430752564116\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"锂电池\",\n" +
            "    \"id\":\"00ptbnd1599896678161456837845716\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"示例租户丙\",\n" +
            "    \"id\":\"00ptbnd1686975027161162987596116\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"干电池\",\n" +
            "    \"id\":\"00ptbnd1764932910161473704954716\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"王者荣耀\",\n" +
            "    \"id\":\"00ptbnd1788680725160923719959016\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"测试1000数量\",\n" +
            "    \"id\":\"00ptbnd1861653814160937815549516\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"测试500集团\",\n" +
            "    \"id\":\"00ptbnd2096291471611710530051161\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"降落伞\",\n" +
            "    \"id\":\"00ptbnd2113955471161439295809516\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"蓝山咖啡\",\n" +
            "    \"id\":\"00ptbnd5078390316116320026331611\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"电池\",\n" +
            "    \"id\":\"00ptbnd7253846716143075072421614\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"诸子百家\",\n" +
            "    \"id\":\"00ptbnd1009779856160800087260016\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"UAT测试企业01\",\n" +
            "    \"id\":\"2978e6ac48e141c3b870677ffc6a8602\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"创新是第一生产力\",\n" +
            "    \"id\":\"00ptbnd4576672611604024378771160\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"示例租户戊\",\n" +
            "    \"id\":\"00ptbnd1655141937160680685930516\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"全员群001\",\n" +
            "    \"id\":\"00ptbnd7425032141590995433408159\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"示例租户丁\",\n" +
            "    \"id\":\"9cd57b89755811e99c7e7cd30ad3a6a8\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": true,\n" +
            "    \"currentTenant\":true,\n" +
            "    \"companyName\":\"路慢慢\",\n" +
            "    \"id\":\"00ptbnd1109002960161580226796816\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"百家讲坛\",\n" +
            "    \"id\":\"00ptbnd1772346164160800090287216\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"crm测试公司\",\n" +
            "    \"id\":\"00ptbnd9296695316025691235791602\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"示例租户己\",\n" +
            "    \"id\":\"9cd62eda755811e99c7e7cd30ad3a6a8\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"示例租户庚\",\n" +
            "    \"id\":\"c6ef5fe779ef4393826b26ceebb78505\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"lastLogin\": false,\n" +
            "    \"currentTenant\":false,\n" +
            "    \"companyName\":\"示例租户辛\",\n" +
            "    \"id\":\"ff5f2bb505074269bacd8a4f0336af61\"\n" +
            "  }\n" +
            "]"


}
