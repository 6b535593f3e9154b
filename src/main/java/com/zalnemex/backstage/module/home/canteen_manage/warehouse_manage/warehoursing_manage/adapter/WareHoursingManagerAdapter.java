/*
 * Feeds a RecyclerView that shows one warehousing entry form as a single list: a header row at
 * position 0, one row per MaterielListBean at positions 1 to n, and a remark-and-signature row at
 * position n+1. setDate supplies the goods list and a string map of form fields, getItemViewType
 * and getItemCount work out the row layout from the list size, and onBindViewHolder fills the rows
 * from those two sources. The tag given to the constructor chooses between normal and direct mode,
 * which changes colours, visible rows and which rows react to taps. Every tap is passed on to the
 * WareHoursingClickListener.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.FontFixTextView;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.List;
import java.util.Map;

public class WareHoursingManagerAdapter extends RecyclerView.Adapter{
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder. Their values
     * only need to be distinct.
     */
    private final static int TYPE_PART1 = 1;
    private final static int TYPE_GOODS = 2;
    private final static int TYPE_PART2 = 3;
    private Context mContext;
    /**
     * Mode flag compared against Constant.NORMAL_WAREHOURSING and Constant.DIRECT_WAREHOURSING. It
     * is set only in the constructor, and PartViewHolder also reads it when it is created.
     */
    private int tag;
    /**
     * Goods rows. Null is allowed and means no goods, which leaves a list of just the two fixed
     * rows.
     */
    private List<MaterielListBean> mDataBean;
    /**
     * Form values read by the keys privider, po_id, warehourse, buyer, remark and sign. It must be
     * non-null before the header or last row is bound, because binding calls get on it directly.
     */
    private Map<String,String> mWarehoursingInfo;
    /**
     * The row most recently inflated, shared between onCreateViewHolder and scaleView, so it must
     * be assigned before scaleView runs.
     */
    private View view;
    private WareHoursingClickListener mListener;

    /**
     * Goods count, worked out again on every getItemViewType call rather than kept in step by
     * setDate.
     */
    private int goodsSize;

    /**
     * The listener must not be null, because the click handlers call it without checking.
     */
    public WareHoursingManagerAdapter(Context mContext,int tag,WareHoursingClickListener mListener) {
        this.mContext = mContext;
        this.tag = tag;
        this.mListener = mListener;

    }

    /**
     * Inflates the layout for the row type, scales it through AbViewUtil, and wraps it in the
     * matching holder, whose constructor binds the child views. For positions below getItemCount,
     * getItemViewType only returns these three types.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_PART1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_warehourse_part, parent, false);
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
     * Scales the whole tree when the inflated root is a ViewGroup and only the single view
     * otherwise. It reads the shared view field, so it must be called straight after inflation.
     */
    private void scaleView() {
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
    }

    /**
     * Chooses the branch by position as well as by holder class: position 0 is cast straight to
     * PartViewHolder, the middle positions fill goods rows, and the RemarkAndSignViewHolder branch
     * covers the last row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(position==0){
            PartViewHolder partViewHolder = (PartViewHolder) holder;
            // The tab that matches tag gets blue text and a blue underline, and the other tab gets
            // black text and a white line.
            partViewHolder.tvTypeBuy.setTextColor(tag==Constant.NORMAL_WAREHOURSING?mContext.getResources().getColor(R.color.blue_0f9cfe):mContext.getResources().getColor(R.color.black_33));
            partViewHolder.tvTypeDirect.setTextColor(tag==Constant.DIRECT_WAREHOURSING?mContext.getResources().getColor(R.color.blue_0f9cfe):mContext.getResources().getColor(R.color.black_33));
            partViewHolder.lineBuy.setBackgroundColor(tag==Constant.NORMAL_WAREHOURSING?mContext.getResources().getColor(R.color.blue_0f9cfe):mContext.getResources().getColor(R.color.white));
            partViewHolder.lineDirect.setBackgroundColor(tag==Constant.DIRECT_WAREHOURSING?mContext.getResources().getColor(R.color.blue_0f9cfe):mContext.getResources().getColor(R.color.white));
            // In direct mode the warehouse and buyer arrows show, matching the rows PartViewHolder
            // makes clickable. The purchase-order row shows only in normal mode.
            partViewHolder.ivBuyerArr.setVisibility(tag==Constant.DIRECT_WAREHOURSING?View.VISIBLE:View.GONE);
            partViewHolder.ivWarehourseArr.setVisibility(tag==Constant.DIRECT_WAREHOURSING?View.VISIBLE:View.GONE);
            partViewHolder.llBuyNum.setVisibility(tag==Constant.NORMAL_WAREHOURSING?View.VISIBLE:View.GONE);
            // With no list, the summary shows a fixed prompt. Otherwise it shows the number of
            // goods kinds and the sum of entry_num, so entries with entry_num 2 and 5 give 2 kinds
            // and quantity 7.
            if(mDataBean==null){
                partViewHolder.tvGoodsCountType.setText("添加物资");
            }else {
                int count = 0;
                for (MaterielListBean temp : mDataBean) {
                    count += temp.getEntry_num();
                }
                partViewHolder.tvGoodsCountType.setText("共"+mDataBean.size()+"种 数量"+" "+count);
            }
            // Each field is written only when its key has a value, so a missing key leaves the
            // text the view already shows.
            if(mWarehoursingInfo.get("privider")!=null) partViewHolder.tvPrivider.setText(mWarehoursingInfo.get("privider"));
            // The purchase-order number is applied only in normal mode, matching the row's
            // visibility set above.
            if(tag==Constant.NORMAL_WAREHOURSING&&mWarehoursingInfo.get("po_id")!=null) partViewHolder.tvBuyNum.setText(mWarehoursingInfo.get("po_id"));
            if(mWarehoursingInfo.get("warehourse")!=null) partViewHolder.tvWarehourseName.setText(mWarehoursingInfo.get("warehourse"));
            if(mWarehoursingInfo.get("buyer")!=null) partViewHolder.tvBuyer.setText(mWarehoursingInfo.get("buyer"));

        }else if(holder instanceof GoodsViewHolder&&position>0&&position<getItemCount()-1){
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            if(mDataBean!=null){
                MaterielListBean goodsInfos = mDataBean.get(position-1);
                // Shows the name followed by standard/unit in parentheses.
                goodsViewHolder.tvGoodsName.setText(goodsInfos.getName()+"("+goodsInfos.getStandard()+"/"+goodsInfos.getUnit()+")");
                // The unit price goes through MoneyFormatUtil and is followed by x, the entry
                // count and the unit, all inside the materail_total string resource.
                goodsViewHolder.tvGoodsPriceCount.setText(String.valueOf(mContext.getString(R.string.materail_total,MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfos.getEntry_price())+"x"+goodsInfos.getEntry_num()+goodsInfos.getUnit())));
                LogUtil.e(""+goodsInfos.getEntry_price());
                // The line total is entry_price times entry_num before formatting, so price 250
                // and count 4 pass 1000 to the formatter.
                goodsViewHolder.tvGoodsTotal.setText(mContext.getString(R.string.materail_total,String.valueOf(MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfos.getEntry_price()*goodsInfos.getEntry_num()))));
                // The click handler captures this bind's position and gives the listener the list
                // index, position - 1.
                goodsViewHolder.llGoodsInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.clickGoodsItem(view,position-1);
                    }
                });
            }
        }else if(holder instanceof RemarkAndSignViewHolder){
            // Add-goods is hidden in normal mode and shown in any other mode.
            RemarkAndSignViewHolder remarkAndSignViewHolder = (RemarkAndSignViewHolder) holder;
            remarkAndSignViewHolder.llAddGoods.setVisibility(tag==Constant.NORMAL_WAREHOURSING?View.GONE:View.VISIBLE);
            // Remark and sign follow the same rule as the header fields: they are written only
            // when the key has a value.
            if(mWarehoursingInfo.get("remark")!=null) remarkAndSignViewHolder.tvRemark.setText(mWarehoursingInfo.get("remark"));
            if(mWarehoursingInfo.get("sign")!=null) remarkAndSignViewHolder.tvSign.setText(mWarehoursingInfo.get("sign"));
        }
    }

    /**
     * The goods count plus the header row and the remark row, or 2 when the list is null.
     */
    @Override
    public int getItemCount() {
        return mDataBean==null? 2 :mDataBean.size()+2;
    }

    /**
     * Maps a position to a type using the current list size. With 3 goods, position 0 is
     * TYPE_PART1, 1 to 3 are TYPE_GOODS and 4 is TYPE_PART2.
     */
    @Override
    public int getItemViewType(int position) {
        if(mDataBean==null){
            goodsSize = 0;
        }else {
            goodsSize = mDataBean.size();
        }
        return position==0?TYPE_PART1:position<goodsSize+1?TYPE_GOODS:position==goodsSize+1?TYPE_PART2:super.getItemViewType(position);
    }

    /**
     * Holder for the header row. It is an inner class, so its constructor and click handler use
     * the adapter's tag and mListener.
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
        @InjectView(R.id.tv_privider)
        TextView tvPrivider;
        @InjectView(R.id.ll_privider)
        LinearLayout llPrivider;
        @InjectView(R.id.tv_buy_num)
        TextView tvBuyNum;
        @InjectView(R.id.ll_buy_num)
        LinearLayout llBuyNum;
        @InjectView(R.id.tv_warehourse_name)
        TextView tvWarehourseName;
        @InjectView(R.id.ll_warehourse_name)
        LinearLayout llWarehourseName;
        @InjectView(R.id.tv_buyer)
        TextView tvBuyer;
        @InjectView(R.id.ll_buyer)
        LinearLayout llBuyer;
        @InjectView(R.id.tv_goods_count_type)
        TextView tvGoodsCountType;
        @InjectView(R.id.iv_warehourse_arr)
        ImageView ivWarehourseArr;
        @InjectView(R.id.iv_buyer_arr)
        ImageView ivBuyerArr;


        /**
         * Views must be bound before the listeners are attached. The warehouse and buyer rows get
         * a click handler only if tag is direct when this holder is created.
         */
        PartViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            llPrivider.setOnClickListener(this);
            llBuyNum.setOnClickListener(this);
            tvTypeBuy.setOnClickListener(this);
            tvTypeDirect.setOnClickListener(this);
            if (tag == Constant.DIRECT_WAREHOURSING) {
                llWarehourseName.setOnClickListener(this);
                llBuyer.setOnClickListener(this);
            }
        }

        /**
         * Sends the tap, by the id of the tapped view, to the matching listener callback. Ids not
         * listed are ignored.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_privider:
                    mListener.clickPrivider();
                    break;
                case R.id.ll_buy_num:
                    mListener.clickPO();
                    break;
                case R.id.ll_warehourse_name:
                    mListener.clickWarehourse();
                    break;
                case R.id.ll_buyer:
                    mListener.clickBuyer();
                    break;
                case R.id.tv_type_buy:
                    mListener.clickBuy();
                    break;
                case R.id.tv_type_direct:
                    mListener.clickDirect();
                    break;
            }
        }
    }
    /**
     * Holder for a goods row. It attaches no listener itself, because onBindViewHolder sets the
     * row click once the position is known.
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
        @InjectView(R.id.iv_arr)
        ImageView ivArr;
        @InjectView(R.id.ll_goods_info)
        LinearLayout llGoodsInfo;
        GoodsViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
    /**
     * Holder for the remark-and-signature row. Its three click targets are wired once, in the
     * constructor.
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
        RemarkAndSignViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            llRemarks.setOnClickListener(this);
            llSign.setOnClickListener(this);
            llAddGoods.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_add_goods:
                    mListener.addGoods();
                    break;
                case R.id.ll_remarks:
                    // Passes the remark text currently shown, or an empty string when getText
                    // returns null.
                    mListener.clickRemark(tvRemark.getText()==null?"":tvRemark.getText().toString());
                    break;
                case R.id.ll_sign:
                    mListener.clicksign();
                    break;
            }
        }
    }
    /**
     * Stores both references as given without notifying the RecyclerView, so a notify call is
     * needed afterwards for the list to redraw.
     */
    public void setDate(List<MaterielListBean> listMaterailBean,Map<String,String> warehoursingInfo) {
        mDataBean = listMaterailBean;
        mWarehoursingInfo = warehoursingInfo;
    }

    /**
     * Callbacks for every tap in the form. clickGoodsItem receives the tapped view and the list
     * index, clickRemark receives the shown remark text, and the others take no arguments.
     */
    public interface WareHoursingClickListener {
        void clickPrivider();
        void clickPO();
        void clickWarehourse();
        void clickBuyer();
        void clickBuy();
        void clickDirect();
        void addGoods();
        void clickGoodsItem(View v,int position);
        void clickRemark(String remark);
        void clicksign();
    }


}
