/*
 * Binds QueryExpressInfo records to express_list_item rows. ArrayListAdapter holds the list and
 * the context, and only getView is defined here. Rows are reused through a ViewHolder tag. Each
 * bind resets the icon before setting the name and number, so a reused row shows the current
 * record.
 */
package com.zalnemex.backstage.module.mycourier.express.ui.send;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavia.lib.utils.ImageLoader;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.express.entity.QueryExpressInfo;
import com.zalnemex.backstage.module.mycourier.module.common.adapter.ArrayListAdapter;

import java.util.List;

/**
 * 快递查询历史列表。
 * Each row shows the company icon, the company name and the express number, in the same row layout
 * as the company list. The list is the caller's, refilled in place before notifyDataSetChanged.
 */
public class ExpressListAdapter extends ArrayListAdapter<QueryExpressInfo> {

    public ExpressListAdapter(Context context, List<QueryExpressInfo> list) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.express_list_item, null);
            holder.iv_express_icon = (ImageView) convertView.findViewById(R.id.iv_express_icon);
            holder.tv_express_name = (TextView) convertView.findViewById(R.id.tv_express_name);
            // The express number goes into the view with id tv_express_phone because the row
            // layout is shared, so this holder field's name and the view id differ.
            holder.tv_express_number = (TextView) convertView.findViewById(R.id.tv_express_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem returns null when the adapter has no list, but getView is only asked for
        // positions below getCount, which is 0 in that case.
        QueryExpressInfo info = getItem(position);
        // 先显示默认图标，有图片地址时再加载
        holder.iv_express_icon.setImageResource(R.drawable.take_logo2);
        if (!TextUtils.isEmpty(info.getIconUrl())) {
            ImageLoader.display(mContext, info.getIconUrl(), holder.iv_express_icon);
        }
        holder.tv_express_name.setText(info.getExpressName());
        holder.tv_express_number.setText(info.getExpressNumber());
        return convertView;
    }

    class ViewHolder {
        ImageView iv_express_icon;
        TextView tv_express_name;
        TextView tv_express_number;
    }
}
