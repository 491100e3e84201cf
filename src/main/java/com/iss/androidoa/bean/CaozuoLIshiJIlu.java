/*
 * Persists one operation-history entry with LitePal: extending LitePalSupport lets an instance be
 * saved and queried as a table row whose columns come from its fields. Accessors are plain
 * pass-throughs, and toString prints every field.
 */
package com.iss.androidoa.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/*
 *	中文类名：操作历史记录
 */

public class CaozuoLIshiJIlu extends LitePalSupport{
    //行为
    private String xingwei;
    //名字
    @Column(nullable = false)
    private String name;
    //成功失败
    private boolean isSuccess;
    //失败原因
    private String reason;
    //时间
    private String time;
    private String yhid;
    private String weizhi;
    private String bz;

    /**
     * A plain long column of its own, apart from the row id that LitePalSupport keeps; it stays 0
     * until setIds is called.
     */
    private long ids;
    @Override
    public String toString() {
        // Concatenates every field, so a null String field appears as the text null.
        return "CaozuoLIshiJIlu{" +
                "xingwei='" + xingwei + '\'' +
                ", name='" + name + '\'' +
                ", isSuccess=" + isSuccess +
                ", reason='" + reason + '\'' +
                ", time='" + time + '\'' +
                ", yhid='" + yhid + '\'' +
                ", weizhi='" + weizhi + '\'' +
                ", bz='" + bz + '\'' +
                ", ids=" + ids +
                '}';
    }

    public long getIds() {
        return ids;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }



    public String getXingwei() {
        return xingwei;
    }

    public void setXingwei(String xingwei) {
        this.xingwei = xingwei;
    }

    public String getName() {
        return name;
    }

    /**
     * The name column is declared not null, so a record left with a null name cannot be saved.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads the field isSuccess; the accessor pair is named as if the field were success.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getYhid() {
        return yhid;
    }

    public void setYhid(String yhid) {
        this.yhid = yhid;
    }

    public String getWeizhi() {
        return weizhi;
    }

    public void setWeizhi(String weizhi) {
        this.weizhi = weizhi;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }
}
