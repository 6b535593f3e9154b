/*
 * Shows the comments under one campus voice post as rows of author name, day and text.
 * SchoolVoiceAdapter's item holder creates one instance per row and calls setData with the post's
 * privacy level and comment list. onBindViewHolder then decides for each comment whether to hide
 * the author name.
 */
package com.zalnemex.backstage.module.home.campus_voice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.campus_voice.bean.SchoolBean;
import com.zalnemex.backstage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class MySchoolEvaluateAdapter extends RecyclerView.Adapter<MySchoolEvaluateAdapter.ItemViewHolder>{
    private Context mContext;
   /**
    * Null until setData runs; getItemCount reports 0 in that state.
    */
   private List<SchoolBean.BodyBean.ListBean.CmntListBean> mCmntListBeen;
    /**
     * Privacy level of the parent post, compared against 2 when binding.
     */
    private int mPrivatyLv;
    public MySchoolEvaluateAdapter(Context context){
        this.mContext=context;
    }

    /**
     * A null list becomes an empty list and leaves mPrivatyLv at its earlier value; in either case
     * the whole list is redrawn.
     */
    public void setData(int privaty_lv,List<SchoolBean.BodyBean.ListBean.CmntListBean> list){
        if (list==null){
            mCmntListBeen=new ArrayList<>();
        }else {
            mPrivatyLv=privaty_lv;
            mCmntListBeen=list;
        }
        notifyDataSetChanged();
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_evaluate,parent,false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (mCmntListBeen!=null){
            SchoolBean.BodyBean.ListBean.CmntListBean bean= mCmntListBeen.get(position);
            if (bean!=null){
                SchoolBean.BodyBean.ListBean.CmntListBean.UserInfoBean userInfoBean=bean.getUserInfo();
                if (userInfoBean!=null){
                    // The name is replaced only when both conditions hold. For example, privacy
                    // level 2 with role 5 shows 匿名, while level 2 with role 3, or level 1 with
                    // role 5, shows the user's name.
                    if (mPrivatyLv==2&&bean.getRole()==5){
                        holder.mTvEvaluatePeopleName.setText("匿名");
                    }else {
                        holder.mTvEvaluatePeopleName.setText( bean.getUserInfo().getName());
                    }
                    // Creation time is formatted by Tools.getCreateTimeDay before display.
                    holder.mTvEvaluateTime.setText(Tools.getCreateTimeDay(bean.getCreateTime()));
                    holder.mTvReplyContent.setText(bean.getContent());}
            }
        }
    }

    @Override
    public int getItemCount() {
                    return mCmntListBeen == null ? 0 : mCmntListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_evaluate_people_name)
        TextView mTvEvaluatePeopleName;
        @InjectView(R.id.tv_evaluate_time)
        TextView mTvEvaluateTime;
        @InjectView(R.id.tv_reply_content)
        TextView mTvReplyContent;
        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }

}
