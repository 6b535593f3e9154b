/*
 * Feeds polling tasks into a RecyclerView, one row per task, from a list handed over with setData.
 * Each bind reads the row's area info and fills title, status text, building, start and end time.
 * It then colors the status text and decides by status whether the row is clickable, passing the
 * row position and the shared callback to a MyListener. The result and progress columns depend on
 * the object type: buildings show a score or a done flag plus an image marker, while floors and
 * rooms show a completed-of-total count with a percentage.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.polling_list.adapter;

import android.content.Context;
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
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.polling.polling_main.polling_list.bean.PollingBean;

import java.util.ArrayList;
import java.util.List;

public class PollingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Stays null until setData is first called, which getItemCount treats as an empty list.
     */
    private List<PollingBean.BodyBean.ListBean> mListBeen;
    private MyListener.Callback mCallback;

    public PollingListAdapter(Context context, MyListener.Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Null becomes an empty list; otherwise the caller's list itself is kept, not copied, and the
     * whole list is redrawn.
     */
    public void setData(List<PollingBean.BodyBean.ListBean> listBeen) {
        if (listBeen == null) {
            mListBeen = new ArrayList<>();
        } else {
            mListBeen = listBeen;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_polling_new_item, parent, false);
        // Runs the inflated row through AbViewUtil.scaleContentView before the holder binds its
        // views.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            PollingBean.BodyBean.ListBean.AreaInfoBean areaInfoBean = mListBeen.get(position).getAreaInfo();
            // Holders are reused, so any listener from an earlier row is removed first; only
            // statuses 1, 2 and 3 below attach a new one, so rows with other statuses are not
            // clickable.
            itemViewHolder.mPollingItem.setOnClickListener(null);
            if (areaInfoBean != null) {
                // Empty or null values are shown as empty text.
                itemViewHolder.mTitleTv.setText(TextUtils.isEmpty(areaInfoBean.getProjectName()) ? "" : areaInfoBean.getProjectName());
                itemViewHolder.mPollingPresent.setText(TextUtils.isEmpty(areaInfoBean.getStatusDesc()) ? "" : areaInfoBean.getStatusDesc());
                itemViewHolder.mBuildingName.setText(TextUtils.isEmpty(areaInfoBean.getBuildingName()) ? "" : areaInfoBean.getBuildingName());
                itemViewHolder.mTvStartTime.setText(TextUtils.isEmpty(areaInfoBean.getStartTime()) ? "" : areaInfoBean.getStartTime());
                itemViewHolder.mTvStopTime.setText(TextUtils.isEmpty(areaInfoBean.getEndTime()) ? "" : areaInfoBean.getEndTime());
                // Status 1 shows yellow and 2 or 3 green, all clickable; 4 and 5 show gray without
                // a listener; other statuses leave the text color unchanged.
                switch (areaInfoBean.getStatus()) {
                    case 1:
                        itemViewHolder.mPollingItem.setOnClickListener(new MyListener(position, mCallback));
                        itemViewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));

                        break;
                    case 2:
                        itemViewHolder.mPollingItem.setOnClickListener(new MyListener(position, mCallback));
                        itemViewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                        break;
                    case 3:
                        itemViewHolder.mPollingItem.setOnClickListener(new MyListener(position, mCallback));
                        itemViewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                        break;
                    case 4:
                        itemViewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                        break;
                    case 5:
                        itemViewHolder.mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                        break;
                    default:
                        break;
                }

                // Building rows use a fixed result label and show the image marker when the image
                // string is non-empty; floor and room rows hide the marker and show progress
                // counts.
                switch (areaInfoBean.getObjectType()) {
                    case Constant.POLLING_BUILDING_FLAG:
                        itemViewHolder.mPollingResult.setText(mContext.getString(R.string.building_polling_tv3));
                        switch (areaInfoBean.getEvaluateType()) {
                            case Constant.MATE_FLAG:
                                // A completed scored item shows its score followed by 分; otherwise
                                // the not-done string is shown.
                                itemViewHolder.mTvProgress.setText(areaInfoBean.getIsComplete() == 1 ? areaInfoBean.getScore() + "分" : mContext.getString(R.string.building_polling_no));
                                break;
                            case Constant.CHOOSE_FLAG:
                                // A choice item shows only whether it is done, not a score.
                                itemViewHolder.mTvProgress.setText(areaInfoBean.getIsComplete() == 1 ? mContext.getString(R.string.building_polling_yet) : mContext.getString(R.string.building_polling_no));
                                break;
                            default:
                                break;
                        }
                        if (!TextUtils.isEmpty(areaInfoBean.getImg())) {
                            itemViewHolder.mImg.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.mImg.setVisibility(View.GONE);
                        }
                        break;
                    case Constant.POLLING_FLOOR_FLAG:
                    case Constant.POLLING_ROOM_FLAG:
                        itemViewHolder.mImg.setVisibility(View.GONE);
                        String completeCount = areaInfoBean.getCompleteCount() + "/" + areaInfoBean.getTotalCount();
                        // A total of zero shows only the count, such as 0/0, which also avoids
                        // dividing by zero.
                        if (areaInfoBean.getTotalCount() == 0) {
                            itemViewHolder.mTvProgress.setText(completeCount);
                        } else {
                            // Integer division runs before the float conversion, so 2 of 3 gives
                            // 200/3 = 66 and the text reads 2/3(66.0%).
                            float presenter = areaInfoBean.getCompleteCount() * 100 / areaInfoBean.getTotalCount();
                            itemViewHolder.mTvProgress.setText(completeCount + "(" + presenter + "%)");
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Without area info every text is blanked and the image hidden, so a reused holder
                // shows nothing from its previous row.
                itemViewHolder.mTitleTv.setText("");
                itemViewHolder.mPollingPresent.setText("");
                itemViewHolder.mBuildingName.setText("");
                itemViewHolder.mTvStartTime.setText("");
                itemViewHolder.mTvStopTime.setText("");
                itemViewHolder.mPollingResult.setText("");
                itemViewHolder.mTvProgress.setText("");
                itemViewHolder.mImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListBeen == null ? 0 : mListBeen.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title_tv)
        TextView mTitleTv;
        @InjectView(R.id.polling_present)
        TextView mPollingPresent;
        @InjectView(R.id.building_name)
        TextView mBuildingName;
        @InjectView(R.id.tv_start_time)
        TextView mTvStartTime;
        @InjectView(R.id.tv_stop_time)
        TextView mTvStopTime;
        @InjectView(R.id.polling_result)
        TextView mPollingResult;
        @InjectView(R.id.tv_progress)
        TextView mTvProgress;
        @InjectView(R.id.img)
        ImageView mImg;
        @InjectView(R.id.polling_item_)
        LinearLayout mPollingItem;

        /**
         * Binds the annotated view fields from the row view as soon as the holder is created.
         */
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
