/*
 * Binds the five views of the closing remark-and-signature row to
 * WareHoursingManagerAdapter.RemarkAndSignViewHolder and releases them in reset. The holder's
 * constructor calls ButterKnife.inject and then sets click listeners on three of these fields.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WareHoursingManagerAdapter$RemarkAndSignViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final WareHoursingManagerAdapter.RemarkAndSignViewHolder target, Object source)
    {
        // ll_add_goods is cast to TextView, so the layout must declare that id on a TextView or a
        // subclass of it.
        View view = finder.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods'");
        target.llAddGoods = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_remarks, "field 'llRemarks'");
        target.llRemarks = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
        target.tvSign = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_sign, "field 'llSign'");
        target.llSign = (LinearLayout) view;
    }

    /**
     * Nulls the same five fields that inject sets.
     */
    public static void reset(WareHoursingManagerAdapter.RemarkAndSignViewHolder target)
    {
        target.llAddGoods = null;
        target.tvRemark = null;
        target.llRemarks = null;
        target.tvSign = null;
        target.llSign = null;
    }
}
