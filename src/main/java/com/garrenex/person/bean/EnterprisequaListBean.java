/*
 * Read-only holder for one qualification: its validity start and end as text, and a list of
 * certificate entries that each carry one picture reference. Any of these stays null when the
 * reply omits it.
 */
package com.garrenex.person.bean;

import java.util.List;

/**
 * One qualification of an enterprise: its validity and its certificate pictures.
 */
public class EnterprisequaListBean {
    private String START_TIME;
    private String END_TIME;

    public String getSTART_TIME() {
        return START_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    private List<ZsListBean> zsList;

    public List<ZsListBean> getZsList() {
        return zsList;
    }

    public static class ZsListBean {
        private String ZS_PIC;

        public String getZS_PIC() {
            return ZS_PIC;
        }
    }
}
