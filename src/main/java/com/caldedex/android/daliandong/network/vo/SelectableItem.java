package com.caldedex.android.daliandong.network.vo;

/**
 * An item that a pick-one dialog can list: it shows its title and keeps whether it is the chosen
 * one.
 */
public abstract class SelectableItem {
    /**
     * Starts false, and only setSelected changes it. Nothing here clears the other items, so the
     * dialog must do that itself.
     */
    private boolean selected;

    public abstract String getTitle();

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
