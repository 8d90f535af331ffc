/*
 * Describes a quick-report shortcut: the icon and description to show, plus the codes of a case's
 * property and its primary, secondary and child categories, each beside its display name.
 * Serializable lets a whole item be written to a byte stream. FuncItemBean extends it and
 * overrides getDescription, so a function item describes itself by its function name.
 */
package com.caldedex.android.daliandong.network.vo;

import java.io.Serializable;

/**
 * A quick-report shortcut: its icon and what it reports.
 */
public class ReportItemBean implements Serializable {
    private String shortcutIcon;
    private String description;
    private String caseProperty;
    private String casePrimaryCategory;
    private String caseSecondaryCategory;
    private String caseChildCategory;
    private String casePropertyName;
    private String casePrimaryCategoryName;
    private String caseSecondaryCategoryName;
    private String caseChildCategoryName;

    public String getShortcutIcon() {
        return shortcutIcon;
    }

    /**
     * Overridden by FuncItemBean to return funcName. For such an item this field itself stays
     * null.
     */
    public String getDescription() {
        return description;
    }

    public String getCaseProperty() {
        return caseProperty;
    }

    public String getCasePrimaryCategory() {
        return casePrimaryCategory;
    }

    public String getCaseSecondaryCategory() {
        return caseSecondaryCategory;
    }

    public String getCaseChildCategory() {
        return caseChildCategory;
    }

    public String getCasePropertyName() {
        return casePropertyName;
    }

    public String getCasePrimaryCategoryName() {
        return casePrimaryCategoryName;
    }

    public String getCaseSecondaryCategoryName() {
        return caseSecondaryCategoryName;
    }

    public String getCaseChildCategoryName() {
        return caseChildCategoryName;
    }
}
