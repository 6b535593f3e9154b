/*
 * Binds the fifteen views of the form's header row to WareHoursingManagerAdapter.PartViewHolder
 * and clears them again. inject resolves each id in source with the ButterKnife finder and assigns
 * it to the matching field, while reset sets those fields back to null. PartViewHolder's
 * constructor calls ButterKnife.inject(this, view) and then attaches click listeners to several of
 * these fields, so inject has to finish first.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class WareHoursingManagerAdapter$PartViewHolder$$ViewInjector
{
    /**
     * Every id is required. If one is missing from the layout, the finder fails and reports the
     * quoted field description, and a view of the wrong class fails at its cast.
     */
    public static void inject(ButterKnife.Finder finder, final WareHoursingManagerAdapter.PartViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.tv_type_buy, "field 'tvTypeBuy'");
        target.tvTypeBuy = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type_direct, "field 'tvTypeDirect'");
        target.tvTypeDirect = (TextView) view;
        // The two underline views are stored as plain View with no cast, because the adapter only
        // sets their background colour.
        view = finder.findRequiredView(source, R.id.line_buy, "field 'lineBuy'");
        target.lineBuy = view;
        view = finder.findRequiredView(source, R.id.line_direct, "field 'lineDirect'");
        target.lineDirect = view;
        view = finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
        target.tvPrivider = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_privider, "field 'llPrivider'");
        target.llPrivider = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'tvBuyNum'");
        target.tvBuyNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_buy_num, "field 'llBuyNum'");
        target.llBuyNum = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_warehourse_name, "field 'tvWarehourseName'");
        target.tvWarehourseName = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_warehourse_name, "field 'llWarehourseName'");
        target.llWarehourseName = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_buyer, "field 'tvBuyer'");
        target.tvBuyer = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_buyer, "field 'llBuyer'");
        target.llBuyer = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_goods_count_type, "field 'tvGoodsCountType'");
        target.tvGoodsCountType = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_warehourse_arr, "field 'ivWarehourseArr'");
        target.ivWarehourseArr = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_buyer_arr, "field 'ivBuyerArr'");
        target.ivBuyerArr = (ImageView) view;
    }

    /**
     * Mirrors inject field for field, so a field added to one method also has to be added to the
     * other.
     */
    public static void reset(WareHoursingManagerAdapter.PartViewHolder target)
    {
        target.tvTypeBuy = null;
        target.tvTypeDirect = null;
        target.lineBuy = null;
        target.lineDirect = null;
        target.tvPrivider = null;
        target.llPrivider = null;
        target.tvBuyNum = null;
        target.llBuyNum = null;
        target.tvWarehourseName = null;
        target.llWarehourseName = null;
        target.tvBuyer = null;
        target.llBuyer = null;
        target.tvGoodsCountType = null;
        target.ivWarehourseArr = null;
        target.ivBuyerArr = null;
    }
}
