/*
 * Filters a list of people passed in the arguments by a keyword and shows the matches, then
 * reports the chosen person through EventBus and closes the activity. onCreate reads the arguments
 * once. onResume, refresh and the search key action each rerun getSearchList, which scans the list
 * on a new thread and posts the result back through a main-thread Handler. A sequence counter lets
 * only the newest search reach setUIData, which shows either the empty state or the adapter rows.
 * Row taps come back through the adapter callback, and the operation argument picks the event to
 * post.
 */
package com.zalnemex.backstage.module.home.search.ui.fragement;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.repairs.common.bean.JSJEvent;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.Colleagues;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.AssignRepairPeopleBean;
import com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.bean.Departments;
import com.zalnemex.backstage.module.home.search.adapter.SearchPeopleAdapter;
import com.zalnemex.backstage.module.home.search.bean.Bean;
import com.zalnemex.backstage.module.home.search.bean.SearchLocalBean;
import com.zalnemex.backstage.module.home.search.utils.SearchHistoryManager;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.AloadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 搜索结果显示界面
 */
public class SearchPeopleResultListFragment extends BaseFragment
        implements SearchPeopleAdapter.Callback, TextView.OnEditorActionListener {

    @InjectView(R.id.search_history_recycleView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.loadingview)
    AloadingView loadingLayout;

    private SearchPeopleAdapter mAdapter;
    /**
     * Matches from the latest applied search; adapter row positions index into it, so it is
     * replaced only together with the adapter data.
     */
    private ArrayList<SearchLocalBean> mFindList;
    private Bundle bundle;
    private int mOperation;
    private int mOriginIndex;
    private int mSearchIndex;
    /**
     * Created in onCreate on the main thread, so runnables posted from the search thread run
     * there.
     */
    private Handler mHandle;
    private String mSearchText;
    /**
     * People to search, taken from the arguments; the type of its first element selects the
     * matching branch in getSearchList.
     */
    private ArrayList<Bean> mList;
    /**
     * Incremented for each search started; a finished search applies its result only if no newer
     * search has started.
     */
    private int mSearchSeq;


    //1.初始化数据
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        // getArguments must be non-null; search_key is the initial keyword that onResume searches
        // with until refresh changes it.
        mOriginIndex = bundle.getInt("origin_index");
        mOperation = bundle.getInt("operation");
        mSearchIndex = bundle.getInt("search_index");
        mSearchText = bundle.getString("search_key");
        mList = (ArrayList<Bean>) bundle.getSerializable("list");
        mFindList = new ArrayList<>();
        mHandle = new Handler();
    }

    //2.初始化UI
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = setRootView(R.layout.fragment_search_people, container);
        ButterKnife.inject(this, rootView);
        LogUtil.e("搜索维修员姓名、手机号");
        // Orientation is derived from the current configuration through
        // getLayoutManagerOrientation; the false argument keeps rows in normal, not reversed,
        // order.
        int orientation = getLayoutManagerOrientation(getResources()
                .getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                orientation, false);
        mRecyclerView.setLayoutManager(layoutManager);
        return rootView;
    }

    //3.增加效果及事件
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the fragment reruns the search with the latest
        // key.
        getSearchList(mList, mSearchText);
    }

    /**
     * 刷新搜索结果
     *
     * @param key 搜索关键字
     */
    public void refresh(String key) {
        // Storing the key makes later resumes repeat this search rather than the original one.
        mSearchText = key;
        //开始搜索
        getSearchList(mList, mSearchText);
    }

    @Override
    public void click(View v, int position) {
        // Only taps on a row's ll_root are handled.
        switch (v.getId()) {
            case R.id.ll_root:
                // position must be a row index of the list last set on the adapter, which is
                // mFindList.
                SearchLocalBean bean = mFindList.get(position);
                LogUtil.e("bean==" + bean.toString());
                // The operation argument picks the event name that subscribers listen for; an
                // unmatched operation posts nothing.
                switch (mOperation) {
                    case Constant.SEARCH_POEOPLE_HISTORY_ASSIGN:
                        //联系维修人员(维修管理员)
                        EventBus.getDefault().post(new JSJEvent("select_people_repairs_assign", bean));
                        break;
                    case Constant.SEARCH_POEOPLE_HISTORY_ASSIGN_DETAILS:
                        //联系维修人员(维修列表--已经派单 -->维修详情--联系维修员)
                        EventBus.getDefault().post(new JSJEvent("select_people_repairs_assign_details", bean));
                        break;
                    case Constant.WAPP_SEARCH_POEOPLE_HISTORY_COOOEAGUE_SUBMIT:
                        //联系维修人员(维修协维修员)
                        EventBus.getDefault().post(new JSJEvent("select_people_repairs_submit_coooeague", bean));
                        break;
                    case Constant.REPAIRS_SEARCH_POEOPLE_AGAIN_ASSIGN_SUBMIT:
                        //重新派单(管理员--联系维修员)
                        EventBus.getDefault().post(new JSJEvent("select_people_repairs_submit_again_assign", bean));
                        break;
                    default:
                        break;
                }
                // The activity closes after any row tap, including the default case with no event.
                getActivity().finish();
                break;
        }
    }

    /**
     * 根据搜索关键字查找list
     *
     * @param list
     * @param searchText
     */
    public void getSearchList(final ArrayList<Bean> list, final String searchText) {
        // Matches are collected into a new list on a worker thread and handed over on the main thread.
        final ArrayList<SearchLocalBean> findList = new ArrayList<>();
        // Captured before the thread starts and compared with mSearchSeq when the result arrives;
        // if searches 1 and 2 both finish, only search 2's list is shown.
        final int seq = ++mSearchSeq;
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取搜索结果
                Object first = list.isEmpty() ? null : list.get(0);
                if (first instanceof Departments.Department) {
                    for (int i = 0; i < list.size(); i++) {
                        Departments.Department department = (Departments.Department) list.get(i);
                        // Departments are flattened: each staff member inside is tested, and each
                        // match copies its department's name.
                        for (int j = 0; j < department.list.size(); j++) {
                            Departments.Department.StaffInfo staffInfo = department.list.get(j);
                            SearchLocalBean searchLocalBean = new SearchLocalBean();
                            //判断是否包含查询字符串
                            if (staffInfo.name.contains(searchText) || staffInfo.phone.contains(searchText)) {
                                searchLocalBean.department_name = department.department_name;
                                searchLocalBean.id = staffInfo.id;
                                searchLocalBean.name = staffInfo.name;
                                searchLocalBean.position = staffInfo.position;
                                searchLocalBean.avatar = staffInfo.avatar;
                                searchLocalBean.phone = staffInfo.phone;
                                searchLocalBean.user_no = staffInfo.user_no;
                                // The same list_position argument is stamped on every match.
                                searchLocalBean.list_position = bundle.getInt("list_position");
                                findList.add(searchLocalBean);
                            }
                        }
                    }
                } else if (first instanceof AssignRepairPeopleBean) {
                    for (int j = 0; j < list.size(); j++) {
                        AssignRepairPeopleBean userListBean = (AssignRepairPeopleBean) list.get(j);
                        SearchLocalBean searchLocalBean = new SearchLocalBean();
                        // Null entries are skipped here and in the colleague branch.
                        if (userListBean != null) {
                            if (userListBean.name.contains(searchText)
                                    || userListBean.phone.contains(searchText)) {
                                // For these entries the person's name also fills department_name.
                                searchLocalBean.department_name = userListBean.name;
                                searchLocalBean.name = userListBean.name;
                                searchLocalBean.order_count = userListBean.order_count;
                                searchLocalBean.user_no = userListBean.user_no;
                                searchLocalBean.id = userListBean.id;
                                searchLocalBean.list_position = bundle.getInt("list_position");
                                findList.add(searchLocalBean);
                            }
                        }
                    }
                } else if (first instanceof Colleagues.UserBean) {
                    for (int i = 0; i < list.size(); i++) {
                        Colleagues.UserBean bean = (Colleagues.UserBean) list.get(i);
                        SearchLocalBean searchLocalBean = new SearchLocalBean();
                        if (bean != null) {
                            if (bean.name.contains(searchText)
                                    || bean.phone.contains(searchText)) {
                                searchLocalBean.name = bean.name;
                                searchLocalBean.position = bean.position;
                                searchLocalBean.phone = bean.phone;
                                searchLocalBean.avatar = bean.avatar;
                                searchLocalBean.user_no = bean.user_no;
                                searchLocalBean.id = bean.id;
                                searchLocalBean.list_position = bundle.getInt("list_position");
                                findList.add(searchLocalBean);
                            }
                        }
                    }
                }
                LogUtil.d("搜索完成");
                // Results are handed to the main thread, where the view and adapter are updated.
                mHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops a result replaced by a newer search, or one that arrives after
                        // onDestroyView, when reset has nulled loadingLayout.
                        if (seq != mSearchSeq || loadingLayout == null) {
                            return;
                        }
                        mFindList = findList;
                        setUIData(mFindList);
                    }
                });
            }
        }).start();
    }

    /**
     * 设置UI数据，无数据显示空界面
     *
     * @param list
     */
    public void setUIData(ArrayList<SearchLocalBean> list) {
        // A null or empty list shows the no-data message and leaves the adapter's previous
        // contents in place behind it.
        if (list == null || list.size() == 0) {
            loadingLayout.showEmpty(getResources().getString(R.string.no_data),
                    R.drawable.ic_no_activity);
        } else {
            loadingLayout.showContent();
            // The adapter is created on the first non-empty result and then reused with new data.
            if (mAdapter == null) {
                mAdapter = new SearchPeopleAdapter(mContext, this);
                mAdapter.setData(list);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setData(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean ret = false;
        // Reacts to the search and unspecified IME actions; other actions return false so the
        // editor handles them.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Uses the stored key from the arguments or refresh, not the text in v.
            String searchText = mSearchText;
            // Saves into the same store that SearchHistoryFragment shows for the repair order
            // search.
            SearchHistoryManager searchHistoryManager = new SearchHistoryManager("SearchHistoryManager_Data");
            searchHistoryManager.put(searchText);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before searching; returning true consumes the action.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            ret = true;
            getSearchList(mList, searchText);
        }
        return ret;
    }

    //4.销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting nulls loadingLayout, which a still-running search checks before updating the
        // UI.
        ButterKnife.reset(this);
    }
}
