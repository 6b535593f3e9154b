/*
 * One page of a multi-level choice dialog, listing TeamBean items. The page's level (0, 1 or 2)
 * comes from the SELECT_DATA_TAG argument and its items from the CHOICE_DATA argument. The owner
 * supplies arguments and a listener, and may call setSelect and setTitle before the view exists.
 * onCreateView then hands the items and the selected index to a SelectChoiceAdapter. Clicks come
 * from the adapter through click and are passed on with the page's level, while updateData and
 * clearData let the owner refill or empty the list later.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.adapter.SelectChoiceAdapter;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：校区 和班级管理列表界面
 */
public class ChoiceBaseFragment extends BaseFragment implements SelectChoiceAdapter.OnLastItemlistener{
    private OnClickItemListener mListener;
    /**
     * Index of the highlighted item, -1 meaning none. It is read when the adapter is filled, so
     * setSelect must come before onCreateView or updateData to show.
     */
    private int selectPosition=-1;
    /**
     * listview
     */
    @InjectView(R.id.listview)
    ListView listview;
    /**
     * 对应列表的类别
     */
    private int tag;
    private SelectChoiceAdapter mAdapter;
    /**
     * 标题
     */
    private String title;
    /**
     * 列表数据
     */
    List<TeamBean> mDataList;
    public final static String CHOICE_DATA="choice_data";
    private ArrayList<String> mTitleList;
    public final static String SELECT_DATA_TAG="select_data_tag";
    public final static String SET_TITLE="set_title";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Optional fallback titles, one per level, used by getTitle when no explicit title is set.
       if(getArguments().getStringArrayList(SET_TITLE)!=null){
           mTitleList = getArguments().getStringArrayList(SET_TITLE);
       }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = setRootView(R.layout.item_listview,container);
        ButterKnife.inject(this, view);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        // The level defaults to 0 when the argument is absent. It also indexes the fallback title
        // list and is the value reported to the listener.
        tag=getArguments().getInt(SELECT_DATA_TAG,0);
        if(mDataList!=null){
            mDataList=null;
        }
        mDataList=getArguments().getParcelableArrayList(CHOICE_DATA);
        mAdapter = new SelectChoiceAdapter(getActivity(),tag,this);
        listview.setAdapter(mAdapter);
        if(mDataList!=null){
            // With no list argument the adapter stays empty and only a log line is written.
            mAdapter.setData(mDataList,selectPosition);
        }else{
            LogUtil.e("数据为空");
        }
        return view;
    }



    /**
     * Replaces the shown items, for example with a new canteen or team list, keeping the current
     * selectPosition. The adapter is built here if onCreateView has not made one yet.
     */
    public void updateData(List<TeamBean> dataList){
        mDataList = dataList;
        if(mAdapter==null){
            mAdapter=new SelectChoiceAdapter(getActivity(),tag,this);
            }
        mAdapter.setData(dataList,selectPosition);
    }

    /**
     * 获取mTag，方便记录该fragment对应列表的位置
     * @return
     */
    public int getTeamTag(){
      return tag;
    }


    /**
     * 获取title
     * @return
     */
    public String getTitle(){
        // An explicit title wins. An empty one, such as the "" the presenter sets after resetting
        // a level, falls back to the title list entry for this level. It falls back to "未知" when
        // that list is missing or too short, e.g. tag 2 with only two titles.
        if(TextUtils.isEmpty(title)){
            if(mTitleList!=null&&mTitleList.size()>tag) {
                return mTitleList.get(tag);
            }
            else{
                return "未知";
            }
        }
        else
        return title;
    }
    /**
     * 设置title
     */
    public void setTitle(String title){
       this.title=title;
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setOnItemClickListener(OnClickItemListener listener){
        this.mListener=listener;
    }

    public void setSelect(int select){
        this.selectPosition=select;
    }

    public int getSelectPosition(){
        return selectPosition;
    }
    /**
     * 条目点击接口
     */
    public interface OnClickItemListener{
        void clickItem(int position,int tag);
    }

    @Override
    public void click(int position) {
        // Forwards the adapter's click with this page's level, so one listener can serve every
        // page.
        mListener.clickItem(position,tag);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound listview so the fragment holds no reference to a destroyed view.
        ButterKnife.reset(this);
    }

    public void clearData() {
        if(mAdapter!=null){
            mAdapter.clearData();
        }
    }
}
