package com.garrenex.person.adapter;

import java.util.List;

/**
 * Contract shared by the adapters: data access plus a factory producing one AdapterItem per view
 * type.
 */
public interface IAdapter<T> {
    /**
     * 获取数据列表
     */
    List<T> getData();

    /**
     * 设置数据
     */
    void setData(List<T> data);

    /**
     * 获取此 data 的类型
     */
    Object getItemType(T data);
    /**
     * 创建一个 AdapterItem ，用于对 ViewType 的 View 进行数据绑定
     */
    AdapterItem createAdapterItem(Object type);
}
