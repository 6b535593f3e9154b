/*
 * Shows a floor's rooms as square grid cells, colouring each by whether it is exempt from
 * inspection and whether its inspection is complete. setData replaces the list and redraws.
 * onCreateViewHolder inflates and scales a cell, and onBindViewHolder sizes it, attaches a click
 * listener carrying its position to the callback, and fills the label, image marker and score
 * text. For a room that is not exempt, the image marker comes from the item's own flag or, failing
 * that, from a local database lookup keyed by task and room.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.room.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.zalnemex.backstage.module.home.polling.ormlite.db.RoomDao;
import com.zalnemex.backstage.module.home.polling.polling_main.bean.MyAreaInfoBean;
import com.zalnemex.backstage.module.home.polling.polling_main.room.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ItemViewHolder> {
    private List<RoomBean.BodyBean> mList;
    private Context mContext;
    /**
     * Screen width in pixels, read once in the constructor and used to size every cell.
     */
    private int width;
    private MyListener.Callback mCallBack;
    private MyAreaInfoBean mMyAreaInfoBean;
    /**
     * Local store queried during binding for images saved against a task and room.
     */
    private RoomDao mRoomDao;

    public RoomAdapter(Context mContext, MyListener.Callback callBack, MyAreaInfoBean myAreaInfoBean) {
        this.mContext = mContext;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        mCallBack = callBack;
        mMyAreaInfoBean = myAreaInfoBean;
        mRoomDao = new RoomDao(mContext);
    }

    /**
     * A null list becomes an empty one, so getItemCount and binding never index a null list; the
     * whole list is replaced and all cells are redrawn.
     */
    public void setData(List<RoomBean.BodyBean> list) {
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_room_list_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mRoomItem.getLayoutParams();
        // Four cells share the width left after a 90 px margin, with integer division: on a 1080
        // px screen each cell is (1080 - 90) / 4 = 247 px square.
        layoutParams.width = (width - 90) / 4;
        layoutParams.height = (width - 90) / 4;
        holder.mRoomItem.setLayoutParams(layoutParams);
        // A new listener is made on each bind, holding the position this holder is bound to.
        holder.mRoomItem.setOnClickListener(new MyListener(position, mCallBack));
        holder.mTvRoom.setText(mList.get(position).getName());
        // A value other than 0 or 1 matches no case, so nothing in the cell is changed.
        switch (mList.get(position).getIsExempt()) { // 0: 不免检   1： 免检
            case 0:
                // A completed room gets a green background, white label and visible score text; an
                // incomplete one gets a gray outline, gray label and hidden score text that still
                // keeps its space.
                holder.mRoomItem.setBackgroundResource(mList.get(position).getIsComplete() == 1 ?
                        R.drawable.button_green_content_bg : R.drawable.button_gray_line_bg_dd);
                holder.mTvRoom.setTextColor(mList.get(position).getIsComplete() == 1 ?
                        mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.gray_99));
                holder.mScores.setVisibility(mList.get(position).getIsComplete() == 1 ? View.VISIBLE : View.INVISIBLE);

                // The marker shows if the server reports an image, or else if the local store
                // returns a non-empty string for this task id and room id.
                if (mList.get(position).getHasImg() == 1) {
                    holder.mImg.setVisibility(View.VISIBLE);
                } else {
                    String s = mRoomDao.queryMyImg(mMyAreaInfoBean.getTask_id(),mList.get(position).getId());
                    holder.mImg.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
                }
                // Only MATE_FLAG and CHOOSE_FLAG set the text, and both leave it empty for
                // incomplete rooms. With MATE_FLAG a score of 8 shows as "8分"; with CHOOSE_FLAG
                // the text is "已检". Any other type leaves the score text unchanged.
                switch (mMyAreaInfoBean.getEvaluate_type()) { // 1： 按扣分    2:仅处理记录
                    case Constant.MATE_FLAG:
                        holder.mScores.setText(mList.get(position).getIsComplete() == 1 ? mList.get(position).getScore() + "分" : "");
                        break;
                    case Constant.CHOOSE_FLAG:
                        holder.mScores.setText(mList.get(position).getIsComplete() == 1 ? "已检" : "");
                        break;
                }
                break;
            // An exempt room ignores completion and images: a fixed gray background, white text,
            // no marker and the label "免检".
            case 1:
                holder.mRoomItem.setBackgroundResource(R.drawable.button_gray_content_bg_ca);
                holder.mTvRoom.setTextColor(Color.WHITE);
                holder.mImg.setVisibility(View.INVISIBLE);
                holder.mScores.setTextColor(Color.WHITE);
                holder.mScores.setVisibility(View.VISIBLE);
                holder.mScores.setText("免检");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 until setData has been called.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The fields are package-visible because the generated injector assigns them directly when
     * ButterKnife.inject runs in the constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_room)
        TextView mTvRoom;
        @InjectView(R.id.img)
        ImageView mImg;
        @InjectView(R.id.scores)
        TextView mScores;
        @InjectView(R.id.room_item_)
        LinearLayout mRoomItem;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
