/*
 * Carries eighteen int counters and one String value as a plain mutable bean. Each field is read
 * and written only through its own getter and setter, with no validation, derivation or links
 * between fields.
 */
package com.raltaro.wisdomcity.entity.task;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every counter at
 * 0 and sspEnable null until its setter runs.
 */
public class HomeTask {

    private int groupNum;

    /**
     * The one non-numeric field; it is stored and returned as given, so callers comparing it must
     * handle null and whatever text the setter received.
     */
    private String sspEnable;

    private int bmybNum;

    private int leadChkNum;
    private int sspyscNum;
    private int sspyjjNum;
    private int finishNum;
    private int keyNum;
    private int aboutMeNum;
    private int focusNum;

    /**
     * Blank lines split the counters into groups; the grouping is layout only, and no code here
     * relates one group to another.
     */
    private int doingNum;
    private int chkNum;
    private int callNum;
    private int newNum;

    private int dsNum;
    private int ysNum;
    private int nrCallNum;
    private int authCount;
    private int unAuthCount;


    /**
     * Accessors come in their own order rather than field order, and each setter overwrites its
     * field outright and accepts any int, including negatives.
     */
    public int getLeadChkNum() {
        return leadChkNum;
    }

    public void setLeadChkNum(int leadChkNum) {
        this.leadChkNum = leadChkNum;
    }

    public int getDsNum() {
        return dsNum;
    }

    public void setDsNum(int dsNum) {
        this.dsNum = dsNum;
    }

    public int getAboutMeNum() {
        return aboutMeNum;
    }

    public void setAboutMeNum(int aboutMeNum) {
        this.aboutMeNum = aboutMeNum;
    }

    public int getAuthCount() {
        return authCount;
    }

    public void setAuthCount(int authCount) {
        this.authCount = authCount;
    }

    public int getUnAuthCount() {
        return unAuthCount;
    }

    public void setUnAuthCount(int unAuthCount) {
        this.unAuthCount = unAuthCount;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    /**
     * Returns null when setSspEnable was never called or was called with null.
     */
    public String getSspEnable() {
        return sspEnable;
    }

    public void setSspEnable(String sspEnable) {
        this.sspEnable = sspEnable;
    }

    public int getBmybNum() {
        return bmybNum;
    }

    public void setBmybNum(int bmybNum) {
        this.bmybNum = bmybNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public int getSspyscNum() {
        return sspyscNum;
    }

    public void setSspyscNum(int sspyscNum) {
        this.sspyscNum = sspyscNum;
    }

    public int getYsNum() {
        return ysNum;
    }

    public void setYsNum(int ysNum) {
        this.ysNum = ysNum;
    }

    public int getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }

    public int getDoingNum() {
        return doingNum;
    }

    public void setDoingNum(int doingNum) {
        this.doingNum = doingNum;
    }

    public int getChkNum() {
        return chkNum;
    }

    public void setChkNum(int chkNum) {
        this.chkNum = chkNum;
    }

    public int getCallNum() {
        return callNum;
    }

    public void setCallNum(int callNum) {
        this.callNum = callNum;
    }

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }

    public int getSspyjjNum() {
        return sspyjjNum;
    }

    public void setSspyjjNum(int sspyjjNum) {
        this.sspyjjNum = sspyjjNum;
    }

    /**
     * Like every other counter, nrCallNum reads 0 when no setter call has reached it, so zero
     * cannot be told apart from unset.
     */
    public int getNrCallNum() {
        return nrCallNum;
    }

    public void setNrCallNum(int nrCallNum) {
        this.nrCallNum = nrCallNum;
    }
}
