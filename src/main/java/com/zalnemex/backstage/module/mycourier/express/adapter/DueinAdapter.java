/*
 * Feeds a ListView with one row per ExpressDetailedInfo in mList, inflating listview_duein_item
 * and caching its child views in a ViewHolder stored as the row's tag. Each getView call rebinds
 * the row: logo, company name, code and address, plus the visibility of the delivery block,
 * position button and overtime notice, and fresh click listeners. The take button opens
 * EnterOpenBoxActivityNew with the row item as the "bill" extra. The position button builds a
 * Logis from addr_info and hands it to the listener registered through
 * setOnClickItemPositioningListener. setData swaps the backing list.
 */
package com.zalnemex.backstage.module.mycourier.express.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavia.lib.log.Logger;
import com.drasavia.lib.utils.ImageLoader;
import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressDetailedInfo;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.EnterOpenBoxActivityNew;
import com.zalnemex.backstage.module.mycourier.express.ui.receive.UnTakeFragment;
import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;
import com.zalnemex.backstage.module.mycourier.module.common.model.Logis;

import java.util.List;

public class DueinAdapter extends BaseAdapter {

	private String TAG = "DueinAdapter";
	private Activity mContext;
	private List<ExpressDetailedInfo> mList;
	private LayoutInflater mInflater;
	/**
	 * Set from the DisplayMetrics only by the four-argument constructor; the two-argument one
	 * leaves both at 0.
	 */
	public int screenWidth;

	public int screenHeigh;

	public DueinAdapter(Activity context, UnTakeFragment unTakeFragment, List<ExpressDetailedInfo> mList, DisplayMetrics dm) {
		this.mContext = context;

		this.mList = mList;

		screenWidth = dm.widthPixels;
		screenHeigh = dm.heightPixels;
		// Logs width, then a string resource, then height, so the resource text sits between the
		// two numbers.
		Logger.e(TAG, screenWidth + context.getResources().getString(R.string.screenHeigh) + screenHeigh);

		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Lighter constructor that skips the screen metrics and the log line.
	 */
	public DueinAdapter(Activity context, List<ExpressDetailedInfo> mList) {
		this.mContext = context;
		this.mList = mList;
		mInflater = LayoutInflater.from(context);
	}

    /**
     * Only replaces the reference; as with any BaseAdapter, the caller must call
     * notifyDataSetChanged before the list redraws.
     */
    public void setData(List<ExpressDetailedInfo> lists) {
		this.mList = lists;
	}
	@Override
	public int getCount() {
		// A null list gives zero rows.
		return mList == null ? 0 : mList.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Final so the anonymous click listeners below can capture this row's item.
		final ExpressDetailedInfo bill = mList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with no parent and scaled only on this path, so a recycled row is not
			// scaled a second time.
			convertView = mInflater.inflate(R.layout.listview_duein_item, null);
			AbViewUtil.scaleContentView((ViewGroup) convertView);
			holder.iv_company_logo = (ImageView) convertView.findViewById(R.id.iv_company_logo);
			holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
			holder.tv_exp_code = (TextView) convertView.findViewById(R.id.tv_exp_code);
			holder.tv_listview_delivery_adress = (TextView) convertView.findViewById(R.id.tv_listview_delivery_adress);
			holder.ll_delivery = (LinearLayout) convertView.findViewById(R.id.ll_delivery);
			holder.ll_a_key_to_take = (TextView) convertView.findViewById(R.id.ll_a_key_to_take);
			holder.ll_look_position = (TextView) convertView.findViewById(R.id.ll_look_position);
			holder.tv_overTime = (TextView) convertView.findViewById(R.id.tv_overTime); 
			// The holder rides on the row as its tag, which the else branch reads back instead of
			// repeating findViewById.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (bill.charge_info != null) {

		}

		// Only these two types hide the delivery block; every other value shows it.
		if(bill.storage_type == Constans.STRORAGE_CAB){
			holder.ll_delivery.setVisibility(View.VISIBLE);
		}else if(bill.storage_type == Constans.STRORAGE_DIDUI || bill.storage_type == Constans.STRORAGE_SHELF){
			holder.ll_delivery.setVisibility(View.GONE);
		}else{
			holder.ll_delivery.setVisibility(View.VISIBLE);
		}

		// Listeners are set on every bind, so a recycled row acts on its current item rather than
		// the one it showed before.
		holder.ll_a_key_to_take.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent OpenIntent = new Intent();
				OpenIntent.setClass(mContext, EnterOpenBoxActivityNew.class);
				// Passes the whole item, which works because ExpressDetailedInfo and its nested
				// types are Serializable.
				OpenIntent.putExtra("bill", bill);
				mContext.startActivity(OpenIntent);
			}
		});
		
		holder.ll_look_position.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logis info = new Logis();
				info.setName(bill.addr_info.desc);
				info.setLatitude(bill.addr_info.latitude);
				info.setLongitude(bill.addr_info.longitude);
				info.setAddress(bill.addr_info.addr);
				// The listener is called with no null check, so setOnClickItemPositioningListener
				// must run before any position button is clicked.
				listener.clickPositioning(info);
			}
		});

        // The two conditions are exact opposites, so the logo is always set and a recycled row
        // cannot keep the previous company's image; for example, a null express_info falls to
        // take_logo2.
        if (bill.express_info != null && !StringUtil.isEmpty(bill.express_info.img)) {
            ImageLoader.display(mContext, bill.express_info.img, holder.iv_company_logo);
        }else if(bill.express_info == null || StringUtil.isEmpty(bill.express_info.img)){
            holder.iv_company_logo.setImageResource(R.drawable.take_logo2);
        }
		
		// addr_info is dereferenced here and must be non-null.
		holder.tv_company_name.setText(bill.express_info != null ? bill.express_info.name : "");
		holder.tv_exp_code.setText(bill.exp_code);
		holder.tv_listview_delivery_adress.setText(bill.addr_info.addr);
		// The button appears only when both coordinates differ from the empty string; if either
		// one is "", it is hidden.
		if(!"".equals(bill.addr_info.latitude) && !"".equals(bill.addr_info.longitude)){
			holder.ll_look_position.setVisibility(View.VISIBLE);
		}else{
			holder.ll_look_position.setVisibility(View.GONE);
		}

		// Overtime notice: no charge_info or a settle_amount of 0 hides it. Otherwise
		// free_hours_left "0" shows it, "5" hides it, and an empty value leaves hoursLeft at -1
		// and hides it.
		if (bill.charge_info != null) {
			if(bill.charge_info.settle_amount == 0){
				holder.tv_overTime.setVisibility(View.GONE);
			}else{
				String free_hours_left=bill.charge_info.free_hours_left;
				int hoursLeft=-1;
				if(!StringUtil.isEmpty(free_hours_left)){
					// Integer.parseInt throws NumberFormatException for non-numeric text, and that
					// exception escapes getView.
					hoursLeft=Integer.parseInt(free_hours_left);
				}
				if(hoursLeft==0){
					holder.tv_overTime.setVisibility(View.VISIBLE);
				}else{
					holder.tv_overTime.setVisibility(View.GONE);
				}
			}
		} else {
			holder.tv_overTime.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Receiver for position clicks; it stays null until setOnClickItemPositioningListener is
	 * called.
	 */
	private OnClickItemPositioningListener listener;

	public void setOnClickItemPositioningListener(OnClickItemPositioningListener listener){
		this.listener=listener;
	}

	// 给item点击添加回调事件
	public interface OnClickItemPositioningListener {
		/**
		 * Receives a Logis that carries the row's addr_info desc as its name, plus its latitude,
		 * longitude and address.
		 */
		void clickPositioning(Logis info);
	}

	/**
	 * Carried as the row tag so that view lookups happen once per inflated row.
	 */
	class ViewHolder {
		ImageView iv_company_logo;
		TextView tv_overTime;
		TextView tv_company_name;
		TextView tv_exp_code;
		TextView tv_listview_delivery_adress;
		LinearLayout ll_delivery;
		TextView ll_a_key_to_take;
		LinearLayout ll_take_to_remind;
		LinearLayout ll_recharge;
		TextView tv_a_key_to_take;
		TextView ll_look_position;
		TextView tv_cabinet_body;
	}
}
