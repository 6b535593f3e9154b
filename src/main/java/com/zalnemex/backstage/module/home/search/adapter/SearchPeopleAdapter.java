/*
 * Shows search hits in a RecyclerView, one row each, with rows built in code rather than inflated:
 * a vertical LinearLayout holding a larger name line and a smaller grey detail line. setData swaps
 * in the list, and onBindViewHolder fills both lines from one SearchLocalBean. Clicks go out
 * through the Callback with the row's current adapter position. setData does not notify the
 * adapter itself, so the caller must call a notify method afterwards.
 */
package com.zalnemex.backstage.module.home.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.search.bean.SearchLocalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索人员结果列表：one row per matched person (name, then position or department and phone
 * when known). A tap on the row (id ll_root) reports its position to the callback.
 */
public class SearchPeopleAdapter extends RecyclerView.Adapter<SearchPeopleAdapter.ItemViewHolder> {

    private Context mContext;
    private List<SearchLocalBean> mList = new ArrayList<>();
    private Callback mCallBack;

    /**
     * 点击事件监听回调接口
     */
    public interface Callback {
        void click(View v, int position);
    }

    public SearchPeopleAdapter(Context context, Callback callback) {
        this.mContext = context;
        this.mCallBack = callback;
    }

    /**
     * Keeps the caller's list; a null list shows no rows.
     */
    public void setData(List<SearchLocalBean> list) {
        // Stores the caller's reference rather than a copy, so later changes made by the caller
        // appear after a notify call.
        mList = list != null ? list : new ArrayList<SearchLocalBean>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 12dp to pixels for the row padding; on a display with density 3 this gives 36
        // px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(mContext);
        root.setId(R.id.ll_root);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(mContext);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setTextColor(0xFF333333);
        root.addView(name);
        TextView detail = new TextView(mContext);
        detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        detail.setTextColor(0xFF999999);
        root.addView(detail);
        return new ItemViewHolder(root, name, detail);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        SearchLocalBean bean = mList.get(position);
        holder.mName.setText(bean.name);
        StringBuilder detail = new StringBuilder();
        // Prefers the position over the department name, and drops the group when it only repeats
        // the person's name. For example, an empty position, department "Sales" and phone "123"
        // give "Sales  123". With no group and no phone the detail line is hidden.
        String group = !TextUtils.isEmpty(bean.position) ? bean.position : bean.department_name;
        if (!TextUtils.isEmpty(group) && !group.equals(bean.name)) {
            detail.append(group);
        }
        if (!TextUtils.isEmpty(bean.phone)) {
            if (detail.length() > 0) {
                detail.append("  ");
            }
            detail.append(bean.phone);
        }
        holder.mDetail.setText(detail);
        holder.mDetail.setVisibility(detail.length() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // Reads the position at click time instead of using the bound one, because the
                    // row may have moved since it was bound. The value can be NO_POSITION (-1)
                    // while the row is being removed.
                    mCallBack.click(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mDetail;

        ItemViewHolder(View itemView, TextView name, TextView detail) {
            super(itemView);
            mName = name;
            mDetail = detail;
        }
    }
}
