/*
 * Fills a ListView with picked-up parcels from ExpressDetailedInfo entries and reuses row views
 * through a ViewHolder stored as each view's tag. getView inflates and scales a row only when it
 * is new and hides the parts that are not needed. On every call it then sets the logo, company
 * name, express code and address from the entry at that position.
 */
package com.zalnemex.backstage.module.mycourier.express.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavia.lib.utils.ImageLoader;
import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressDetailedInfo;

import java.util.List;

/**
 * 已揽件（已取件）列表适配器。
 * Uses the pending-order row layout with its pickup actions and overdue tag hidden, since the
 * parcels are already taken. Rows are read from the caller's list by position; the caller refills
 * it and calls notifyDataSetChanged.
 */
public class YiubAdapter extends BaseAdapter {

    private Activity mContext;
    private List<ExpressDetailedInfo> mList;
    private LayoutInflater mInflater;

    public YiubAdapter(Activity context, List<ExpressDetailedInfo> mList) {
        this.mContext = context;
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list means no rows. getItem and getView do not check for null, so they assume a
        // list is present whenever they are reached.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ExpressDetailedInfo bill = mList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates with a null parent, so the inflater does not apply the layout params
            // declared on the row's root.
            convertView = mInflater.inflate(R.layout.listview_duein_item, null);
            // Runs only for newly inflated rows and never for a reused convertView.
            AbViewUtil.scaleContentView((ViewGroup) convertView);
            holder.iv_company_logo = (ImageView) convertView.findViewById(R.id.iv_company_logo);
            holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.tv_exp_code = (TextView) convertView.findViewById(R.id.tv_exp_code);
            holder.tv_listview_delivery_adress = (TextView) convertView.findViewById(R.id.tv_listview_delivery_adress);
            // 已取件的快递不再显示取件操作和超时提示
            convertView.findViewById(R.id.ll_delivery).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_overTime).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the logo, so a reused row is reset: it gets the remote image when the
        // company has one, and the bundled default otherwise.
        if (bill.express_info != null && !StringUtil.isEmpty(bill.express_info.img)) {
            ImageLoader.display(mContext, bill.express_info.img, holder.iv_company_logo);
        } else {
            holder.iv_company_logo.setImageResource(R.drawable.take_logo2);
        }
        // A missing express_info or addr_info shows empty text instead of leaving a reused row's
        // previous text.
        holder.tv_company_name.setText(bill.express_info != null ? bill.express_info.name : "");
        holder.tv_exp_code.setText(bill.exp_code);
        holder.tv_listview_delivery_adress.setText(bill.addr_info != null ? bill.addr_info.addr : "");
        return convertView;
    }

    class ViewHolder {
        ImageView iv_company_logo;
        TextView tv_company_name;
        TextView tv_exp_code;
        TextView tv_listview_delivery_adress;
    }
}
