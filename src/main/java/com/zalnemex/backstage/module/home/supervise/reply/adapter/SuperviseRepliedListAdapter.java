/*
 * Binds a list of supervise items to item_supervise rows and forwards row taps to an
 * OnItemClickListener. The caller passes the list with setData and then tells the RecyclerView to
 * refresh; onBindViewHolder fills the texts, gives the row a three-column PhotoGridAdapter for its
 * images, and dealText2Imag prefixes the title with icon spans. The listener can be set or
 * replaced at any time, since it is read only when a row is tapped.
 */
package com.zalnemex.backstage.module.home.supervise.reply.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.home.bean.SuperviseBeans;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.List;

public class SuperviseRepliedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SuperviseBeans.SuperviseBean> mList;
    /**
     * Holds only the grid adapter of the most recently bound row that has images; each row's grid
     * keeps its own instance through setAdapter.
     */
    private PhotoGridAdapter mPhotoGridAdapter;
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public SuperviseRepliedListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference without notifying, so the caller must trigger a refresh
     * afterwards; a null list yields zero rows.
     */
    public void setData(List<SuperviseBeans.SuperviseBean> beans) {
        mList = beans;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervise, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) root);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder always returns VH, so this check only guards the cast.
        if (holder != null && holder instanceof VH) {
            final VH viewHolder = (VH) holder;
            // A new listener on every bind captures this bind's position; mOnItemClickListener is
            // read at tap time, so a listener set after binding still gets taps.
            viewHolder.mLlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClicked(viewHolder, position);
                }
            });
            SuperviseBeans.SuperviseBean itemBean = mList.get(position);
            viewHolder.mTvState.setText(itemBean.reply_state_desc);
            viewHolder.mTvContent.setText(itemBean.desc);
            viewHolder.mTvRead.setText(String.valueOf(itemBean.read_count));
            viewHolder.mTvComment.setText(String.valueOf(itemBean.reply_count));
            viewHolder.mTvDate.setText(itemBean.update_time);

            // img_list must be non-null for every item. With no URLs the grid is hidden, otherwise
            // it is made visible again, which a recycled row that was hidden needs.
            int urlCount = itemBean.img_list.size();
            if (urlCount == 0) {
                viewHolder.mRvPhotos.setVisibility(View.GONE);
            } else {
                viewHolder.mRvPhotos.setVisibility(View.VISIBLE);
                // Layout manager and adapter are replaced on each bind, so a recycled row never
                // shows the previous item's images; five URLs, for example, fill one row of three
                // and one of two.
                viewHolder.mRvPhotos.setLayoutManager(new GridLayoutManager(context, 3));
                mPhotoGridAdapter = new PhotoGridAdapter(context, itemBean);
                viewHolder.mRvPhotos.setAdapter(mPhotoGridAdapter);
            }

            dealText2Imag(itemBean, viewHolder.mTvTitle);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Prefixes the title with icons for the tag, transfer state and private state.
     */
    private void dealText2Imag(SuperviseBeans.SuperviseBean itemBean, TextView mTvTitle) {
        Drawable topDrawable = null;
        // tag_id 1 to 4 picks a tag icon; any other value adds no tag icon.
        switch (itemBean.tag_id) {
            case 1:
                topDrawable = context.getResources().getDrawable(R.drawable.iv_tag_consulting);
                break;
            case 2:
                topDrawable = context.getResources().getDrawable(R.drawable.iv_tag_suggestion);
                break;
            case 3:
                topDrawable = context.getResources().getDrawable(R.drawable.iv_tag_zan);
                break;
            case 4:
                topDrawable = context.getResources().getDrawable(R.drawable.iv_tag_tucao);
                break;
        }
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        if (topDrawable != null) {
            // Each icon is given bounds at its intrinsic size before Tools.spannableStringBuilder
            // wraps it; the transfer and private icons repeat this step.
            topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
            spannableBuilder.append(Tools.spannableStringBuilder(topDrawable));
        }

        // Icons go in a fixed order: tag, then transfer when is_trans is 1, then private when
        // pub_state is 1. tag_id 2, is_trans 1 and pub_state 0 give the suggestion icon, the
        // transfer icon, then the title.
        if (itemBean.is_trans == 1) {
            topDrawable = context.getResources().getDrawable(R.drawable.lylst_supervise_title_note_transfer);
            topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
            spannableBuilder.append(Tools.spannableStringBuilder(topDrawable));
        }
        if (itemBean.pub_state == 1) {
            topDrawable = context.getResources().getDrawable(R.drawable.iv_secret);
            topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
            spannableBuilder.append(Tools.spannableStringBuilder(topDrawable));
        }

        // The title text always follows the icons; when no flag matches, the title is shown alone.
        spannableBuilder.append(itemBean.title);
        mTvTitle.setText(spannableBuilder);
    }

    public static class VH extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_state)
        TextView mTvState;
        @InjectView(R.id.tv_content)
        TextView mTvContent;
        @InjectView(R.id.rv_photos)
        MyRecycleView mRvPhotos;
        @InjectView(R.id.tv_read)
        TextView mTvRead;
        @InjectView(R.id.tv_comment)
        TextView mTvComment;
        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.ll_root)
        LinearLayout mLlRoot;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(VH holder, int position);
    }
}
