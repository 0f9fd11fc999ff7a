// Stand-in for JetpackMvvm's BaseResponse (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.network;

/** A server answer: whether it succeeded, its code, data and message. */
public abstract class BaseResponse<T> {

    public abstract boolean isSucces();

    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();
}
