package com.caldedex.android.daliandong.network.vo;

/**
 * A 是 or 否 option of a pick-one dialog.
 */
public class YseOrNoItem extends SelectableItem {
    /**
     * Final: an option's text is set once, and it is what the dialog shows.
     */
    private final String title;

    public YseOrNoItem(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
