/*
 * Shows a task's grading items in a RecyclerView. The constructor keeps the task, object type and
 * object id, and creates the DAO that matches the object type; setData replaces the item list and
 * redraws. For each row, onBindViewHolder writes the item name with its full score in gray, the
 * current score and any description. It also wires the row to the shared callback and decides
 * whether the image icon shows: from the cleared flag, from a local image recorded by that DAO, or
 * from a remote URL.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.adapter;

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
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.CanteenDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WarehouseDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WindowDao;

import java.util.ArrayList;
import java.util.List;

public class CanteenRateListAdapter extends RecyclerView.Adapter<CanteenRateListAdapter.ItemViewHolder> {

    private Context mContext;
    private List<CanteenGradeBean.BodyBean.ResultListBean> mListBeen;
    private MyListener.Callback mCallBack;
    private CanteenDao mCanteenDao;
    private WindowDao mWindowDao;
    private WarehouseDao mWarehouseDao;


    private int taskId;
    private int objectType;
    private int objectId;
    private int targetId;

    public CanteenRateListAdapter(Context context, MyListener.Callback callBack, int task_id, int object_type, int object_id) {
        this.mContext = context;
        this.mCallBack = callBack;
        taskId = task_id;
        objectType = object_type;
        objectId = object_id;
        // Only the DAO for the given object type is created and the others stay null;
        // onBindViewHolder uses the same switch, so it queries only the one that exists.
        switch (objectType) {
            case Constant.POLLING_WAREHOUSE:
                mWarehouseDao = new WarehouseDao(mContext);
               break;
            case Constant.POLLING_CANTEEN:
                mCanteenDao = new CanteenDao(mContext);
                break;
            case Constant.POLLING_WINDOW:
                mWindowDao = new WindowDao(context);
                break;
        }
    }

    public void setData(List<CanteenGradeBean.BodyBean.ResultListBean> listBeen) {
        if (listBeen == null)
            mListBeen = new ArrayList<>();
        this.mListBeen = listBeen;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.fragment_rate_mode_item,parent,false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // A new listener is made on every bind, so the position it carries matches the item the
        // recycled row now shows.
        holder.mGradesItem.setOnClickListener(new MyListener(position, mCallBack));

        String content = mListBeen.get(position).getName() + " 满分(" + mListBeen.get(position).getFullScore() + "分)";
        holder.mTvItem.setText(content);

        // Example: name "Hygiene" with full score 10 gives "Hygiene 满分(10分)"; the marker starts at
        // index 8, so characters 8 to the end are grayed and the name keeps the default color.
        int bstart = content.indexOf("满分");
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_99)), bstart, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvItem.setText(style);
        holder.mBtGrades.setText(mListBeen.get(position).getScore() + "分");
        // This first visibility setting is overridden by the branches below, which decide the
        // final state.
        holder.mImg.setVisibility(TextUtils.isEmpty(mListBeen.get(position).getImgUrl()) ? View.GONE : View.VISIBLE);
        // targetId is overwritten on each bind and serves only as the item key for the image
        // lookup just below.
        targetId = mListBeen.get(position).getId();
        String img_path ="";
        // If the object type matched no DAO, img_path stays empty, and only the remote URL can
        // make the icon visible.
        switch (objectType) {
            case Constant.POLLING_WAREHOUSE:
                img_path = mWarehouseDao.queryMyImg(taskId, objectId, targetId);
               break;
            case Constant.POLLING_CANTEEN:
                img_path = mCanteenDao.queryMyImg(taskId, objectId, targetId);
                break;
            case Constant.POLLING_WINDOW:
                img_path = mWindowDao.queryMyImg(taskId, objectId, targetId);
                break;
        }
        // A cleared image (flag 1) hides the icon even when a local path or remote URL exists;
        // otherwise a local path is checked first, then the remote URL.
        if (mListBeen.get(position).getIs_clear_img()==1){
            //图片被清除   暂时不能查看该图片
            holder.mImg.setVisibility(View.GONE);
        }else{
            //如果有远程图片  或者本地图片存在
            if (!TextUtils.isEmpty(img_path)){
                holder.mImg.setVisibility(View.VISIBLE);
            }else{
                if (!TextUtils.isEmpty(mListBeen.get(position).getImgUrl())){
                holder.mImg.setVisibility(View.VISIBLE);
                }else{
                    holder.mImg.setVisibility(View.GONE);
                }
            }
        }
        // The remark line is hidden when there is no description, so a recycled row does not keep
        // an earlier item's text.
        if (!TextUtils.isEmpty(mListBeen.get(position).getDesc())) {
            holder.mRemarksTv.setVisibility(View.VISIBLE);
            holder.mRemarksTv.setText(mListBeen.get(position).getDesc());
        } else {
            holder.mRemarksTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData is first called or after it receives null.
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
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

        /**
         * Injection runs once per holder, so the row's views are looked up when the holder is
         * created, not on every bind.
         */
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
