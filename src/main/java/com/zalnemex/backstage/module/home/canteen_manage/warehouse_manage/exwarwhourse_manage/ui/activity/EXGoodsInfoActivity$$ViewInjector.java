/*
 * Binds the views of EXGoodsInfoActivity by resource id and sends their clicks to the activity.
 * inject looks up each required view in the given source, casts it to the field's widget type and
 * stores it on the target. Six ids (create time, reduce, add, confirm, delete and the header back
 * icon) get a listener that forwards to the one target.onClick method, which tells them apart by
 * view id. reset nulls the same 21 fields that inject assigns, so it belongs after inject, when
 * the views are released.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class EXGoodsInfoActivity$$ViewInjector {
    /**
     * Runs the lookups in a fixed order and writes each result straight into a package-visible
     * field of the target. The finder abstracts where ids are searched, so the same code serves
     * whatever source the finder accepts.
     */
    public static void inject(ButterKnife.Finder finder, final EXGoodsInfoActivity target, Object source) {
        // One scratch variable is reused for every lookup; each cast reads it right after the
        // lookup that filled it.
        View view;
        // The description string names the bound field or method, so that the error ButterKnife
        // raises for a missing required view says which binding failed.
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_addr, "field 'tvGoodsAddr'");
        target.tvGoodsAddr = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_uom, "field 'tvUom'");
        target.tvUom = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
        target.tvSpecification = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_price_count, "field 'tvGoodsPriceCount'");
        target.tvGoodsPriceCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_bar_code, "field 'tvBarCode'");
        target.tvBarCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime' and method 'onClick'");
        target.tvCreateTime = (TextView) view;
        // The listener captures the final target and passes the clicked view through unchanged, so
        // onClick can switch on view.getId().
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_warehoursing_price, "field 'etWarehoursingPrice'");
        // The casts assume the layout's widget types; an id whose view had another type would
        // throw ClassCastException here.
        target.etWarehoursingPrice = (EditText) view;
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
        target.tvReduce = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_exwarehourse_count, "field 'etExwarehourseCount'");
        target.etExwarehourseCount = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_exwarehourse_price, "field 'etExwarehoursePrice'");
        target.etExwarehoursePrice = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = (TextView) view;
        view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onClick'");
        target.btDelete = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.activity_goods_info, "field 'activityGoodsInfo'");
        target.activityGoodsInfo = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_bar, "field 'llBar'");
        target.llBar = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_product_data, "field 'llProductData'");
        target.llProductData = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_entry_num, "field 'llEntryNum'");
        target.llEntryNum = (LinearLayout) view;
        // The header back icon is bound only for its click, with no field to hold it, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    /**
     * Clears each field that inject assigned, so the target no longer points at views after the
     * unbind. The click listeners set by inject stay on the views.
     */
    public static void reset(EXGoodsInfoActivity target) {
        target.tvGoodsName = null;
        target.tvGoodsAddr = null;
        target.tvUom = null;
        target.tvSpecification = null;
        target.tvGoodsPriceCount = null;
        target.tvBarCode = null;
        target.tvBalance = null;
        target.tvCreateTime = null;
        target.etWarehoursingPrice = null;
        target.textView4 = null;
        target.tvReduce = null;
        target.etExwarehourseCount = null;
        target.tvAdd = null;
        target.etExwarehoursePrice = null;
        target.tvTotal = null;
        target.btConfirm = null;
        target.btDelete = null;
        target.activityGoodsInfo = null;
        target.llBar = null;
        target.llProductData = null;
        target.llEntryNum = null;
    }
}
