/*
 * Mirrors a paged reply of notes as pager.result, each note with its id, text and last change
 * time, all strings. The nesting follows the JSON keys, so pager or result is null when left out.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * One page of the user's notes.
 */
public class NoteListBean {
    private PagerBean pager;

    public PagerBean getPager() {
        return pager;
    }

    public static class PagerBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String id;
            private String content;
            private String modifyTime;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getModifyTime() {
                return modifyTime;
            }
        }
    }
}
