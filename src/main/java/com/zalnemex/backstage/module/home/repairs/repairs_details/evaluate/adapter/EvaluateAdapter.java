/*
 * Shows one evaluation as a list: a header row at position 0 with the author, rating, time, text
 * and photos, followed by one row per reply. setData supplies the single evaluation object that
 * every bind reads. The row count, the row type and the reply index are all derived from the
 * position and that object's reply list. Photos in either kind of row appear in a three-column
 * grid. Tapping the header's detail area hands the header position to the callback given to the
 * constructor.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.StringUtil;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailGridImgAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.view_tools.CircleTransform;

public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Position 0 alone gets TYPE_TOP; every later position is TYPE_ITEM.
     */
    private final static int TYPE_TOP = 0;
    private final static int TYPE_ITEM = 1;
    private RepairItemClickListener mMyListener;
    private RepairItemClickListener.Callback mCallback;
    /**
     * Null until setData receives a non-null value; getItemCount returns 0 while it is null, so no
     * bind reads it before then.
     */
    private RepairDetailBeanNew.CmntBean mMyCmntListBean;
    private MyDetailGridImgAdapter mItemImgAdapter;
    /**
     * Used only by the header row; each reply row gets its own grid adapter at bind time instead.
     */
    private MyDetailGridImgAdapter mTopImgAdapter;

    public EvaluateAdapter(Context context, RepairItemClickListener.Callback callback) {
        mContext = context;
        mCallback = callback;
        mTopImgAdapter = new MyDetailGridImgAdapter(mContext);
        mItemImgAdapter = new MyDetailGridImgAdapter(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType, which yields only these two values.
        if (viewType == TYPE_TOP) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_evaluate_item_top, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) inflate);
            viewHolder = new HeadItemView(inflate);
        } else if (viewType == TYPE_ITEM) {
            View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.evaluate_item, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) inflate1);
            viewHolder = new ItemViewHolder(inflate1);
        }
        return viewHolder;
    }

    public void setData(RepairDetailBeanNew.CmntBean myCmntListBean) {
        // A null argument is ignored, which keeps the evaluation already shown and skips the
        // refresh.
        if (myCmntListBean != null) {
            mMyCmntListBean = myCmntListBean;
            EvaluateAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Reply rows start at position 1, so position minus one indexes reply_list: position 2
            // shows reply_list.get(1), the second reply.
            viewHolder.mName.setText(mMyCmntListBean.reply_list.get(position - 1).user_info.name);
            viewHolder.mCreateTime.setText(mMyCmntListBean.reply_list.get(position - 1).create_time);
            viewHolder.mContent.setText(mMyCmntListBean.reply_list.get(position - 1).content);

            //评论
            RepairDetailBeanNew.CmntBean.ReplyBean replyBean = mMyCmntListBean.reply_list.get(position - 1);

            // An absent or empty image list hides the grid. Visibility is set on both branches
            // because holders are recycled between replies.
            if (replyBean.img_list == null || replyBean.img_list.size() == 0) {
                viewHolder.mRvPhotos.setVisibility(View.GONE);
            } else {
                viewHolder.mRvPhotos.setLayoutManager(new GridLayoutManager(mContext, 3));
                viewHolder.mRvPhotos.setVisibility(View.VISIBLE);
                // A fresh grid adapter on each bind keeps every reply's photos separate; one
                // shared adapter would show the last bound reply's images in each row.
                MyDetailGridImgAdapter itemImgAdapter = new MyDetailGridImgAdapter(mContext);
                itemImgAdapter.setData(replyBean.img_list);
                viewHolder.mRvPhotos.setAdapter(itemImgAdapter);
            }

        } else if (holder instanceof HeadItemView) {
            // Rebuilt on each header bind; the header only ever binds at position 0, so the
            // position passed in is always 0.
            mMyListener = new RepairItemClickListener(position, mCallback);
            HeadItemView headItemView = (HeadItemView) holder;
            RepairDetailBeanNew.UserInfo user_info = mMyCmntListBean.user_info;
            // With no user_info, the name and avatar are left unset by this bind.
            if (user_info != null) {
                headItemView.mName.setText(user_info.name);
                //设置图片
                if (!StringUtil.isEmpty(user_info.avatar)) {
                    Picasso.with(mContext)
                            .load(user_info.avatar)
                            .transform(new CircleTransform())
                            .placeholder(R.drawable.main_tab_me)
                            .error(R.drawable.main_tab_me)
                            .into(headItemView.mHeadImg);
                }
            }

            if (mMyCmntListBean.img_list == null || mMyCmntListBean.img_list.size() == 0) {
                headItemView.mRvPhotos.setVisibility(View.GONE);
            } else {
                headItemView.mRvPhotos.setLayoutManager(new GridLayoutManager(mContext, 3));
                headItemView.mRvPhotos.setVisibility(View.VISIBLE);
                mTopImgAdapter.setData(mMyCmntListBean.img_list);
                headItemView.mRvPhotos.setAdapter(mTopImgAdapter);
            }

            headItemView.mTime.setText(mMyCmntListBean.create_time);
            headItemView.mDesc.setText(mMyCmntListBean.content);
            // avg_score goes to the rating bar as is, with no scaling.
            headItemView.mRoomRatingbar.setRating(mMyCmntListBean.avg_score);
            headItemView.mDetail.setOnClickListener(mMyListener);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_ITEM;//判断那添加headViewHolder,那个添加itemview
    }

    @Override
    public int getItemCount() {
        // No evaluation gives 0 rows, and a null reply_list gives the header alone. Otherwise the
        // count is the header plus one row per reply, so 3 replies give 4 rows.
        return mMyCmntListBean != null ? mMyCmntListBean.reply_list == null ? 1 : mMyCmntListBean.reply_list.size() + 1 : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private because the matching injector class in this package
         * assigns them directly.
         */
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.create_time)
        TextView mCreateTime;
        @InjectView(R.id.rv_photos)
        RecyclerView mRvPhotos;
        @InjectView(R.id.content)
        TextView mContent;

        ItemViewHolder(View parent) {
            super(parent);
            // Runs in the constructor so every field is filled before onBindViewHolder reads it.
            ButterKnife.inject(this, parent);
        }
    }

    class HeadItemView extends RecyclerView.ViewHolder {
        @InjectView(R.id.head_img)
        ImageView mHeadImg;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.room_ratingbar)
        RatingBar mRoomRatingbar;
        @InjectView(R.id.time)
        TextView mTime;
        @InjectView(R.id.rv_photos)
        RecyclerView mRvPhotos;
        @InjectView(R.id.detail)
        LinearLayout mDetail;
        @InjectView(R.id.desc)
        TextView mDesc;

        HeadItemView(View parent) {
            super(parent);
            // Uses the same ids name and rv_photos as reply rows, but resolves them within the
            // header layout.
            ButterKnife.inject(this, parent);
        }
    }


}
