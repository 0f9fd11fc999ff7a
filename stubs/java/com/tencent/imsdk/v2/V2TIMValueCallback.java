// Stand-in for Tencent IM's V2TIMValueCallback (com.tencent.imsdk.v2): the outcome of a call with a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
