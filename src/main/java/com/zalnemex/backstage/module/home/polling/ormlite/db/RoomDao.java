/*
 * Wraps an ORMLite Dao for RoomLiteBean rows, taken from the helper that DatabaseHelper.getHelper
 * returns, and exposes insert, update, delete, counting and several lookups. Rows can be reached
 * by Integer primary key, by the task_id and object_id pair, or in groups by task_id, apartment_id
 * or floor_id. The two queryForId overloads differ in kind: the one-argument form returns a single
 * bean by primary key, the two-argument form a list filtered on columns. Errors are logged inside
 * each method and reach callers as null, an empty path or zero.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.RoomLiteBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.sql.SQLException;
import java.util.List;

// 数据库业务类
public class RoomDao {

    private DatabaseHelper mHelper;
    /**
     * Dao keyed by Integer id; null if the constructor's lookup threw.
     */
    private Dao<RoomLiteBean, Integer> mRoomBeen;

    // 创建Dao
    public RoomDao(Context context) {
        try {
            mHelper = DatabaseHelper.getHelper(context);
            mRoomBeen = mHelper.getDao(RoomLiteBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 添加一条数据
    public void add(RoomLiteBean roomLiteBean) {

        try {
            // 三种方式都可以添加数据
            mRoomBeen.create(roomLiteBean);
            mRoomBeen.createOrUpdate(roomLiteBean);
            mRoomBeen.createIfNotExists(roomLiteBean);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }

    }

    // 查询同一task_id的所有
    public List<RoomLiteBean> queryForTaskId(int task_id) {

        List<RoomLiteBean> list = null;
        try {
            // One-value in() selects the same rows as eq on task_id; null is returned on failure.
            list = mRoomBeen.queryBuilder().where().in("task_id", task_id).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return list;
    }

    // 查询唯一id数据
    public List<RoomLiteBean> queryForId(int task_id, int object_id) {

        List<RoomLiteBean> list = null;
        try {
            // Any number of rows can match the pair; the loop below only logs them.
            list = mRoomBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).query();

            for (int i = 0; i < list.size(); i++) {
                LogUtil.e("queryForTypeId==" + list.get(i).toString());
            }
            return list;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            // Null at this point, because query() throws before list is assigned.
            return list;
        }

    }

    // 查询照片
    public String queryMyImg(int task_id, int object_id) {

        // An empty string signals no match; null signals a failed query.
        String img_path = "";
        try {
            List<RoomLiteBean> roomLiteBeen = mRoomBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).query();

            // The final iteration wins, so rows with paths a then b return b.
            for (int i = 0; i < roomLiteBeen.size(); i++) {
                img_path = roomLiteBeen.get(i).getImg();
                LogUtil.e("img_path==" + img_path);
            }
            return img_path;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            return null;
        }
    }

    // 更新一条数据
    public void updateByTypeId(int task_id, int object_id, String img_path) {

        LogUtil.d("更新一条数据");
        UpdateBuilder<RoomLiteBean, Integer> updateBuilder = mRoomBeen.updateBuilder();
        try {
            // Rewrites img on each row that has both this task_id and this object_id; no match
            // leaves the table unchanged without error.
            updateBuilder.updateColumnValue("img", img_path).where().eq("task_id", task_id).and().eq("object_id", object_id);
            updateBuilder.update();

        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 查询数据库条数
    public int getCount() {
        int total = 0;
        try {
            // countOf yields a long, cast here to int; failures return 0.
            total = (int) mRoomBeen.countOf();
        } catch (SQLException e) {
            LogUtil.e(e.getMessage());
        }
        return total;
    }

    // 更新一条数据
    public void update(RoomLiteBean roomLiteBean) {

        try {
            mRoomBeen.update(roomLiteBean);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
    }

    // 删除一条数据
    public void deleteByTaskId(int task_id, int object_id) {

        LogUtil.d("删除对象,task_id==" + task_id + ",object_id==" + object_id);
        // queryForId returns null on a failed query, which makes get(0) below throw as well.
        List<RoomLiteBean> roomLiteBeen = queryForId(task_id, object_id);
        try {
            // Only the first match is removed; an empty or null list throws and the Exception
            // catch logs a failed delete instead.
            mRoomBeen.delete(roomLiteBeen.get(0));

        } catch (Exception e) {
            LogUtil.d("删除失败");
        }
    }

    // 查询唯一id数据
    public RoomLiteBean queryForId(int id) {

        RoomLiteBean roomLiteBean = null;
        try {
            // Primary-key lookup; an id with no row gives null, the same value returned after a
            // database error.
            roomLiteBean = mRoomBeen.queryForId(id);
            return roomLiteBean;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            return roomLiteBean;
        }

    }

    // 查同一apartment_id的所有
    public List<RoomLiteBean> queryForApartmentId(int apartment_id) {

        List<RoomLiteBean> list = null;
        try {
            // Groups rooms by apartment_id; a one-value in() behaves like eq().
            list = mRoomBeen.queryBuilder().where().in("apartment_id", apartment_id).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return list;
    }

    // 查同一floor_id的所有
    public List<RoomLiteBean> queryForFloorId(int floor_id) {

        List<RoomLiteBean> list = null;
        try {
            // Same grouping on floor_id; null on failure, an empty list when none match.
            list = mRoomBeen.queryBuilder().where().in("floor_id", floor_id).query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return list;
    }

    // 查询全部
    public List<RoomLiteBean> queryForAll() {

        List<RoomLiteBean> list = null;
        try {
            // Loads every row; null on failure.
            list = mRoomBeen.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return list;
    }
}
