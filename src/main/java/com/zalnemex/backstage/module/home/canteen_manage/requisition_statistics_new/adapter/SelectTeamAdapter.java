/*
 * Lists service teams for selection: each row shows team_name and the concatenation of house_name
 * and canteen_name. A tap on the row reports its position to the Callback given at construction.
 * Data arrives through setData, which only swaps the list reference, so the caller must refresh
 * the view. Rows are inflated from fragment_select_team_item, passed once through
 * AbViewUtil.scaleContentView at creation, and have their fields bound by ButterKnife in the
 * holder constructor.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.RequisitionTeamBean;

import java.util.List;

public class SelectTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private Callback mCallBack;
    private List<RequisitionTeamBean> list;//团队信息，包含食堂名,库房名

    public SelectTeamAdapter(Context mContext, Callback callback) {
        this.mContext = mContext;
        this.mCallBack = callback;
    }

    public void setData(List<RequisitionTeamBean> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_select_team_item, parent, false);
        // Runs once per created row, not on every bind, so a recycled row is not processed again.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).team_item_.setOnClickListener(new MyListener(position));
            RequisitionTeamBean teamBean = list.get(position);
            ((ItemViewHolder) holder).tv_team_name.setText(teamBean.team_name);
            ((ItemViewHolder) holder).tv_canteen_name.setText(teamBean.house_name + teamBean.canteen_name);
        }
    }

    class MyListener implements View.OnClickListener {
        private int mPosition;

        public MyListener(int mPosition) {
            this.mPosition = mPosition;
        }

        @Override
        public void onClick(View v) {
            // mCallBack is called without a null check, so the constructor needs a non-null
            // callback.
            mCallBack.click(v, mPosition);
        }
    }


    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_team_name)
        TextView tv_team_name;
        @InjectView(R.id.tv_canteen_name)
        TextView tv_canteen_name;
        @InjectView(R.id.team_item_)
        LinearLayout team_item_;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }


    public interface Callback {
        void click(View v, int pos);
    }
}
