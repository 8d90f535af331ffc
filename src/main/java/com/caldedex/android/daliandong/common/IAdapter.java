/*
 * Lets an adapter hold a list and map its items to types and types to AdapterItems.
 */
package com.caldedex.android.daliandong.common;

import java.util.List;

public interface IAdapter<T> {
    List<T> getData();
    void setData(List<T> data);
    AdapterItem createAdapterItem(Object type);
    Object getItemType(T t);
}
