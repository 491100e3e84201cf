/*
 * Holds a public list of BmlistEntity rows, each a bmid and bmmc string pair.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class DepartmentListResultBean {
    public List<BmlistEntity> bmlist;

    public static class BmlistEntity {
        public String bmid;
        public String bmmc;
    }
}
