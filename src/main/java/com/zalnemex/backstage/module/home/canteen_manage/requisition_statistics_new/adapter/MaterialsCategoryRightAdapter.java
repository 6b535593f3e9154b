/*
 * ListView adapter for material rows showing name, price, unit, standard and an editable quantity.
 * Every quantity event goes to an OnNumberClick listener together with the row position. Rows are
 * recycled through a ViewHolder stored as the view's tag, so each getView call rebinds both the
 * texts and the listeners. focusId holds the id of the material whose quantity field was tapped,
 * and each bind uses it to decide whether that row's NumberView gets focus.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.OnNumberClick;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PopupKeyboardUtil;
import com.zalnemex.backstage.view_tools.NumberView;

import java.util.ArrayList;
import java.util.List;

public class MaterialsCategoryRightAdapter extends BaseAdapter {
    List<Materials> list;
    private Context context;
    private int rightSelectPosition = -1;
    private OnNumberClick listener;
    /**
     * Compared with Materials.id in getView; because it starts at 0, a material whose id is 0
     * shows focus before any tap.
     */
    public int focusId = 0;


    public MaterialsCategoryRightAdapter(Context context, OnNumberClick listener) {
        // Starts empty, so getCount returns 0 before setData.
        list = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<Materials> userListBeen) {
        // Copies the items into the adapter's own list, so later edits to the caller's list do not
        // show here; a null argument makes addAll throw, and notifyDataSetChanged is not called.
        list.clear();
        list.addAll(userListBeen);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; its holder is kept in the tag
        // for later reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_materials_category_right, null);
            holder = new ViewHolder(convertView);
            AbViewUtil.scaleContentView((ViewGroup) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Materials bean = list.get(position);
        // Captured as finals so that the listeners built below report this bind's id and position;
        // binding the recycled view again replaces all three listeners.
        final int id = bean.id;
        final ViewHolder finalHolder = holder;
        // On a tap the listener is told first, then focusId is moved to this row's material and
        // the system soft keyboard is hidden for the field.
        holder.rl_num.setOnEditTextClickListener(new NumberView.OnEditTextClickListener() {
            @Override
            public void onEditTextClick(NumberView numberView) {
                listener.OnEditTextClick(finalHolder.rl_num, position);
                // Other rows are not redrawn here; their focus only changes at their next getView.
                focusId = id;
                LogUtil.d("focusId == " + focusId);
                PopupKeyboardUtil.hideSystemSofeKeyboard(finalHolder.rl_num.getEditText());
            }
        });
        holder.rl_num.setOnTextChangedListener(new NumberView.OnTextChangedListener() {
            @Override
            public void textChanged(NumberView numberView, int sum) {
                LogUtil.d("sum ->" + sum);
                LogUtil.d("focusId = " + focusId + "：：：：bean.id ＝ " + id);
                // Passes the new quantity sum with the row position; the adapter does not store
                // it.
                listener.onTextChanged(finalHolder.rl_num, position, sum);
            }
        });

        holder.rl_num.setOnClickListener(new NumberView.OnAddClickListener() {
            @Override
            public void onAddClick(View view,NumberView numberView) {
                listener.onAddClick(view,numberView, position);
            }

            @Override
            public void onLessClick(View view,NumberView numberView) {
                listener.onLessClick(view,numberView, position);
            }
        });
        holder.tv_goods_name.setText(bean.name);
        // A unit_price of -1 means no price, shown as "¥--"; any other value goes through
        // MoneyFormatUtil.
        if (bean.unit_price == -1) {//-1代表没有单价
            holder.tv_price.setText("¥--");
        } else {
            holder.tv_price.setText("¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(bean.unit_price));
        }
        holder.tv_unit.setText(bean.unit);
        // A non-empty standard gets a trailing slash, so "500g" shows as "500g/"; an empty or null
        // standard is set as it is.
        if(!TextUtils.isEmpty(bean.standard)){
            holder.tv_standard.setText(bean.standard+"/");
        }else{
            holder.tv_standard.setText(bean.standard);
        }
        // The quantity shown comes from select_count on every bind, so a recycled row never keeps
        // another material's number.
        holder.rl_num.setNum(bean.select_count);
        LogUtil.d("focusId = " +focusId+ "：：：：bean.id ＝ " + id);
        // Only rows whose material id equals focusId get focus; with focusId 7, just the row for
        // id 7 is focused.
        holder.rl_num.setFocus(id == focusId);
        return convertView;
    }

    public void setSelectedPosition(int position) {
        rightSelectPosition = position;
    }

    /**
     * Fields are filled by ButterKnife.inject from the row view given to the constructor.
     */
    class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @InjectView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @InjectView(R.id.tv_unit)
        TextView tv_unit;
        @InjectView(R.id.tv_price)
        TextView tv_price;
        @InjectView(R.id.tv_standard)
        TextView tv_standard;
        @InjectView(R.id.rl_num)
        NumberView rl_num;

    }

}
