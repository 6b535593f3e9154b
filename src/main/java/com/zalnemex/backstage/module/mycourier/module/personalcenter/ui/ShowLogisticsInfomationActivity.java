/*
 * Shows an order's logistics history as a vertical timeline under a header that holds the order
 * number. The order is read from a Serializable intent extra in initData, after initUI has built
 * the list and header. The inner adapter styles each row by position: the first row is the green
 * "latest" entry with no top line, the last has no line below it, and rows between have both
 * lines. Only the first row can show a link to the express detail screen, depending on
 * logisticsDetail, the logged-in user and the order's address phone.
 */
package com.zalnemex.backstage.module.mycourier.module.personalcenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.ReceiveExpressDetailActivity;
import com.zalnemex.backstage.module.mycourier.library.view.HeaderView;
import com.zalnemex.backstage.module.mycourier.module.common.adapter.PageArrayListAdapter;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.LogisticsDetailBean;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.LogisticsInformationBean;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.OrderDetailBean;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.model.UserInfo;
import com.zalnemex.backstage.module.mycourier.utils.UserUtils;

import java.util.List;

public class ShowLogisticsInfomationActivity extends BaseActivity {

	/**
	 * Callers put an OrderDetailBean under this key; initData reads it with getSerializableExtra.
	 */
	public static final String KEY_ORDER_DETAIL = "KEY_ORDER_DETAIL";
	
	private OrderDetailBean mOrderDetail;
	private TextView tv_orderNumber;
	private PullToRefreshListView ptrl_logisticsInfomation;
	private LogisticsInformationAdapter logisticsInformationAdapter;
	/**
	 * Read only by the adapter's first row; while it is null, the express-info entry stays hidden.
	 */
	private LogisticsDetailBean logisticsDetail;

	@Override
	public void initUI(Bundle savedInstanceState) {
		this.setContentView(R.layout.act_show_logistics_infomation);
		HeaderView hv_headerView = (HeaderView) findViewById(R.id.hv_headerView);
		hv_headerView.setTitle(R.string.logistics_information);
		hv_headerView.setLeftImg(R.drawable.ic_arrow_left);
		hv_headerView.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowLogisticsInfomationActivity.this.finish();
			}
		});

		ptrl_logisticsInfomation = (PullToRefreshListView) findViewById(R.id.ptrl_logisticsInfomation);
		// Only a pull from the top of the list starts a refresh.
		ptrl_logisticsInfomation.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ptrl_logisticsInfomation
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
					}

				});

		logisticsInformationAdapter = new LogisticsInformationAdapter(this);
		ptrl_logisticsInfomation.setAdapter(logisticsInformationAdapter);

		// Inflated against the list so its layout params resolve, but not attached, and then added
		// as a ListView header. The adapter's positions start after the header.
		View orderNumberBar = LayoutInflater.from(this).inflate(
				R.layout.act_show_logistics_info_order_number_holder,
				ptrl_logisticsInfomation.getRefreshableView(), false);
		tv_orderNumber = (TextView) orderNumberBar
				.findViewById(R.id.tv_orderNumber);
		ptrl_logisticsInfomation.getRefreshableView().addHeaderView(
				orderNumberBar);

	}

	@Override
	public void initData(Bundle savedInstanceState) {

		Intent mIntent = getIntent();
		// If the intent or the extra is missing, the order-number header keeps its layout's
		// default text.
		if (mIntent != null) {
			mOrderDetail = (OrderDetailBean) mIntent
					.getSerializableExtra(KEY_ORDER_DETAIL);
			if (mOrderDetail != null) {
				Logger.d("lk_test", "before "+ getString(R.string.order_number_holder, mOrderDetail.order_num));
				tv_orderNumber.setText(getString(
						R.string.order_number_holder, mOrderDetail.order_num));
				Logger.d("lk_test", "after "+ getString(R.string.order_number_holder, mOrderDetail.order_num));
			}
		}
	}

	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	private class ViewHolder {
		public View view_topLine;
		public ImageView iv_indicator;
		public TextView tv_orderStatusDesc;
		public TextView tv_express_name;
		public TextView tv_orderStatusTime;
		public View view_middleLine;
		public LinearLayout ll_viewExpressInfo;
	}

	private class LogisticsInformationAdapter extends
			PageArrayListAdapter<LogisticsInformationBean> {

		public LogisticsInformationAdapter(Context context) {
			super(context);
		}

		public LogisticsInformationAdapter(
				List<LogisticsInformationBean> list, Context context) {
			super(list, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder mViewHolder;
			
			if (convertView == null) {
				convertView = LayoutInflater.from(
						ShowLogisticsInfomationActivity.this).inflate(
						R.layout.act_show_logistics_infomation_list_item,
						parent, false);
				mViewHolder = new ViewHolder();
				mViewHolder.view_topLine = convertView
						.findViewById(R.id.view_topLine);
				mViewHolder.view_middleLine = convertView.findViewById(R.id.view_middleLine);
				mViewHolder.iv_indicator = (ImageView) convertView
						.findViewById(R.id.iv_indicator);
				mViewHolder.tv_orderStatusDesc = (TextView) convertView
						.findViewById(R.id.tv_orderStatusDesc);
				mViewHolder.tv_express_name = (TextView) convertView
						.findViewById(R.id.tv_express_name);
				mViewHolder.tv_orderStatusTime = (TextView) convertView
						.findViewById(R.id.tv_orderStatusTime);
				mViewHolder.ll_viewExpressInfo = (LinearLayout) convertView
						.findViewById(R.id.ll_viewExpressInfo);
				
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}

			// With three items, row 0 has no top line and is green, row 1 has both lines, and row
			// 2 has only its top line. Every branch sets each line's visibility because recycled
			// rows keep their old state.
			if (position == 0) {
				
				/**配送类型 是送货上门的时候才显示配送信息 */
				UserInfo mUserInfo = UserUtils.getUserInfo();
				// The entry is shown only when detail and exp_info exist, the logged-in user's
				// phone matches the order's address phone ignoring case, and delivery_way is 1.
				if( logisticsDetail != null && logisticsDetail.exp_info != null&& mUserInfo != null && mUserInfo.getPhone() != null && mUserInfo.getPhone().equalsIgnoreCase(mOrderDetail.address_info.phone)&&  1 == logisticsDetail.exp_info.delivery_way ){
					mViewHolder.ll_viewExpressInfo.setVisibility(View.VISIBLE);
					
					mViewHolder.ll_viewExpressInfo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Checked again because the click runs later, when logisticsDetail may
							// have changed.
							if( logisticsDetail != null && logisticsDetail.exp_info != null )
							{
								Intent mIntent = new Intent(ShowLogisticsInfomationActivity.this,ReceiveExpressDetailActivity.class);
								// order_id is sent to ReceiveExpressDetailActivity as a String
								// extra under "ORDER_ID".
								mIntent.putExtra("ORDER_ID", logisticsDetail.exp_info.order_id+"");
								startActivity(mIntent);
							}
						}
					});
					
				}else{
					mViewHolder.ll_viewExpressInfo.setVisibility(View.GONE);
					// Clearing the listener stops a recycled row from keeping an earlier click
					// target.
					mViewHolder.ll_viewExpressInfo.setOnClickListener(null);
				}
				
				mViewHolder.view_topLine.setVisibility(View.GONE);
				mViewHolder.iv_indicator
						.setImageResource(R.drawable.express_order_status_latest);
				// With a single item, the first row is also the last, so nothing follows it and
				// the middle line is hidden.
				if( 1 == getCount() )
				{
					mViewHolder.view_middleLine.setVisibility(View.GONE);
				}else{
					mViewHolder.view_middleLine.setVisibility(View.VISIBLE);
				}
				
				mViewHolder.tv_orderStatusDesc
						.setTextColor(getResources().getColor(
								R.color.txt_color_green));
				mViewHolder.tv_orderStatusTime
						.setTextColor(getResources().getColor(
								R.color.txt_color_green));
				mViewHolder.tv_express_name.setTextColor(getResources().getColor(R.color.txt_color_green));
			} else if( getCount() -1 == position )
			{
				mViewHolder.ll_viewExpressInfo.setVisibility(View.GONE);
				mViewHolder.view_topLine.setVisibility(View.VISIBLE);
				mViewHolder.view_middleLine.setVisibility(View.GONE);
				mViewHolder.iv_indicator
						.setImageResource(R.drawable.express_order_status_normal);
				mViewHolder.tv_orderStatusDesc
						.setTextColor(getResources().getColor(
								R.color.txt_color_black));
				mViewHolder.tv_orderStatusTime
						.setTextColor(getResources().getColor(
								R.color.txt_color_gray));
				mViewHolder.tv_express_name.setTextColor(getResources().getColor(R.color.txt_color_gray));
			}else {
				mViewHolder.ll_viewExpressInfo.setVisibility(View.GONE);
				mViewHolder.view_topLine.setVisibility(View.VISIBLE);
				mViewHolder.view_middleLine.setVisibility(View.VISIBLE);
				mViewHolder.iv_indicator
						.setImageResource(R.drawable.express_order_status_normal);
				mViewHolder.tv_orderStatusDesc
						.setTextColor(getResources().getColor(
								R.color.txt_color_black));
				mViewHolder.tv_orderStatusTime
						.setTextColor(getResources().getColor(
								R.color.txt_color_gray));
				mViewHolder.tv_express_name.setTextColor(getResources().getColor(R.color.txt_color_gray));
			}

			// Status text and time are filled in after styling, for every row.
			LogisticsInformationBean logisticsInfo = getItem(position);
			mViewHolder.tv_orderStatusDesc.setText(logisticsInfo.remark);
			mViewHolder.tv_orderStatusTime.setText(logisticsInfo.accept_time);

			return convertView;
		}
	}
}
