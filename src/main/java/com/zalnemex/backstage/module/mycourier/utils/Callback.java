/*
 * Defines a generic one-method callback that hands a single value of type T to whoever implements
 * it.
 */
package com.zalnemex.backstage.module.mycourier.utils;

/**
 * 通用回调接口
 */
public interface Callback<T> {
  void onCallback(T params);

}
