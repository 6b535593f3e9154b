/*
 * Lists the processing notes of a repair order in a RecyclerView through RepairRecoreAdapter. The
 * notes are a serialized NoteBean list read from the "note_list" argument. A tap on a row's edit
 * control arrives at onEditClick. That opens DealSubMitEditActivity with the note's text, id and
 * images plus the order id from the arguments. Views are bound by ButterKnife in onCreateView and
 * cleared in onDestroyView.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_admin;

import android.content.Context;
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
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.adapter.RepairRecoreAdapter;
import com.zalnemex.backstage.module.home.repairs.common.bean.RepairDetailBeanNew;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.DealSubMitEditActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍: 维修进度处理记录
 */
public class RepairDetailsRecordNewFragment extends BaseFragment implements
        RepairRecoreAdapter.OnEditClidkListener {
    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;

    private RepairRecoreAdapter mRecoreAdapter;

    /**
     * Null when the fragment has no arguments or no "note_list". It goes to the adapter as is, and
     * onEditClick indexes it.
     */
    private List <RepairDetailBeanNew.NoteBean> mListBeen;

    private int repair_sub;
    private Bundle mBundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.repair_progress_deail_layout_new, container);
        ButterKnife.inject(this, view);
        mBundle = getArguments();

        if (mBundle != null) {
            repair_sub = mBundle.getInt("repair_sub");
            mListBeen = (List <RepairDetailBeanNew.NoteBean>) mBundle.getSerializable("note_list");

        }
        // The device orientation is converted by the base fragment's helper and then used as the
        // list direction, without reversing.
        int orientation = getResources().getConfiguration().orientation;
        orientation = getLayoutManagerOrientation(orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        mMyRecycleView.setLayoutManager(layoutManager);
        mRecoreAdapter = new RepairRecoreAdapter(mContext, 0);
        // The listener is set before the data so that every row's edit tap reaches onEditClick.
        mRecoreAdapter.setOnEditClidkListener(this);
        mRecoreAdapter.setData(mListBeen);
        mMyRecycleView.setAdapter(mRecoreAdapter);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mContext is ready when the adapter is built there.
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEditClick(View view, int position) {
        // position comes from the adapter and indexes mListBeen. mBundle must be non-null, because
        // order_id is read from it.
        RepairDetailBeanNew.NoteBean noteBean = mListBeen.get(position);
        Intent intent = new Intent();
        intent.putExtra("repair_order", Constant.REPAIR_ORDER_NUM);
        intent.putExtra("order_id", mBundle.getInt("order_id"));
        intent.putExtra("origin_index", Constant.MAPP_EDIT_RECORD);
        intent.setClass(getActivity(), DealSubMitEditActivity.class);
        intent.putExtra("desc", noteBean.desc);
        intent.putExtra("note_id", noteBean.id);
        // The cast needs img_list to be an ArrayList at runtime.
        intent.putStringArrayListExtra("imgList", (ArrayList <String>) noteBean.img_list);
        startActivity(intent);
    }
}
