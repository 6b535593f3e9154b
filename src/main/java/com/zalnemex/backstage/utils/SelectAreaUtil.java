/*
 * Builds a dropdown list popup anchored under a view, lets the user pick an area or group, and
 * reports the chosen row through OnClickCallback. selectAreaPop fills the list with AreaBean items
 * through SelectAreaAdapter, and selectGroupPop does the same for any item type through
 * SelectAreaAdapterNew. Both store the popup in mPopupWindow so that the root tap and the row taps
 * can close it. While the popup is open the activity window is dimmed to half alpha by
 * backgroundAlpha, and the dismiss listener restores full alpha and resets the header arrow icon.
 */
package com.zalnemex.backstage.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.SelectAreaAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.SelectAreaAdapterNew;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.SelectAreaCommonAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.AreaBean;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;

public class SelectAreaUtil<T> {

    /**
     * The dismiss handlers act on the most recently created popup of this instance.
     */
    private PopupWindow mPopupWindow;

    /**
     * groupId receives the adapter position of the tapped row, not an id taken from the item.
     */
    public interface OnClickCallback {
        void onClickItem(View v, int groupId);
    }

    /**
     * Opens the area list below view; the list reaches the adapter through setData.
     */
    public void selectAreaPop(final Activity activity, View view, ArrayList<AreaBean> list, final OnClickCallback callback) {
        View layout = View.inflate(activity, R.layout.pop_select_area, null);
        RecyclerView recycleView;
        AbViewUtil.scaleContentView((ViewGroup) layout);
        recycleView = (RecyclerView) layout.findViewById(R.id.recycle_view);

        // Tapping the popup's root layout closes it; row taps are routed through the adapter
        // callback instead.
        layout.findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        SelectAreaAdapter mSelectAreaAdapter = new SelectAreaAdapter(activity, new SelectAreaAdapter.Callback() {

            @Override
            public void click(View v, int position) {
                // The selection is reported before dismissal, so the callback runs while the
                // window is still dimmed; the dismiss listener then removes the dim.
                callback.onClickItem(v, position);
                mPopupWindow.dismiss();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(
                activity, LinearLayoutManager.VERTICAL));
        mSelectAreaAdapter.setData(list);
        recycleView.setAdapter(mSelectAreaAdapter);

        // 创建PopupWindow
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, 500);
        // 为了让pop弹窗外的左右和下键可以获取焦点
        mPopupWindow.setOutsideTouchable(true);
        // 设置背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置pop的焦点
        mPopupWindow.setFocusable(true);
        // Every way of closing passes through here, whether a row tap, a root tap or a touch
        // outside. The activity regains full alpha and iv_arrow gets the iv_title_arr_bottom
        // drawable through HeaderHelper.setSelect, which acts only if iv_arrow is an ImageView in
        // the activity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
                HeaderHelper.setSelect(activity, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        //这里的view为显示PopupWindow的锚点，则PopupWindow的显示位置由它的偏移量决定
        mPopupWindow.showAsDropDown(view);
        // The dim is applied after showAsDropDown; the popup itself is full width with a fixed
        // height of 500 pixels, however many rows the list has.
        backgroundAlpha(activity, 0.5f);
    }


    /**
     * Version for any item type T: the list and R.layout.footer_layout go to
     * SelectAreaAdapterNew's constructor, and the popup setup, dismissal and dimming match
     * selectAreaPop.
     */
    public void selectGroupPop(final Activity activity, View view, ArrayList<T> list, final OnClickCallback callback) {
        View layout = View.inflate(activity, R.layout.pop_select_area, null);
        RecyclerView recycleView;
        AbViewUtil.scaleContentView((ViewGroup) layout);
        recycleView = (RecyclerView) layout.findViewById(R.id.recycle_view);

        layout.findViewById(R.id.ll_root).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        SelectAreaAdapterNew mSelectAreaAdapter = new SelectAreaAdapterNew(activity, R.layout.footer_layout, list, new SelectAreaCommonAdapter.Callback() {

            @Override
            public void click(View v, int position) {
                callback.onClickItem(v, position);
                mPopupWindow.dismiss();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(
                activity, LinearLayoutManager.VERTICAL));
        recycleView.setAdapter(mSelectAreaAdapter);

        // 创建PopupWindow
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, 500);
        // 为了让pop弹窗外的左右和下键可以获取焦点
        mPopupWindow.setOutsideTouchable(true);
        // 设置背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置pop的焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
                HeaderHelper.setSelect(activity, R.id.iv_arrow, R.drawable.iv_title_arr_bottom);
            }
        });
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        //这里的view为显示PopupWindow的锚点，则PopupWindow的显示位置由它的偏移量决定
        mPopupWindow.showAsDropDown(view);
        backgroundAlpha(activity, 0.5f);
    }

    /**
     * Changes the alpha of the activity's whole window, 0.5 while a popup is open and 1 after it
     * closes. FLAG_DIM_BEHIND is added on every call and never cleared here, and setAttributes
     * must follow the alpha change for it to take effect.
     */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
