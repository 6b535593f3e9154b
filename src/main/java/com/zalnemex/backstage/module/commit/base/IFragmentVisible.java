/*
 * Callbacks a fragment implements to react when it becomes visible or hidden.
 */
package com.zalnemex.backstage.module.commit.base;

public interface IFragmentVisible {

    public void onVisible();

    public void onInvisible();
}
