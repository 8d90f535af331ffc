/*
 * Gson model of a station answer. jsonr.data.lines lists each line stopping there, with its id and
 * direction, a state code, and stnState, which says how far off the nearest bus is. As with
 * LineInfo, field names must match the JSON keys, and missing keys stay null, or 0 for ints.
 */
package com.garrenex.zhxl.common.entity;

import java.util.List;

/**
 * The lines that stop at one station, each with the state of its nearest bus.
 */
public class StationInfo {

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

            private List<LinesBean> lines;

            public List<LinesBean> getLines() {
                return lines;
            }

            public static class LinesBean {

                private LineBean line;
                /**
                 * A missing state key leaves 0, which reads the same as a bus on the way.
                 */
                private int state;  //0 有车在途，-1 暂无车辆
                private StnStateBean stnState;

                public LineBean getLine() {
                    return line;
                }

                public int getState() {
                    return state;
                }

                public StnStateBean getStnState() {
                    return stnState;
                }

                public static class LineBean {

                    private String lineId;
                    private int direction;

                    public String getLineId() {
                        return lineId;
                    }

                    public int getDirection() {
                        return direction;
                    }
                }

                public static class StnStateBean {

                    private int value;  //距本站还有几站
                    /**
                     * For example, 150 here is two and a half minutes, and
                     * AMapUtil.getFriendlyTime(150) gives "2分钟".
                     */
                    private int travelTime;  //到站还需的秒数

                    public int getValue() {
                        return value;
                    }

                    public int getTravelTime() {
                        return travelTime;
                    }
                }
            }
        }
    }
}
