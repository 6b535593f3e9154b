/*
 * Shows one level of the campus, canteen and team picker as a list, and reports row taps upward
 * together with its level. The level and rows come from arguments, the highlighted row from
 * setSelect, and the page title from setTitle or a fallback list; the owner later swaps rows
 * through updateData.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter.SelectMaterailgroupAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个是分组器 需要传入参数
 */
public class TeamFragment extends BaseFragment implements SelectMaterailgroupAdapter.OnLastItemlistener {

    /**
     * The second argument is the level this page was built for, so the receiver can tell which
     * page the tap came from.
     */
    interface OnClickItemListener{
        void clickItem(int select,int tag);
    }
    @InjectView(R.id.listview)
    ListView listview;
    private SelectMaterailgroupAdapter mAdapter;

    List<TeamBean> mDataList;
    private OnClickItemListener mListener;
    private int selectPosition=-1;
    private String title;
    private int tag;
    private ArrayList<String> mTitleList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here, so arguments have to be set before the fragment is
        // created.
        if(getArguments().getStringArrayList("set_title")!=null){
            mTitleList=getArguments().getStringArrayList("set_title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = setRootView(R.layout.item_listview, container);
        ButterKnife.inject(this, view);
        tag=getArguments().getInt("select_metariel_tag",0);
        mDataList = getArguments().getParcelableArrayList("team_data");
        if(mDataList!=null){
            initData();
        }else {
            LogUtil.e("数据为空");
        }
        return view;
    }

    /**
     * selectPosition is read once here, so a setSelect call made before the view exists decides
     * the first highlighted row.
     */
    private void initData() {
        mAdapter=new SelectMaterailgroupAdapter(getActivity(),tag,this);
        listview.setAdapter(mAdapter);
        mAdapter.setData(mDataList,selectPosition);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Needs the adapter from initData, so it may only run after the view was created with non-null
     * data; it reapplies selectPosition, which is why callers call setSelect first.
     */
    public void updateData(List<TeamBean> datalist){
        mDataList=datalist;
        mAdapter.setData(mDataList,selectPosition);
        mAdapter.notifyDataSetChanged();
    }

    public int getTeamTag(){
        return tag;
    }

    /**
     * An explicit title wins; otherwise the "set_title" entry at index tag is used, else "未知".
     * Example: with no title set, three list names and tag 1, the second name is returned.
     */
    public String getTitle(){
        return TextUtils.isEmpty(title)?(mTitleList!=null&&mTitleList.size()>tag?mTitleList.get(tag):"未知"):title;
    }

    public void setTitle(String title){
        this.title=title;
    }

    public void setOnItemClickListener(OnClickItemListener listener){
        mListener=listener;
    }

    public void setSelect(int position){
        selectPosition=position;
    }


    public int getSelectPosition(){
        return  selectPosition;
    }

    /**
     * mListener must be set before any row tap arrives.
     */
    @Override
    public void click(int position) {
        mListener.clickItem(position,tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
