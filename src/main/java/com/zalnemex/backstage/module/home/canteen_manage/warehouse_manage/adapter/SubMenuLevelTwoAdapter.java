/*
 * Binds a list of AppBean.MenuBean entries to scaled item_submenu rows, each with a name, an icon
 * chosen by uri and, for two uris, a red dot read from preferences. Unlike SubMenuLevelOneAdapter,
 * it shows each entry as it is and never swaps in a single sub_list child. Clicks reach the
 * listener from setOnItemClickListener as the row's llItem, tagged with uri and position. setData
 * does not notify the RecyclerView.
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

public class SubMenuLevelTwoAdapter extends RecyclerView.Adapter {
    /**
     * Used only for the red-dot preference reads.
     */
    private Context mContext;
    private List<AppBean.MenuBean> mEntryData;
    /**
     * Read at click time, so a click before setOnItemClickListener is called throws
     * NullPointerException.
     */
    private OnClickListener mListener;

    public SubMenuLevelTwoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submenu, parent, false);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        return new SubMenuVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is fetched before the checks below, so mEntryData must be non-null here;
        // getItemCount returns 0 for a null list, which keeps binding from reaching this line.
        AppBean.MenuBean menuBean = mEntryData.get(position);
        // A null entry skips all binding, so a recycled holder keeps the previous row's name,
        // icon, dot and click listener.
        if (position >= 0 && holder instanceof SubMenuVH&&menuBean!=null) {
            final SubMenuVH subMenuVH = (SubMenuVH) holder;
            subMenuVH.tvName.setText(menuBean.name);
            // Only "1101" and "1102" read red-dot flags here. "1201" and "1202" set the icon, hide
            // the red dot and, unlike the level-one adapter, do not read red_dot_1200.
            switch (menuBean.uri) {
                // Uris other than these four fall through, leaving ivIcon and redDot unchanged
                // from the holder's last binding.
                case "1101":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_ruku);
                    boolean mEnterSumDot = PreferenceHelper.readBoolean(mContext, "red_dot_1101", false);
                    if (mEnterSumDot) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1102":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_chuku);
                    boolean mOutSumDot = PreferenceHelper.readBoolean(mContext, "red_dot_1102", false);
                    if (mOutSumDot) {
                        subMenuVH.redDot.setVisibility(View.VISIBLE);
                    } else {
                        subMenuVH.redDot.setVisibility(View.GONE);
                    }
                    break;
                case "1201":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_qinggou);
                    subMenuVH.redDot.setVisibility(View.GONE);
                    break;
                case "1202":
                    subMenuVH.ivIcon.setImageResource(R.mipmap.icon_qinggou);
                    subMenuVH.redDot.setVisibility(View.GONE);
                    break;
            }
            LogUtil.i("type=", menuBean.uri);
            // Tags the uri under R.id.tabs and the position under R.id.tv_position so the click
            // listener can identify the row.
            subMenuVH.llItem.setTag(R.id.tabs, menuBean.uri);
            subMenuVH.llItem.setTag(R.id.tv_position, position);
            // Replaced on each full bind, so clicks follow the entry most recently bound to this
            // holder.
            subMenuVH.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(subMenuVH.llItem);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mEntryData == null ? 0 : mEntryData.size();
    }

    /**
     * Keeps the caller's list by reference; call a notify method on the adapter afterwards.
     */
    public void setData(List<AppBean.MenuBean> data) {
        this.mEntryData = data;
    }

    public void setOnItemClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void onClick(View v);
    }


    /**
     * ButterKnife.inject fills these fields through
     * SubMenuLevelTwoAdapter$SubMenuVH$$ViewInjector.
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
