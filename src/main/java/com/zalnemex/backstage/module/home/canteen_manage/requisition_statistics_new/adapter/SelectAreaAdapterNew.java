/*
 * Shows one row of an area picker whose list items are either a GroupBean or an AreaBean. The
 * item's name goes into tv_area_name, coloured blue_0f9cfe when its isSelect flag is true and
 * gray_666666 when it is false. Click wiring and the call into convert come from
 * SelectAreaCommonAdapter.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.content.Context;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.AreaBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.GroupBean;

import java.util.List;

public class SelectAreaAdapterNew extends SelectAreaCommonAdapter {

    public SelectAreaAdapterNew(Context context, int layoutId, List datas, Callback callback) {
        super(context, layoutId, datas, callback);

    }

    @Override
    public void convert(CommonAdapter.ItemViewHolder holder, Object o) {
        // The list is raw, so both bean types can be mixed in it. Any other object skips both
        // branches, and the recycled row keeps the text and colour it showed before.
        if (o instanceof GroupBean) {
            GroupBean groupBean = (GroupBean) o;
            holder.tv_area_name.setText(groupBean.name);
            if (groupBean.isSelect) {
                holder.tv_area_name.setTextColor(holder.tv_area_name.getContext().getResources().getColor(R.color.blue_0f9cfe));
            } else {
                holder.tv_area_name.setTextColor(holder.tv_area_name.getContext().getResources().getColor(R.color.gray_666666));
            }
        } else if (o instanceof AreaBean) {
            AreaBean areaBean = (AreaBean) o;

            holder.tv_area_name.setText(areaBean.name);

            if (areaBean.isSelect) {
                holder.tv_area_name.setTextColor(holder.tv_area_name.getContext().getResources().getColor(R.color.blue_0f9cfe));
            } else {
                holder.tv_area_name.setTextColor(holder.tv_area_name.getContext().getResources().getColor(R.color.gray_666666));
            }
        }
    }

}
