package com.garrenex.zhxl.common.entity;

/**
 * Reply of the favourite requests: msg "在"/"不在" for the check, flag for a save or delete.
 */
public class BaseResponse {

    private String msg;
    /**
     * Gson leaves this false when the reply has no flag field.
     */
    private boolean flag;

    public String getMsg() {
        return msg;
    }

    public boolean isFlag() {
        return flag;
    }
}
