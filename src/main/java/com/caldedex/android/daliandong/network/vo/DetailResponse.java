/*
 * Holds the venues server's reply about one venue. A caller checks status first and then takes
 * body and its dysj for the venue's fields, while exception carries the server's error text. The
 * fields have only getters, so they can only be filled by reflection-based reading, such as
 * Gson's, which matches each field name to a JSON key. Renaming a field, or changing its case,
 * silently leaves it null.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * The venues server's reply with one stored venue (dysj).
 */
public class DetailResponse {
    /**
     * Not checked here. A reader must test it before using body, which stays null when the reply
     * has no body key.
     */
    private int status;
    /**
     * The server's error text. It is null when the reply leaves the key out.
     */
    private String exception;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getException() {
        return exception;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * The nesting mirrors the JSON object body → dysj. Flattening it would stop the venue's fields
     * from being filled.
     */
    public static class BodyBean {
        private DysjBean dysj;

        public DysjBean getDysj() {
            return dysj;
        }

        /**
         * Every venue field is a String, including the IS_AQYH, IS_YY and IS_ZL flags, so a reader
         * compares their text rather than testing booleans. Any key missing from the reply leaves
         * its field null.
         */
        public static class DysjBean {
            private String PTYPE_NAME;
            private String PTYPE;
            private String TYPE_NAME;
            private String TYPE;
            private String NAME;
            private String ADDRESS;
            private String JYXZ_NAME;
            private String JYXZ;
            private String ZZQK;
            private String FZR;
            private String TEL;
            private String IS_AQYH;
            private String ZYJG_DEPART;
            private String ZYJG_LEADER;
            private String ZYJG_JGRY;
            /**
             * ZYJG_DEPART1, ZYJG_LEADER1 and ZYJG_JGRY1 are separate keys from the unsuffixed
             * three, and the two sets are read independently of each other.
             */
            private String ZYJG_DEPART1;
            private String ZYJG_LEADER1;
            private String ZYJG_JGRY1;
            private String IS_YY;
            private String IS_ZL;
            private String REMARK;
            private String PIC;

            public String getPTYPE_NAME() {
                return PTYPE_NAME;
            }

            public String getPTYPE() {
                return PTYPE;
            }

            public String getTYPE_NAME() {
                return TYPE_NAME;
            }

            public String getTYPE() {
                return TYPE;
            }

            public String getNAME() {
                return NAME;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            public String getJYXZ_NAME() {
                return JYXZ_NAME;
            }

            public String getJYXZ() {
                return JYXZ;
            }

            public String getZZQK() {
                return ZZQK;
            }

            public String getFZR() {
                return FZR;
            }

            public String getTEL() {
                return TEL;
            }

            public String getIS_AQYH() {
                return IS_AQYH;
            }

            public String getZYJG_DEPART() {
                return ZYJG_DEPART;
            }

            public String getZYJG_LEADER() {
                return ZYJG_LEADER;
            }

            public String getZYJG_JGRY() {
                return ZYJG_JGRY;
            }

            public String getZYJG_DEPART1() {
                return ZYJG_DEPART1;
            }

            public String getZYJG_LEADER1() {
                return ZYJG_LEADER1;
            }

            public String getZYJG_JGRY1() {
                return ZYJG_JGRY1;
            }

            public String getIS_YY() {
                return IS_YY;
            }

            public String getIS_ZL() {
                return IS_ZL;
            }

            public String getREMARK() {
                return REMARK;
            }

            public String getPIC() {
                return PIC;
            }
        }
    }
}
