package com.caldedex.android.daliandong.common;

import java.util.List;

/**
 * The generic adapter of the grid screens: ProgressAdapter under the name its callers use.
 */
public abstract class CommAdapter<T> extends ProgressAdapter<T> {
    /**
     * TempStoreListTileActivity passes null here and fills the rows later through setData.
     */
    public CommAdapter(List<T> datas) {
        super(datas);
    }
}
