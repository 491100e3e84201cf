package com.iss.androidoa.load;

 /**
 * 带进度的监听
 */
public interface ProgressListener {
    /**
     * @param read    当前读取字节数
     * @param count   总字节数
     * @param done    下载是否结束
     */
    void onProgress(long read, long count, boolean done);
}
