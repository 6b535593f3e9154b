/*
 * Wraps an OrmLite DAO for WindowOrmLiteBean rows. The DAO is obtained once in the constructor
 * from the shared DatabaseHelper, and every method uses it afterwards. Rows are looked up, updated
 * and deleted by combinations of task_id, object_id and target_id. Every method catches database
 * errors itself and only logs them, so callers see a failure only as a null, empty or zero result,
 * or as no change at all.
 */
package com.zalnemex.backstage.module.home.polling.ormlite.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zalnemex.backstage.module.home.polling.ormlite.bean.WindowOrmLiteBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.sql.SQLException;
import java.util.List;

public class WindowDao
{
	/**
	 * Helper returned by DatabaseHelper.getHelper, used only in the constructor to obtain the DAO
	 * below.
	 */
	private DatabaseHelper mHelper;
	/**
	 * Set once in the constructor; all queries and writes in this class go through it.
	 */
	private Dao<WindowOrmLiteBean, Integer> mWindowOrmLiteBeen;

	public WindowDao(Context context)
	{
		try
		{
			mHelper = DatabaseHelper.getHelper(context);
			mWindowOrmLiteBeen = mHelper.getDao(WindowOrmLiteBean.class);
		}
		catch (SQLException e)
		{
			// A failure here is only logged, which leaves the DAO field unset.
			e.printStackTrace();
			LogUtil.e(e.getMessage());
		}
	}

	// 添加对象
	public void add(WindowOrmLiteBean windowOrmLiteBean)
	{
		try
		{
			mWindowOrmLiteBeen.create(windowOrmLiteBean);
			mWindowOrmLiteBeen.createOrUpdate(windowOrmLiteBean);
			mWindowOrmLiteBeen.createIfNotExists(windowOrmLiteBean);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			LogUtil.e(e.getMessage());
		}
	}

	// 更新对象
	public void update(WindowOrmLiteBean windowOrmLiteBean)
	{
		try
		{
			mWindowOrmLiteBeen.update(windowOrmLiteBean);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			LogUtil.e(e.getMessage());
		}
	}

	// 根据task_id查询
	public List<WindowOrmLiteBean> queryForTaskId(int task_id)
	{
		List<WindowOrmLiteBean> list = null;
		try
		{
			// in() with a single value matches the same rows as an equality test; the list stays
			// null if the query throws.
			list = mWindowOrmLiteBeen.queryBuilder().where().in("task_id", task_id).query();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			LogUtil.e(e.getMessage());
		}

		return list;
	}

	public void updateByTypeId(int task_id, int object_id, int target_id, String img_path)
	{

		LogUtil.d("更新一条数据");

		UpdateBuilder<WindowOrmLiteBean, Integer> builder = mWindowOrmLiteBeen.updateBuilder();
		try
		{
			// Sets img to img_path on every row whose three ids all match; if nothing matches, no
			// row is changed and none is created.
			builder.updateColumnValue("img", img_path).where().eq("task_id", task_id).and().eq("object_id", object_id).and().eq("target_id", target_id);

			builder.update();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			LogUtil.e(e.getMessage());
		}
	}

	public void deleteByTaskId(int task_id, int object_id)
	{
		LogUtil.d("删除对象,task_id==" + task_id + ",object_id==" + object_id);

		// The two-id query returns null on a database error; size() on null then throws and is
		// caught below, so nothing is deleted.
		List<WindowOrmLiteBean> list = queryForId(task_id, object_id);
		try
		{
			// Deletes matching rows one at a time; a failure stops the loop and leaves the later
			// rows in place.
			for (int i = 0; i < list.size(); i++)
			{
				mWindowOrmLiteBeen.delete(list.get(i));
			}
		}
		catch (Exception e)
		{
			LogUtil.d("删除失败");
		}
	}

	public void deleteByTaskId(int task_id, int object_id, int target_id)
	{
		LogUtil.d("删除对象,task_id==" + task_id + ",object_id==" + object_id + ",target_id==" + target_id);

		List<WindowOrmLiteBean> list = queryForId(task_id, object_id, target_id);
		try
		{
			// Only the first match is deleted; an empty or null result makes get(0) throw, which
			// is caught and logged as a failed delete.
			mWindowOrmLiteBeen.delete(list.get(0));
		}
		catch (Exception e)
		{
			LogUtil.d("删除失败");
		}
	}

	// 删除对象
	public void delete(WindowOrmLiteBean windowOrmLiteBean)
	{
		try
		{
			mWindowOrmLiteBeen.delete(windowOrmLiteBean);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			LogUtil.e(e.getMessage());
		}
	}

	public String queryMyImg(int task_id, int object_id, int target_id)
	{
		// Starts as an empty string, so a query with no matches returns "" rather than null.
		String img_path = "";
		try
		{
			List<WindowOrmLiteBean> list = mWindowOrmLiteBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).and().eq("target_id", target_id).query();
			// When several rows match, each one overwrites img_path, so the last row's image path
			// is returned.
			for (int i = 0; i < list.size(); i++)
			{
				img_path = list.get(i).getImg();
				LogUtil.e("img_path==" + img_path);
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			LogUtil.e(e.getMessage());
			// null marks a database error, as distinct from the empty result for no match.
			img_path = null;
		}

		return img_path;
	}

	// 根据task_id,object_id查询
	public List<WindowOrmLiteBean> queryForId(int task_id, int object_id)
	{
		List<WindowOrmLiteBean> list = null;
		try
		{
			// Matches on task_id and object_id only, so rows for every target_id of that pair come
			// back; each row is logged.
			list = mWindowOrmLiteBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).query();
			for (int i = 0; i < list.size(); i++)
			{
				LogUtil.e("queryForTypeId==" + list.get(i).toString());
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			LogUtil.e(e.getMessage());
			list = null;
		}

		return list;
	}

	// 根据task_id,object_id,target_id查询
	public List<WindowOrmLiteBean> queryForId(int task_id, int object_id, int target_id)
	{
		List<WindowOrmLiteBean> list = null;
		try
		{
			// Narrows the match to one target as well, usually giving zero or one row; each row
			// found is logged.
			list = mWindowOrmLiteBeen.queryBuilder().where().eq("task_id", task_id).and().eq("object_id", object_id).and().eq("target_id", target_id).query();
			for (int i = 0; i < list.size(); i++)
			{
				LogUtil.e("queryForTypeId==" + list.get(i).toString());
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			LogUtil.e(e.getMessage());
			list = null;
		}

		return list;
	}

	public int getCount()
	{
		int i = 0;
		try
		{
			// countOf() returns a long, and the cast keeps only the low 32 bits, so a count above
			// Integer.MAX_VALUE would wrap.
			i = (int) mWindowOrmLiteBeen.countOf();
		}
		catch (SQLException e)
		{
			LogUtil.e(e.getMessage());
			// A failed count reports 0, which looks the same as an empty table.
			i = 0;
		}
		return i;
	}

}
