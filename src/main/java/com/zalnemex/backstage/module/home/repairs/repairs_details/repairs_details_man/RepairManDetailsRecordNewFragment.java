/*
 * Lists a repair order's worker notes and lets each one be edited. onCreateView reads the notes
 * from the "note_list" argument and hands them to a RepairRecoreAdapter, which calls back
 * onEditClick with the tapped position. onEditClick opens DealSubMitEditActivity with that note's
 * text, id and images. A successful result finishes the host activity.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import android.app.Activity;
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
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：（维修员）进度详情--->显示维修员记录列表
 */
public class RepairManDetailsRecordNewFragment extends BaseFragment implements RepairRecoreAdapter.OnEditClidkListener {

    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    /**
     * Read once from the arguments. The position the adapter reports is used directly as an index
     * into this list.
     */
    private List<RepairDetailBeanNew.NoteBean> mListBeen;
    /**
     * Kept so onEditClick can still read "order_id" after creation.
     */
    private Bundle mBundle;
    private RepairRecoreAdapter mRecoreAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setRootView(R.layout.repair_progress_deail_layout_new, container);
        ButterKnife.inject(this, rootView);
        mBundle = getArguments();
        if (mBundle != null) {
            mListBeen = (List<RepairDetailBeanNew.NoteBean>) mBundle.getSerializable("note_list");
            LogUtil.d("note_list === " + mListBeen.toString());
        }
        // 获取横竖屏数据
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
        mMyRecycleView.setLayoutManager(layoutManager);
        mRecoreAdapter = new RepairRecoreAdapter(mContext, 1);
        mRecoreAdapter.setOnEditClidkListener(this);
        mRecoreAdapter.setData(mListBeen);
        mMyRecycleView.setAdapter(mRecoreAdapter);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onEditClick(View view, int position) {
        RepairDetailBeanNew.NoteBean noteBean = mListBeen.get(position);
        Intent intent = new Intent();
        intent.putExtra("repair_order", Constant.REPAIR_ORDER_NUM);
        intent.putExtra("order_id",mBundle.getInt("order_id") );
        intent.putExtra("origin_index", Constant.WAPP_EDIT_RECORD);
        intent.setClass(getActivity(), DealSubMitEditActivity.class);

        intent.putExtra("desc",noteBean.desc);
        intent.putExtra("note_id",noteBean.id);

        intent.putStringArrayListExtra("imgList",(ArrayList<String>)noteBean.img_list);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit the whole host activity closes, not just this fragment. Other
        // results and request codes are ignored.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK){
            getActivity().finish();

        }

    }

    @Override
    public void onDestroyView() {
        // reset drops the view reference once the view is destroyed, while the fragment itself may
        // live on.
        super.onDestroyView();
        ButterKnife.reset(this);
    }


}
