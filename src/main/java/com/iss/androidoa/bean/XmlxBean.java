/*
 * Project type list: a status string and rows that each hold one name.
 */
package com.iss.androidoa.bean;

import java.util.List;

/**
 * 项目类型列表
 */
public class XmlxBean {
    private String status;
    private List<XmmcBean> xmmc;

    public String getStatus() {
        return status;
    }

    public List<XmmcBean> getXmmc() {
        return xmmc;
    }

    public static class XmmcBean {
        private String xmmc;

        public String getXmmc() {
            return xmmc;
        }
    }
}
