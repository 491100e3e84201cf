/*
 * Holds four private strings, wjid, ggid, wjgs and wjmc, behind plain accessors, plus a toString
 * that renders all four.
 */
package com.iss.androidoa.bean;

public class Dsatta {
    private  String wjid;
    private  String ggid;
    private  String wjgs;
    private  String wjmc;

    /**
     * Wraps each value in single quotes; an unset field prints as the text null inside them, so an
     * empty instance gives Dsatta{wjid='null', ggid='null', wjgs='null', wjmc='null'}.
     */
    @Override
    public String toString() {
        return "Dsatta{" +
                "wjid='" + wjid + '\'' +
                ", ggid='" + ggid + '\'' +
                ", wjgs='" + wjgs + '\'' +
                ", wjmc='" + wjmc + '\'' +
                '}';
    }

    public String getWjid() {
        return wjid;
    }

    public void setWjid(String wjid) {
        this.wjid = wjid;
    }

    public String getGgid() {
        return ggid;
    }

    public void setGgid(String ggid) {
        this.ggid = ggid;
    }

    public String getWjgs() {
        return wjgs;
    }

    public void setWjgs(String wjgs) {
        this.wjgs = wjgs;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }
}
