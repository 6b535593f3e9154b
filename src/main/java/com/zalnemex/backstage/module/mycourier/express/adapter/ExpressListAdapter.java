/*
 * Shows ExpressCompany rows with an icon, name and telephone, building each row from
 * express_list_item and caching its views in a ViewHolder tag. The default take_logo2 icon is set
 * first and is replaced through ImageLoader only when img is non-empty.
 */
package com.zalnemex.backstage.module.mycourier.express.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavia.lib.utils.ImageLoader;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.express.entity.ExpressCompany;
import com.zalnemex.backstage.module.mycourier.module.common.adapter.ArrayListAdapter;

import java.util.List;

/**
 * Rows come from the ArrayListAdapter base, one ExpressCompany each.
 */
public class ExpressListAdapter extends ArrayListAdapter<ExpressCompany>{

    /**
     * Starts the adapter with the given list of companies.
     */
    public ExpressListAdapter(List<ExpressCompany> list,Context context){
        super(list, context);
    }

    /**
     * Starts with only a context and leaves the list to the base class.
     */
    public ExpressListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            // View.inflate with a null root; mContext comes from the base adapter.
            convertView=View.inflate(mContext, R.layout.express_list_item, null);
            holder.iv_express_icon= (ImageView) convertView.findViewById(R.id.iv_express_icon);
            holder.tv_express_name= (TextView) convertView.findViewById(R.id.tv_express_name);
            holder.tv_express_phone= (TextView) convertView.findViewById(R.id.tv_express_phone);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // 先显示默认图标，有图片地址时再加载
        holder.iv_express_icon.setImageResource(R.drawable.take_logo2);
        // Without the reset above, a company with an empty img would keep whatever icon the
        // recycled row showed before.
        if(!TextUtils.isEmpty(getItem(position).img)){
            ImageLoader.display(mContext,getItem(position).img,holder.iv_express_icon);
        }

        // Name and telephone are reassigned on each bind so recycled rows stay in step with their
        // position.
        holder.tv_express_name.setText(getItem(position).name);
        holder.tv_express_phone.setText(getItem(position).telephone);
        return convertView;
    }

    class ViewHolder{
        TextView tv_express_name;
        TextView tv_express_phone;
        ImageView iv_express_icon;

    }
}
