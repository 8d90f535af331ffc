package com.raltaro.wisdomcity.constants;

/**
 * Workflow states of an application, compared as text with the state the server stores.
 */
public class STATE {
    /**
     * Compared with equals, so case matters: "b" matches no state.
     */
    public static String STATE_B = "B";//已驳回
    public static String STATE_C = "C";//待审核
    public static String STATE_E = "E";//已接收
    public static String STATE_R = "R";//不予许可
    public static String STATE_F = "F";//办结
    public static String STATE_W = "W";//制证中
}
