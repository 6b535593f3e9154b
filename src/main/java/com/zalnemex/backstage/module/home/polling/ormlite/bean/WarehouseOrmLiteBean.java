/*
 * Keeps warehouse photos in a table of their own, with every column inherited from
 * PhotoOrmLiteBean.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.bean;

import com.j256.ormlite.table.DatabaseTable;

// 仓库巡检待上传的照片
@DatabaseTable(tableName = "warehouse")
public class WarehouseOrmLiteBean extends PhotoOrmLiteBean {

    public WarehouseOrmLiteBean() {
    }
}
