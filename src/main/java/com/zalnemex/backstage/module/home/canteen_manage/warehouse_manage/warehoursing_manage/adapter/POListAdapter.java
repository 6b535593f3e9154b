/*
 * Shows a list of order entries in a RecyclerView, one card per POListBean.ListBean. The caller
 * passes the list through setData and getItemCount reports its size. onCreateViewHolder inflates
 * and scales a card, and onBindViewHolder fills it from the entry at that position and hooks two
 * click handlers that report back through Callback. Until setData is given a list the count is 0,
 * so no bind runs against the null list.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;

import java.util.List;

public class POListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference as given to setData and null until then, which getItemCount treats as
     * empty.
     */
    private List<POListBean.ListBean> mDataList;
    private POListAdapter.Callback callback;

    public POListAdapter(Context context, POListAdapter.Callback callback) {
        this.mContext = context;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing the parent
        // still gives the root layout params for it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_warehourse_manage_list, parent, false);
        // Scaled through AbViewUtil: scaleContentView for a ViewGroup root, scaleView otherwise.
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        return new PoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A holder of another type or a negative position leaves the row untouched.
        if (holder instanceof PoListViewHolder && position >= 0) {
            PoListViewHolder poListViewHolder = (PoListViewHolder) holder;
            POListBean.ListBean poDetailBean = mDataList.get(position);
            poListViewHolder.ivIcon.setImageResource(R.mipmap.icon_xunjian);
            poListViewHolder.tvBatchNum.setText(poDetailBean.getOrder_no());
            // Visibility is set on every bind because holders are recycled. Here the buy count and
            // type rows are always hidden and the create-time row is always shown.
            poListViewHolder.llBuyNum.setVisibility(View.GONE);
            poListViewHolder.llWarehourseType.setVisibility(View.GONE);
            poListViewHolder.tvTotalName.setText(mContext.getResources().getString(R.string.po_total));

            // Shows a fixed label rather than a batch time, and serves as the detail link wired
            // below.
            poListViewHolder.tvBatchTime.setText("查看详情");
            // House and warehouse names are joined with one space.
            poListViewHolder.tvName.setText(poDetailBean.getHouse_name() + " " + poDetailBean.getWarehouse_name());
            poListViewHolder.tvPerson.setText(poDetailBean.getSupplier_name());
            // The amount passes through MoneyFormatUtil and fills the materail_total format
            // string.
            poListViewHolder.tvMoney.setText(mContext.getString(R.string.materail_total,
                    MoneyFormatUtil.format_fen_as_yuan_two_decimal(poDetailBean.getAmount())));
            poListViewHolder.llMakeListTime.setVisibility(View.VISIBLE);
            poListViewHolder.tvMakeListTime.setText(poDetailBean.getCreate_time());
            // Both listeners capture the position this row was bound with: the card calls click
            // and the label calls clickLookDetail. callback is used without a null check, so it
            // must not be null.
            poListViewHolder.cvRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.click(v, position);
                }
            });
            poListViewHolder.tvBatchTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.clickLookDetail(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setData(List<POListBean.ListBean> dataList) {
        this.mDataList = dataList;
    }

    class PoListViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_batch_num)
        TextView tvBatchNum;
        @InjectView(R.id.tv_batch_time)
        TextView tvBatchTime;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_person)
        TextView tvPerson;
        @InjectView(R.id.tv_money)
        TextView tvMoney;
        @InjectView(R.id.cv_root)
        CardView cvRoot;
        @InjectView(R.id.ll_warehourse_type)
        LinearLayout llWarehourseType;
        @InjectView(R.id.ll_buy_num)
        LinearLayout llBuyNum;
        @InjectView(R.id.ll_make_list_time)
        LinearLayout llMakeListTime;
        @InjectView(R.id.tv_make_list_time)
        TextView tvMakeListTime;
        @InjectView(R.id.iv_icon)
        ImageView ivIcon;
        @InjectView(R.id.tv_total_name)
        TextView tvTotalName;

        public PoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    public interface Callback {
        void click(View view, int position);

        void clickLookDetail(View view, int position);

    }
}
