/*
 * Shows one row per result bean with its name, full score, awarded score, an image marker and an
 * optional remark. setData replaces the list and redraws all rows; onBindViewHolder reads the bean
 * at the row position for every field. Clicking a row's grade area goes to a MyListener built from
 * the position and the callback given to the constructor.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import java.util.ArrayList;
import java.util.List;

public class CanteenHistoryGradeAdapter extends RecyclerView.Adapter<CanteenHistoryGradeAdapter.ItemViewHolder> {
    private Context mContext;
    private List<CanteenGradeBean.BodyBean.ResultListBean> mListBeen;
    private MyListener.Callback mCallBack;
    public CanteenHistoryGradeAdapter(Context context,MyListener.Callback callBack){
        this.mContext=context;
        this.mCallBack =callBack;

    }

    public void setData(List<CanteenGradeBean.BodyBean.ResultListBean> listBeen) {
        if(listBeen==null){
            mListBeen=new ArrayList<>();
        }
        mListBeen = listBeen;
        notifyDataSetChanged();

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(mContext).inflate(R.layout.fragment_rate_mode_item
                , parent, false);
        AbViewUtil.scaleContentView((ViewGroup) inflater);
        return new ItemViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Set on every bind so a recycled holder reports its current position.
        holder.mGradesItem
                .setOnClickListener(new MyListener(position, mCallBack));
        // Example: name 卫生 and full score 10 give 卫生 满分(10分).
        String text = mListBeen.get(position).getName()+" 满分("+
        mListBeen.get(position).getFullScore()+"分)";
        holder.mTvItem.setText(text);
        //高亮字段
        int bstart=text.indexOf("满分");
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_99)),
                bstart, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvItem.setText(style);
        // The awarded score is shown with the 分 suffix, so 8 gives 8分.
        holder.mBtGrades.setText(mListBeen.get(position).getScore()+"分");
        // The image view is GONE when the bean has no image URL and VISIBLE otherwise.
        holder.mImg.setVisibility(TextUtils.isEmpty(mListBeen.get(position).getImgUrl())?
                View.GONE:View.VISIBLE);
        holder.mImg.setVisibility(TextUtils.isEmpty(mListBeen.get(position).getImgUrl())?
                View.GONE:View.VISIBLE);
        // Remark text appears only when the bean's description is non-empty; otherwise the view is
        // GONE so a recycled row shows no stale remark.
        if (!TextUtils.isEmpty(mListBeen.get(position).getDesc())){
            holder.mRemarksTv.setVisibility(View.VISIBLE);
            holder.mRemarksTv.setText(mListBeen.get(position).getDesc());
        }else{
            holder.mRemarksTv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mListBeen==null?0:mListBeen.size();
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_item)
        TextView mTvItem;
        @InjectView(R.id.img)
        ImageView mImg;
        @InjectView(R.id.bt_grades)
        TextView mBtGrades;
        @InjectView(R.id.grades_item)
        LinearLayout mGradesItem;
        @InjectView(R.id.remarks_tv)
        TextView mRemarksTv;

        public ItemViewHolder(View inflater) {
            super(inflater);
            ButterKnife.inject(this, inflater);

        }

    }
}
