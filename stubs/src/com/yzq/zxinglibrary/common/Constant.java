// Stand-in for zxinglibrary (com.yzq.zxinglibrary.common.Constant): the result extra's name.
package com.yzq.zxinglibrary.common;

/**
 * Holds only the result key; the library's Constant defines more.
 */
public class Constant {

    public static final String CODED_CONTENT = "codedContent";
}
