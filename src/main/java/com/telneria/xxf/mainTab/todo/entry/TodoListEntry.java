package com.telneria.xxf.mainTab.todo.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class TodoListEntry extends BaseEntity<TodoListData> {
}
