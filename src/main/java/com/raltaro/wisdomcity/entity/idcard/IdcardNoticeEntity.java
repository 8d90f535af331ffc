package com.raltaro.wisdomcity.entity.idcard;

/**
 * The notice shown before a temporary ID-card application (the "cardNotice" system parameter).
 */
public class IdcardNoticeEntity {
    /**
     * The notice text itself, shown as received.
     */
    private String detailValue;

    public String getDetailValue() {
        return detailValue;
    }
}
