package com.garrenex.person.bean;

/**
 * A pick list; each item shows its NAME.
 */
public class SelectListBean {

    public static class ItemListBean {
        private String NAME;

        public String getNAME() {
            return NAME;
        }
    }
}
