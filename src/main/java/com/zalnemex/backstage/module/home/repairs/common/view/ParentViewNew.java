/*
 * Declares a view contract whose one method asks for a loading state.
 */
package com.zalnemex.backstage.module.home.repairs.common.view;

public interface ParentViewNew {

    void showLoading();
}
