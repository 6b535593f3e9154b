/*
 * Provides insert, update, delete, image lookup and count operations on ApartmentOrmLiteBean rows
 * through an ORMLite Dao obtained from the helper that DatabaseHelper.getHelper returns. Rows are
 * picked either by their Integer primary key or by the pair of task_id and object_id columns,
 * while task_id alone selects a whole group. Each method catches database errors and logs them, so
 * callers receive a null list, a null or empty path, or a zero count instead of an exception. All
 * operations go through the one Dao field set in the constructor.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.ApartmentOrmLiteBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.sql.SQLException;
import java.util.List;

// 数据库业务类
public class ApartmentDao {

    private DatabaseHelper mHelper;
    /**
     * ORMLite Dao keyed by the Integer primary key; it stays null if the constructor's lookup
     * throws.
     */
    private Dao<ApartmentOrmLiteBean, Integer> mApartmentBeen;

    // 创建Dao
    public ApartmentDao(Context context) {
        try {
            mHelper = DatabaseHelper.getHelper(context);
            mApartmentBeen = mHelper.getDao(ApartmentOrmLiteBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 添加一条数据
    public void add(ApartmentOrmLiteBean apartmentBean) {

        LogUtil.d("添加一条数据");
        try {
            // 三种方式都可以添加数据
            mApartmentBeen.create(apartmentBean);
            mApartmentBeen.createOrUpdate(apartmentBean);
            mApartmentBeen.createIfNotExists(apartmentBean);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }

    }

    // 更新一条数据
    public void update(ApartmentOrmLiteBean apartmentBean) {

        try {
            mApartmentBeen.update(apartmentBean);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 更新一条数据
    public void updateByTypeId(int task_id, int object_id, String img_path) {

        LogUtil.d("更新一条数据");
        UpdateBuilder<ApartmentOrmLiteBean, Integer> updateBuilder = mApartmentBeen.updateBuilder();
        try {
            // Sets the img column on every row whose task_id and object_id both match, for example
            // task_id 3 together with object_id 7; when no row matches, nothing changes and no
            // error is raised.
            updateBuilder.updateColumnValue("img", img_path).where().eq("task_id", task_id).and().eq("object_id", object_id);
            updateBuilder.update();

        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 删除一条数据
    public void deleteByTaskId(int task_id, int object_id) {

        LogUtil.d("删除对象,task_id==" + task_id + ",object_id==" + object_id);
        // Matches come from queryForId, which returns null if its query failed and an empty list
        // if nothing matched.
        List<ApartmentOrmLiteBean> apartmentOrmLiteBeen = queryForId(task_id, object_id);
        try {
            // Only the first match is removed; an empty list makes get(0) throw, and the broad
            // Exception catch turns that into a log line instead of a crash.
            mApartmentBeen.delete(apartmentOrmLiteBeen.get(0));

        } catch (Exception e) {
            LogUtil.d("删除失败");
        }
    }

    // 删除一条数据
    public void deleteById(int id) {

        try {
            // Deletes by primary key; an id with no row deletes nothing.
            mApartmentBeen.deleteById(id);

        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 查询同一task_id的所有
    public List<ApartmentOrmLiteBean> queryForTaskId(int task_id) {

        List<ApartmentOrmLiteBean> list = null;
        try {
            // in() with one value selects the same rows as eq(); list remains null when the query
            // throws.
            list = mApartmentBeen.queryBuilder().where().in("task_id", task_id).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return list;
    }

    // 查询照片
    public String queryMyImg(int task_id, int object_id) {

        // Starts empty so that no match returns an empty string, while a database error returns
        // null.
        String img_path = "";
        try {
            List<ApartmentOrmLiteBean> apartmentOrmLiteBeen = mApartmentBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).query();

            // Each match overwrites img_path, so the last row returned wins: rows holding paths a
            // then b yield b.
            for (int i = 0; i < apartmentOrmLiteBeen.size(); i++) {
                img_path = apartmentOrmLiteBeen.get(i).getImg();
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
    public List<ApartmentOrmLiteBean> queryForId(int task_id, int object_id) {

        List<ApartmentOrmLiteBean> list = null;
        try {
            list = mApartmentBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).query();

            for (int i = 0; i < list.size(); i++) {
                LogUtil.e("queryForTypeId==" + list.get(i).toString());
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            // query() throws before the assignment, so this returns null rather than an empty
            // list.
            return list;
        }

    }

    // 查询全部
    public List<ApartmentOrmLiteBean> queryForAll() {

        List<ApartmentOrmLiteBean> list = null;
        try {
            list = mApartmentBeen.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return list;
    }

    // 查询数据库条数
    public int getCount() {
        int total = 0;
        try {
            // countOf returns a long; the int cast keeps its low 32 bits, and a failed count
            // leaves total at 0.
            total = (int) mApartmentBeen.countOf();
        } catch (SQLException e) {
            LogUtil.e(e.getMessage());
        }
        return total;
    }
}
