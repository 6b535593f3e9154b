/*
 * Generic view callbacks that receive data of type T, either whole or tagged with its page number.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view;

import com.zalnemex.backstage.module.commit.base.ParentView;

/**
 * 接口和实现类中替换范型
 */

public interface WareHoursingView<T> extends ParentView{

	void setData(T data);

	void setData(int page, T data);

}
