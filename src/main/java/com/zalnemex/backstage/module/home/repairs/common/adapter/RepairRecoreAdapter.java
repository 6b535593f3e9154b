/*
 * Lists a repair's notes. Each row shows the author name, time and description, an optional edit
 * area and a nested three-column grid of the note's images. setData stores the list,
 * setOnEditClidkListener registers the edit callback, and each bind fills one row and passes the
 * note's image list to that row's own MyDetailGridImgAdapter. The tag given to the constructor
 * decides, for every row, whether the edit area is shown.
 */
package com.zalnemex.backstage.module.home.repairs.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class RepairRecoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RepairDetailBeanNew.NoteBean> mListBeen;
    /**
     * Holds the image list of the most recently bound note. It is overwritten on every bind and
     * read only within that bind.
     */
    private List<String> imgList = new ArrayList<>();
    private OnEditClidkListener listener;

    public interface OnEditClidkListener {
        void onEditClick(View view, int postion);
    }

    private int tag;  //tag=0 gone掉条目的编辑按钮，其他值显示条目的编辑按钮

    //构造方法
    public RepairRecoreAdapter(Context context, int tag) {
        mContext = context;
        this.tag = tag;
    }

    /**
     * Keeps the reference without notifying the adapter; call notifyDataSetChanged afterwards for
     * the rows to update.
     */
    public void setData(List<RepairDetailBeanNew.NoteBean> listBeen) {
        mListBeen = listBeen;
    }

    public void setOnEditClidkListener(OnEditClidkListener listener) {
        this.listener = listener;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dedails_repair_record, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LogUtil.d("position ======= " + position);
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final RepairDetailBeanNew.NoteBean myNoteListBean;

            myNoteListBean = mListBeen.get(position);
            if (myNoteListBean != null) {
                // The name is set only when user_info exists. Otherwise the TextView is cleared.
                if (myNoteListBean.user_info != null) {
                    viewHolder.mRepairmanName.setText(myNoteListBean.user_info.name);
                } else {
                    viewHolder.mRepairmanName.setText("");
                }
                viewHolder.mRepairmanCreateTime.setText(myNoteListBean.create_time);
                viewHolder.mForwardDes.setText(myNoteListBean.desc);

                if (tag ==0){
                    viewHolder.rl_edit.setVisibility(View.GONE);
            }else {
                    viewHolder.rl_edit.setVisibility(View.VISIBLE);
                }
                // The click listener is attached even when the edit area is hidden, and it reports
                // the position captured at bind time. A listener has to be registered before a
                // visible edit area is tapped.
                viewHolder.rl_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onEditClick(v,position);
                    }
                });
                imgList = myNoteListBean.img_list;
                // An empty or null image list hides the grid. A non-empty list is handed to the
                // row's grid, where three URLs fill a single row of three.
                if (imgList != null && imgList.size() != 0) {
                    viewHolder.mMyRecycleView.setVisibility(View.VISIBLE);
                    viewHolder.mImgAdapter.setData(imgList);
                    viewHolder.mImgAdapter.notifyDataSetChanged();
                } else {
                    viewHolder.mMyRecycleView.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public int getItemCount() {

        if (mListBeen == null) {
            return 0;
        }
        return mListBeen.size();
    }

    /**
     * Each holder builds its grid adapter and layout manager once, so a recycled holder reuses
     * them and only the data changes on bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.repairman_name)
        TextView mRepairmanName;
        @InjectView(R.id.repairman_create_time)
        TextView mRepairmanCreateTime;
        @InjectView(R.id.forward_des)
        TextView mForwardDes;
        @InjectView(R.id.my_recycleView)
        MyRecycleView mMyRecycleView;
        @InjectView(R.id.rl_edit)
        RelativeLayout rl_edit;
        // 每个条目使用自己的图片适配器
        MyDetailGridImgAdapter mImgAdapter;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            mImgAdapter = new MyDetailGridImgAdapter(mContext);
            // A span count of 3 lays images out three per row; for example, five images take two
            // rows.
            mMyRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mMyRecycleView.setAdapter(mImgAdapter);

        }
    }
}
