/*
 * Gson model of a line-detail answer. jsonr.data holds the line's own fields, its stations in
 * order and the otherlines list. Gson fills the fields by name through reflection, so each field
 * name must match its JSON key. The classes expose only getters, apart from the one flag the app
 * sets itself.
 */
package com.garrenex.zhxl.common.entity;

import java.util.List;

/**
 * One bus line in one direction, with its stations and the line ids of the other direction.
 */
public class LineInfo {

    /**
     * Gson leaves this null when the answer has no jsonr key, and every nested object and list
     * below can be null the same way.
     */
    private JsonrBean jsonr;

    public JsonrBean getJsonr() {
        return jsonr;
    }

    public static class JsonrBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private LineBean line;
            private List<OtherlinesBean> otherlines;
            private List<StationsBean> stations;

            public LineBean getLine() {
                return line;
            }

            public List<OtherlinesBean> getOtherlines() {
                return otherlines;
            }

            public List<StationsBean> getStations() {
                return stations;
            }

            public static class LineBean {

                private String name;
                private int direction;
                /**
                 * The price and the first and last times are kept as the server's strings, with no
                 * parsing.
                 */
                private String price;
                private String startSn;
                private String endSn;
                private String firstTime;
                private String lastTime;

                public String getName() {
                    return name;
                }

                public int getDirection() {
                    return direction;
                }

                public String getPrice() {
                    return price;
                }

                public String getStartSn() {
                    return startSn;
                }

                public String getEndSn() {
                    return endSn;
                }

                public String getFirstTime() {
                    return firstTime;
                }

                public String getLastTime() {
                    return lastTime;
                }
            }

            public static class OtherlinesBean {

                private String lineId;

                public String getLineId() {
                    return lineId;
                }
            }

            public static class StationsBean {

                /**
                 * Gson matches the JSON key to the field name sId. The getter is named getsId only
                 * because of the lowercase s.
                 */
                private String sId;
                private String sn;  //站名
                /**
                 * Stays false unless setCurrentStation is called, or unless the JSON happens to
                 * carry a currentStation key.
                 */
                private boolean currentStation;  //当前选中的站点，不在接口数据里

                public String getsId() {
                    return sId;
                }

                public String getSn() {
                    return sn;
                }

                public boolean isCurrentStation() {
                    return currentStation;
                }

                /**
                 * The only setter in these models. LineDetailRecyclerViewAdapter reads this flag
                 * to draw a row as selected.
                 */
                public void setCurrentStation(boolean currentStation) {
                    this.currentStation = currentStation;
                }
            }
        }
    }
}
