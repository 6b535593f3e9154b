/*
 * Lists result beans as rows, each showing the bean's name, a nested read-only checkbox list of
 * that bean's items, and an image when one is set. setData stores the list and redraws all rows.
 * onBindViewHolder fills a row and hands the same list, plus the row position, to the row's own
 * HistoryItemAdapter, which picks that bean's item list from it. Clicking the image goes to a
 * MyListener built from the row position and the callback given to the constructor.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class CanteenHistoryChooseAdapter extends RecyclerView.Adapter<CanteenHistoryChooseAdapter.ItemViewHolder> {
    private List<CanteenGradeBean.BodyBean.ResultListBean> mResultListBeen;
    private Context mContext;
    private HistoryItemAdapter mAdapter;
    private MyListener.Callback mCallback;
    public CanteenHistoryChooseAdapter(Context context, MyListener.Callback callback){
        this.mContext=context;
        this.mCallback=callback;
    }
    public void setData(List<CanteenGradeBean.BodyBean.ResultListBean> resultListBeen){
        if (resultListBeen==null){
            mResultListBeen=new ArrayList<>();}
        mResultListBeen=resultListBeen;
        notifyDataSetChanged();
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(mContext).inflate(R.layout.fragment_choose_mode_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) inflater);
        return new ItemViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.mRemarksLayout.setVisibility(View.VISIBLE);
        holder.mTitle.setText(mResultListBeen.get(position).getName());
        // The listener is rebuilt on every bind so a recycled holder reports its current position,
        // not the one it was first bound at.
        holder.mIvAddImage.setOnClickListener(new MyListener(position,mCallback));
        ((HistoryItemAdapter) holder.mChooseList.getAdapter()).setData(position,mResultListBeen);
        // The image shows only when the bean has a non-empty image URL; otherwise it is GONE so it
        // takes no space and a recycled row shows no old image.
        if(!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())){
            holder.mIvAddImage.setVisibility(View.VISIBLE);
            Tools.myPicasso(mContext, mContext, mResultListBeen.get(position).getImgUrl(), holder.mIvAddImage);

        }else{
            holder.mIvAddImage.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mResultListBeen==null?0:mResultListBeen.size();
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.choose_list)
        MyRecycleView mChooseList;
        @InjectView(R.id.iv_add_image)
        ImageView mIvAddImage;
        @InjectView(R.id.remarks_layout)
        LinearLayout mRemarksLayout;

        public ItemViewHolder(View inflater) {
            super(inflater);
            ButterKnife.inject(this, inflater);
            // Each holder builds its own vertical list and nested adapter once, so binding only
            // swaps the data and never the adapter.
            mChooseList.setLayoutManager(new LinearLayoutManager(mContext));
            mChooseList.addItemDecoration(new DividerItemDecoration(
                    mContext,1));
            mAdapter = new HistoryItemAdapter(mContext);
            mChooseList.setAdapter(mAdapter);
        }
    }
}
