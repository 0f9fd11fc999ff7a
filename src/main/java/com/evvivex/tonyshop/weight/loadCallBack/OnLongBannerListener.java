/*
 * Single-method callback that hands an item of type T and its int position to the listener.
 */
package com.evvivex.tonyshop.weight.loadCallBack;

public interface OnLongBannerListener<T> {

    void OnLongBannerClick(T e, int position);
}
