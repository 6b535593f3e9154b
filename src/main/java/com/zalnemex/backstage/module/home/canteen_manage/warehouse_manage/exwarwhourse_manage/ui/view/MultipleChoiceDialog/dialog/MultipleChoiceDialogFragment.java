/*
 * Dialog that shows a list of choices as tabbed pages in a pager, one ChoiceBaseFragment per page.
 * onCreateView reads the data list, three preselected positions, titles and icon settings from the
 * arguments. It hands the list to MultipleChoicePresenterImpl, calling createOnePage when no
 * campus position is given and createAllPage otherwise. The presenter calls back through
 * MultipleChoiceSelectlistener to report a selection, ask for closing or announce changed pages,
 * and the dialog forwards these to its OnItemClickListener. The close paths run only if
 * setOnItemClickL was called before the view is created.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog;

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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.fragment.ChoiceBaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.presenter.MultipleChoicePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.presenter.MultipleChoicePresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.NoScrollViewPager;
import com.zalnemex.backstage.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceDialogFragment extends DialogFragment implements MultipleChoicePresenterImpl.MultipleChoiceSelectlistener {


    /**
     * Argument keys read in onCreateView; the three SELECT_ keys hold positions, where -1 means no
     * preselection.
     */
    public static final String ALL_DATA = "all_data";
    public static final String SELECT_CAMPUS = "select_campus";
    public static final String SELECT_CANTEEN = "select_canteen";
    public static final String SELECT_TEAM = "select_team";
    public static final String SET_TITLE = "set_title";
    public static final String SET_ICON  ="set_icon";
    public static final String SET_TITLE_STATE  ="set_title_state";
    public static final String SET_INIT_TITLE = "set_init_title";
    /**
     * Passed under SET_ICON to hide the top-right icon; a positive value is used as an image
     * resource instead, and other values leave the icon as laid out.
     */
    public static final int NO_SHOW_RIGHT_TOP_ICON = -2;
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

    private List<TeamBean> mDatalist;
    private TeamPagerAdapter mAdapter;
    private OnItemClickListener mListener;
    private MultipleChoicePresenter multipleChoicePresenter;
    private ArrayList<ChoiceBaseFragment> fragmentList;
    private ArrayList<String> initTitleList;
    /**
     * Each stays at -1 unless the arguments supply a value; selectCampus alone decides whether one
     * page or all pages are built.
     */
    private int selectCampus = -1;
    private int selectCanteen = -1;
    private int selectTeam = -1;



    @Override
    public View onCreateView(LayoutInflater incluater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through an AppCompat light, no-action-bar theme wrapper so the dialog's widgets
        // get that theme whatever theme the host activity uses.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light_NoActionBar);
        View view = incluater.cloneInContext(contextThemeWrapper).inflate(R.layout.item_materail_group, container, false);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        // Views are injected before the bundle is read, because setRightTopIcon, setTitle and
        // setTitleState below write to them.
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDatalist = bundle.getParcelableArrayList(ALL_DATA);
            selectCampus = bundle.getInt(SELECT_CAMPUS,-1);
            selectCanteen = bundle.getInt(SELECT_CANTEEN,-1);
            selectTeam = bundle.getInt(SELECT_TEAM,-1);
            initTitleList = bundle.getStringArrayList(SET_INIT_TITLE);
            setRightTopIcon(bundle.getInt(SET_ICON,-1));
            setTitle(bundle.getString(SET_TITLE));
            // A missing SET_TITLE_STATE gives -1, which hides the title bar; any other value shows
            // it.
            setTitleState(bundle.getInt(SET_TITLE_STATE,-1));
        } else {
            // With no arguments and a listener set, the dialog asks to be closed and returns the
            // bare view; with no listener, setup continues to the data check below.
            if (mListener != null) {
                mListener.close();
                return view;
            }
        }
        // Missing or empty data stops setup early only when a listener is set to receive close().
        if (mDatalist == null || mDatalist.size() <= 0) {
            LogUtil.e("数据不存在 请传入数据");
            if (mListener != null) {
                mListener.close();
                return view;
            }
        }
        // Created on each view creation and handed to the presenter before any page-building call.
        fragmentList = new ArrayList<>();
        multipleChoicePresenter = new MultipleChoicePresenterImpl(getActivity(), mDatalist, this);
        multipleChoicePresenter.setFragmentlist(fragmentList);
        multipleChoicePresenter.setTitle(initTitleList);
        // selectCampus of -1 means nothing was chosen before; otherwise all three saved positions
        // are passed on.
        if(selectCampus==-1){
            multipleChoicePresenter.createOnePage();
        }else{
            multipleChoicePresenter.createAllPage(selectCampus,selectCanteen,selectTeam);
        }
        mAdapter = new TeamPagerAdapter(getChildFragmentManager());
        vpView.setNoScroll(false);
        mAdapter.setFragment(multipleChoicePresenter.getDragmentList());
        mAdapter.setTitles(initTitleList);
        vpView.setAdapter(mAdapter);
        int size = 0;
        if (multipleChoicePresenter.getDragmentList() != null) {
            size = multipleChoicePresenter.getDragmentList().size();
        }
        // Asks for the index one past the last page; ViewPager clamps it, so three pages give
        // index 2 and the last page shows.
        if(size>0){
            vpView.setCurrentItem(size);
        }
        LogUtil.i("size="+size);
        // Tabs are bound after the adapter is set so they take their labels from getPageTitle;
        // scrollable mode keeps many tabs reachable.
        tabs.setupWithViewPager(vpView);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        return view;
    }

    private void setTitle(String title) {
        if(tvTitle != null && !TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    private void setTitleState(int titleState) {
        if(llTitle != null){
            llTitle.setVisibility(titleState == -1? View.GONE:View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the injected views; setTitle and setTitleState check for null, so later calls
        // to them do nothing.
        ButterKnife.reset(this);
    }

    public void setOnItemClickL(OnItemClickListener listener) {

        mListener = listener;
    }


    /**
     * Only the close icon is wired here; it notifies the listener instead of dismissing, so the
     * listener decides what happens.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (mListener != null) {
                    mListener.clickRightTopIcon();
                }
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int campusPos, int canteenPos, int teamPos);

        void close();

        void clickRightTopIcon();
    }

    /**
     * -1, the default when the argument is absent, changes nothing; see NO_SHOW_RIGHT_TOP_ICON for
     * the hiding value.
     */
    public void setRightTopIcon(int imgRecourse) {
        if(imgRecourse >0){
            if (ivClose != null) {
                ivClose.setImageResource(imgRecourse);
            }
        }else if(imgRecourse == NO_SHOW_RIGHT_TOP_ICON){
            ivClose.setVisibility(View.GONE);
        }
    }


    @Override
    public void multipleChoiceSelect(int threePos, int twoPos, int onePos) {
        if (mListener != null) {
            mListener.onItemClick(threePos, twoPos, onePos);
        }
    }

    @Override
    public void close() {
        // Dismisses only when a listener exists, and before notifying it; with no listener the
        // dialog stays open.
        if (mListener != null) {
            dismiss();
            mListener.close();
        }
    }

    @Override
    public void notifyDataChange(ArrayList<ChoiceBaseFragment> choiceBaseFragments1, int pos) {
        if (mAdapter != null) {
            mAdapter.setFragment(multipleChoicePresenter.getDragmentList());
            mAdapter.notifyDataSetChanged();
            if(vpView != null){
                vpView.setCurrentItem(pos);
            }
        }
    }
}
