/*
 * Shows one grid cell per window. The constructor keeps the context and click callback and takes
 * evaluateType from the task, setData swaps in the list and rebinds everything, and
 * onBindViewHolder styles each cell green with white text when inspected or gray otherwise, then
 * fills the score label by evaluateType.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.adapter;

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
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.window.bean.WindowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 档口(窗口)网格,已检的档口显示分数或"已检"
 */
public class WindowAdapter extends RecyclerView.Adapter<WindowAdapter.ItemViewHolder> {

    private Context mContext;
    private List<WindowBean.BodyBean> mListBeen;
    private MyListener.Callback mCallBack;
    /**
     * When this matches neither case in onBindViewHolder, the score label's text is not set there
     * at all.
     */
    private int evaluateType = 0;

    public WindowAdapter(Context context, MyListener.Callback callBack, TaskBean taskBean) {
        mContext = context;
        mCallBack = callBack;
        // 历史记录界面可能传入null
        if (taskBean != null) {
            evaluateType = taskBean.getEvaluate_type();
        }
    }

    /**
     * A null list becomes empty so later binds and counts never see null; a non-null list is kept
     * by reference, not copied.
     */
    public void setData(List<WindowBean.BodyBean> listBeen) {
        mListBeen = listBeen == null ? new ArrayList<WindowBean.BodyBean>() : listBeen;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_room_list_item, parent, false);
        // Runs once per created view; recycled holders are not scaled again on bind.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // getItemCount is 0 until setData runs, so mListBeen is set whenever this is reached.
        WindowBean.BodyBean bean = mListBeen.get(position);
        // 点击回调的view id为room_item_
        holder.mRoomItem.setOnClickListener(new MyListener(position, mCallBack));
        holder.mTvRoom.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        boolean inspected = bean.getIsInspected() == 1;
        // Each property is set for both states because holders are recycled; leaving one out would
        // carry a previous cell's look over.
        holder.mRoomItem.setBackgroundResource(inspected ? R.drawable.button_green_content_bg : R.drawable.button_gray_line_bg_dd);
        holder.mTvRoom.setTextColor(inspected ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.gray_99));
        holder.mImg.setVisibility(View.INVISIBLE);
        holder.mScores.setVisibility(inspected ? View.VISIBLE : View.INVISIBLE);
        switch (evaluateType) { // 1： 按扣分    2:仅处理记录
            case Constant.MATE_FLAG:
                // For example an inspected window with score 85 shows 85分; an uninspected one gets
                // an empty, invisible label.
                holder.mScores.setText(inspected ? bean.getScore() + "分" : "");
                break;
            case Constant.CHOOSE_FLAG:
                holder.mScores.setText(inspected ? "已检" : "");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mListBeen == null ? 0 : mListBeen.size();
    }

    /**
     * Its fields are not private because WindowAdapter$ItemViewHolder$$ViewInjector assigns them
     * from the same package.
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

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
