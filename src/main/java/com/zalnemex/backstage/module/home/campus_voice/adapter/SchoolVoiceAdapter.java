/*
 * Lists campus voice posts. Each row shows the author's avatar and name or an anonymous marker,
 * the post text, two dates, a milestone description, an image grid and the post's comments.
 * setData swaps in the post list and redraws, and onBindViewHolder copies one post into a recycled
 * holder. Each holder owns a three-column MyItemImgAdapter and a MySchoolEvaluateAdapter, built
 * once and refilled on every bind. A reused holder therefore shows the new post's images and
 * comments.
 */
package com.zalnemex.backstage.module.home.campus_voice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.StringUtil;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.campus_voice.bean.SchoolBean;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyItemImgAdapter;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.CircleTransform;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园之声adapter
 */
public class SchoolVoiceAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Null before the first setData call; getItemCount then returns 0, so onBindViewHolder is not
     * reached with a null list.
     */
    private List<SchoolBean.BodyBean.ListBean> mList;

    public SchoolVoiceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument is stored as an empty list, never as null; a non-null list is kept by
     * reference.
     */
    public void setData(List<SchoolBean.BodyBean.ListBean>schoolBean) {
        if (schoolBean != null) {
            mList = schoolBean;
        } else {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.repairman_voice_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (mList.size() != 0) {
                SchoolBean.BodyBean.ListBean.UserInfoBean userInfoBean = mList.get(position).getUserInfo();
                    // Any privacy level other than 1 hides the author: level 0 or 2 both show the
                    // anonymous image and 匿名, even when user info is present. Level 1 shows the
                    // author, or the default avatar and an empty name when user info is null.
                    if (mList.get(position).getPrivacyLv() != 1) {
                        viewHolder.mSchoolVoiceImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.anonymity));
                        viewHolder.mSchoolVoiceName.setText("匿名");

                    } else if (userInfoBean == null) {
                        viewHolder.mSchoolVoiceImg.setImageResource(R.drawable.default_user);
                        viewHolder.mSchoolVoiceName.setText("");
                    } else {
                        String imgUrl = userInfoBean.getAvatar();
                        // When StringUtil.isEmpty accepts the avatar URL, no load is made and the
                        // default image is set directly.
                        if (!StringUtil.isEmpty(imgUrl)) {
                            // Picasso scales the avatar to fill the view, decodes it as RGB_565
                            // and crops it to a circle with CircleTransform. The default image
                            // shows while loading and on failure.
                            Picasso.with(mContext)
                                    .load(imgUrl)
                                    .centerCrop()
                                    .fit()
                                    .config(Bitmap.Config.RGB_565)
                                    .placeholder(R.drawable.default_user)
                                    .error(R.drawable.default_user)
                                    .transform(new CircleTransform())
                                    .into(viewHolder.mSchoolVoiceImg);
                        } else {
                            viewHolder.mSchoolVoiceImg.setImageResource(R.drawable.default_user);
                        }
                        viewHolder.mSchoolVoiceName.setText(userInfoBean.getName());
                    }
                    // Post text goes through Tools.getStyleContent together with the target view
                    // before display.
                    viewHolder.mDesc.setText(Tools.getStyleContent(mContext, mList.get(position).getContent(), viewHolder.mDesc));
                    viewHolder.mTvQuestionContent.setText(mList.get(position).getMilestoneDesc());
                    // The author line shows the creation day and the milestone line the update
                    // day, both formatted by Tools.getCreateTimeDay.
                    viewHolder.mSchoolVoiceTime.setText(Tools.getCreateTimeDay(mList.get(position).getCreateTime()));
                    viewHolder.mTvQuestionTime.setText(Tools.getCreateTimeDay(mList.get(position).getUpdateTime()));
                    List<String> imgList = mList.get(position).getImgList();
                    // Refills this holder's image grid with the post's image list.
                    viewHolder.imgAdapter.setData(imgList);
                    viewHolder.imgAdapter.notifyDataSetChanged();
                    List<SchoolBean.BodyBean.ListBean.CmntListBean> evaStr = mList.get(position).getCmntList();

                    // A post with no comment list still resets the nested adapter to an empty
                    // list, so comments from the post this holder showed before are cleared.
                    if (evaStr != null) {
                        // The privacy level travels with the comments so MySchoolEvaluateAdapter
                        // can hide commenters' names on level-2 posts.
                        viewHolder.mEvaluateAdapter.setData(mList.get(position).getPrivacyLv(),evaStr);
                        viewHolder.mEvaluateAdapter.notifyDataSetChanged();
                    } else {
                        viewHolder.mEvaluateAdapter.setData(mList.get(position).getPrivacyLv(), new ArrayList<SchoolBean.BodyBean.ListBean.CmntListBean>());
                        viewHolder.mEvaluateAdapter.notifyDataSetChanged();
                    }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Inner rather than static so the constructor can use the adapter's mContext for the layout
     * managers and nested adapters.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.school_voice_img)
        ImageView mSchoolVoiceImg;
        @InjectView(R.id.school_voice_name)
        TextView mSchoolVoiceName;
        @InjectView(R.id.school_voice_time)
        TextView mSchoolVoiceTime;
        @InjectView(R.id.desc_)
        TextView mDesc;
        @InjectView(R.id.grid_recycleView)
        MyRecycleView mGridRecycleView;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_question_time)
        TextView mTvQuestionTime;
        @InjectView(R.id.tv_question_content)
        TextView mTvQuestionContent;
        @InjectView(R.id.list_recycleView)
        MyRecycleView mListRecycleView;
        private MyItemImgAdapter imgAdapter;
        private MySchoolEvaluateAdapter mEvaluateAdapter;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Images are laid out three per row.
            mGridRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            imgAdapter = new MyItemImgAdapter(mContext, new RepairItemClickListener.Callback() {
                @Override
                public void click(View v, int position) {

                }

                @Override
                public void clickImage(View v, String repairId, int position, List<String> imgList) {

                }
            });
            mGridRecycleView.setAdapter(imgAdapter);
            mListRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
            mEvaluateAdapter=new MySchoolEvaluateAdapter(mContext);
            mListRecycleView.setAdapter(mEvaluateAdapter);
        }
    }
}
