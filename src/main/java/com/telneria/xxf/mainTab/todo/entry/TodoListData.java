package com.telneria.xxf.mainTab.todo.entry;

public class TodoListData implements java.io.Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
