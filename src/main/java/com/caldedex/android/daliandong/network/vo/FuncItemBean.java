package com.caldedex.android.daliandong.network.vo;

/**
 * A function of the home page: a shortcut whose description is the function's name.
 */
public class FuncItemBean extends ReportItemBean {
    private String funcName;

    public FuncItemBean(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncName() {
        return funcName;
    }

    /**
     * Lists of ReportItemBean show the description, so this shows the function's name. The
     * inherited description field stays null here.
     */
    @Override
    public String getDescription() {
        return funcName;
    }
}
