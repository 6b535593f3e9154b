/*
 * ListView adapter for the materials being confirmed: each row shows name, unit, unit price,
 * quantity and a line total. Quantity taps, text changes and plus/minus clicks are forwarded to an
 * OnNumberClick listener with the row position. Views are recycled through a tagged ViewHolder,
 * and focusId marks the material whose quantity field was last tapped so that only that row's
 * NumberView is focused.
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

import java.util.List;

public class MaterialsConfirmAdapter extends BaseAdapter {
    List<Materials> list;
    private Context context;
    private int rightSelectPosition = -1;
    private OnNumberClick listener;
    /**
     * Compared with bean.id in getView; 0 until a quantity field is tapped.
     */
    public int focusId = 0;

    public MaterialsConfirmAdapter(Context context, OnNumberClick listener) {
        // list stays null until setData, so getCount throws NullPointerException if the list view
        // asks first.
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<Materials> userListBeen) {
        // Keeps the caller's list by reference, so the caller's edits to it appear at the next
        // redraw; no notifyDataSetChanged is sent.
        this.list = userListBeen;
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
        // A new row is inflated only without a recycled view; its holder is stored in the tag for
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_materials_confirm, null);
            holder = new ViewHolder(convertView);
            AbViewUtil.scaleContentView((ViewGroup) convertView);
            holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Materials bean = list.get(position);
        holder.tv_goods_name.setText(bean.name);
        // Unit text is just the unit when standard is empty or null, otherwise "standard/unit",
        // e.g. "500g" and "bag" give "500g/bag".
        if (TextUtils.isEmpty(bean.standard)) {
            holder.tv_unit.setText(bean.unit);
        } else {
            holder.tv_unit.setText(bean.standard + "/" + bean.unit);
        }
        holder.rl_num.setNum(bean.select_count);
        // A unit_price of -1 means no price, shown as "¥--".
        if (bean.unit_price == -1) {//-1代表没有单价
            holder.tv_price.setText("¥--");
        } else {
            holder.tv_price.setText("¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(bean.unit_price));
        }

        // The same -1 check hides the line total; otherwise select_count × unit_price is
        // formatted, e.g. 3 × 250 passes 750 to the formatter.
        if (bean.unit_price == -1) {//有金额就显示，没有就不显示
            holder.tv_total_amount.setText("¥--");
        } else {
            holder.tv_total_amount.setText("¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(bean.select_count * bean.unit_price));
        }
        // Focus is set before the listeners are attached, and only the row whose bean.id equals
        // focusId gets it.
        holder.rl_num.setFocus(bean.id == focusId);
        holder.rl_num.setOnEditTextClickListener(new NumberView.OnEditTextClickListener() {
            @Override
            public void onEditTextClick(NumberView numberView) {
                // Reports the NumberView passed to the callback, then moves focusId to this row's
                // material and hides the system soft keyboard.
                listener.OnEditTextClick(numberView, position);
                focusId = bean.id;
                LogUtil.d("focusId == " + focusId);
                PopupKeyboardUtil.hideSystemSofeKeyboard(numberView.getEditText());
            }
        });
        holder.rl_num.setOnTextChangedListener(new NumberView.OnTextChangedListener() {
            @Override
            public void textChanged(NumberView numberView, int sum) {
                LogUtil.d("sum ->" + sum);
                LogUtil.d("focusId = " + focusId + "：：：：bean.id ＝ " + bean.id);
                // Passes the new quantity sum with the position; the bean's select_count is not
                // changed here.
                listener.onTextChanged(numberView, position, sum);
            }
        });

        // Plus and minus clicks go to the listener with the clicked view and the row position.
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
        @InjectView(R.id.tv_total_amount)
        TextView tv_total_amount;
        @InjectView(R.id.rl_num)
        NumberView rl_num;

    }

}
