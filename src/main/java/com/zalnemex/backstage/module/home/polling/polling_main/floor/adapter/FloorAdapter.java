/*
 * Fills a RecyclerView with floor or room rows of an inspection task. What each row shows depends
 * on the object type and evaluation type given to the constructor. setData replaces the list and
 * refreshes every row. onBindViewHolder writes the name, a status text and an image marker,
 * querying ApartmentDao for locally stored images. Row clicks are wrapped in MyListener with the
 * row position and handed to the caller's callback.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.floor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zalnemex.backstage.module.home.polling.ormlite.db.ApartmentDao;
import com.zalnemex.backstage.module.home.polling.polling_main.floor.bean.FloorBean;

import java.util.ArrayList;
import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.ItemViewHolder> {
    private Context mContext;
    private List<FloorBean.BodyBean> mList;
    private MyListener.Callback mCallBack;
    private ApartmentDao apartmentDao;
    /**
     * These are fixed for the adapter's lifetime, except mStatus, which onBindViewHolder
     * recomputes for each room row before reading it.
     */
    private int mObjectType, mEvaluateType, mTaskId,mStatus;

    public FloorAdapter(Context context, MyListener.Callback callback, int object_type, int evaluate_type, int task_id) {
        this.mContext = context;
        this.mCallBack = callback;
        this.mObjectType = object_type;
        this.mEvaluateType = evaluate_type;
        this.mTaskId = task_id;
        apartmentDao = new ApartmentDao(mContext);
    }

    /**
     * A null list is stored as an empty one; a non-null list is kept by reference, so later
     * changes to it show after the next notify.
     */
    public void setData(List<FloorBean.BodyBean> list) {
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_floor_list_item, parent, false);
        // Rescales the inflated row through AbViewUtil before the holder binds its views.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A new MyListener is made on each bind, so a recycled row reports its current position.
        holder.mFloorItem.setOnClickListener(new MyListener(position, mCallBack));
        holder.mTvFloor.setText(mList.get(position).getName());
        // Object types other than the floor and room flags leave the status text and image marker
        // as the recycled row last had them.
        switch (mObjectType){
            case Constant.POLLING_FLOOR_FLAG:
                // MATE_FLAG rows show the score with a points suffix once complete, and
                // CHOOSE_FLAG rows show a checked label. Incomplete rows get empty text, which
                // clears recycled content.
                switch (mEvaluateType) {
                    case Constant.MATE_FLAG:
                        holder.mRoomNum.setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                        holder.mRoomNum.setText(mList.get(position).getIsComplete() == 1 ? mList.get(position).getScore() + "分" : "");
                        break;
                    case Constant.CHOOSE_FLAG:
                        holder.mRoomNum.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                        holder.mRoomNum.setText(mList.get(position).getIsComplete() == 1 ? "已检" : "");
                        break;
                }
                // show the image marker if the server has one or one is stored locally
                if (mList.get(position).getHasImg() == 1) {
                    holder.mImg.setVisibility(View.VISIBLE);
                } else {
                    // The local database is queried by task id and object id only when the server
                    // reports no image; an empty or null path hides the marker.
                    String img = apartmentDao.queryMyImg(mTaskId,mList.get(position).getId());
                    holder.mImg.setVisibility(TextUtils.isEmpty(img) ? View.GONE : View.VISIBLE);
                }
                break;
            case Constant.POLLING_ROOM_FLAG:
                // Status is 1 when nothing is done, 2 when partly done, 3 when done equals total,
                // and 4 when done exceeds total. For example, 2 of 5 gives 2 and 5 of 5 gives 3,
                // while 0 of 0 gives 1 because the first test wins.
                if (mList.get(position).getComplete_count() == 0) {    //  未检查
                    mStatus = 1;
                } else if (mList.get(position).getComplete_count() <  mList.get(position).getTotal_count()) {
                    mStatus = 2;
                } else if (mList.get(position).getComplete_count() == mList.get(position).getTotal_count()) {
                    mStatus = 3;
                } else {
                    mStatus = 4;
                }
                switch (mStatus) {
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
                }
                // Room rows never show the image marker.
                holder.mImg.setVisibility(View.GONE);
                String str = mList.get(position).getComplete_count() + "/" + mList.get(position).getTotal_count();
                // A total of 0 shows only the count, which avoids dividing by zero.
                if (mList.get(position).getTotal_count() == 0) {
                    holder.mRoomNum.setText(str);
                } else {
                    // The integer division happens before conversion to float, so 1 of 3 gives 33
                    // and displays as "1/3(33.0%)".
                    float percent = mList.get(position).getComplete_count() * 100 / mList.get(position).getTotal_count();
                    holder.mRoomNum.setText(str + "(" + percent + "%)");
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData is first called.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The fields are package-visible so the injector can assign them; ButterKnife.inject fills
     * them from itemView.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_floor)
        TextView mTvFloor;
        @InjectView(R.id.room_num)
        TextView mRoomNum;
        @InjectView(R.id.img)
        ImageView mImg;
        @InjectView(R.id.floor_item_)
        LinearLayout mFloorItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
