/*
 * Wraps an ORMLite Dao for CanteenOrmLiteBean rows, taken from the helper that
 * DatabaseHelper.getHelper returns, offering insert, update, delete, image lookup and count. Rows
 * are addressed by task_id with object_id, optionally narrowed further by target_id, so a pair can
 * cover several rows that differ in target_id. After an insert or a full update the bean is
 * refreshed from its stored row. Database errors are logged inside each method and reach callers
 * as null, an empty or null path, or zero.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.CanteenOrmLiteBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.sql.SQLException;
import java.util.List;

// 数据库业务类
public class CanteenDao {

    private DatabaseHelper mHelper;
    /**
     * Dao keyed by Integer id; left null if the constructor's lookup throws.
     */
    private Dao<CanteenOrmLiteBean, Integer> mOrmLiteBeen;

    // 创建Dao
    public CanteenDao(Context context) {
        try {
            mHelper = DatabaseHelper.getHelper(context);
            mOrmLiteBeen = mHelper.getDao(CanteenOrmLiteBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 添加一条数据
    public void add(CanteenOrmLiteBean canteenOrmLiteBean) {

        LogUtil.d("添加一条数据");
        try {
            // 三种方式都可以添加数据
            mOrmLiteBeen.create(canteenOrmLiteBean);
            mOrmLiteBeen.createOrUpdate(canteenOrmLiteBean);
            mOrmLiteBeen.createIfNotExists(canteenOrmLiteBean);
            // refresh re-reads the row with this bean's id into the same instance, so the caller's
            // object carries the stored values.
            mOrmLiteBeen.refresh(canteenOrmLiteBean);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }

    }

    // 更新一条数据
    public void update(CanteenOrmLiteBean canteenOrmLiteBean) {
        LogUtil.d("更新一条数据");
        try {
            mOrmLiteBeen.update(canteenOrmLiteBean);
            // Reloads the bean after the write so its fields match what the database now holds.
            mOrmLiteBeen.refresh(canteenOrmLiteBean);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 查询同一task_id的所有
    public List<CanteenOrmLiteBean> queryForTaskId(int task_id) {

        List<CanteenOrmLiteBean> list = null;
        try {
            // A single-value in() acts like eq(); on error the method returns null.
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
        UpdateBuilder<CanteenOrmLiteBean, Integer> updateBuilder = mOrmLiteBeen.updateBuilder();
        try {
            // All three columns must match before img is set; rows sharing task_id and object_id
            // but with another target_id keep their old path.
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
        // A null list from a failed queryForId makes size() throw, which the Exception catch logs
        // as a failed delete.
        List<CanteenOrmLiteBean> canteenOrmLiteBeen = queryForId(task_id, object_id);
        try {
            // Removes every row with this pair whatever its target_id; an empty list deletes
            // nothing.
            for (int i = 0; i < canteenOrmLiteBeen.size(); i++) {
                mOrmLiteBeen.delete(canteenOrmLiteBeen.get(i));
            }

        } catch (Exception e) {
            LogUtil.d("删除失败");
        }
    }

    // 删除一条数据
    public void deleteByTaskId(int task_id, int object_id, int target_id) {

        LogUtil.d("删除对象,task_id==" + task_id + ",object_id==" + object_id + ",target_id==" + target_id);
        List<CanteenOrmLiteBean> warehouseOrmLiteBeanList = queryForId(task_id, object_id, target_id);
        try {
            // Only the first match of the triple is deleted; an empty list makes get(0) throw and
            // the catch just logs the failure.
            mOrmLiteBeen.delete(warehouseOrmLiteBeanList.get(0));

        } catch (Exception e) {
            LogUtil.d("删除失败");
        }
    }

    // 删除一条数据
    public void delete(CanteenOrmLiteBean windowOrmLiteBean) {

        try {
            // ORMLite deletes the row whose id equals this bean's id.
            mOrmLiteBeen.delete(windowOrmLiteBean);

        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 查询绑定的其中一张照片
    public String queryMyImg(int task_id, int object_id, int target_id) {

        // An empty string means no matching row; null means the query failed.
        String img_path = "";
        try {
            List<CanteenOrmLiteBean> windowOrmLiteBeen = mOrmLiteBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).and().eq("target_id", target_id).query();

            // The last returned row's img is kept, so matches holding paths a then b give b.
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
    public List<CanteenOrmLiteBean> queryForId(int task_id, int object_id) {

        List<CanteenOrmLiteBean> list = null;
        try {
            list = mOrmLiteBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).query();

            for (int i = 0; i < list.size(); i++) {
                LogUtil.e("queryForTypeId==" + list.get(i).toString());
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            // Still null here, since query() throws before the assignment.
            return list;
        }

    }

    // 查询唯一id数据
    public List<CanteenOrmLiteBean> queryForId(int task_id, int object_id, int target_id) {

        List<CanteenOrmLiteBean> list = null;
        try {
            // Adds target_id to the filter, narrowing the pair match to a single target.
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
            // The long from countOf is cast to int; a failure leaves 0.
            total = (int) mOrmLiteBeen.countOf();
        } catch (SQLException e) {
            LogUtil.e(e.getMessage());
        }
        return total;
    }
}
