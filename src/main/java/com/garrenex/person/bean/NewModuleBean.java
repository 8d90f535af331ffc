package com.garrenex.person.bean;

import java.util.List;

/**
 * Answer of the system parameter list: the items of one pcode, each a code (BIANMA) and its name.
 */
public class NewModuleBean extends BaseResponse<NewModuleBean.BodyBean> {

    /**
     * Because the type argument is fixed here, Gson can read a whole reply, status included, as
     * plain NewModuleBean.
     */
    public static class BodyBean {
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {
            private String BIANMA;
            private String NAME;

            public String getBIANMA() {
                return BIANMA;
            }

            public String getNAME() {
                return NAME;
            }
        }
    }
}
