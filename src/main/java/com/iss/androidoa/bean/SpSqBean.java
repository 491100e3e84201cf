/*
 * Form fields for an approval application. The setters let the screen write the user's input back
 * into each row before it is sent.
 */
package com.iss.androidoa.bean;

/**
 * 审批申请表单字段
 */
public class SpSqBean extends DataListResult<SpSqBean.DataBean> {
    /**
     * 表单项，type："1" 文本，"2" 数字，"4" 日期，"5" 图片；status 保存填写的值，url 保存图片 Base64
     */
    public static class DataBean {
        private String type;
        private String name;
        private String ts;
        private String url;
        private String status;

        public String getType() {
            return type;
        }

        /**
         * type can be changed after parsing, so a row's input kind is not fixed.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getTs() {
            return ts;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Holds the image as Base64 text, which can be long.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Stores the entered value as text whatever the field type.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
