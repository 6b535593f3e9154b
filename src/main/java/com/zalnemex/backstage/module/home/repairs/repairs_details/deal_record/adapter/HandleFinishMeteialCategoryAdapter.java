/*
 * Fills the left list of the material dialog with one row per category, showing its name. It reads
 * directly from the list it was given, so its count and rows follow any changes made to that list,
 * and it recycles rows through a holder stored in each row's tag.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.HandleFinishMeteialsBean;

import java.util.ArrayList;

public class HandleFinishMeteialCategoryAdapter extends ArrayAdapter<HandleFinishMeteialsBean> {

    private ArrayList<HandleFinishMeteialsBean> categorys;
    private Context context;

    public HandleFinishMeteialCategoryAdapter(Context context, int resource, ArrayList<HandleFinishMeteialsBean> categorys) {
        super(context, resource, categorys);
        this.categorys=categorys;
        this.context=context;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated and its text view is cached in the tag; a recycled row takes that
        // cache from the tag instead of searching its children again.
        ViewHolder viewHolder;
        if (convertView==null)
        {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.handle_finish_meteial_category_item,null);
            viewHolder.tv_categoryName = (TextView) convertView.findViewById(R.id.handle_finish_meteial);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();

        }

        HandleFinishMeteialsBean model = categorys.get(position);
        {
            // A null entry skips setText, so a recycled row keeps the name it showed before.
            if (model!=null)
            {
                viewHolder.tv_categoryName.setText(model.getName());
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Count and items come from the stored list field, which is the same list handed to the
        // base class.
        return categorys.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes if entries are added or removed.
        return position;
    }

    @Nullable
    @Override
    public HandleFinishMeteialsBean getItem(int position) {
        return categorys.get(position);
    }

    private  static class ViewHolder {
        TextView tv_categoryName;
    }
}
