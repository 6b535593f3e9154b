/*
 * Keeps window photos in a table of their own, with every column inherited from PhotoOrmLiteBean.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.bean;

import com.j256.ormlite.table.DatabaseTable;

// 窗口巡检待上传的照片
@DatabaseTable(tableName = "window")
public class WindowOrmLiteBean extends PhotoOrmLiteBean {

    public WindowOrmLiteBean() {
    }
}
