/*
 * Fills the right list of the material dialog with one row per item of the selected category: the
 * item's name, its remaining stock and its chosen count, plus increase and decrease buttons.
 * setData swaps the list being shown and refreshes it, and getCount and getItem read that swapped
 * list. Every button shares one MyClickListener, which takes the row position from the button's
 * tag and passes it, with the button, to myOnClick; the caller tells the two buttons apart by view
 * id.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.HandleFinishMeteialsBean;

import java.util.ArrayList;

public class HandleFinishMeteialItemAdapter extends ArrayAdapter<HandleFinishMeteialsBean.MeteialsItems> {

    private Context context;
    private ArrayList<HandleFinishMeteialsBean.MeteialsItems> data_items;
    private MyClickListener myClickListener;

    public HandleFinishMeteialItemAdapter(@NonNull Context context, int resource, @NonNull ArrayList<HandleFinishMeteialsBean.MeteialsItems> objects, MyClickListener myClickListener) {
        super(context, resource, objects);
        this.myClickListener=myClickListener;
        this.context=context;
        this.data_items=objects;
    }

    /**
     * Only the field is replaced, not the list held by the base class, which is why getCount and
     * getItem are overridden to read the field.
     */
    public void setData (ArrayList<HandleFinishMeteialsBean.MeteialsItems> objects)
    {
        this.data_items=objects;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null)
        {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.handle_finish_meteial_items_item,null);
            viewHolder.tv_itemName = (TextView) convertView.findViewById(R.id.meteial_name);
            viewHolder.tv_itemStock = (TextView) convertView.findViewById(R.id.stock_count);
            viewHolder.tv_curCount = (TextView) convertView.findViewById(R.id.count);

            viewHolder.btn_increase = (Button) convertView.findViewById(R.id.btn_increase);

            viewHolder.btn_decrease = (Button) convertView.findViewById(R.id.btn_decrease);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();

        }

        // Recycled rows must carry the position they currently show
        viewHolder.btn_increase.setTag(position);
        viewHolder.btn_decrease.setTag(position);

        // A single listener serves every row; only the position tag set above tells the rows
        // apart.
        viewHolder.btn_increase.setOnClickListener(myClickListener);
        viewHolder.btn_decrease.setOnClickListener(myClickListener);

        HandleFinishMeteialsBean.MeteialsItems model = data_items.get(position);
        {
            // A null item skips all three texts, so a recycled row keeps its previous values.
            if (model!=null)
            {
                viewHolder.tv_itemName.setText(model.getName());
                viewHolder.tv_itemStock.setText("(剩余"+model.getCount()+"个)");
                // Concatenating with an empty string turns the int into text; passing a bare int
                // to setText would be read as a string resource id.
                viewHolder.tv_curCount.setText(""+model.getCurrent_count());
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return data_items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Nullable
    @Override
    public HandleFinishMeteialsBean.MeteialsItems getItem(int position) {
        return data_items.get(position);
    }

    private  static class ViewHolder {
        TextView tv_itemName;
        TextView tv_itemStock;
        TextView tv_curCount;
        Button btn_increase;
        Button  btn_decrease;
    }

    /**
     * Subclasses receive the row position instead of reading tags themselves; the tag must hold an
     * Integer, as getView sets, or the cast fails.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        public abstract void myOnClick(int position, View v);

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            myOnClick(position, v);
        }
    }


}
