package com.telneria.xjcshop.model.response;

import java.util.List;

/** The group-buy messages: a page of them and the count of all. */
public class XJCMessBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private MessageDto messageDto;
        private MessageNumDto messageNumDto;

        public MessageDto getMessageDto() { return messageDto; }
        public MessageNumDto getMessageNumDto() { return messageNumDto; }
    }

    public static class MessageDto {
        private List<XJCMessItemBean> records;

        public List<XJCMessItemBean> getRecords() { return records; }
    }

    public static class MessageNumDto {
        private int allMessage;

        public int getAllMessage() { return allMessage; }
    }
}
