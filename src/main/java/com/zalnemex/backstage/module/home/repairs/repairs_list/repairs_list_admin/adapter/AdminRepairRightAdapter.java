/*
 * Fills a RecyclerView with repair orders for one admin tab, chosen by the status given to the
 * constructor (cases 1 to 4). setData hands in the list. For each row, onBindViewHolder reads a
 * RepairBeanNew.ListBean and decides which buttons, finish time, comment button, rating and image
 * grid appear, using the tab status together with the item's own flags. Every clickable view in a
 * row shares one RepairItemClickListener that holds the row position and the callback. The status
 * is fixed in the constructor and read both when holders are created and when they are bound, so
 * the two always agree on whether the image grid is in use.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.adapter;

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
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.RepairBeanNew;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.util.List;

public class AdminRepairRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<RepairBeanNew.ListBean> mListBeans;
    /**
     * A new listener replaces this one on every bind. Each row keeps its own listener through
     * setOnClickListener, so this field only holds the most recent one.
     */
    private RepairItemClickListener mMyListener;
    private RepairItemClickListener.Callback mCallBack;
    /**
     * The tab selector. A value other than 1 to 4 skips the visibility switch and leaves the image
     * grid hidden.
     */
    private int status;

    /**
     * No list is set here, so getItemCount returns 0 until setData is called.
     */
    public AdminRepairRightAdapter(Context mContext, int status, RepairItemClickListener.Callback callBack) {
        setHasStableIds(false);
        this.mContext = mContext;
        this.mCallBack = callBack;
        this.status = status;
    }

    /**
     * The list reference itself is stored and nothing is notified, so the view only redraws after
     * the caller calls a notify method.
     */
    public void setData(List<RepairBeanNew.ListBean> data) {
        this.mListBeans = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_repair_stay_assign_2, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemViewHolder)) return;
        if (mListBeans == null || mListBeans.isEmpty()) return;
        LogUtil.e(String.valueOf(position));
        // The listener keeps the position from this bind, and that index is what the callback
        // later receives.
        mMyListener = new RepairItemClickListener(position, mCallBack);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.mItem.setOnClickListener(mMyListener);
        itemHolder.mPhone.setOnClickListener(mMyListener);
        itemHolder.mBtForward.setOnClickListener(mMyListener);
        itemHolder.mBtFinish.setOnClickListener(mMyListener);
        itemHolder.mBtAssign.setOnClickListener(mMyListener);
        itemHolder.mAsistAssign.setOnClickListener(mMyListener);
        itemHolder.mBtSetScore.setOnClickListener(mMyListener);
        // position is below size because getItemCount returns the list size.
        RepairBeanNew.ListBean listBean = mListBeans.get(position);
        if (listBean != null) {
            RepairBeanNew.ListBean.ExtraInfoBean extra_info = listBean.extra_info;
            // When extra_info is null the switch is skipped, and the forward, assign and assist
            // buttons go back to how the layout shows them.
            if (extra_info != null) {
                // Holders are reused, so any view a case leaves unset keeps the state from the row
                // bound before it.
                switch (status) {

                    case 1:
                        //待排单
                        itemHolder.mDesc.setVisibility(View.VISIBLE);
                        itemHolder.ll_finish_time.setVisibility(View.GONE);
                        itemHolder.mBtAssign.setVisibility(View.VISIBLE);
                        itemHolder.mAsistBtn.setVisibility(View.GONE);
                        // An is_org_trans of 2 hides forward, and any other value shows it.
                        itemHolder.mBtForward.setVisibility(extra_info.is_org_trans == 2 ? View.GONE : View.VISIBLE);
                        break;

                    case 2:
                        //待维修
                        itemHolder.mDesc.setVisibility(View.GONE);
                        itemHolder.mAsistBtn.setVisibility(View.GONE);
                        itemHolder.ll_finish_time.setVisibility(View.GONE);
                        // On this tab, forward shows only when the item status is 2 and
                        // is_org_trans is 1. For example, status 2 with is_org_trans 0 hides it,
                        // and status 3 hides it whatever the flag.
                        if (listBean.status != 2) {
                            itemHolder.mBtForward.setVisibility(View.GONE);
                        } else {
                            itemHolder.mBtForward.setVisibility(extra_info.is_org_trans == 1 ? View.VISIBLE : View.GONE);
                        }


                        itemHolder.mBtAssign.setVisibility(listBean.status == 2 ? View.VISIBLE : View.GONE);
                        break;

                    case 3:
                        //已完成
                        itemHolder.mDesc.setVisibility(View.GONE);
                        itemHolder.mBtAssign.setVisibility(View.GONE);;
                        itemHolder.mBtForward.setVisibility(View.GONE);
                        itemHolder.mAsistBtn.setVisibility(View.GONE);
                        itemHolder.ll_finish_time.setVisibility(View.VISIBLE);
                        //已完成时间
                        itemHolder.tv_finish_time.setText(listBean.finish_time);

                        // With cmnt_count 0 the whole button row is hidden. Otherwise the finish
                        // button becomes a blue comment button whose label ends with the count,
                        // for example "(3)".
                        if(listBean.cmnt_count == 0){
                            itemHolder.btn_layout.setVisibility(View.GONE);
                        }else{
                            itemHolder.btn_layout.setVisibility(View.VISIBLE);
                            itemHolder.mBtFinish.setVisibility(View.VISIBLE);
                            Tools.setBackgroundResourceWithPadding(itemHolder.mBtFinish,R.drawable.button_blue_content_bg);
                            itemHolder.mBtFinish.setText("查看评论(" + listBean.cmnt_count + ")");
                        }
                        break;

                    case 4:
                        //超时未处理
                        itemHolder.ll_finish_time.setVisibility(View.GONE);
                        itemHolder.mDesc.setVisibility(View.VISIBLE);
                        // The label of the assign button is replaced on this tab.
                        itemHolder.mBtAssign.setText("重新指派");
                        // An is_assisted of 1 shows both assist views, and any other value hides
                        // both.
                        if (listBean.is_assisted == 1) {
                            itemHolder.mAsistAssign.setVisibility(View.VISIBLE);
                            itemHolder.mAsistBtn.setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.mAsistBtn.setVisibility(View.GONE);
                            itemHolder.mAsistAssign.setVisibility(View.GONE);
                        }
                        if (extra_info != null) {
                            itemHolder.mBtForward.setVisibility(extra_info.is_org_trans == 2 ? View.GONE : View.VISIBLE);
                            // Visibility of the assign button follows is_user_trans, where 2 hides
                            // it and any other value shows it.
                            itemHolder.mBtAssign.setVisibility(extra_info.is_user_trans == 2 ? View.GONE : View.VISIBLE);
                        }

                        break;
                }
            } else {
                itemHolder.mBtForward.setVisibility(View.VISIBLE);
                itemHolder.mBtAssign.setVisibility(View.VISIBLE);
                itemHolder.mAsistAssign.setVisibility(View.GONE);
                itemHolder.mAsistBtn.setVisibility(View.GONE);
            }

            // Both names are joined with "-". A null name is printed as "null" by string
            // concatenation.
            itemHolder.mStreetTitle.setText(listBean.item_one_name + "-" + listBean.item_two_name);
            itemHolder.mTimeSubmit.setText(Tools.getCreateTime(listBean.create_time));
            // This runs after the switch, so it overrides the desc visibility the switch chose. On
            // tab 2 or 3, a non-empty desc is shown anyway.
            if (TextUtils.isEmpty(listBean.desc)) {
                itemHolder.mDesc.setVisibility(View.GONE);
            } else {
                itemHolder.mDesc.setVisibility(View.VISIBLE);
                itemHolder.mDesc.setText(listBean.desc);
            }
            RepairBeanNew.ListBean.AddrInfoBean addrInfoBean = listBean.addr_info;
            // If addr_info is null, the address, name and phone are cleared.
            if (addrInfoBean != null) {
                // The four address parts are joined with no separator, and a null part appears as
                // "null".
                itemHolder.mOrderAddress.setText(addrInfoBean.zone_name
                        + addrInfoBean.area_one_name + addrInfoBean.area_two_name + addrInfoBean.desc);
                itemHolder.mOrdereName.setText(addrInfoBean.name);
                itemHolder.mPhone.setText(addrInfoBean.phone);
            } else {
                itemHolder.mOrderAddress.setText("");
                itemHolder.mOrdereName.setText("");
                itemHolder.mPhone.setText("");
            }

            RepairBeanNew.ListBean.RepairUserBean repairUser = listBean.repair_user;
            // Without a repair user the whole block is hidden. Its texts keep whatever an earlier
            // row put there.
            if (repairUser != null) {
                itemHolder.mRepairPhone.setText(repairUser.phone);
                itemHolder.mRepairManName.setText(repairUser.name);
                itemHolder.repair_layout.setVisibility(View.VISIBLE);
            } else {
                itemHolder.repair_layout.setVisibility(View.GONE);
            }

            //评分
            if(listBean.difficulty <= 0){
                itemHolder.roating_score.setVisibility(View.GONE);
                itemHolder.tv_no_rating.setVisibility(View.VISIBLE);
            }else{
                itemHolder.roating_score.setVisibility(View.VISIBLE);
                itemHolder.tv_no_rating.setVisibility(View.GONE);
                itemHolder.roating_score.setRating(listBean.difficulty);
            }
            itemHolder.mstatus.setText(listBean.status_desc);
            // This is mAssignBtn, not mBtAssign. An is_trans of 0 hides it and any nonzero value
            // shows it, and is_problem works the same way for the ask button.
            itemHolder.mAssignBtn.setVisibility(listBean.is_trans == 0 ? View.GONE : View.VISIBLE);
            itemHolder.mAskBtn.setVisibility(listBean.is_problem == 0 ? View.GONE : View.VISIBLE);
            // The grid is filled only on tabs 1 and 4, the same tabs for which the holder
            // constructor creates imgAdapter. On other tabs imgAdapter is null and must not be
            // touched.
            if (status == 1 || status == 4) {
                List<String> imgList = listBean.img_list;
                if (imgList != null && imgList.size() > 0) {
                    itemHolder.mGridRecycleView.setVisibility(View.VISIBLE);
                    itemHolder.imgAdapter.setData(imgList);
                    itemHolder.imgAdapter.notifyDataSetChanged();

                } else {
                    itemHolder.mGridRecycleView.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mListBeans == null ? 0 : mListBeans.size();
    }

    /**
     * The class is an inner class, not static, so it reads the adapter's mContext, status and
     * mCallBack.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.street_title)
        TextView mStreetTitle;
        @InjectView(R.id.asist_btn)
        Button mAsistBtn;
        @InjectView(R.id.ask_btn)
        Button mAskBtn;
        @InjectView(R.id.assign_btn)
        Button mAssignBtn;
        @InjectView(R.id.time_submit)
        TextView mTimeSubmit;
        @InjectView(R.id.order_address)
        TextView mOrderAddress;
        @InjectView(R.id.ordere_name)
        TextView mOrdereName;
        @InjectView(R.id.repair_man)
        TextView mRepairManName;
        @InjectView(R.id.phone)
        TextView mPhone;
        @InjectView(R.id.repair_phone)
        TextView mRepairPhone;
        @InjectView(R.id.desc)
        TextView mDesc;
        @InjectView(R.id.grid_recycleView)
        MyRecycleView mGridRecycleView;
        @InjectView(R.id.bt_set_score)
        Button mBtSetScore;
        @InjectView(R.id.bt_finish)
        Button mBtFinish;
        @InjectView(R.id.bt_assign)
        Button mBtAssign;
        @InjectView(R.id.bt_asist_assign)
        Button mAsistAssign;
        @InjectView(R.id.bt_forward)
        Button mBtForward;
        @InjectView(R.id.item)
        LinearLayout mItem;
        @InjectView(R.id.status)
        TextView mstatus;
        @InjectView(R.id.btn_layout2)
        LinearLayout btn_layout;
        @InjectView(R.id.repair_layout)
        LinearLayout repair_layout;
        @InjectView(R.id.ll_finish_time)
        LinearLayout ll_finish_time;
        @InjectView(R.id.view_line)
        View line_1px;    //固定一个像素的线
        @InjectView(R.id.tv_finish_time)
        TextView tv_finish_time;
        @InjectView(R.id.no_rating)
        TextView tv_no_rating;
        @InjectView(R.id.ratingBar_score)
        RatingBar roating_score;
        /**
         * This adapter is not injected. It is created only in the constructor, and only for status
         * 1 or 4.
         */
        MyItemImgAdapter imgAdapter;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The injection must run first, because mGridRecycleView is null until it does.
            ButterKnife.inject(this, itemView);
            if (status == 1 || status == 4) {
                // The images are laid out in a grid of three columns.
                mGridRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
                imgAdapter = new MyItemImgAdapter(mContext, mCallBack);
                mGridRecycleView.setAdapter(imgAdapter);
            } else {
                mGridRecycleView.setVisibility(View.GONE);
            }
        }
    }

}
