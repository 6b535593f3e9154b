/*
 * Lists Bill.ExpressInfo entries in a ListView with one express_company_list_item row each,
 * showing the company name and telephone. Views are found once per inflated row and cached in a
 * ViewHolder tag, and getView then rebinds the text for the current position.
 */
package com.zalnemex.backstage.module.mycourier.express.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.express.entity.Bill;

import java.util.List;

public class ExpressCompanyAdapter extends BaseAdapter {
	private Context mContext;
	private List<Bill.ExpressInfo> expressInfos;
	private LayoutInflater mInflater;

	public ExpressCompanyAdapter(Context context, List<Bill.ExpressInfo> expressInfos) {
		this.mContext = context;
		this.expressInfos = expressInfos;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty and gives zero rows.
		return expressInfos == null ? 0 : expressInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.express_company_list_item,
					null);
			holder.tvExpressCompanyName = (TextView) convertView
					.findViewById(R.id.tv_express_company_name);
			holder.tvExpressCompanyPhoneNum = (TextView) convertView
					.findViewById(R.id.tv_express_company_phone_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Text is set on every call, whether the row is new or recycled, so a reused row never
		// shows a previous company's data.
		Bill.ExpressInfo expressInfo = expressInfos.get(position);
		holder.tvExpressCompanyName.setText(expressInfo.name);
		holder.tvExpressCompanyPhoneNum.setText(expressInfo.telephone);
		return convertView;
	}

	/**
	 * Stored as the row tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView ivCourierHead;
		TextView tvExpressCompanyName,tvExpressCompanyPhoneNum;
	}
}
