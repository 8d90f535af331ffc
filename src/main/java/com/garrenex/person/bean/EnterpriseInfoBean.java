package com.garrenex.person.bean;

/**
 * Answer body of the enterprise query.
 */
public class EnterpriseInfoBean {
    /**
     * Gson leaves this null when the reply has no enterprise key.
     */
    private EnterpriseBean enterprise;

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }
}
