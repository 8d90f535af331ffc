/*
 * Carries the law server's reply for several screens. Everything sits under body: the channel and
 * lawyer lists, a free-use flag, a message and one meeting account. It exposes getters only.
 */
package com.garrenex.law.entity;

import java.util.List;

/**
 * The law server's reply: status 200 on success, else the exception text; the body holds the lists
 * and the meeting account asked for.
 */
public class NewModuleBean {
    private int status;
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
     * The two lists share ChannelListBean: channelList feeds LawMainAdapter and lawyerList feeds
     * LawyersMainAdapter.
     */
    public static class BodyBean {
        private boolean have_free;
        private LawyerhstuserBean lawyerhstuser;
        private String message;
        private List<ChannelListBean> channelList;
        private List<ChannelListBean> lawyerList;

        public boolean isHave_free() {
            return have_free;
        }

        public LawyerhstuserBean getLawyerhstuser() {
            return lawyerhstuser;
        }

        public String getMessage() {
            return message;
        }

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public List<ChannelListBean> getLawyerList() {
            return lawyerList;
        }

        /**
         * A service channel or a lawyer.
         */
        public static class ChannelListBean {
            private String ID;
            private String NAME;
            private String HST_ROOM_ID;

            public String getID() {
                return ID;
            }

            public String getNAME() {
                return NAME;
            }

            public String getHST_ROOM_ID() {
                return HST_ROOM_ID;
            }
        }

        /**
         * A meeting account of the pool.
         */
        public static class LawyerhstuserBean {
            private String USER_NAME;
            private String PASSWORD;

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public String getPASSWORD() {
                return PASSWORD;
            }
        }
    }
}
