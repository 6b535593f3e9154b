/*
 * Connects the dialog fragment's fields to views in its inflated layout and sends clicks back to
 * it. inject looks up fifteen views by resource id in source through the supplied finder, casts
 * each one to its field type and stores it on the target. Eight of them also get a click listener
 * that passes the clicked view to the target's single onClick method. reset clears the same
 * fifteen fields, so it pairs with inject and belongs after the views are gone.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class ExWareHourseDialogFragment$$ViewInjector {
    /**
     * Runs once per view creation, after inflation and before the target reads any of these
     * fields. A view missing from source makes findRequiredView fail instead of leaving a null
     * field, and the quoted text names the field and method for that error message.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.ExWareHourseDialogFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onClick'");
        target.btCancle = (ImageView) view;
        // Each anonymous listener captures the final target and passes the clicked view on
        // unchanged, so target.onClick decides what to do by switching on the view id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Views without a click handler are cast and assigned directly, without going through the
        // local variable.
        target.tvPrivider = (TextView) finder.findRequiredView(source, R.id.tv_privider, "field 'tvPrivider'");
        view = finder.findRequiredView(source, R.id.tv_bar_code, "field 'tvBarCode'");
        target.tvBarCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime' and method 'onClick'");
        target.tvCreateTime = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // This edit text gets a click listener too, but the target's onClick has no case for the
        // inbound price id, so clicks here fall through its switch with no effect.
        view = finder.findRequiredView(source, R.id.et_warehoursing_price, "field 'etWarehoursingPrice' and method 'onClick'");
        target.etWarehoursingPrice = (EditText) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.textView4 = (TextView) finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        view = finder.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
        target.tvReduce = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_exwarehourse_count, "field 'etExwarehourseCount' and method 'onClick'");
        target.etExwarehourseCount = (EditText) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_exwarehourse_price, "field 'etExwarehoursePrice' and method 'onClick'");
        target.etExwarehoursePrice = (EditText) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.tvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        target.btConfirm = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Both layouts are bound without listeners; the target hides or shows them according to
        // its layout type.
        target.llEntryNum = (LinearLayout) finder.findRequiredView(source, R.id.ll_entry_num, "field 'llEntryNum'");
        view = finder.findRequiredView(source, R.id.ll_product_data, "field 'llProductData'");
        target.llProductData = (LinearLayout) view;
    }

    /**
     * Nulls every field that inject set, so the target stops referring to views once its view
     * hierarchy is destroyed; the listeners stay attached to the views themselves.
     */
    public static void reset(com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.ExWareHourseDialogFragment target) {
        target.btCancle = null;
        target.tvPrivider = null;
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
        target.llEntryNum = null;
        target.llProductData = null;
    }
}
