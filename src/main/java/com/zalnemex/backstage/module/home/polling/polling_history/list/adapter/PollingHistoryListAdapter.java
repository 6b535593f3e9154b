/*
 * Turns a list of polling task records into RecyclerView rows. setData replaces the whole list and
 * refreshes. onBindViewHolder fills the title, status, building and time texts and colors the
 * status by code. It then picks the result text by object type: a verdict or score for building
 * items, or completed/total progress with a percentage for floor and room items. Row clicks go to
 * a MyListener built from the row position and the constructor's callback.
 */
package com.zalnemex.backstage.module.home.polling.polling_history.list.adapter;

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
import com.zalnemex.backstage.module.home.polling.polling_history.list.bean.PollingListBean;

import java.util.ArrayList;
import java.util.List;

public class PollingHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private MyListener.Callback mCallBack;
    /**
     * Null until setData is first called; getItemCount reports 0 in that state.
     */
    private List<PollingListBean.BodyBean.ListBean> mListBeen;

    public PollingHistoryListAdapter(Context context, MyListener.Callback callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    /**
     * The list is stored by reference, not copied; a null list is replaced by an empty one so
     * counting and binding never see null.
     */
    public void setData(List<PollingListBean.BodyBean.ListBean> listBeen) {
        if (listBeen == null) {
            this.mListBeen = new ArrayList<>();
        } else {
            this.mListBeen = listBeen;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_polling_new_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only makes ItemViewHolder, so the check just guards the cast. A new
        // MyListener is attached on every bind so a recycled row carries its current position.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).mPollingItem.setOnClickListener(new MyListener(position, mCallBack));
            ((ItemViewHolder) holder).mTitleTv.setText(mListBeen.get(position).getProjectName());
            ((ItemViewHolder) holder).mPollingPresent.setText(mListBeen.get(position).getStatusDesc());
            ((ItemViewHolder) holder).mBuildingName.setText(mListBeen.get(position).getBuildingName());
            ((ItemViewHolder) holder).mTvStartTime.setText(mListBeen.get(position).getStartTime());
            ((ItemViewHolder) holder).mTvStopTime.setText(mListBeen.get(position).getEndTime());
            // 按状态设置状态文字颜色
            switch (mListBeen.get(position).getStatus()) {
                // Status 1 is yellow, 2 and 3 green, 4 and 5 gray; any other status leaves the
                // text color the recycled row last had.
                case 1:
                    ((ItemViewHolder) holder).mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.yellow_ffae45));
                    break;
                case 2:
                    ((ItemViewHolder) holder).mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                    break;
                case 3:
                    ((ItemViewHolder) holder).mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.green_5be1a3));
                    break;
                case 4:
                    ((ItemViewHolder) holder).mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                    break;
                case 5:
                    ((ItemViewHolder) holder).mPollingPresent.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                    break;
                default:
                    break;
            }
            ((ItemViewHolder) holder).mImg.setVisibility(View.GONE);
            // The image icon is hidden on every bind first, since holders are reused, and only
            // building items with a non-empty img show it again. Object types other than the three
            // flags leave the result and progress text as the recycled row last had them.
            switch (mListBeen.get(position).getObjectType()) {
//                巡检
                case Constant.POLLING_BUILDING_FLAG:
//                    巡检结果
                    ((ItemViewHolder) holder).mPollingResult.setText("巡检结果: ");
                    // An item whose isComplete is not 1 shows 未巡检. A complete scored item shows
                    // its score followed by 分, and a complete rated item shows 已巡检. Other evaluate
                    // types leave mTvProgress unchanged.
                    switch (mListBeen.get(position).getEvaluateType()) {
//                        评分
                        case Constant.MATE_FLAG:
                            ((ItemViewHolder) holder).mTvProgress.setText(mListBeen.get(position).getIsComplete() != 1 ? "未巡检" : mListBeen.get(position).getScore() + "分");
                            break;
//                        评定
                        case Constant.CHOOSE_FLAG:
                            ((ItemViewHolder) holder).mTvProgress.setText(mListBeen.get(position).getIsComplete() != 1 ? "未巡检" : "已巡检");
                            break;
                        default:
                            break;
                    }
                    if (!TextUtils.isEmpty(mListBeen.get(position).getImg())) {
                        ((ItemViewHolder) holder).mImg.setVisibility(View.VISIBLE);
                    }

                    break;
                // Floor items fall through to the room case, so both show the same progress text
                // and neither sets mPollingResult.
                case Constant.POLLING_FLOOR_FLAG:

                case Constant.POLLING_ROOM_FLAG:

//                        巡检进度
                    String str = mListBeen.get(position).getCompleteCount() + "/" + mListBeen.get(position).getTotalCount();
                    // A zero total skips the division, so only the bare count is shown, e.g. 0/0.
                    if (mListBeen.get(position).getTotalCount() == 0) {
                        ((ItemViewHolder) holder).mTvProgress.setText(str);
                    } else {
                        // The multiply and divide happen before widening to float, so with int
                        // counts 2 of 3 gives 200 / 3 = 66 and the row reads 2/3(66.0%).
                        float present = (mListBeen.get(position).getCompleteCount() * 100) / mListBeen.get(position).getTotalCount();
                        ((ItemViewHolder) holder).mTvProgress.setText(str + "(" + present + "%)");
                    }
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        return mListBeen == null ? 0 : mListBeen.size();
    }


    /**
     * Non-static, with package-private fields, because the injector class in the same package
     * assigns them directly; the constructor binds all nine views once per inflated row.
     */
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

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
