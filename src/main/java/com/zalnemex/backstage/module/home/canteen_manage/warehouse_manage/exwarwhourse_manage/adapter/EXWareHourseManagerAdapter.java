/*
 * Drives a RecyclerView form with three kinds of row. Position 0 is a header with three type tabs
 * and the order fields, positions 1 to n show one row per material, and position n+1 holds remark
 * and sign. setDate supplies the material list and a string map of header and footer values.
 * getItemViewType and getItemCount derive the layout from the list size, and onBindViewHolder
 * fills each row from both. The tag given to the constructor picks the highlighted tab and how
 * quantities are counted, and every tap is forwarded to the WareHoursingClickListener.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXMaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.FontFixTextView;

import java.util.List;
import java.util.Map;

public class EXWareHourseManagerAdapter extends RecyclerView.Adapter {
    /**
     * View types line up with positions: TYPE_PART1 for 0, TYPE_GOODS for 1 to n, and TYPE_PART2
     * for n+1, where n is the material count.
     */
    private static final int TYPE_PART1 = 1;
    private static final int TYPE_GOODS = 2;
    private static final int TYPE_PART2 = 3;
    /**
     * Material count, recomputed by getItemViewType on every call so it follows the latest list
     * given to setDate.
     */
    private int goodsSize;
    /**
     * Last inflated item view. onCreateViewHolder assigns it just before scaleView reads it, so
     * scaleView always works on whatever this field holds at that moment.
     */
    private View view;
    private Context mContext;
    private WareHoursingClickListener mListener;
    /**
     * Header and footer values, keyed by privider, po_id, warehourse, buyer, requestion, team,
     * remark and sign. A missing key leaves that view's text as it already was.
     */
    private Map<String, String> mWarehoursingInfo;
    private List<EXMaterielListBean> mDataBean;
    //当前选中的类型：1表示采购，2表示直购，3表示调拨
    private int tag = 0;

    /**
     * Only stores its arguments. Until setDate is called, getItemCount reports 2 and the header
     * shows the add-materials text. The listener is called on taps without a null check, so it
     * must be non-null.
     */
    public EXWareHourseManagerAdapter(Context context, int countFragmentTag, WareHoursingClickListener listener) {
        mContext = context;
        tag = countFragmentTag;
        mListener = listener;
    }

    /**
     * Inflates with attachToRoot false so RecyclerView adds the item itself, then scales the item
     * before wrapping it in its holder. A viewType outside the three constants returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_PART1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_exwarehourse_part, parent, false);
                scaleView();
                holder = new PartViewHolder(view);
                break;
            case TYPE_GOODS:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_info, parent, false);
                scaleView();
                holder = new GoodsViewHolder(view);
                break;
            case TYPE_PART2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_warehourse_remark_sign, parent, false);
                scaleView();
                holder = new RemarkAndSignViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Uses AbViewUtil.scaleContentView for a layout and scaleView for a single view, applied to
     * the view field, so it must run right after that field is assigned.
     */
    private void scaleView() {
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
    }

    /**
     * Position 0 is cast to PartViewHolder without a check, relying on getItemViewType reporting
     * TYPE_PART1 there. The header and footer branches call get on mWarehoursingInfo directly, so
     * setDate must have passed a non-null map before the first bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            PartViewHolder partViewHolder = (PartViewHolder) holder;
            //切换按钮的颜色变化
            partViewHolder.tvTypeBuy.setTextColor(tag == 1 ? mContext.getResources().getColor(R.color.blue_0f9cfe)
                    : mContext.getResources().getColor(R.color.black_33));
            partViewHolder.tvTypeDirect.setTextColor(tag == 2 ? mContext.getResources().getColor(R.color.blue_0f9cfe)
                    : mContext.getResources().getColor(R.color.black_33));
            partViewHolder.tvTypeAllocation.setTextColor(tag == 3 ? mContext.getResources().getColor(R.color.blue_0f9cfe)
                    : mContext.getResources().getColor(R.color.black_33));
            //改变底部线条的颜色
            partViewHolder.lineBuy.setBackgroundColor(tag == 1 ? mContext.getResources().getColor(R.color.blue_0f9cfe)
                    : mContext.getResources().getColor(R.color.white));
            partViewHolder.lineDirect.setBackgroundColor(tag == 2 ? mContext.getResources().getColor(R.color.blue_0f9cfe)
                    : mContext.getResources().getColor(R.color.white));
            partViewHolder.lineAllocation.setBackgroundColor(tag == 3 ? mContext.getResources().getColor(R.color.blue_0f9cfe)
                    : mContext.getResources().getColor(R.color.white));

            //点击事件切换后，显示与隐藏布局的变化
            partViewHolder.llBuyer.setVisibility(tag == 2 ? View.GONE : View.VISIBLE);
            partViewHolder.llPrivider.setVisibility(tag == 2 ? View.GONE : View.VISIBLE);


            // The purchase-number row is set visible for every tag, so an earlier bind cannot
            // leave it hidden.
            partViewHolder.llBuyNum.setVisibility(View.VISIBLE);


            // Allocation relabels the three field rows as out-warehouse, allocation number and
            // in-warehouse, and changes their hints to match.
            if (tag == 3) {
                //调拨的头部不一样
                partViewHolder.llPrivider.setVisibility(View.GONE);
                partViewHolder.llBuyer.setVisibility(View.GONE);
                partViewHolder.tvMaterialTitle.setText(R.string.call_out_warehouse);
                partViewHolder.tvBuyNumTitle.setText(R.string.allocation_number);
                partViewHolder.tvWarehourseNameTitle.setText(R.string.call_in_warehouse);
                partViewHolder.tvMaterial.setHint(R.string.select_call_out_warehouse);
                partViewHolder.tvBuyNum.setHint(R.string.select_allocation_number);
                partViewHolder.tvWarehourseName.setHint(R.string.select_call_in_warehouse);
            }

            // With no list yet, the header shows a fixed add-materials prompt instead of a
            // summary.
            if (mDataBean == null) {
                partViewHolder.tvGoodsCountType.setText("添加物资");
            } else {
                // Sums one quantity per material, and under allocation each material counts as the
                // smaller of count and balance. For items (count 5, balance 3) and (count 2,
                // balance 4), tag 3 gives 3 + 2 = 5, shown as 共2种 数量 5. Tag 1 gives 7.
                int count = 0;
                int sigCount;
                for (EXMaterielListBean temp : mDataBean) {

                    if (tag == 3) {
                        //当前调拨库存小的情况
                        if (temp.getCount() < temp.getBalance()) {
                            sigCount = temp.getCount();
                        } else {
                            sigCount = temp.getBalance();
                        }
                    } else {
                        sigCount = temp.getCount();
                    }
                    count += sigCount;
                }

                //刷新数据的界面
                partViewHolder.tvGoodsCountType.setText("共" + mDataBean.size() + "种 数量 " + count);
            }

            if (mWarehoursingInfo.get("privider") != null) {
                partViewHolder.tvPrivider.setText(mWarehoursingInfo.get("privider"));
            }

            // po_id is written only on the buy tab.
            if (tag == 1 && mWarehoursingInfo.get("po_id") != null) {
                partViewHolder.tvBuyNum.setText(mWarehoursingInfo.get("po_id"));
            }

            if (mWarehoursingInfo.get("warehourse") != null) {
                partViewHolder.tvWarehourseName.setText(mWarehoursingInfo.get("warehourse"));
            }

            if (mWarehoursingInfo.get("buyer") != null) {
                partViewHolder.tvBuyer.setText(mWarehoursingInfo.get("buyer"));
            }

            // requestion is written after po_id into the same tvBuyNum, so when both keys are
            // present on the buy tab, requestion's value is the one shown.
            if (mWarehoursingInfo.get("requestion") != null) {
                partViewHolder.tvBuyNum.setText(mWarehoursingInfo.get("requestion"));
            }

            if (mWarehoursingInfo.get("team") != null) {
                partViewHolder.tvMaterial.setText(mWarehoursingInfo.get("team"));
            }

        } else if (holder instanceof GoodsViewHolder && (position > 0 && position < getItemCount() - 1)) {
            // Reached only for positions 1 to n. position - 1 maps the row to its material, so row
            // 1 shows index 0.
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            if (mDataBean != null) {
                // Without a standard the name reads name(unit), for example flour(kg). Otherwise
                // the materail_standard string is filled with name, standard and unit.
                EXMaterielListBean goodsInfos = mDataBean.get(position - 1);
                int count;
                goodsViewHolder.tvGoodsName.setText(TextUtils.isEmpty(goodsInfos.getStandard()) ? String.format("%s(%s)", goodsInfos.getMateriel_name(), goodsInfos.getUnit()) :
                        (mContext.getString(R.string.materail_standard, goodsInfos.getMateriel_name(), goodsInfos.getStandard(), goodsInfos.getUnit())));
                // A negative deliver_price marks a material with no unit price. The price line
                // then shows the no_unit_price text followed by x, the count and the unit, and the
                // total shows no_unit_price alone. A price of zero counts as a price.
                int deliver_price = goodsInfos.getDeliver_price();
                // Uses the same quantity rule as the header sum, so each row agrees with the total
                // shown there.
                if (tag == 3) {
                    //当前调拨库存小的情况
                    if (goodsInfos.getCount() < goodsInfos.getBalance()) {
                        count = goodsInfos.getCount();
                    } else {
                        count = goodsInfos.getBalance();
                    }
                } else {
                    count = goodsInfos.getCount();
                }
                if (deliver_price < 0) {
                    goodsViewHolder.tvGoodsPriceCount.setText(mContext.getString(R.string.no_unit_price) + "x" + count + goodsInfos.getUnit());
                } else {
                    goodsViewHolder.tvGoodsPriceCount.setText(mContext.getString(R.string.materail_count_and_unit,
                            MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfos.getDeliver_price()), count, goodsInfos.getUnit()));
                }
                // The total is deliver_price times count, passed to
                // format_fen_as_yuan_two_decimal. A price of 250 with count 4 passes 1000.
                goodsViewHolder.tvGoodsTotal.setText(deliver_price >= 0 ?
                        mContext.getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfos.getDeliver_price() * count)) : mContext.getString(R.string.no_unit_price));
                /*物资信息点击添加删除*/
                goodsViewHolder.llGoodsInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured at bind time and turned into a list index. The
                        // listener is replaced on every bind, so a reused row reports the material
                        // it was last bound to.
                        mListener.clickGoodsItem(view, position - 1);
                    }
                });

            }

        } else if (holder instanceof RemarkAndSignViewHolder) {
            // Footer values are written only when present, so a missing remark or sign keeps
            // whatever the view already shows.
            RemarkAndSignViewHolder remarkAndSignViewHolder = (RemarkAndSignViewHolder) holder;

            if (mWarehoursingInfo.get("remark") != null) {
                remarkAndSignViewHolder.tvRemark.setText(mWarehoursingInfo.get("remark"));
            }

            if (mWarehoursingInfo.get("sign") != null) {
                remarkAndSignViewHolder.tvSign.setText(mWarehoursingInfo.get("sign"));
            }
        }

    }

    /**
     * An empty or null list still yields the header and footer rows: null gives 2, and a list of 3
     * gives 5.
     */
    @Override
    public int getItemCount() {
        //第一个part，所以链表数目是List(goods)+2
        return mDataBean == null ? 2 : mDataBean.size() + 2;
    }

    /**
     * With 3 materials, position 0 gives TYPE_PART1, 1 to 3 give TYPE_GOODS and 4 gives
     * TYPE_PART2. getItemCount stops at n+1, so the super fallback is not reached while both
     * methods read the same list.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataBean == null)
            goodsSize = 0;
        else
            goodsSize = mDataBean.size();
        if (position == 0) {
            return TYPE_PART1;
        } else if (position < goodsSize + 1) {
            return TYPE_GOODS;
        } else if (position == goodsSize + 1) {
            return TYPE_PART2;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Keeps references to both arguments as they are and does not notify RecyclerView. The caller
     * refreshes the adapter afterwards for the change to appear.
     */
    public void setDate(List<EXMaterielListBean> dataBean, Map<String, String> warehoursingInfo) {
        mDataBean = dataBean;
        mWarehoursingInfo = warehoursingInfo;
    }

    /**
     * Holder for position 0. Its constructor injects the fields, then registers itself as click
     * listener on the three tabs and five field rows, so their taps reach onClick below.
     */
    class PartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @InjectView(R.id.tv_type_buy)
        TextView tvTypeBuy;
        @InjectView(R.id.tv_type_direct)
        TextView tvTypeDirect;
        @InjectView(R.id.line_buy)
        View lineBuy;
        @InjectView(R.id.line_direct)
        View lineDirect;
        @InjectView(R.id.line_allocation)
        View lineAllocation;
        @InjectView(R.id.ll_material)
        LinearLayout llMaterial;
        @InjectView(R.id.ll_buy_num)
        LinearLayout llBuyNum;
        @InjectView(R.id.iv_warehourse_arr)
        ImageView ivWarehourseArr;
        @InjectView(R.id.ll_warehourse_name)
        LinearLayout llWarehourseName;
        @InjectView(R.id.tv_privider)
        TextView tvPrivider;
        @InjectView(R.id.ll_privider)
        LinearLayout llPrivider;
        @InjectView(R.id.tv_buyer)
        TextView tvBuyer;
        @InjectView(R.id.iv_buyer_arr)
        ImageView ivBuyerArr;
        @InjectView(R.id.ll_buyer)
        LinearLayout llBuyer;
        @InjectView(R.id.tv_goods_count_type)
        TextView tvGoodsCountType;
        @InjectView(R.id.tv_allocation_exwarehourse)
        TextView tvTypeAllocation;
        @InjectView(R.id.ll_exwarehourse_part_top)
        LinearLayout llExwarehoursePartTop;
        @InjectView(R.id.tv_material_title)
        TextView tvMaterialTitle;
        @InjectView(R.id.tv_material)
        TextView tvMaterial;
        @InjectView(R.id.tv_buy_num_title)
        TextView tvBuyNumTitle;
        @InjectView(R.id.tv_buy_num)
        TextView tvBuyNum;
        @InjectView(R.id.tv_warehourse_name_title)
        TextView tvWarehourseNameTitle;
        @InjectView(R.id.tv_warehourse_name)
        TextView tvWarehourseName;

        PartViewHolder(View itemView) {
            super(itemView);
            // Injection must come first, because the listener calls below dereference the injected
            // fields.
            ButterKnife.inject(this, itemView);
            llMaterial.setOnClickListener(this);
            llPrivider.setOnClickListener(this);
            llBuyNum.setOnClickListener(this);
            tvTypeBuy.setOnClickListener(this);
            tvTypeDirect.setOnClickListener(this);
            llBuyer.setOnClickListener(this);
            llWarehourseName.setOnClickListener(this);
            tvTypeAllocation.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Each tap maps by view id to one listener call. tag is set only in the constructor,
            // so the adapter never moves the tab highlight on its own.
            switch (view.getId()) {
                case R.id.tv_type_buy:
                    mListener.clickBuy();
                    break;
                case R.id.tv_type_direct:
                    mListener.clickDirect();
                    break;
                case R.id.ll_material:
                    mListener.clickMaterail();
                    break;
                case R.id.ll_warehourse_name:
                    mListener.clickWarehourse();
                    break;
                case R.id.ll_privider:
                    mListener.clickPrivider();
                    break;
                case R.id.ll_buy_num:
                    mListener.clickPO();
                    break;
                case R.id.ll_buyer:
                    mListener.clickBuyer();
                    break;
                case R.id.tv_allocation_exwarehourse:
                    mListener.clickAllocation();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Footer holder, whose three click targets report remark editing, signing and adding
     * materials.
     */
    class RemarkAndSignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @InjectView(R.id.ll_add_goods)
        TextView llAddGoods;

        @InjectView(R.id.tv_remark)
        TextView tvRemark;
        @InjectView(R.id.ll_remarks)
        LinearLayout llRemarks;
        @InjectView(R.id.tv_sign)
        TextView tvSign;
        @InjectView(R.id.ll_sign)
        LinearLayout llSign;

        RemarkAndSignViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            llRemarks.setOnClickListener(this);
            llSign.setOnClickListener(this);
            llAddGoods.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_remarks:
                    // Passes the remark currently on screen, or an empty string when getText
                    // returns null.
                    mListener.clickRemark(tvRemark.getText() == null ? "" : tvRemark.getText().toString());
                    break;
                case R.id.ll_sign:
                    mListener.clicksign();
                    break;
                // Falls through into default, which only breaks, so addGoods is the one call made.
                case R.id.ll_add_goods:
                    mListener.addGoods();
                default:
                    break;
            }
        }
    }

    /**
     * Material row holder with no listeners of its own; onBindViewHolder attaches the click on
     * llGoodsInfo at each bind.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @InjectView(R.id.tv_goods_price_count)
        TextView tvGoodsPriceCount;
        @InjectView(R.id.tv_goods_total)
        FontFixTextView tvGoodsTotal;
        @InjectView(R.id.tv_goods_time)
        TextView tvGoodsTime;
        @InjectView(R.id.ll_goods_info)
        LinearLayout llGoodsInfo;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Callbacks for every tap in the list. The adapter calls them from click handlers on the UI
     * thread and keeps none of their results.
     */
    public interface WareHoursingClickListener {
        /**
         * 直购或者采购点击事件
         */
        void clickDirect();

        void clickBuy();

        /**
         * 物资上点击事件
         */
        void clickWarehourse();

        /**
         * Called for the ll_material row, which tag 3 relabels as the out-warehouse field.
         */
        void clickMaterail();

        void clickPrivider();

        /**
         * Called for the ll_buy_num row, whose text holds po_id or requestion.
         */
        void clickPO();

        void clickBuyer();

        /**
         * Called when the third tab, tv_allocation_exwarehourse, is tapped.
         */
        void clickAllocation();

        //备注及添加物资和签收人
        void clickRemark(String remark);

        void clicksign();

        //添加物资
        void addGoods();

        //物资点击编辑或删除
        void clickGoodsItem(View view, int position);

    }
}
