package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielBean;

import java.util.List;

/**
 * Left list of the add-goods screens: one row per material category. The row at the selected
 * position is highlighted; the first row is selected until selectSelection picks another.
 */
public class EditgoodsLeftAdapter extends BaseAdapter {

    private Context mContext;
    private List<MaterielBean.BodyBean> mDataList;
    private int selectPosition = 0;

    public EditgoodsLeftAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.handle_finish_meteial_category_item, parent, false);
            tvName = (TextView) convertView.findViewById(R.id.handle_finish_meteial);
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(mDataList.get(position).getName());
        // 选中项白底蓝字，其余灰底黑字
        if (position == selectPosition) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvName.setTextColor(mContext.getResources().getColor(R.color.blue_0f9cfe));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f5f5f5));
            tvName.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }
        return convertView;
    }

    /**
     * Keeps the caller's list; the caller notifies the adapter.
     */
    public void setData(List<MaterielBean.BodyBean> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Marks the row to highlight; the caller notifies the adapter.
     */
    public void selectSelection(int position) {
        this.selectPosition = position;
    }
}
