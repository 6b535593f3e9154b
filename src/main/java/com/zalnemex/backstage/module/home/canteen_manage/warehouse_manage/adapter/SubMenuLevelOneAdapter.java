/*
 * Binds a list of AppBean.MenuBean entries to scaled item_submenu rows, each showing a name, an
 * icon chosen by the entry's uri and a red dot driven by a boolean preference. When an entry has
 * exactly one child in sub_list, the row shows that child instead of the entry. A click on a row
 * goes to the listener from setOnItemClickListener as the row's llItem, whose tags carry the uri
 * and the adapter position. setData only stores the list, so the caller must refresh the
 * RecyclerView itself.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sina.weibo.sdk.utils.LogUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.util.List;

/**
 * 二级列表的recycleview的adapter
 */

public class SubMenuLevelOneAdapter extends RecyclerView.Adapter {
    /**
     * Used only to read the red-dot preferences during binding; inflation uses the parent's
     * context.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; null counts as an empty list.
     */
    private List<AppBean.MenuBean> mEntryData;
    /**
     * Read at click time, not at bind time, so it must be set before the first click or onClick
     * throws NullPointerException.
     */
    private OnClickListener mListener;

    public SubMenuLevelOneAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context but not attached, so RecyclerView can add it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submenu, parent, false);
        // A group is scaled together with its children; a single view is scaled on its own.
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        return new SubMenuVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are skipped and left unbound.
        if (position >= 0 && holder instanceof SubMenuVH) {
            final SubMenuVH subMenuVH = (SubMenuVH) holder;
            AppBean.MenuBean menuBeen;
            // -1 stands for a null sub_list, so it never equals 1 and the entry itself is shown.
            int menuSize = -1;
            if (mEntryData.get(position).sub_list != null)
                menuSize = mEntryData.get(position).sub_list.size();
            // Single-child entries are flattened. An entry with sub_list [{name "A", uri "1101"}]
            // shows "A" with the 1101 icon and dot, and its tag carries "1101". A sub_list that is
            // null, empty or has two items shows the entry itself.
            if (menuSize == 1) {
                menuBeen = mEntryData.get(position).sub_list.get(0);
            } else {
                menuBeen = mEntryData.get(position);
            }
            subMenuVH.tvName.setText(menuBeen.name);
            // A null uri makes this String switch throw NullPointerException. Uris not listed
            // below leave ivIcon and redDot as the recycled holder last had them.
            switch (menuBeen.uri) {
                case "1100":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_cangku);
                    // "1100" sums up its two children: the dot shows when either the 1101 or the
                    // 1102 flag is true, for example false and true, and hides only when both are
                    // false.
                    boolean mEnterSumDot = PreferenceHelper.readBoolean(mContext, "red_dot_1101", false);
                    boolean mOutSumDot = PreferenceHelper.readBoolean(mContext, "red_dot_1102", false);
                    if(mEnterSumDot||mOutSumDot){
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    }else{
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1101":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_ruku);
                    // Reuses the variable declared in the "1100" case, since the switch body is
                    // one scope, but reads the flag again here.
                    mEnterSumDot = PreferenceHelper.readBoolean(mContext, "red_dot_1101", false);
                    if (mEnterSumDot) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1102":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_chuku);
                    mOutSumDot = PreferenceHelper.readBoolean(mContext, "red_dot_1102", false);
                    if (mOutSumDot) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1201":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_qinggou);
                    // "1201", "1202" and "1200" all read the same red_dot_1200 flag, so one flag
                    // lights all three rows.
                    boolean mShopsDotVisible = PreferenceHelper.readBoolean(mContext, "red_dot_1200", false);
                    if (mShopsDotVisible) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1202":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_qinggou);
                    mShopsDotVisible = PreferenceHelper.readBoolean(mContext, "red_dot_1200", false);
                    if (mShopsDotVisible) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1200":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_qinggou);
                    mShopsDotVisible = PreferenceHelper.readBoolean(mContext, "red_dot_1200", false);
                    if (mShopsDotVisible) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1300":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_shitangxunjian);
                    boolean xunjianDotVisible = PreferenceHelper.readBoolean(mContext, "red_dot_1300", false);
                    if (xunjianDotVisible) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1400":
                    // Shares icon_chuku with "1102"; only the flag key differs.
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_chuku);
                    boolean backstageOrderDot = PreferenceHelper.readBoolean(mContext, "red_dot_1400", false);
                    if (backstageOrderDot) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1500":
                    // "1500" has no icon of its own, so any icon from a recycled row is cleared.
                    subMenuVH.ivIcon.setImageDrawable(null);
                    boolean mStockCheckDotVisible = PreferenceHelper.readBoolean(mContext, "red_dot_1500", false);
                    if (mStockCheckDotVisible) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "2100":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_distribution_repairs);
                    boolean mConfirmRepair = PreferenceHelper.readBoolean(mContext, "red_dot_2100", false);
                    if (mConfirmRepair) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "2200":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_handle_repairs);
                    boolean mDistributeRepair = PreferenceHelper.readBoolean(mContext, "red_dot_2200", false);
                    if (mDistributeRepair) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "2300":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_statistics_repairs);
                    boolean mRepairStatistics = PreferenceHelper.readBoolean(mContext, "red_dot_2300", false);
                    if (mRepairStatistics) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;

            }
            // Logs the uri of every row that gets bound.
            LogUtil.i("type=", menuBeen.uri);
            // The click listener tells rows apart by these tags: the uri under R.id.tabs and the
            // adapter position under R.id.tv_position, both as they were at bind time.
            subMenuVH.llItem.setTag(R.id.tabs, menuBeen.uri);
            subMenuVH.llItem.setTag(R.id.tv_position, position);
            // Each bind replaces the old listener, so a recycled row does not forward clicks for
            // its previous entry.
            subMenuVH.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes llItem rather than v; they are the same object, because this listener
                    // is set on llItem.
                    mListener.onClick(subMenuVH.llItem);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData supplies one.
        return mEntryData == null ? 0 : mEntryData.size();
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged or a similar method after
     * changing the data.
     */
    public void setData(List<AppBean.MenuBean> data) {
        this.mEntryData = data;
    }

    public void setOnItemClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the row's llItem, from which the uri and position tags can be read.
     */
    public interface OnClickListener {
        void onClick(View v);
    }


    /**
     * ButterKnife.inject fills these fields in the constructor through
     * SubMenuLevelOneAdapter$SubMenuVH$$ViewInjector.
     */
    class SubMenuVH extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_put_in_warehourse_manage)
        LinearLayout tvPutInWarehourseManage;
        @InjectView(R.id.iv_icon)
        ImageView ivIcon;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.ll_item)
        LinearLayout llItem;
        @InjectView(R.id.redDot)
        ImageView redDot;

        public SubMenuVH(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
