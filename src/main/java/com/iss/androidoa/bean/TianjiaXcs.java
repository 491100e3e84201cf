/*
 * One trip or project row; the same class also serves as a group header, chosen by the cfd text.
 */
package com.iss.androidoa.bean;

/**
 * 出差行程/项目条目：cfd 出发地，mdd 目的地（或项目名称），xcsj 时间，id，shzt 审核状态；
 * cfd 为 "行程" 或 "项目" 时是分组标题行
 */
public class TianjiaXcs {
    private String cfd;
    private String mdd;
    private String xcsj;
    private String id;
    private String shzt;

    public TianjiaXcs(String cfd, String mdd, String xcsj) {
        // The short form fills id and shzt with empty strings, not null, so header rows can be
        // read without null checks.
        this(cfd, mdd, xcsj, "", "");
    }

    public TianjiaXcs(String cfd, String mdd, String xcsj, String id, String shzt) {
        this.cfd = cfd;
        this.mdd = mdd;
        this.xcsj = xcsj;
        this.id = id;
        this.shzt = shzt;
    }

    public String getCfd() {
        return cfd;
    }

    public String getMdd() {
        return mdd;
    }

    public String getXcsj() {
        return xcsj;
    }

    public String getId() {
        return id;
    }

    public String getShzt() {
        return shzt;
    }
}
