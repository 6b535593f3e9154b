/*
 * Owns the SQLite file that holds inspection photos waiting for upload: on first open it creates
 * all five photo tables, and when the schema version rises it drops and recreates them. One
 * instance, built from the application context, is returned to every caller. Because onUpgrade
 * drops the tables, any photo still queued at that moment is not kept.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.ApartmentOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.CanteenOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.RoomLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WarehouseOrmLiteBean;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WindowOrmLiteBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.sql.SQLException;

// 巡检待上传照片的数据库
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "polling_img.db";
    /**
     * Raising this number makes SQLite call onUpgrade on the next open, which drops and recreates
     * every table.
     */
    private static final int DB_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    // 单例获取helper,所有Dao共用一个
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // Using the application context keeps the singleton from holding on to whichever
            // Activity asked for it first.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    // 创建表
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // The IfNotExists form makes a repeated call harmless when a table is already present.
            TableUtils.createTableIfNotExists(connectionSource, ApartmentOrmLiteBean.class);
            TableUtils.createTableIfNotExists(connectionSource, RoomLiteBean.class);
            TableUtils.createTableIfNotExists(connectionSource, WarehouseOrmLiteBean.class);
            TableUtils.createTableIfNotExists(connectionSource, CanteenOrmLiteBean.class);
            TableUtils.createTableIfNotExists(connectionSource, WindowOrmLiteBean.class);
        } catch (SQLException e) {
            // All five calls share one try, so the first failing table stops the rest from being
            // created; the error is logged and not rethrown.
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 升级时删表重建
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true argument ignores errors for a table that does not exist, so the upgrade
            // goes on even if some tables were never created.
            TableUtils.dropTable(connectionSource, ApartmentOrmLiteBean.class, true);
            TableUtils.dropTable(connectionSource, RoomLiteBean.class, true);
            TableUtils.dropTable(connectionSource, WarehouseOrmLiteBean.class, true);
            TableUtils.dropTable(connectionSource, CanteenOrmLiteBean.class, true);
            TableUtils.dropTable(connectionSource, WindowOrmLiteBean.class, true);
            // Reuses onCreate to build the empty tables again; rows from before the upgrade are
            // not carried over.
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }
}
