/*
 * ListView adapter for the goods of one category, shown next to a category list. setData marks the
 * goods already chosen for warehousing, and getView shows name, specification, unit price and that
 * count for each row. A tap on the add icon hands the row's bean to the listener. The list is kept
 * by reference and its beans are changed in place, so other holders of that list see the new
 * counts and prices.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;

import java.util.ArrayList;
import java.util.List;

public class EditgoodsRightAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Beans for the current category only; null until setData runs, which getCount treats as
     * empty.
     */
    private List<MaterielBean.BodyBean.MaterielListBean> mDataList;
    private addGoodsClickListener mListener;
    private boolean mIsHideNoPrice;
    /**
     * Category id of the current list, used to match selected materials in setData.
     */
    private int type_id;

    public EditgoodsRightAdapter(Context context, addGoodsClickListener listener,boolean isHideNoPrice) {
        this.mListener = listener;
        this.mContext = context;
        this.mIsHideNoPrice = isHideNoPrice;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and scales a row only when no recycled view is passed; reused rows get their
        // holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_right_goods_info, parent, false);
            AbViewUtil.scaleContentView((ViewGroup) view);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvGoodsName.setText(mDataList.get(position).getName());
        // Shows the unit alone when the standard is empty, otherwise standard/unit, so 500g and
        // bag give 500g/bag.
        holder.tvGoodsSpecialfication.setText(TextUtils.isEmpty(mDataList.get(position).getStandard())
                ? mDataList.get(position).getUnit() : mDataList.get(position).getStandard() + "/" + mDataList.get(position).getUnit());
        // A unit price of -1 shows --; any other fen value is formatted with two decimals into
        // materail_total, so 1200 becomes 12.00.
        holder.tvGoodsPrice.setText(mDataList.get(position).getUnit_price() != -1
                ? mContext.getString(R.string.materail_total,MoneyFormatUtil.format_fen_as_yuan_two_decimal(mDataList.get(position).getUnit_price())) : "--");
        // The count badge is hidden with GONE for a count of 0 or less, though its text is still
        // set.
        holder.goodsNum.setVisibility(mDataList.get(position).getHasCount()>0?View.VISIBLE:View.GONE);
        holder.goodsNum.setText(String.valueOf(mDataList.get(position).getHasCount()));
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mDataList at click time, so if setData swapped the list after binding, the
                // bean comes from the new list at that position.
                mListener.addGoodsClick(mDataList.get(position));
            }
        });
        return view;
    }

    /**
     * First resets every bean of the category to count 0 and price Constant.NO_SETTING_PRICE, then
     * copies count, unit, entry and deliver prices and production date from each selected material
     * of the same type_id onto the bean with the same id. Only count and warehousing price are
     * reset here, so unit price, deliver price and create time keep values from an earlier call
     * until a new match overwrites them. A null goodsTypeBean stores null and skips everything; a
     * null materialList leaves all beans at the reset values.
     */
    public void setData(int type_id, List<MaterielBean.BodyBean.MaterielListBean> goodsTypeBean, ArrayList<MaterielListBean> materialList) {
        this.type_id = type_id;
        this.mDataList = goodsTypeBean;
        if (goodsTypeBean != null) {
            for (MaterielBean.BodyBean.MaterielListBean bean : goodsTypeBean) {
                bean.setHasCount(0);
                bean.setWareHoursing_price(Constant.NO_SETTING_PRICE);
            }
            if (materialList != null) {
                for (MaterielListBean materielBean : materialList) {
                    int materielBeanType_id = materielBean.getType_id();
                    // A material with the same id but another type_id is ignored.
                    if (materielBeanType_id == type_id) {
                        for (MaterielBean.BodyBean.MaterielListBean bean : goodsTypeBean) {
                            // The loop does not stop at a match, so duplicate ids in the category
                            // all receive the values; if materialList repeats an id, its last
                            // entry wins.
                            if (bean.getId() == materielBean.getId()) {
                                bean.setHasCount(materielBean.getEntry_num());
                                bean.setUnit_price(materielBean.getUnit_price());
                                bean.setWareHoursing_price(materielBean.getEntry_price());
                                bean.setDeliver_price(materielBean.getDeliver_price());
                                // The material's production date is stored as the bean's create
                                // time.
                                bean.setCreate_time(materielBean.getProduction_date());
                            }
                        }
                    }
                }
            }
        }
    }

    static class ViewHolder {
        @InjectView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @InjectView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @InjectView(R.id.iv_add)
        ImageView ivAdd;
        @InjectView(R.id.tv_goods_specialfication)
        TextView tvGoodsSpecialfication;
        @InjectView(R.id.goods_num)
        TextView goodsNum;
        @InjectView(R.id.rl_goods)
        RelativeLayout rlGoods;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public interface addGoodsClickListener {
        void addGoodsClick(MaterielBean.BodyBean.MaterielListBean bean);
    }




}
