package com.caldedex.android.daliandong.network.vo;

/**
 * A case category of any level, under the code of the level above.
 */
public class CaseCategoryBean extends SelectableItem {
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getTitle() {
        // Shown by text. code is what the next level is listed under.
        return text;
    }
}
