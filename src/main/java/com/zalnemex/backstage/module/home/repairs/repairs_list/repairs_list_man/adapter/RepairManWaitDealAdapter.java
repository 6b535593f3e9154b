/*
 * Shows a repairman's repair orders in a RecyclerView, one row per RepairBeanNew.ListBean. The
 * caller hands the list to setData; onCreateViewHolder inflates a row, whose ItemViewHolder binds
 * its views and sets up a three-column image grid; onBindViewHolder fills the texts from the bean
 * and shows or hides the action buttons. Which buttons appear depends on the status given to the
 * constructor, shared by every row, together with the bean's is_assisted, is_major, is_assist,
 * is_noted and is_cmnted flags. Every clickable view of a row reports to one
 * RepairItemClickListener that carries the row position and the constructor's callback.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_man.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyItemImgAdapter;
import com.zalnemex.backstage.module.home.repairs.repairs_details.evaluate.ui.CountdownTextView;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.List;

public class RepairManWaitDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced with a new listener on every bind, so after binding it refers to the listener of
     * the most recently bound row only.
     */
    private RepairItemClickListener mMyListener;
    private Context mContext;


    /**
     * Chosen once per adapter and used as the switch key in onBindViewHolder, so all rows of one
     * adapter take the same status branch; each bean's own status is not consulted there.
     */
    private int mStatus;
    /**
     * Given to every row listener and to each holder's image adapter.
     */
    private RepairItemClickListener.Callback mCallBack;
    /**
     * Stored as given by setData; null or empty means no rows are counted and binding returns
     * early.
     */
    private List<RepairBeanNew.ListBean> mListBeans;

    /**
     * context is used to inflate rows and to build each holder's grid layout manager and image
     * adapter; status must be 0 to 3 for any branch of the status switch to run.
     */
    public RepairManWaitDealAdapter(Context context, int status, RepairItemClickListener.Callback callback) {
        setHasStableIds(false);
        mContext = context;
        mStatus = status;
        mCallBack = callback;
    }


    /**
     * Only replaces the reference and does not notify the adapter, so the caller must call a
     * notify method afterwards for the RecyclerView to show the new rows.
     */
    public void setData(List<RepairBeanNew.ListBean> collection) {
        mListBeans = collection;
    }


    /**
     * Inflates with the parent for layout params but attachToRoot false, since the RecyclerView
     * attaches the view itself. The root of the row layout must be a ViewGroup for the cast passed
     * to AbViewUtil.scaleContentView.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.activity_repairman_wait_deal, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    /**
     * Binds one row in four steps: attach the shared click listener, fill the text fields, set
     * button visibility by adapter status and role flags, then set rating, markers and images.
     * Views that a branch does not mention keep whatever state the recycled holder last had.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns before any view is touched when the holder is not an ItemViewHolder or there is
        // no data, so getItemCount and this check together keep get(position) below in range.
        if (!(holder instanceof ItemViewHolder) || mListBeans == null || mListBeans.isEmpty()) {
            return;
        }
        LogUtil.e(position + "");
        // The position is captured at bind time; the same listener instance goes to all eight
        // views below, and mRepairPhone gets it only when a repair user exists.
        mMyListener = new RepairItemClickListener(position, mCallBack);
        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.mItem.setOnClickListener(mMyListener);
        vh.mPhone.setOnClickListener(mMyListener);
        vh.getmAskBtn.setOnClickListener(mMyListener);
        vh.mAddRecord.setOnClickListener(mMyListener);
        vh.mRecordRequest.setOnClickListener(mMyListener);
        vh.mStartDeal.setOnClickListener(mMyListener);
        vh.mForwardWork.setOnClickListener(mMyListener);
        vh.mCatchOrderBtn.setOnClickListener(mMyListener);
        // A null entry stops binding after the listeners are attached, leaving every text and
        // visibility as it was.
        RepairBeanNew.ListBean bean = mListBeans.get(position);
        if (bean == null) {
            return;
        }
        RepairBeanNew.ListBean.RepairUserBean repair_user = bean.repair_user;
        if (repair_user != null) {
            // The repairer block is shown only when repair_user exists; otherwise the whole layout
            // is hidden and its phone view gets no listener on this bind.
            vh.mRepairLayout.setVisibility(View.VISIBLE);
            vh.mRepairMan.setText(repair_user.name);
            vh.mRepairPhone.setOnClickListener(mMyListener);
        } else {
            vh.mRepairLayout.setVisibility(View.GONE);
        }

        RepairBeanNew.ListBean.AddrInfoBean addr_info = bean.addr_info;
        if (addr_info != null) {
            // For area_one_name "A" and area_two_name "B" the title reads "A-B"; if addr_info is
            // null, the four address views are not set at all.
            vh.mStreetTitle.setText(addr_info.area_one_name + "-" + addr_info.area_two_name);
            // Joins zone, both area names and desc with no separator, so "Z", "A", "B", "12" gives
            // "ZAB12".
            vh.mOrderAddress.setText(addr_info.zone_name + addr_info.area_one_name
                    + addr_info.area_two_name + addr_info.desc);
            vh.mOrdereName.setText(addr_info.name);
            vh.mPhone.setText(addr_info.phone);
        }

        vh.mStatus.setText(bean.status_desc);
        // create_time is turned into display text by Tools.getCreateTime; the same helper formats
        // finish_time further down.
        vh.mTimeSubmit.setText(Tools.getCreateTime(bean.create_time));

        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the description
        // view.
        if (TextUtils.isEmpty(bean.desc)) {
            vh.mDesc.setVisibility(View.GONE);
        } else {
            vh.mDesc.setVisibility(View.VISIBLE);
            vh.mDesc.setText(Tools.getStyleContent(mContext, bean.desc, vh.mDesc));
        }
        //状态：0 待接单 1 已接单 2 在处理 3 已经处理
        RepairBeanNew.ListBean.ExtraInfoBean extra_info = bean.extra_info;
        // With no extra_info the whole status switch is skipped, and none of the action buttons
        // change visibility on this bind.
        if (extra_info != null) {
            // mStatus outside 0 to 3 matches no case, so no button visibility changes here either.
            switch (mStatus) {
                case 0://待接单
                    vh.getmAskBtn.setVisibility(View.GONE);
                    vh.mAddRecord.setVisibility(View.GONE);
                    vh.mRecordRequest.setVisibility(View.GONE);
                    vh.mForwardWork.setVisibility(View.GONE);
                    vh.ll_finish_time.setVisibility(View.GONE);
                    // In this status the catch-order button is the only action button left
                    // visible; ask, record, forward and start buttons and the finish time row are
                    // all hidden.
                    vh.mCatchOrderBtn.setVisibility(View.VISIBLE);
                    vh.mStartDeal.setVisibility(View.GONE);
                    vh.space_button.setVisibility(View.VISIBLE);
                    vh.mTimer.setVisibility(View.VISIBLE);
                    // The countdown starts from bean.ts with the format "%s", and a timer is set
                    // up only in this status.
                    vh.mTimer.init("%s", bean.ts);
                    vh.mTimer.start(0);
                    break;
                case 1://已接单
                    // btn_layout is shown first for every row in this status, and only the branch
                    // for assisted non-major users hides it again.
                    vh.btn_layout.setVisibility(View.VISIBLE);
                    //被协助角色
                    if (bean.is_assisted == 1) {
                        //主派人员
                        if (bean.is_major == 1) {
                            vh.getmAskBtn.setVisibility(View.GONE);
                            vh.mForwardWork.setVisibility(View.GONE);
                            vh.mAddRecord.setVisibility(View.GONE);
                            vh.ll_finish_time.setVisibility(View.GONE);
                        }
                        //非主派人员
                        else {
                            // An assisted user who is not the major one gets no action buttons at
                            // all, since the container holding them is hidden.
                            vh.btn_layout.setVisibility(View.GONE);
                            vh.getmAskBtn.setVisibility(View.GONE);
                            vh.mForwardWork.setVisibility(View.GONE);
                            vh.getmAskBtn.setVisibility(View.GONE);
                            vh.mAddRecord.setVisibility(View.GONE);
                            vh.ll_finish_time.setVisibility(View.GONE);
                            vh.mForwardWork.setVisibility(View.GONE);
                        }
                    }
                    //非被协助角色
                    else {
                        //协助角色
                        if (bean.is_assist == 1) {
                            // The ask-for-help button is shown only to users with is_assist equal
                            // to 1, and its right margin is set to 0 in that case.
                            vh.getmAskBtn.setVisibility(View.VISIBLE);
                            ((LinearLayout.LayoutParams)vh.getmAskBtn.getLayoutParams()).rightMargin=0;
                        }
                        else {
                            vh.getmAskBtn.setVisibility(View.GONE);
                        }
                        vh.mAddRecord.setVisibility(View.GONE);
                        vh.ll_finish_time.setVisibility(View.GONE);
                        if (extra_info != null) {
                            // The forward button is hidden when is_user_trans is 2 and shown for
                            // any other value.
                            vh.mForwardWork.setVisibility(extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                        }
                    }
                    break;
                case 2://在处理
                    //被协助角色
                    if (bean.is_assisted == 1) {
                        //主派人员
                        if (bean.is_major == 1) {
                            // Assisted major user: ask and forward are hidden, while the record
                            // and finish buttons stay available.
                            vh.getmAskBtn.setVisibility(View.GONE);
                            vh.ll_finish_time.setVisibility(View.GONE);
                            vh.mForwardWork.setVisibility(View.GONE);
                            vh.mAddRecord.setVisibility(View.VISIBLE);
                            vh.mStartDeal.setVisibility(View.VISIBLE);
                            // mStartDeal carries the finish label in this status; in status 3 the
                            // same button shows the comment count instead.
                            vh.mStartDeal.setText("处理完成");
                            // is_noted 0 picks the add-record label; any other value picks the
                            // view-record label, and the same rule repeats in each branch below.
                            if (bean.is_noted == 0) {
                                vh.mAddRecord.setText("添加记录");
                            } else {
                                vh.mAddRecord.setText("查看记录");
                            }
                        }
                        //非主派人员
                        else {
                            // Assisted non-major user: every action button ends up hidden, so the
                            // record label set here is not visible.
                            vh.getmAskBtn.setVisibility(View.GONE);
                            vh.ll_finish_time.setVisibility(View.GONE);
                            vh.mForwardWork.setVisibility(View.GONE);
                            vh.mAddRecord.setVisibility(View.GONE);
                            vh.mStartDeal.setVisibility(View.GONE);
                            if (bean.is_noted == 0) {
                                vh.mAddRecord.setText("添加记录");
                            } else {
                                vh.mAddRecord.setText("查看记录");
                            }
                            vh.mAddRecord.setVisibility(View.GONE);
                        }
                    }
                    //非被协助角色
                    else {
                        //协助人员
                        if (bean.is_assist == 1) {
                            // Not assisted: ask is shown only when is_assist is 1, and record and
                            // finish are shown whichever value it has.
                            vh.getmAskBtn.setVisibility(View.VISIBLE);
                        }
                        else {
                            vh.getmAskBtn.setVisibility(View.GONE);
                        }
                        vh.ll_finish_time.setVisibility(View.GONE);
                        if (extra_info != null) {
                            // The same is_user_trans rule as in status 1: a value of 2 hides
                            // forwarding.
                            vh.mForwardWork.setVisibility(extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                        }
                        vh.mAddRecord.setVisibility(View.VISIBLE);
                        vh.mStartDeal.setVisibility(View.VISIBLE);
                        vh.mStartDeal.setText("处理完成");
                        if (bean.is_noted == 0) {
                            vh.mAddRecord.setText("添加记录");
                        } else {
                            vh.mAddRecord.setText("查看记录");
                        }
                    }
                    break;
                case 3://已处理
                    //被协助角色
                    if (bean.is_assisted == 1) {
                        //主派人员
                        if (bean.is_major == 1) {
                            // In status 3 mForwardWork is reused as the record button: its label
                            // comes from is_noted, not from a forwarding action.
                            vh.getmAskBtn.setVisibility(View.GONE);
                            vh.mAddRecord.setVisibility(View.GONE);
                            vh.mRecordRequest.setVisibility(View.GONE);
                            // This sets the visibility of mForwardWork, which then carries a
                            // record label, again hidden when is_user_trans is 2.
                            if (extra_info != null) {
                                vh.mForwardWork.setVisibility(extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                            }//维修人员可以移交
                            // The finish time row is shown here, and tv_finish_time is filled from
                            // finish_time at the end of this branch.
                            vh.ll_finish_time.setVisibility(View.VISIBLE);
                            if (bean.is_noted == 0) {
                                vh.mForwardWork.setText("添加记录");
                            } else {
                                vh.mForwardWork.setText("查看记录");
                            }
                            vh.mStartDeal.setVisibility(View.VISIBLE);
                            // The comment button appears only when is_cmnted is 1 and shows the
                            // count, for example cmnt_count 4 gives the label with "(4)";
                            // otherwise it is hidden.
                            if (bean.is_cmnted == 1) {
                                vh.mStartDeal.setText("查看评论(" + bean.cmnt_count + ")");
                            } else {
                                vh.mStartDeal.setVisibility(View.GONE);
                            }
                            vh.tv_finish_time.setText(Tools.getCreateTime(bean.finish_time));
                        }
                        //非主派人员
                        else {
                            // For assisted non-major users the forward button starts hidden and is
                            // shown again only when is_noted is not 0, so they see a view-record
                            // button only when a record exists.
                            vh.getmAskBtn.setVisibility(View.GONE);
                            vh.mAddRecord.setVisibility(View.GONE);
                            vh.mRecordRequest.setVisibility(View.GONE);
                            vh.mForwardWork.setVisibility(View.GONE);
                            vh.ll_finish_time.setVisibility(View.GONE);

                            if (bean.is_noted == 0) {
                                vh.mForwardWork.setText("添加记录");
                            } else {
                                vh.mForwardWork.setText("查看记录");
                                vh.mForwardWork.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                    //非被协助角色
                    else {
                        // Not assisted: the record button built from mForwardWork and the finish
                        // time row are always shown, and comments follow the is_cmnted rule.
                        vh.getmAskBtn.setVisibility(View.GONE);
                        vh.mAddRecord.setVisibility(View.GONE);
                        vh.mRecordRequest.setVisibility(View.GONE);
                        vh.mForwardWork.setVisibility(View.VISIBLE);
                        vh.ll_finish_time.setVisibility(View.VISIBLE);
                        if (bean.is_noted == 0) {
                            vh.mForwardWork.setText("添加记录");
                        } else {
                            vh.mForwardWork.setText("查看记录");
                        }
                        if (bean.is_cmnted == 1) {
                            vh.mStartDeal.setVisibility(View.VISIBLE);
                            vh.mStartDeal.setText("查看评论(" + bean.cmnt_count + ")");
                        } else {
                            vh.mStartDeal.setVisibility(View.GONE);
                        }
                        vh.tv_finish_time.setText(Tools.getCreateTime(bean.finish_time));
                    }
                    break;
            }
        }
        //星星评分
        if (bean.difficulty <= 0) {
            vh.ratingBar_score.setVisibility(View.GONE);
            vh.no_rating.setVisibility(View.VISIBLE);
        } else {
            vh.ratingBar_score.setVisibility(View.VISIBLE);
            vh.ratingBar_score.setRating(bean.difficulty);
            vh.no_rating.setVisibility(View.GONE);
        }
        //提问
        if (bean.is_problem == 0) {
            // The ask marker is shown whenever is_problem is not 0.
            vh.mAskBtn.setVisibility(View.GONE);
        } else {
            vh.mAskBtn.setVisibility(View.VISIBLE);
        }

        // The assist marker follows is_assisted alone, outside the status switch, so it is set
        // even when extra_info is null.
        if (bean.is_assisted == 1) {
            vh.asist_mark.setVisibility(View.VISIBLE);
        } else {
            vh.asist_mark.setVisibility(View.GONE);
        }
        //转修
        if (bean.is_trans == 0) {
            // The assign marker is shown whenever is_trans is not 0.
            vh.mAssignBtn.setVisibility(View.GONE);
        } else {
            vh.mAssignBtn.setVisibility(View.VISIBLE);
        }
        //图片适配
        List<String> imgUrls = bean.img_list;
        // A null or empty image list hides the grid; otherwise the holder's own image adapter gets
        // the list and refreshes it.
        if (imgUrls != null && imgUrls.size() > 0) {
            vh.mGridRecycleView.setVisibility(View.VISIBLE);
            vh.imgAdapter.setData(imgUrls);
            vh.imgAdapter.notifyDataSetChanged();
        } else {
            vh.mGridRecycleView.setVisibility(View.GONE);

        }
    }


    /**
     * Reports 0 while no list has been set, which keeps the RecyclerView from binding any rows.
     */
    @Override
    public int getItemCount() {
        if (mListBeans == null) {
            return 0;
        } else {
            return mListBeans.size();
        }
    }

    /**
     * A non-static inner class, so it reads the enclosing adapter's mContext and mCallBack when it
     * builds the image grid.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.timer)
        CountdownTextView mTimer;
        @InjectView(R.id.catch_order)
        Button mCatchOrderBtn;
        @InjectView(R.id.assign_btn)
        Button mAssignBtn;
        @InjectView(R.id.ask_btn)
        Button mAskBtn;
        @InjectView(R.id.street_title)
        TextView mStreetTitle;
        @InjectView(R.id.status)
        TextView mStatus;
        @InjectView(R.id.time_submit)
        TextView mTimeSubmit;

        @InjectView(R.id.order_address)
        TextView mOrderAddress;
        @InjectView(R.id.ordere_name)
        TextView mOrdereName;
        @InjectView(R.id.phone)
        TextView mPhone;
        @InjectView(R.id.desc)
        TextView mDesc;
        @InjectView(R.id.grid_recycleView)
        MyRecycleView mGridRecycleView;
        @InjectView(R.id.reminder)
        TextView mReminder;

        @InjectView(R.id.forward_work)
        Button mForwardWork;
        @InjectView(R.id.add_record)
        Button mAddRecord;
        @InjectView(R.id.record_request)
        Button mRecordRequest;
        @InjectView(R.id.start_deal)
        Button mStartDeal;
        @InjectView(R.id.item)
        LinearLayout mItem;
        /**
         * Not injected; created once per holder in the constructor and reused on every bind of
         * that holder.
         */
        MyItemImgAdapter imgAdapter;
        @InjectView(R.id.repair_layout)
        LinearLayout mRepairLayout;
        @InjectView(R.id.repair_man)
        TextView mRepairMan;
        @InjectView(R.id.repair_phone)
        TextView mRepairPhone;
        @InjectView(R.id.ask_help)
        Button getmAskBtn;
        @InjectView(R.id.ratingBar_score)
        RatingBar ratingBar_score;
        @InjectView(R.id.no_rating)
        TextView no_rating ;
        @InjectView(R.id.asist_mark)
        Button asist_mark;
        @InjectView(R.id.space_button)
        Button space_button;
        @InjectView(R.id.btn_layout)
        View btn_layout;
        @InjectView(R.id.ll_finish_time)
        LinearLayout ll_finish_time;
        @InjectView(R.id.tv_finish_time)
        TextView tv_finish_time;
        /**
         * The steps must run in this order: inject fills mGridRecycleView, and only then can the
         * layout manager and adapter be set on it.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Lays the row's images out three per line.
            mGridRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Each holder gets its own image adapter that shares the row click callback, so one
            // row's images never replace another's.
            imgAdapter =
                    new MyItemImgAdapter(mContext, mCallBack);
            mGridRecycleView.setAdapter(imgAdapter);
        }
    }

}
