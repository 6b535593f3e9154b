/*
 * Wraps an ORMLite Dao for WarehouseOrmLiteBean rows, taken from the helper that
 * DatabaseHelper.getHelper returns, and offers insert, update, delete, image lookup and count. A
 * row is located by task_id and object_id, and target_id can be added to tell apart rows that
 * share that pair. Inserted and fully updated beans are reloaded from the database afterwards.
 * Failures are caught and logged within each method, so callers get null, an empty or null path,
 * or zero instead of an exception.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WarehouseOrmLiteBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.sql.SQLException;
import java.util.List;

// 数据库业务类
public class WarehouseDao {

    private DatabaseHelper mHelper;
    /**
     * Integer-keyed Dao; stays null when the constructor's lookup fails.
     */
    private Dao<WarehouseOrmLiteBean, Integer> mOrmLiteBeen;

    // 创建Dao
    public WarehouseDao(Context context) {
        try {
            mHelper = DatabaseHelper.getHelper(context);
            mOrmLiteBeen = mHelper.getDao(WarehouseOrmLiteBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 添加一条数据
    public void add(WarehouseOrmLiteBean warehouseOrmLiteBeen) {

        LogUtil.d("添加一条数据");
        try {
            // 三种方式都可以添加数据
            mOrmLiteBeen.create(warehouseOrmLiteBeen);
            mOrmLiteBeen.createOrUpdate(warehouseOrmLiteBeen);
            mOrmLiteBeen.createIfNotExists(warehouseOrmLiteBeen);
            // Reloads the bean from the row carrying its id, so the passed instance ends up with
            // the stored column values.
            mOrmLiteBeen.refresh(warehouseOrmLiteBeen);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }

    }

    // 更新一条数据
    public void update(WarehouseOrmLiteBean warehouseOrmLiteBean) {
        LogUtil.d("更新一条数据");
        try {
            mOrmLiteBeen.update(warehouseOrmLiteBean);
            // Re-reads the row just written so the caller's object mirrors the database.
            mOrmLiteBeen.refresh(warehouseOrmLiteBean);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 查询同一task_id的所有
    public List<WarehouseOrmLiteBean> queryForTaskId(int task_id) {

        List<WarehouseOrmLiteBean> list = null;
        try {
            // Single-value in() matches like eq(); returns null when the query throws.
            list = mOrmLiteBeen.queryBuilder().where().in("task_id", task_id).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return list;
    }

    // 更新一条数据
    public void updateByTypeId(int task_id, int object_id, int target_id, String img_path) {

        LogUtil.d("更新一条数据");
        UpdateBuilder<WarehouseOrmLiteBean, Integer> updateBuilder = mOrmLiteBeen.updateBuilder();
        try {
            // Requires task_id, object_id and target_id all to match; e.g. with targets 1 and 2
            // under one pair, passing target_id 2 changes only that row's img.
            updateBuilder.updateColumnValue("img", img_path).where().eq("task_id", task_id).and().eq("object_id", object_id).and().eq("target_id", target_id);
            updateBuilder.update();

        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 删除匹配的全部数据
    public void deleteByTaskId(int task_id, int object_id) {

        LogUtil.d("删除对象,task_id==" + task_id + ",object_id==" + object_id);
        // If queryForId failed it returned null, so size() below throws and the catch logs the
        // failed delete.
        List<WarehouseOrmLiteBean> warehouseOrmLiteBeanList = queryForId(task_id, object_id);
        try {
            // Deletes each row of the pair across all target_id values; no matches means no
            // deletes.
            for (int i = 0; i < warehouseOrmLiteBeanList.size(); i++) {
                mOrmLiteBeen.delete(warehouseOrmLiteBeanList.get(i));
            }

        } catch (Exception e) {
            LogUtil.d("删除失败");
        }
    }

    // 删除一条数据
    public void deleteByTaskId(int task_id, int object_id, int target_id) {

        LogUtil.d("删除对象,task_id==" + task_id + ",object_id==" + object_id + ",target_id==" + target_id);
        List<WarehouseOrmLiteBean> warehouseOrmLiteBeanList = queryForId(task_id, object_id, target_id);
        try {
            // Removes only the first row matching all three columns; an empty list throws at
            // get(0) and is merely logged.
            mOrmLiteBeen.delete(warehouseOrmLiteBeanList.get(0));

        } catch (Exception e) {
            LogUtil.d("删除失败");
        }
    }

    // 删除一条数据
    public void delete(WarehouseOrmLiteBean windowOrmLiteBean) {

        try {
            // ORMLite removes the row by the id held in this bean.
            mOrmLiteBeen.delete(windowOrmLiteBean);

        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 查询绑定的其中一张照片
    public String queryMyImg(int task_id, int object_id, int target_id) {

        // Empty string when nothing matches, null when the query fails.
        String img_path = "";
        try {
            List<WarehouseOrmLiteBean> windowOrmLiteBeen = mOrmLiteBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).and().eq("target_id", target_id).query();

            // Later rows overwrite earlier ones, so the path of the last row returned is the
            // result.
            for (int i = 0; i < windowOrmLiteBeen.size(); i++) {
                img_path = windowOrmLiteBeen.get(i).getImg();
                LogUtil.e("img_path==" + img_path);
            }
            return img_path;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            return null;
        }
    }

    // 查询唯一id数据
    public List<WarehouseOrmLiteBean> queryForId(int task_id, int object_id) {

        List<WarehouseOrmLiteBean> list = null;
        try {
            list = mOrmLiteBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).query();

            for (int i = 0; i < list.size(); i++) {
                LogUtil.e("queryForTypeId==" + list.get(i).toString());
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            // Null here, since the exception comes from query() before list is set.
            return list;
        }

    }

    // 查询唯一id数据
    public List<WarehouseOrmLiteBean> queryForId(int task_id, int object_id, int target_id) {

        List<WarehouseOrmLiteBean> list = null;
        try {
            // Narrows the pair lookup further with target_id.
            list = mOrmLiteBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).and().eq("target_id", target_id).query();

            for (int i = 0; i < list.size(); i++) {
                LogUtil.e("queryForTypeId==" + list.get(i).toString());
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            return list;
        }

    }

    // 查询数据库条数
    public int getCount() {
        int total = 0;
        try {
            // countOf gives a long, narrowed to int; on failure total stays 0.
            total = (int) mOrmLiteBeen.countOf();
        } catch (SQLException e) {
            LogUtil.e(e.getMessage());
        }
        return total;
    }
}
