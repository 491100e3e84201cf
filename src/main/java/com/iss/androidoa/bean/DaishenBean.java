/*
 * Holds eleven private fields behind plain getters and setters, with bmldshsj typed Object and the
 * other ten Strings; it is the element type of DaishenlistBean.info. No field has an initializer,
 * so each getter returns null until its setter runs.
 */
package com.iss.androidoa.bean;

public class DaishenBean {


    /**
     * Typed Object, so callers must check its runtime type before casting; the remaining fields
     * are Strings.
     */
    private Object bmldshsj;
    private String bxid;
    private String xckssj;
    private String bxdzt;
    private String  xmmc;

    public Object getBmldshsj() {
        return bmldshsj;
    }

    public void setBmldshsj(Object bmldshsj) {
        this.bmldshsj = bmldshsj;
    }

    public String getXckssj() {
        return xckssj;
    }

    public void setXckssj(String xckssj) {
        this.xckssj = xckssj;
    }

    public String getBxdzt() {
        return bxdzt;
    }

    public void setBxdzt(String bxdzt) {
        this.bxdzt = bxdzt;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getBxid() {
        return bxid;
    }

    public void setBxid(String bxid) {
        this.bxid = bxid;
    }

    /**
     * Reads ygid, which is declared further down; Java lets methods refer to fields declared later
     * in the class, so this ordering does not affect behaviour.
     */
    public String getYgid() {
        return ygid;
    }

    public void setYgid(String ygid) {
        this.ygid = ygid;
    }

    public String getBmldshzt() {
        return bmldshzt;
    }

    public void setBmldshzt(String bmldshzt) {
        this.bmldshzt = bmldshzt;
    }


    public String getXcjssj() {
        return xcjssj;
    }

    public void setXcjssj(String xcjssj) {
        this.xcjssj = xcjssj;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXmlx() {
        return xmlx;
    }

    public void setXmlx(String xmlx) {
        this.xmlx = xmlx;
    }

    public String getBxrylx() {
        return bxrylx;
    }

    public void setBxrylx(String bxrylx) {
        this.bxrylx = bxrylx;
    }

    /**
     * These six fields come after the methods that use them; moving them would change nothing
     * because none has an initializer.
     */
    private String bmldshzt;
    private String ygid;
    private String xcjssj;
    private String xm;
    private String xmlx;
    private String bxrylx;
}
