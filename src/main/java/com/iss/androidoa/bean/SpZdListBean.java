/*
 * A single form-field definition used when creating a process. It is Serializable with a setter
 * for every field, so it can be passed between screens and edited.
 */
package com.iss.androidoa.bean;

import java.io.Serializable;

/**
 * 创建流程时的表单字段，type："1" 文本，"2" 数字，"3" 单选框，"4" 日期，"5" 图片
 */
public class SpZdListBean implements Serializable {
    private String name;
    private String type;
    private String ts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        // Prints all three fields, for example SpZdListBean{name='a', type='1', ts='b'}.
        return "SpZdListBean{name='" + name + "', type='" + type + "', ts='" + ts + "'}";
    }
}
