/*
 * One customer-service message as received: id, title, content and creation time, read through
 * getters only. The dialog joins the ids to report which messages were shown.
 */
package com.lansavio.library.ui.withdrawal.bean;

/** A message from customer service. */
public class CustomerServiceMessageBean {

    private String id;
    private String title;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
