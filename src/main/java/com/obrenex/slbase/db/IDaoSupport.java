package com.obrenex.slbase.db;

import java.util.List;

/**
 * 操作数据库的接口
 */

public interface IDaoSupport<T> {

    //添加数据
    long insert(T obj);

    // 批处理
    void  insert(List<T> dataList);

    // 删除数据
    int delete(T where);

    // 更新数据
    long update(T obj, T where);

    // 存在时更新 否则 插入
    long insertOrUpdate(T obj,T where);

    // 查询操作
    List<T> query(T where);

    // 查询所有
    List<T> queryAll();

    // 链式支持
    QuerySupport<T> querySupport();
}
