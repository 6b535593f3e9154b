/*
 * Shows the comments of a supervise detail page in a RecyclerView, one row for each
 * SuperviseCommentBean handed to setData. onCreateViewHolder inflates and scales each row, and VH
 * gets its views through ButterKnife. onBindViewHolder then fills the role badge, text, a
 * three-column photo grid, floor number, date, avatar and name from the bean. The state given to
 * the constructor decides whether rows show a delete button. A registered
 * OnCommentItemClickListener receives the holder and position when that button is clicked.
 */
package com.zalnemex.backstage.module.home.supervise.detail.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.ImageLoader;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.supervise.detail.bean.SuperviseCommentBean;
import com.zalnemex.backstage.module.home.supervise.reply.adapter.CommentPhotoGridAdapter;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.List;

/**
 *详情页评论adapter
 */
public class SuperviseDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds only the grid adapter made by the latest bind. Each row with photos gets its own new
     * instance, so this field does not belong to any one row.
     */
    private CommentPhotoGridAdapter mPhotoGridAdapter;//评论图片的adapter
    private List<SuperviseCommentBean> mList;
    /**
     * The value 1 hides the delete button on every row; any other value shows it with the label
     * 删除.
     */
    private int state;

    public SuperviseDetailCommentAdapter(int state) {
        this.state=state;
    }

    /**
     * Keeps the caller's list by reference and does not notify the view. getItemCount reads it
     * live, so a null list shows no rows and the caller must trigger the refresh.
     */
    public void setData(List<SuperviseCommentBean> collection) {
        mList = collection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_supervise_detail_comment, parent, false);
        // Scales the inflated row's dimensions through AbViewUtil before the holder binds its
        // views.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder==null||! (holder instanceof VH)) return;
        final VH viewHolder= (VH) holder;
        // The context is taken from the row's own view and is used for the layout manager, the
        // photo adapter and image loading.
        Context context = viewHolder.mIvCommentUserPhoto.getContext();
        SuperviseCommentBean commentBean = mList.get(position);
        if (null != commentBean) {
            // user_type 1 shows the role view labelled 楼主, 2 shows it labelled 官方, and 3 hides it.
            switch (commentBean.user_type) {
                case 1:
                    viewHolder.mTvCommentRole.setVisibility(View.VISIBLE);
                    viewHolder.mTvCommentRole.setText("楼主");
                    break;
                case 2:
                    viewHolder.mTvCommentRole.setVisibility(View.VISIBLE);
                    viewHolder.mTvCommentRole.setText("官方");
                    break;
                case 3:
                    viewHolder.mTvCommentRole.setVisibility(View.GONE);
                    break;
            }
            viewHolder.mTvCommentContent.setText(commentBean.content);
            int urlCount = commentBean.img_list.size();
            // Rows are reused, so visibility is set in both branches. An empty image list hides
            // the grid rather than leaving an earlier row's photos on screen.
            if(urlCount==0){
                viewHolder.mRvPhotos.setVisibility(View.GONE);
            }else{
                viewHolder.mRvPhotos.setVisibility(View.VISIBLE);
                // A fresh three-column grid is set on every bind that has photos; for example,
                // seven images fill rows of 3, 3 and 1.
                viewHolder.mRvPhotos.setLayoutManager(new GridLayoutManager(context, 3));
                mPhotoGridAdapter = new CommentPhotoGridAdapter(context, commentBean);
                viewHolder.mRvPhotos.setAdapter(mPhotoGridAdapter);
            }
            // The floor number gets the 楼 suffix, so a layer_no of 12 shows as 12楼.
            viewHolder.mTvCommentFloor.setText(commentBean.layer_no+"楼");
            viewHolder.mTvCommentDate.setText(commentBean.create_time);
            if (commentBean.uinfo != null) {
                // An empty or null avatar URL shows the default_user drawable directly. Otherwise
                // the avatar is loaded rounded, with default_user passed for both drawable
                // arguments.
                if (TextUtils.isEmpty(commentBean.uinfo.avatar)) {
                    viewHolder.mIvCommentUserPhoto.setImageResource(R.drawable.default_user);
                } else {
                    ImageLoader.displayRounded(context, position,
                            R.drawable.default_user, R.drawable.default_user,
                            commentBean.uinfo.avatar, viewHolder.mIvCommentUserPhoto, Integer.MAX_VALUE);
                }
                viewHolder.mTvCommentUsername.setText(commentBean.uinfo.name);
            }
        }
        // The click listener is attached only if one was registered before this bind. It reports
        // the position captured at bind time.
        if (mOnCommentItemClickListener != null) {
            viewHolder.mTvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCommentItemClickListener.onDeleteBtnClicked(viewHolder, position);
                }
            });
        }
        if(state==1){
            viewHolder.mTvCommentDelete.setVisibility(View.GONE);
        }else{
            viewHolder.mTvCommentDelete.setVisibility(View.VISIBLE);
            viewHolder.mTvCommentDelete.setText("删除");
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private OnCommentItemClickListener mOnCommentItemClickListener;

    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        mOnCommentItemClickListener = onCommentItemClickListener;
    }

    /**
     * Callback for the delete button; it receives the row's holder and its bind-time position, and
     * any removal of the item is left to the implementer.
     */
    public interface OnCommentItemClickListener {
        void onDeleteBtnClicked(VH viewHolder, int position);
    }

    /**
     * Row holder whose fields are filled by ButterKnife.inject in the constructor, so all nine
     * views are ready as soon as it is created.
     */
    public static class VH extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_comment_user_photo)
        ImageView mIvCommentUserPhoto;
        @InjectView(R.id.tv_comment_username)
        TextView mTvCommentUsername;
        @InjectView(R.id.tv_comment_role)
        TextView mTvCommentRole;
        @InjectView(R.id.tv_comment_department)
        TextView mTvCommentDepartment;
        @InjectView(R.id.tv_comment_content)
        TextView mTvCommentContent;
        @InjectView(R.id.rv_photos)
        MyRecycleView mRvPhotos;
        @InjectView(R.id.tv_comment_date)
        TextView mTvCommentDate;
        @InjectView(R.id.tv_comment_delete)
        TextView mTvCommentDelete;
        @InjectView(R.id.tv_comment_floor)
        TextView mTvCommentFloor;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
