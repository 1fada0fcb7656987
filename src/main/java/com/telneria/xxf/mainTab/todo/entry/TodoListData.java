/*
 * Holds a list of to-do items as one serializable value, which callers read or replace whole.
 */
package com.telneria.xxf.mainTab.todo.entry;

public class TodoListData implements java.io.Serializable {
    private java.util.List<TodoListItem> data;

    public java.util.List<TodoListItem> getData() {
        return data;
    }

    public void setData(java.util.List<TodoListItem> data) {
        this.data = data;
    }
}
