/*
 * Approval detail: the inherited data list holds the form items, and datasetshliset holds the
 * review records, which the reply sends under their own key.
 */
package com.iss.androidoa.bean;

import java.util.List;

/**
 * 审批详情：表单项 data 与审核记录 datasetshliset
 */
public class ShXqBean extends DataListResult<ShXqBean.DataBean> {
    /**
     * Null when the reply omits the records; it is separate from getData.
     */
    private List<DatasetshlisetBean> datasetshliset;

    public List<DatasetshlisetBean> getDatasetshliset() {
        return datasetshliset;
    }

    /**
     * 表单项，type："1" 文本，"2" 数字，"4" 日期，"5" 图片（Base64）
     */
    public static class DataBean {
        /**
         * type is a string code; compare it with equals, for example "5".equals(type).
         */
        private String type;
        private String name;
        private String value;
        private String ts;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * value is the only field that can change after the object is built.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public String getTs() {
            return ts;
        }
    }

    /**
     * 审核记录，taskstatus：0 待审核，1 审核通过，2 审核不通过
     */
    public static class DatasetshlisetBean {
        /**
         * Stored as an int, so a missing value defaults to 0, the pending state.
         */
        private int taskstatus;
        private String shname;
        private String kshname;
        private String endtime;
        /**
         * The field name is used as it stands and must match the reply key exactly.
         */
        private String conment;

        public int getTaskstatus() {
            return taskstatus;
        }

        public String getShname() {
            return shname;
        }

        public String getKshname() {
            return kshname;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getConment() {
            return conment;
        }
    }
}
