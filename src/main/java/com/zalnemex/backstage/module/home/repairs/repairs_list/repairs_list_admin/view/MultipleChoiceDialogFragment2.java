/*
 * Shows a tabbed dialog where the user picks through up to three levels of choices, one page per
 * level, built from a data list passed in the arguments bundle. onCreateView inflates and scales
 * the layout, binds its views and applies the bundle's title and icon settings. It then hands the
 * data and an empty fragment list to a presenter that builds the pages. The presenter reports back
 * through the methods at the end: a finished selection, a close, or a page change that makes the
 * adapter reload its fragments. These events reach the caller only through the listener set with
 * setOnItemClickL.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_list.repairs_list_admin.view;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.adapter.TeamPagerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.fragment.ChoiceBaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.presenter.MultipleChoicePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.presenter.MultipleChoicePresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.NoScrollViewPager;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceDialogFragment2 extends DialogFragment implements MultipleChoicePresenterImpl.MultipleChoiceSelectlistener{
    /**
     * Created in onCreateView; notifyDataChange does nothing while it is still null.
     */
    private TeamPagerAdapter mAdapter;
    /**
     * Builds the pages; the pager reads its fragments back from here rather than from fragmentList
     * directly.
     */
    private MultipleChoicePresenter multipleChoicePresenter;
    private ArrayList<String> initTitleList;     //初始化Tab的名字
    private ArrayList<ChoiceBaseFragment> fragmentList;     //每一层的Fragment的list
    @InjectView(R.id.tabs)
    TabLayout tabs;
    @InjectView(R.id.vp_view)
    NoScrollViewPager vpView;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_title)
    RelativeLayout llTitle;
    private List<TeamBean> mDatalist;    //所有的数据集合
    private MultipleChoiceDialogFragment.OnItemClickListener mListener;    //监听选择的item事件

    /**
     * 传入数据方式
     * 1、一定要传入所有数据
     * 2、若传入选择的数据，则会直接到指定页面
     * 3、若没传入选择的数据，则会只生成第一页
     */
    private int selectCampus = -1;
    /**
     * Like selectCampus, -1 means no preselection; these two are only used when selectCampus is
     * set.
     */
    private int selectCanteen = -1;
    private int selectTeam = -1;

    /**
     * Passed as the SET_ICON argument to hide the close icon; see setRightTopIcon.
     */
    public static final int NO_SHOW_RIGHT_TOP_ICON = -2;//不显示右上角图标
    public static final String SET_ICON = "set_icon";
    public static final String SET_TITLE = "set_title";
    public static final String SET_TITLE_STATE = "set_title_state";
    public static final String ALL_DATA = "all_data";
    public static final String SELECT_CAMPUS = "select_campus";
    public static final String SELECT_CANTEEN = "select_canteen";
    public static final String SELECT_TEAM = "select_team";
    public static final String SET_INIT_TITLE = "set_init_title";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置主题
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light_NoActionBar);
        // Inflating through a cloned inflater applies the AppCompat light theme to this layout
        // only, whatever the host's theme is.
        LayoutInflater localinflater = inflater.cloneInContext(contextThemeWrapper);
        View view = localinflater.inflate(R.layout.item_materail_group, container, false);
        //设置布局
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView(((ViewGroup) view));
        } else {
            AbViewUtil.scaleView(view);
        }

        // Must follow inflation and come before the setters below, whose views are null until this
        // binding runs.
        ButterKnife.inject(this, view);

        //获取数据
        Bundle bundle = getArguments();
        //异常检验
        if (bundle != null) {
            mDatalist = bundle.getParcelableArrayList(ALL_DATA);
            selectCampus = bundle.getInt(SELECT_CAMPUS, -1);
            selectCanteen = bundle.getInt(SELECT_CANTEEN, -1);
            selectTeam = bundle.getInt(SELECT_TEAM, -1);
            initTitleList = bundle.getStringArrayList(SET_INIT_TITLE);
            int resId = bundle.getInt(SET_ICON, -1);
            // A missing SET_ICON yields -1, which leaves the layout's own icon in place.
            setRightTopIcon(resId);
            String title = bundle.getString(SET_TITLE);
            setTitle(title);
            int titlestate = bundle.getInt(SET_TITLE_STATE, -1);
            // A missing SET_TITLE_STATE yields -1, which hides the title bar.
            setTitleState(titlestate);
        } else {
            // The early return happens only when a listener is set, so setOnItemClickL has to be
            // called before the dialog is shown for missing arguments to close it.
            if (mListener != null) {
                mListener.close();
                return view;
            }
        }
        // The same rule holds for an absent or empty data list: the dialog closes and returns only
        // if a listener exists.
        if (mDatalist == null || mDatalist.size() <= 0) {
            LogUtil.e("数据不存在 请传入数据");
            if (mListener != null) {
                mListener.close();
                return view;
            }
        }

        // The presenter keeps this list and adds its pages to it, so the list has to exist before
        // setFragmentlist is called.
        fragmentList = new ArrayList<>();//一定要前置

        //前期工作
        multipleChoicePresenter = new MultipleChoicePresenterImpl(getActivity(), mDatalist, this);
        multipleChoicePresenter.setFragmentlist(fragmentList);//设置Fragment的list
        multipleChoicePresenter.setTitle(initTitleList);//设置初始化Tab的名字

        //获得选择的数据生成数据
        if (selectCampus == -1) {
            multipleChoicePresenter.createOnePage();//没有默认的选择 则生成第一页数据
        } else {
            multipleChoicePresenter.createAllPage(selectCampus, selectCanteen, selectTeam);
        }
        mAdapter = new TeamPagerAdapter(getChildFragmentManager());
        vpView.setNoScroll(false);
        mAdapter.setFragment(multipleChoicePresenter.getDragmentList());//设置填充数据
        mAdapter.setTitles(initTitleList);//设置标题
        vpView.setAdapter(mAdapter);
        int select_page=0;//默认选择的分页 默认为0,列表为0
        // Example: three built pages give select_page 3, which is passed to setCurrentItem as is;
        // an empty or null list leaves the pager on its first item.
        if(multipleChoicePresenter.getDragmentList()!=null) {
            select_page= multipleChoicePresenter.getDragmentList().size();
        }
        if(select_page>0) {
            vpView.setCurrentItem(select_page);//跳转到最后一页
        }
        LogUtil.i("size="+select_page);
        // Called after the adapter is set so the tabs take their titles from it.
        tabs.setupWithViewPager(vpView);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        return view;
    }

    /**
     * 设置顶部标题
     *
     * @param title
     */
    private void setTitle(String title) {
        // Guards against a call before the views are bound; an empty or null title keeps the
        // layout's text.
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    }

    /**
     * 设置是否显示顶部状态
     *
     * @param type -1表示不显示
     */
    private void setTitleState(int type) {
        // Any value other than -1 shows the bar.
        if (llTitle != null)
            llTitle.setVisibility(type == -1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the generated reset so the fragment keeps none after its
        // view is gone.
        ButterKnife.reset(this);
    }

    public void setOnItemClickL(MultipleChoiceDialogFragment.OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 可选择项目 点击回调
     */
    public interface OnItemClickListener {
        /**
         * 点击了某项后回调  -1表示 不生效
         *
         * @param oneSelectPosition   第一项position
         * @param twoSelectPosition   第二项position
         * @param threeSelectPosition 第三项position
         */
        void onItemClick(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition);

        /**
         * 关闭该界面
         */
        void close();

        /**
         * 设置右上角图标是否点击
         */
        void clickRightTopIcon();
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        // The close icon notifies the caller through clickRightTopIcon; it does not dismiss the
        // dialog itself.
        switch (view.getId()) {
            case R.id.iv_close:
                if (mListener != null)
                    mListener.clickRightTopIcon();
                break;
        }
    }

    /**
     * 设置右上角图标
     *
     * @param resId 图片资源id  -2 为不显示 -1为默认图标
     */
    public void setRightTopIcon(int resId) {
        // Values other than a positive id or -2, such as the default -1, change nothing; before
        // the views are bound ivClose is null and the call has no effect.
        if (resId > 0) {
            if (ivClose != null)
                ivClose.setImageResource(resId);
        } else if (resId == NO_SHOW_RIGHT_TOP_ICON) {
            if (ivClose != null)
                ivClose.setVisibility(View.GONE);
        }

    }


    /**
     * Relays the presenter's finished selection unchanged to the listener; with no listener the
     * selection is lost.
     */
    @Override
    public void multipleChoiceSelect(int currentItem, int twoSelectPosition, int threeSelectPosition) {
        //选择完回调
        if(mListener!=null)
            mListener.onItemClick(currentItem, twoSelectPosition, threeSelectPosition);
    }

    @Override
    public void close() {
        // Without a listener the dialog is not dismissed here either.
        if(mListener!=null) {
            dismiss();
            mListener.close();
        }

    }

    @Override
    public void notifyDataChange(ArrayList<ChoiceBaseFragment> fragmentList, int currentItem) {
        //通知刷新数据
        if (mAdapter != null) {
            // The fragmentList parameter is not used; the pages are re-read from the presenter,
            // and then the pager moves to currentItem.
            mAdapter.setFragment(multipleChoicePresenter.getDragmentList());
            mAdapter.notifyDataSetChanged();
            if(vpView!=null)
                vpView.setCurrentItem(currentItem);
        }
    }


}
