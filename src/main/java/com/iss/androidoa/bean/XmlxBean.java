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

    public void setStatus(String status) {
        this.status = status;
    }

    public List<XmmcBean> getXmmc() {
        return xmmc;
    }

    public void setXmmc(List<XmmcBean> xmmc) {
        this.xmmc = xmmc;
    }

    public static class XmmcBean {
        private String xmmc;

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }
    }
}
