// Stand-in for Tencent X5 (com.tencent.smtt.sdk.ValueCallback), which extends Android's own.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
