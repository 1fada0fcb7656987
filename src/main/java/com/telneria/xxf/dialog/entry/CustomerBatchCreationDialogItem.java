/*
 * Serializable row of a batch creation list holding an id, two names, a post and a phone, each
 * readable and writable through its own accessor pair.
 */
package com.telneria.xxf.dialog.entry;

public class CustomerBatchCreationDialogItem implements java.io.Serializable {
    private String id;
    private String customerName;
    private String name;
    private String post;
    private String phone;

    /**
     * Leaves every field null, so each value must come through its setter.
     */
    public CustomerBatchCreationDialogItem() {
    }

    /**
     * Arguments run id, name, customerName, post, unlike the field order; phone is not taken here
     * and stays null until setPhone is called.
     */
    public CustomerBatchCreationDialogItem(String id, String name, String customerName, String post) {
        this.id = id;
        this.name = name;
        this.customerName = customerName;
        this.post = post;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
