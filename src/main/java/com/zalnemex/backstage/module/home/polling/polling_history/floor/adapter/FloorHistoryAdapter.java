/*
 * Supplies a RecyclerView with floor rows, each showing a name plus a progress or result label
 * chosen by object type and evaluation type. setData replaces the list and redraws every row, and
 * a click on a row's container reaches the callback with that row's position through MyListener.
 * For class rows, the completion ratio picks a colour and a percentage. For dormitory-building
 * rows, the evaluation type chooses between a score and a checked mark, and an image icon shows
 * when the row has one.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.floor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.bean.FloorBean;

import java.util.ArrayList;
import java.util.List;

public class FloorHistoryAdapter extends RecyclerView.Adapter<FloorHistoryAdapter.ItemViewHolder>
{
	private List<FloorBean.BodyBean> mList;
	/**
	 * Scratch value rewritten on every class-row bind; it carries nothing from one row to the
	 * next.
	 */
	private int mStatus;
	private MyListener.Callback mCallBack;
	private Context mContext;
	private int mObjectType;// 对象类型 1:学院 2:宿舍楼 3:班级（目标对象）
	private int mEvaluateType;// 评估类型 1:分值评估 2:问题评估

	public FloorHistoryAdapter(Context context, MyListener.Callback callBack, int object_type, int evaluate_type)
	{
		mContext = context;
		mCallBack = callBack;
		mObjectType = object_type;
		mEvaluateType = evaluate_type;
	}

	public void setData(List<FloorBean.BodyBean> list)
	{
		// null is replaced by an empty list, so binding and counting never see null after setData.
		if (list == null)
		{
			mList = new ArrayList<>();
		}
		else
		{
			mList = list;
		}
		notifyDataSetChanged();
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View item = LayoutInflater.from(mContext).inflate(R.layout.fragment_floor_list_item, parent, false);
		AbViewUtil.scaleContentView((ViewGroup) item);
		return new ItemViewHolder(item);
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, final int position)
	{
		// A new listener on each bind captures this position, so a recycled holder reports the row
		// it currently shows.
		holder.mFloorItem.setOnClickListener(new MyListener(position, mCallBack));
		holder.mTvFloor.setText(mList.get(position).getName());

		switch (mObjectType)
		{
		// 当查看班级列表的时候
		case Constant.POLLING_ROOM_FLAG:
			// Status comes from the counts: 0 complete gives 1, fewer than total gives 2, equal to
			// total gives 3, more than total gives 4. For example 0/5 is 1 (yellow), 3/5 is 2
			// (green), 5/5 is 3 (green) and 6/5 is 4 (gray); a 0/0 row takes this first branch.
			if (mList.get(position).getComplete_count() == 0)
			{
				mStatus = 1;// 没有评价
			}
			else if (mList.get(position).getComplete_count() < mList.get(position).getTotal_count())
			{
				mStatus = 2;// 评价未完成
			}
			else if (mList.get(position).getComplete_count() == mList.get(position).getTotal_count())
			{
				mStatus = 3;// 评价完成
			}
			else
			{
				mStatus = 4;// 被撤回
			}

			switch (mStatus)
			{
			case 1:
				holder.mRoomNum.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
				break;
			case 2:
				holder.mRoomNum.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
				break;
			case 3:
				holder.mRoomNum.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
				break;
			case 4:
				holder.mRoomNum.setTextColor(mContext.getResources().getColor(R.color.gray_99));
				break;
			case 5:
				holder.mRoomNum.setTextColor(mContext.getResources().getColor(R.color.gray_99));
				break;

			default:
				break;

			}

			// Class rows never show the image icon.
			holder.mImg.setVisibility(View.GONE);
			String str = null;
			str = mList.get(position).getComplete_count() + "/" + mList.get(position).getTotal_count();
			// A zero total skips the percentage, so no division by zero happens.
			if (mList.get(position).getTotal_count() == 0)
			{
				holder.mRoomNum.setText(str);
			}
			else
			{
				// The division is done in int before the result widens to float, so the fraction
				// is cut off: 1/3 gives 100/3 = 33, shown as "1/3 (33.0%)".
				float p = (mList.get(position).getComplete_count()) * 100 / mList.get(position).getTotal_count();
				holder.mRoomNum.setText(str + " (" + p + "%" + ")");
			}
			break;
		// 当查看宿舍楼的情况
		case Constant.POLLING_FLOOR_FLAG:
			switch (mEvaluateType)
			{
			case Constant.MATE_FLAG:
				holder.mRoomNum.setTextColor(mContext.getResources().getColor(R.color.gray_333333));

				// Only completed rows show a score; for the others the label is hidden entirely.
				if (mList.get(position).getIsComplete() == 1)
				{
					// 复用的条目可能曾被隐藏
					holder.mRoomNum.setVisibility(View.VISIBLE);
					holder.mRoomNum.setText(mList.get(position).getScore() + "分");
				}
				else
				{
					holder.mRoomNum.setVisibility(View.GONE);
				}

				break;
			case Constant.CHOOSE_FLAG:
				holder.mRoomNum.setTextColor(mContext.getResources().getColor(R.color.gray_99));
				// Completed rows read 已检, and the others show an empty label.
				holder.mRoomNum.setText(mList.get(position).getIsComplete() == 1 ? "已检" : "");
				break;
			}
			// Dormitory rows show the image icon only when hasImg is 1.
			holder.mImg.setVisibility(mList.get(position).getHasImg() == 1 ? View.VISIBLE : View.GONE);
			break;

		}
	}

	@Override
	public int getItemCount()
	{
		// Before the first setData the list is null, so the count is 0.
		return mList == null ? 0 : mList.size();
	}

	/**
	 * Holds the four row views that ButterKnife injects from the item layout.
	 */
	class ItemViewHolder extends RecyclerView.ViewHolder
	{
		@InjectView(R.id.tv_floor)
		TextView mTvFloor;
		@InjectView(R.id.room_num)
		TextView mRoomNum;
		@InjectView(R.id.img)
		ImageView mImg;
		@InjectView(R.id.floor_item_)
		LinearLayout mFloorItem;

		public ItemViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.inject(this, itemView);
		}
	}
}
