package com.caldedex.android.daliandong.network.vo;

/**
 * A quick-report shortcut: its icon and what it reports.
 */
public class ReportItemBean {
    private String shortcutIcon;
    private String description;

    public String getShortcutIcon() {
        return shortcutIcon;
    }

    public String getDescription() {
        return description;
    }
}
