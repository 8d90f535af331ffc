/*
 * The contract both adapters implement: reading and replacing the item list, and creating an
 * AdapterItem for a type.
 */
package com.garrenex.job.adapter;

import java.util.List;

public interface IAdapter<T> {
    AdapterItem createAdapterItem(Object type);

    List<T> getData();

    void setData(List<T> data);

    Object getItemType(T data);
}
