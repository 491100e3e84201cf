/*
 * Holds a yhid string and a public list of CodelistEntity rows, each carrying the strings xh, code
 * and content.
 */
package com.iss.androidoa.bean;

import java.util.List;

public class CommonTypeResultBean  {

    public String yhid;

    public List<CodelistEntity> codelist;

    public static class CodelistEntity {
        public String xh;
        public String code;
        public String content;
    }
}
