/*
 * Shows contacts in up to two sections, used buyers first and then all buyers, each headed by a
 * title row. getItemCount recomputes both section sizes from the BuyerBean passed to setData and
 * caches them. getItemViewType and onBindViewHolder then map each adapter position to a header or
 * a list index from those cached sizes. Row clicks go to the callback with an index into the
 * matching list rather than the adapter position.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.bean.BuyerBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.List;

public class BuyerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private BuyerBean mDataList;
    /**
     * View types: 0 is a contact row, 1 the used-contacts header, 2 the all-contacts header; both
     * header types share one layout.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_ITEM1 = 1;  //常用联系人
    private static final int TYPE_ITEM2 = 2;  //所有联系人

    /**
     * Section sizes are cached by getItemCount and read by the type and bind methods, so they
     * match the data only as of the last count.
     */
    private int allBuyerSize;
    private int usedbuyerSize;
    private callback mCallback;

    public BuyerAdapter(Context context, callback callback) {
        this.mContext = context;
        mCallback = callback;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View layout;
        switch (viewType) {
            case TYPE_ITEM1:
            case TYPE_ITEM2:
                // Both header types inflate the same title layout and get their text in
                // onBindViewHolder; the root is scaled with the ViewGroup form of AbViewUtil when
                // it is a ViewGroup.
                layout = LayoutInflater.from(mContext).inflate(R.layout.item_gray_line, parent, false);
                if (layout instanceof ViewGroup) {
                    AbViewUtil.scaleContentView((ViewGroup) layout);
                } else {
                    AbViewUtil.scaleView(layout);
                }
                holder = new ItemViewHolder(layout);
                break;
            case TYPE_NORMAL:
                layout = LayoutInflater.from(mContext).inflate(R.layout.item_privider, parent, false);
                if (layout instanceof ViewGroup) {
                    AbViewUtil.scaleContentView((ViewGroup) layout);
                } else {
                    AbViewUtil.scaleView(layout);
                }
                holder = new PrividerViewHolder(layout);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Headers sit at 0 and at usedbuyerSize + 1; with 2 used contacts they are positions 0
            // and 3.
            if (position == 0 || position == usedbuyerSize + 1) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                if (usedbuyerSize > 0) {
                    if (position == 0) {
                        itemViewHolder.tvName.setText(usedbuyerSize == 0 ? "联系人" : "常用联系人");
                    } else if (position == usedbuyerSize + 1) {
                        itemViewHolder.tvName.setText("联系人");
                    }
                } else {
                    if (position == 0) {
                        itemViewHolder.tvName.setText("联系人");
                    }
                }
            }

        }
        if (holder instanceof PrividerViewHolder && position >= 0) {
            PrividerViewHolder prividerViewHolder = (PrividerViewHolder) holder;
            List<DirectEntryWareHourseBean.BodyBean.UserListBean> allbuyer = mDataList.getAllbuyer();
            List<DirectEntryWareHourseBean.BodyBean.UserListBean> usedBuyer = mDataList.getUsedBuyer();

            // Without used contacts, row p shows allbuyer[p - 1], so position 1 is the first
            // contact.
            if (usedbuyerSize == 0) {
                // An empty name shows 未知 alone with no phone; otherwise name and phone are joined
                // by a space.
                prividerViewHolder.tvPrivider.setText(TextUtils.isEmpty(allbuyer.get(position - 1).getName()) ?
                        "未知" : allbuyer.get(position - 1).getName() + " " + allbuyer.get(position - 1).getPhone());
                // The listener is replaced on each bind, so a recycled row reports the index for
                // the position it now shows.
                prividerViewHolder.llPrivider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCallback.clickAllBuyer(view, position - 1);
                    }
                });
            } else {
                // Used-contact rows sit at 1..usedbuyerSize and map to usedBuyer[p - 1].
                if (position < usedbuyerSize + 1) {
                    prividerViewHolder.tvPrivider.setText(TextUtils.isEmpty(usedBuyer.get(position - 1).getName()) ?
                            "未知" : usedBuyer.get(position - 1).getName() + " " + usedBuyer.get(position - 1).getPhone());
                    prividerViewHolder.llPrivider.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCallback.clickUsedBuyer(view, position - 1);
                        }
                    });
                } else if (position > usedbuyerSize + 1) {
                    // Rows after the second header map to allbuyer[p - 2 - usedbuyerSize],
                    // skipping both headers: with 2 used contacts, position 4 is allbuyer[0].
                    prividerViewHolder.tvPrivider.setText(
                            TextUtils.isEmpty(allbuyer.get(position - 2 - usedbuyerSize).getName())
                                    ? "未知" : allbuyer.get(position - 2 - usedbuyerSize).getName()
                                    + " " + allbuyer.get(position - 2 - usedbuyerSize).getPhone());
                    prividerViewHolder.llPrivider.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCallback.clickAllBuyer(view, position - usedbuyerSize - 2);
                        }
                    });

                }
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, and one header row is added for each non-empty section.
        if (mDataList != null) {
            allBuyerSize = mDataList.getAllbuyer() == null ? 0 : mDataList.getAllbuyer().size();
            usedbuyerSize = mDataList.getUsedBuyer() == null ? 0 : mDataList.getUsedBuyer().size();
            LogUtil.e("usedBuyers=" + usedbuyerSize);
            // For example 2 used and 3 all contacts give 2 + 3 + 2 = 7 rows; 0 used and 3 all give
            // 4.
            if (allBuyerSize + usedbuyerSize == 0)
                return 0;
            else if (usedbuyerSize > 0 && allBuyerSize == 0)
                return usedbuyerSize + 1;  //常用联系人
            else if (usedbuyerSize == 0 && allBuyerSize > 0)
                return allBuyerSize + 1; //联系人
            else
                return usedbuyerSize +
                        allBuyerSize + 2;//常用联系人 联系人
        } else
            return 0;
    }

    /**
     * With used contacts and an empty allbuyer, position usedbuyerSize + 1 lies past the item
     * count, so no second header is shown.
     */
    @Override
    public int getItemViewType(int position) {
        //位置为0时为"常用联系人";常用联系人列表完毕位置为常用联系人数量+1,为"联系人"
        if (usedbuyerSize > 0 && position == 0) {
            return TYPE_ITEM1; //常用联系人
        } else if (usedbuyerSize == 0 && position == 0 || (usedbuyerSize > 0 && position == usedbuyerSize + 1)) {
            return TYPE_ITEM2;  //联系人
        } else
            return TYPE_NORMAL;
    }

    /**
     * Swaps the data without recounting; the cached sizes change only when getItemCount next runs.
     */
    public void setData(BuyerBean data) {
        mDataList = data;
    }

    /**
     * Holder for a section title row; ButterKnife.inject fills tvName from the view.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holder for a contact row: tvPrivider shows the text and llPrivider takes the click listener.
     */
    static class PrividerViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_privider)
        TextView tvPrivider;
        @InjectView(R.id.ll_privider)
        LinearLayout llPrivider;

        PrividerViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Position is an index into usedBuyer for clickUsedBuyer and into allbuyer for clickAllBuyer.
     */
    public interface callback {
        void clickUsedBuyer(View view, int position);

        void clickAllBuyer(View view, int position);
    }
}
