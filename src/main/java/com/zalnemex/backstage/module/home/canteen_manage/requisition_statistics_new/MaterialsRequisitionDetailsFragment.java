/*
 * Shows a list of requisition materials in a RecyclerView. onCreateView reads the item list, an
 * origin index and a group id from the arguments, and gives the list and index to the adapter. The
 * hosting code must set these arguments, or getArguments returns null and the reads throw.
 * updataAdapter swaps in new data later. Tapping an item row opens that item's delivery order
 * details, using the same list the adapter shows.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.MaterialsRequisitionAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.MaterialsRequisitionDetailsAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import java.util.ArrayList;

//物资申领明细列表碎片
public class MaterialsRequisitionDetailsFragment extends BaseFragment implements MaterialsRequisitionAdapter.Callback {


    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    private MaterialsRequisitionDetailsAdapter mAdapter;
    /**
     * Kept in step with the adapter's data so that click positions index the same items.
     */
    private ArrayList<Materials> listBeen;
    private int mGroupId;


    public MaterialsRequisitionDetailsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=setRootView(R.layout.fragment_materials_requisition_details,container);
        ButterKnife.inject(this, v);
        Bundle bundle=getArguments();
        // A missing "list" leaves the adapter empty until updataAdapter supplies data.
        listBeen=(ArrayList<Materials>)bundle.getSerializable("list");
        mOriginIndex=bundle.getInt("origin_index");
        mGroupId=bundle.getInt("gid");
        mAdapter=new MaterialsRequisitionDetailsAdapter(mContext,mOriginIndex,null);
        if(listBeen!=null){
            mAdapter.setData(listBeen);
        }
        mMyRecycleView.setAdapter(mAdapter);
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext,orientation,false);
        mMyRecycleView.setLayoutManager(layoutManager);
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        return v;
    }

    /**
     * Does nothing before onCreateView has built the adapter. A null list keeps the current data
     * but still triggers a redraw.
     */
    public void updataAdapter(ArrayList<Materials> listBeen) {
        if(mAdapter!=null){
            if(listBeen!=null){
                this.listBeen=listBeen;
                mAdapter.setData(listBeen);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void click(View v, int position) {
        switch (v.getId()){
            case R.id.materials_item_:
                Intent intent=new Intent(mContext,MaterialsStatisticsDeliveryOrderDetailsActivity.class);
                intent.putExtra("delivery_id",listBeen.get(position).id);
                intent.putExtra("gid",mGroupId);
                startActivity(intent);
                break;
        }
    }
}
