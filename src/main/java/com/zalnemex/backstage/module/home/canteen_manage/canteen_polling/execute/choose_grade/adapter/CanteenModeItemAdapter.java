/*
 * Shows the options of one result group as a RecyclerView list of check boxes and tracks which
 * option ids are checked. The caller picks a group with setData(position, list), which takes that
 * group's item list. Each bind shows an item's name and its selected flag. Each toggle updates the
 * shared selected_ids list and writes it as a comma-separated string into the group's options_ids.
 * The groups list passed in is edited in place, so the choices end up in the caller's own list.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CanteenModeItemAdapter extends RecyclerView.Adapter<CanteenModeItemAdapter.ItemViewHolder> {
        private Context mContext;
        private List<CanteenGradeBean.BodyBean.ResultListBean.ItemListBean> mItemListBeen;
        private List<CanteenGradeBean.BodyBean.ResultListBean> mListBeen;

         /**
          * Ids of checked options, kept as strings across rebinds and toggles. The contains checks
          * keep each id in the list at most once. Neither setData overload clears it.
          */
         private List<String> selected_ids = new ArrayList<String>();
         /**
          * Index of the chosen group in mListBeen. The check listener reads it to find the bean it
          * writes to.
          */
         private  int mPosition=0;

        public CanteenModeItemAdapter(Context context) {
            mContext = context;
        }




        /**
         * A null list becomes an empty one, which gives no rows. Otherwise position must be a
         * valid index into listBeen, or get throws.
         */
        public void setData(int position, List<CanteenGradeBean.BodyBean.ResultListBean> listBeen)
        {
            LogUtil.e("position=="+position);
            this.mPosition=position;
            if(listBeen==null)
            listBeen=new ArrayList<>();
            this.mListBeen=listBeen;
             if(mListBeen==null||mListBeen.size()==0)
            {
                this.mItemListBeen=new ArrayList<>();
            }
            else
            {
                this.mItemListBeen=mListBeen.get(mPosition).getItemList();
            }
        }


        /**
         * Replaces only the item list. mListBeen and mPosition stay as they were, and the check
         * listener still needs them set by the other overload.
         */
        public void setData(List<CanteenGradeBean.BodyBean.ResultListBean.ItemListBean> itemListBeen) {
            if(itemListBeen==null||itemListBeen.size()==0)
            {
                this.mItemListBeen=new ArrayList<>();
            }
            this.mItemListBeen = itemListBeen;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.fragment_choose_item_mode, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) view);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
              holder.mCheckBox.setText(mItemListBeen.get(position).getName());
            // The old listener is detached first so that a recycled holder's listener does not
            // fire on the setChecked call below and change the selection for a different item.
            holder.mCheckBox.setOnCheckedChangeListener(null);
            holder.mCheckBox.setChecked(mItemListBeen.get(position).getIsSelected()==1);
             // Items flagged 1 are added to the selection when they are first bound, so flagged
             // items that have never been scrolled into view are not yet in it.
             if(mItemListBeen.get(position).getIsSelected()==1
                     && !selected_ids.contains(String.valueOf(mItemListBeen.get(position).getId())))
             {
                 selected_ids.add(String.valueOf(mItemListBeen.get(position).getId()));
             }
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CanteenGradeBean.BodyBean.ResultListBean resultListBean=mListBeen.get(mPosition);
                    if(isChecked)
                    {
                        if(!selected_ids.contains(String.valueOf(mItemListBeen.get(position).getId())))
                        {
                            selected_ids.add(String.valueOf(mItemListBeen.get(position).getId()));
                        }
                    }else {
                        selected_ids.remove(String.valueOf(mItemListBeen.get(position).getId()));
                    }
                    // List.toString gives a form such as "[3, 7]", which the substring below turns
                    // into "3, 7". An empty selection gives "[]" and so writes an empty string.
                    String selectIds=selected_ids.toString() ;
                    if(selectIds.length()!=0)
                    {
                        LogUtil.d("mPosition=="+mPosition);
                        // Strip the surrounding brackets of the list's string form
                        selectIds=selectIds.substring(1,selectIds.length()-1);
                        LogUtil.d("selectIds=="+selectIds);
                        // resultListBean is the same object held at mPosition, so these setters
                        // already change the list, and set puts back that same reference.
                        resultListBean.setId(mListBeen.get(mPosition).getId());
                        LogUtil.d("id=="+mListBeen.get(mPosition).getId());
                        resultListBean.setOptions_ids(selectIds);
                        LogUtil.d("selectIds=="+selectIds);
                        LogUtil.d("resultListBean=="+resultListBean);
                        mListBeen.set(mPosition,resultListBean);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Reports zero rows when no item list has been set.
            return mItemListBeen == null ? 0 : mItemListBeen.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.checkBox)
            CheckBox mCheckBox;


            public ItemViewHolder(View itemView) {
                super(itemView);
                // Fills mCheckBox from the inflated row, which onBindViewHolder relies on.
                ButterKnife.inject(this, itemView);
            }
        }

    }
