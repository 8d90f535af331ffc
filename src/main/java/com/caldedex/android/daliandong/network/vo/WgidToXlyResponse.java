package com.caldedex.android.daliandong.network.vo;

/**
 * The venues server's reply to the grid id mapping: the grid's id on the information system.
 */
public class WgidToXlyResponse {
    private int status;
    private Body body;

    public int getStatus() {
        return status;
    }

    public Body getBody() {
        return body;
    }

    /**
     * status and success are separate: check both. wg_id_xly keeps the reply key's underscores.
     */
    public static class Body {
        private boolean success;
        private String wg_id_xly;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getWg_id_xly() {
            return wg_id_xly;
        }

        public String getMessage() {
            return message;
        }
    }
}
