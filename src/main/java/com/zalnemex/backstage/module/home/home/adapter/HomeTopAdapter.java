/*
 * Feeds a RecyclerView with the home page's app entries, each row showing a round logo, a name and
 * a description. setData swaps in the list and rebinds every row; each bind loads the logo with
 * Picasso and wires the row click to OnClickAppListener with the entry's mgr_app_uri. The same uri
 * chooses which red_dot_* preference flags decide whether the row's red dot is shown, so a code
 * that groups others lights up when any of its sub-codes has a flag set.
 */
package com.zalnemex.backstage.module.home.home.adapter;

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

import com.drasavia.lib.utils.StringUtil;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.CircleTransform;

import java.util.ArrayList;
import java.util.List;

public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.MyViewHolder> {

    /**
     * Context used to inflate rows, load logos and read the red dot flags.
     */
    private Context mContext;
    private List<AppBean> mAppListBeen;
    /**
     * Supplied by the constructor and called with no null check on every row click, so it must not
     * be null.
     */
    private OnClickAppListener listener;
    public HomeTopAdapter(Context context, OnClickAppListener listener) {
        mContext = context;
        this.listener = listener;
    }
    private int mRepairCount;
    private int mStreetCount;

    /**
     * Stores both counts and forces every visible row to rebind.
     */
    public void setCountData(int repairCount, int streetCount){

        mRepairCount = repairCount;
        mStreetCount = streetCount;
        notifyDataSetChanged();
    }

    /**
     * An empty list is replaced by a new ArrayList, so later additions to the caller's empty list
     * are not seen; a non-empty list is kept by reference. Either way every row rebinds.
     */
    public void setData(List<AppBean> appListBeen) {

        if(appListBeen.size()==0){
            this.mAppListBeen = new ArrayList<>();
        }else{
            this.mAppListBeen = appListBeen;
        }

        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false, as RecyclerView attaches them itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.repairman_fragment_home_content_top_repairs, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The position is captured at bind time and the entry is read from the current list when
        // clicked, so the listener gets that entry's mgr_app_uri as its url argument.
        holder.mRepairsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickApp(position,mAppListBeen.get(position).mgr_app_uri);
            }
        });

        holder.mRepairTitle.setText(mAppListBeen.get(position).name);
        holder.mRepairContent.setText(mAppListBeen.get(position).desc);
        holder.mRedDot.setTag(mAppListBeen.get(position).mgr_app_uri);
        // With a logo url, Picasso shows repairs_logo while loading and on error, and the loaded
        // image passes through CircleTransform.
        if(!StringUtil.isEmpty(mAppListBeen.get(position).mgr_logo_url)){
            Picasso.with(mContext).load(mAppListBeen.get(position).mgr_logo_url)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.repairs_logo).error(R.drawable.repairs_logo)
                    .into(holder.mRepairImg);
        }else{
            // Without a url, any pending load for this recycled ImageView is cancelled first so it
            // cannot replace the default logo afterwards.
            Picasso.with(mContext).cancelRequest(holder.mRepairImg);
            holder.mRepairImg.setImageResource(R.drawable.repairs_logo);
        }
        String mgr_app_uri = mAppListBeen.get(position).mgr_app_uri;
        // The red dot is only updated when Tools.isInteger accepts the uri and it matches a case
        // below; otherwise the dot keeps the visibility left by this holder's previous binding.
        if(Tools.isInteger(mgr_app_uri)){
            switch (mgr_app_uri){
                // Group code: the dot shows if any of red_dot_1101, red_dot_1102, red_dot_1200 or
                // red_dot_1300 is true, and a flag never stored reads as false. Example: with only
                // red_dot_1200 true, this row and the 1200 row both get VISIBLE.
                case "1000":
                    boolean isShow1101 = PreferenceHelper.readBoolean(mContext, "red_dot_1101", false);//是否显示小红点
                    boolean isShow1102 = PreferenceHelper.readBoolean(mContext, "red_dot_1102", false);//是否显示小红点
                    boolean isShow1200 = PreferenceHelper.readBoolean(mContext, "red_dot_1200", false);//是否显示小红点
                    boolean isShow1300 = PreferenceHelper.readBoolean(mContext, "red_dot_1300", false);//是否显示小红点
                    if(isShow1101||isShow1102||isShow1200||isShow1300){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                // Shows the dot when red_dot_1101 or red_dot_1102 is set, the same two flags read
                // by cases 1101 and 1102.
                case "1100":
                    boolean isShow1101_1100 = PreferenceHelper.readBoolean(mContext, "red_dot_1101", false);//是否显示小红点
                    boolean isShow1102_1100 = PreferenceHelper.readBoolean(mContext, "red_dot_1102", false);//是否显示小红点
                    if(isShow1101_1100||isShow1102_1100){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                // Single flag, also counted by case 1000.
                case "1200":
                    boolean isShow1200_1200 = PreferenceHelper.readBoolean(mContext, "red_dot_1200", false);//是否显示小红点
                    if(isShow1200_1200){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                case "1101":
                    boolean isShow1101_1101 = PreferenceHelper.readBoolean(mContext, "red_dot_1101", false);//是否显示小红点
                    if(isShow1101_1101){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                case "1102":
                    boolean isShow1102_1102 = PreferenceHelper.readBoolean(mContext, "red_dot_1102", false);//是否显示小红点
                    if(isShow1102_1102){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                // Code 1103 reads the red_dot_1300 flag, so it matches the 1300 part of case 1000.
                case "1103":
                    boolean isShow1300_1103 = PreferenceHelper.readBoolean(mContext, "red_dot_1300", false);//是否显示小红点
                    if(isShow1300_1103){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                // Group code over red_dot_2100, red_dot_2200 and red_dot_2300; each of those also
                // drives its own case below.
                case "2000":
                    boolean isShow2100 = PreferenceHelper.readBoolean(mContext, "red_dot_2100", false);//是否显示小红点
                    boolean isShow2200 = PreferenceHelper.readBoolean(mContext, "red_dot_2200", false);//是否显示小红点
                    boolean isShow2300 = PreferenceHelper.readBoolean(mContext, "red_dot_2300", false);//是否显示小红点
                    if(isShow2100||isShow2200||isShow2300){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                case "2100":
                    boolean isShow2100_1 = PreferenceHelper.readBoolean(mContext, "red_dot_2100", false);//是否显示小红点
                    if(isShow2100_1){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                case "2200":
                    boolean isShow2200_1 = PreferenceHelper.readBoolean(mContext, "red_dot_2200", false);//是否显示小红点
                    if(isShow2200_1){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                case "2300":
                    boolean isShow2300_1 = PreferenceHelper.readBoolean(mContext, "red_dot_2300", false);//是否显示小红点
                    if(isShow2300_1){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                // Codes 3000 and 3100 both read red_dot_3100, so they show the same state for the
                // same stored flag.
                case "3000":
                    boolean isShow3000 = PreferenceHelper.readBoolean(mContext, "red_dot_3100", false);//是否显示小红点
                    if(isShow3000){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                case "3100":
                    boolean isShow3100 = PreferenceHelper.readBoolean(mContext, "red_dot_3100", false);//是否显示小红点
                    if(isShow3100){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                // Codes 4000 and 4100 likewise both depend on red_dot_4100.
                case "4000":
                    boolean isShow4000 = PreferenceHelper.readBoolean(mContext, "red_dot_4100", false);//是否显示小红点
                    if(isShow4000){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                case "4100":
                    boolean isShow4100 = PreferenceHelper.readBoolean(mContext, "red_dot_4100", false);//是否显示小红点
                    if(isShow4100){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
                // Last handled code; a code not listed here leaves the dot untouched.
                case "5100":
                    boolean isShow5100 = PreferenceHelper.readBoolean(mContext, "red_dot_5100", false);//是否显示小红点
                    if(isShow5100){
                        holder.mRedDot.setVisibility(View.VISIBLE);
                    }else{
                        holder.mRedDot.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }



    @Override
    public int getItemCount() {
        // Returns 0 until setData has been called.
        return mAppListBeen == null ? 0 : mAppListBeen.size();
    }


    /**
     * Non-static inner holder; ButterKnife.inject fills the annotated fields in the constructor,
     * before any bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.repair_img)
        ImageView mRepairImg;
        @InjectView(R.id.repair_title)
        TextView mRepairTitle;
        @InjectView(R.id.redDot)
        ImageView mRedDot;
        @InjectView(R.id.repair_content)
        TextView mRepairContent;
        @InjectView(R.id.repairs_btn)
        LinearLayout mRepairsBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * position is the adapter position bound for the row, and url is the entry's mgr_app_uri, not
     * its logo url.
     */
    public interface OnClickAppListener {
        void onClickApp(int position, String url);
    }
}
