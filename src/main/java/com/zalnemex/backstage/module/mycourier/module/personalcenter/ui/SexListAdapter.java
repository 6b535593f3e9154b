/*
 * Adapter for a gender picker list in which each row shows a SexInfo name. The row whose id equals
 * the public gender field gets a visible indicator and red text, and every other row gets black
 * text. Each row is inflated fresh and scaled by AbViewUtil, ignoring convertView, so no settings
 * carry over from an earlier row.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.mycourier.module.common.adapter.ArrayListAdapter;
import com.zalnemex.backstage.module.mycourier.module.common.model.SexInfo;

import java.util.List;

/**
 * 性别选择适配器
 */
public class SexListAdapter extends ArrayListAdapter<SexInfo> {

	
	/**
	 * Set this before the list draws; at its default of 0 it highlights an item whose id is 0, if
	 * there is one.
	 */
	public int gender;
	public SexListAdapter(List<SexInfo> list, Context context) {
		super(list, context);
	}

	public SexListAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {

		View mView = LayoutInflater.from(mContext).inflate(
				R.layout.common_sex_list_item, parent, false);
		AbViewUtil.scaleContentView((ViewGroup) mView);
		TextView tv_sexDesc = (TextView) mView.findViewById(R.id.tv_sexDesc);
		SexInfo mSexInfo = getItem(position);
		tv_sexDesc.setText(mSexInfo.getName());
		if (mSexInfo.getId() == gender) {
			mView.findViewById(R.id.iv_currentSexIndicator).setVisibility(View.VISIBLE);
			tv_sexDesc.setTextColor(mContext.getResources().getColor(R.color.txt_color_red));
		} else {
			mView.findViewById(R.id.iv_currentSexIndicator).setVisibility(View.GONE);
			tv_sexDesc.setTextColor(mContext.getResources().getColor(R.color.txt_color_black));
		}
		
		// Only the last row hides its divider, and INVISIBLE keeps the divider's space; with two
		// items that is position 1.
		if( position == getCount()-1 ){
			mView.findViewById(R.id.line_sexDivider).setVisibility(View.INVISIBLE);
		}

		return mView;

	}

}
