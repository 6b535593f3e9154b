/*
 * Adapts a list of question entries to rows that show who asked, when, what, and a three-column
 * grid of the attached images. setData installs the list and refreshes the whole view. Each row
 * holder builds its own MyDetailGridImgAdapter once when it is created. onBindViewHolder reuses
 * that grid adapter and feeds it the entry's image list. Both adapters are built from the context
 * given to the constructor.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailGridImgAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 维修页面，提问描述
 */
public class RepairQuestionDescribeAdapter extends RecyclerView.Adapter<RepairQuestionDescribeAdapter.ItemViewHolder> {
    private List<RepairDetailBeanNew.ProblemBean> mListBeen;
    private List<String> imgList = new ArrayList<>();
    private MyDetailGridImgAdapter mImgAdapter;
    private Context mContext;

    public RepairQuestionDescribeAdapter(Context context) {
        mContext = context;
    }

    //设置数据
    public void setData(List<RepairDetailBeanNew.ProblemBean> list) {
        // Null and empty input are both replaced by a fresh empty list, so after any setData call
        // mListBeen is non-null and getItemCount returns 0 for them.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
        }
        mListBeen = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_dedails_repair_question_describe, parent, false);
        // Scaling happens only here, once per inflated row and before the holder binds its views,
        // so recycled rows are not scaled a second time.
        AbViewUtil.scaleContentView((ViewGroup) itemView);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A null entry leaves the holder untouched, so a recycled row keeps the text and images it
        // showed last.
        RepairDetailBeanNew.ProblemBean problemBean = mListBeen.get(position);
        if (problemBean != null) {
            // Without user_info, the name view is cleared, so a recycled holder does not show the
            // previous item's.
            if (problemBean.user_info != null) {
                holder.mRepairmanName.setText(problemBean.user_info.name);
            } else {
                holder.mRepairmanName.setText("");
            }
            //提问人的描述
            holder.mRepairmanCreateTime.setText(problemBean.create_time);
            holder.mForwardDes.setText(problemBean.desc);
            //提问的图片
            imgList = problemBean.img_list;
            // The grid adapter is read back from this row's nested list instead of being stored
            // per position, so each row updates the adapter its own holder created. The outer
            // imgList and mImgAdapter fields end up holding only the most recently bound values.
            mImgAdapter = (MyDetailGridImgAdapter) holder.mMyRecycleView.getAdapter();
            mImgAdapter.setData(imgList);
            mImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Covers the time before setData has first run, when mListBeen is still null.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.repairman_name)
        TextView mRepairmanName;
        @InjectView(R.id.repairman_create_time)
        TextView mRepairmanCreateTime;
        @InjectView(R.id.forward_des)
        TextView mForwardDes;
        @InjectView(R.id.my_recycleView)
        MyRecycleView mMyRecycleView;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            //宫格图片的适配器
            mImgAdapter = new MyDetailGridImgAdapter(mContext);
            // Lays the images out in three columns, so an entry with 7 images shows rows of 3, 3
            // and 1.
            mMyRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mMyRecycleView.setAdapter(mImgAdapter);
        }
    }
}
