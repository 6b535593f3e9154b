/*
 * Feeds a RecyclerView with supervise posts for the home page. The caller supplies the list
 * through setData and a click listener through setOnItemClickListener. onCreateViewHolder inflates
 * and scales each row, and onBindViewHolder fills the title, date, read and reply counts and wires
 * the row click to the listener. dealText2Imag builds the title text, placing an icon chosen by
 * the post's tag id in front of the title.
 */
package com.zalnemex.backstage.module.home.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import java.util.List;

/**
 *
 * 首页 监督模块 列表
 */
public class HomeSuperviseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list, kept by reference from setData; it stays null until set, which getItemCount
     * treats as empty.
     */
    private List<SuperviseBeans.SuperviseBean> mItemBeans;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Used only to load the tag icons in dealText2Imag.
     */
    private Context context;
    public HomeSuperviseAdapter(Context context) {
        this.context = context;
    }

    /**
     * No change notification is sent here, so rows already on screen keep their old binding until
     * the adapter is notified.
     */
    public void setData(List<SuperviseBeans.SuperviseBean> collection) {
        this.mItemBeans = collection;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the parent's context and attachToRoot false, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervise_home, parent, false);
        AbViewUtil.scaleContentView((ViewGroup)view);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The item is fetched first; a null entry or a holder of another type leaves the row as it
        // was last bound.
        final SuperviseBeans.SuperviseBean itemBean = mItemBeans.get(position);
        if (itemBean == null || holder == null || !(holder instanceof VH)) {
            return;
        }
        final VH viewHolder = (VH) holder;
        // A fresh listener is set on each bind so the captured holder and position match this row;
        // mOnItemClickListener is read at click time, so a listener set later still takes effect.
        viewHolder.mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(viewHolder, position);
                }
            }
        });

        dealText2Imag(itemBean, viewHolder.mTvTitle);

        viewHolder.mTvRead.setText(String.valueOf(itemBean.read_count));
        viewHolder.mTvComment.setText(String.valueOf(itemBean.reply_count));
        viewHolder.mTvDate.setText(itemBean.create_time);

    }

    /**
     * 文字转图片
     *
     * @param itemBean
     * @param textView
     */
    private void dealText2Imag(SuperviseBeans.SuperviseBean itemBean, TextView textView) {

        Drawable drawable = null;
        // Tag ids 1 to 4 each select one icon; any other id leaves drawable null.
        switch (itemBean.tag_id) {

            case 1:
                drawable=context.getResources().getDrawable(R.drawable.iv_tag_consulting);
                break;
            case 2:
                drawable=context.getResources().getDrawable(R.drawable.iv_tag_suggestion);
                break;
            case 3:
                drawable=context.getResources().getDrawable(R.drawable.iv_tag_zan);
                break;
            case 4:
                drawable=context.getResources().getDrawable(R.drawable.iv_tag_tucao);
                break;
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // unknown tag ids have no icon; show the title alone
        if (drawable != null) {
            // Bounds are set to the intrinsic size because a drawable starts with empty bounds and
            // would draw nothing inside the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The icon is appended before the title, so it precedes it; for example tag_id 2 gives
            // the suggestion icon followed by the title text.
            spannableString.append(Tools.spannableStringBuilder(drawable));
        }
        spannableString.append(itemBean.title);
        textView.setText(spannableString);
    }


    @Override
    public int getItemCount() {

        // Returns 0 until setData has supplied a list.
        return mItemBeans == null ? 0 : mItemBeans.size();
    }


    /**
     * Static holder whose annotated fields are filled by ButterKnife.inject in the constructor, so
     * they are set before any bind.
     */
    public static class VH extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.tv_read)
        TextView mTvRead;
        @InjectView(R.id.tv_comment)
        TextView mTvComment;
        @InjectView(R.id.ll_root)
        LinearLayout mLlRoot;


        public VH(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; row clicks do nothing while it is null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked row's holder and the position captured when that row was bound.
     */
    public interface OnItemClickListener {
        public void onItemClicked(VH holder, int position);
    }
}
