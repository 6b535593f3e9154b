/*
 * Materials requisition screen. It reads a group list and a default name from the intent, sets the
 * header title, and takes its current group id from the first group. Only then does it add the
 * list fragment with that id as "gid". When there is more than one group, tapping the title area
 * shows a single-column picker built from the groups. Picking one changes the title and the id and
 * refreshes the fragment. The create button asks the presenter for the group's teams, and setData
 * chooses the next screen by how many teams come back. The right header text opens statistics for
 * the current group.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.RequisitionTeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.presenter.MaterialsRequisitionPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MaterialsRequisitionNewView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.home.bean.AppBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//物资申领
public class MaterialsRequisitionActivity extends BaseFragmentActivity implements MultipleChoiceDialogFragment.OnItemClickListener ,MaterialsRequisitionNewView<List<RequisitionTeamBean>> {

    @InjectView(R.id.header_root)
    RelativeLayout header_root;
    @InjectView(R.id.bt_create_requisition)
    Button bt_create_requisition;
    @InjectView(R.id.fl_materials_statistics_contain)
    FrameLayout flContain;
    @InjectView(R.id.fl_bg)
    FrameLayout fl_bg;

    @InjectView(R.id.ll_select_area)
    LinearLayout ll_select_area;


    private FragmentTransaction transaction;
    private MultipleChoiceDialogFragment newFragment;
    /**
     * Group list from the intent; null when the extra is absent, and then the title area is never
     * made selectable.
     */
    private List<AppBean.GroupBean> mGroup_list;

    /**
     * Current group id. It stays 0 when no group list was passed, and that 0 is what reaches the
     * fragment and every later request.
     */
    private int mGroupId;
    private String mGroupDefaultName;
    private ArrayList<TeamBean> mGroupList=new ArrayList<>();
    /**
     * Index of the last picked group, passed back to the picker so it opens on the current choice.
     */
    private int mGroupSelectCampus=0;
    /**
     * Initial title entries handed to the picker; one placeholder entry is added in onCreate.
     */
    private ArrayList<String> mTitleList=new ArrayList<>();
    private MaterialsRequisitionPresenterImpl mPresenter;
    private MaterialsRequisitionFragment mMaterialsRequisitionFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_materials_requisition);
        // Views must be injected before setTitle, which sets a listener on ll_select_area.
        ButterKnife.inject(this);
        mGroup_list = (List<AppBean.GroupBean>) getIntent().getSerializableExtra("group_list");
        mGroupDefaultName=(String)getIntent().getSerializableExtra("group_default_name");
        // Must run before the bundle is filled, because it sets mGroupId, which the fragment
        // receives as "gid".
        setTitle();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        mMaterialsRequisitionFragment=new MaterialsRequisitionFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("gid",mGroupId);
        mMaterialsRequisitionFragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, mMaterialsRequisitionFragment);
        transaction.commitAllowingStateLoss();
        mTitleList.add("请选择");
        mPresenter=new MaterialsRequisitionPresenterImpl(mContext);
        mPresenter.attachView(this);

    }

    /**
     * Sets the header from the group list and picks the first group's id. With more than one
     * group, the title shows the first group's name, gets a down arrow, and becomes a picker
     * trigger. With exactly one group, the default name from the intent is shown instead. A
     * non-null list must hold at least one entry, or get(0) throws.
     */
    private void setTitle() {
        if(mGroup_list!=null){
            AppBean.GroupBean groupBean=mGroup_list.get(0);
            if (mGroup_list.size()>1){
                HeaderHelper.setSelect(this,R.id.iv_arrow,R.drawable.iv_title_arr_bottom);
                // Replaces the injected listener, so with several groups a tap here calls
                // selectArea, not onClick. With a single group the tap reaches onClick, which has
                // no case for this id and does nothing.
                ll_select_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectArea();
                    }
                });
                HeaderHelper.setTitle(this,R.id.header_middle_title,groupBean.name);
            }else {
                HeaderHelper.setTitle(this,R.id.header_middle_title,mGroupDefaultName);
            }
            mGroupId=groupBean.id;
            LogUtil.d("group_id"+mGroupId);

        }
        HeaderHelper.initMenu(this,R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.setTitle(this,R.id.header_right_tv,R.string.materials_requisition_statistics);
    }
    //区域选择
    private void selectArea() {
        HeaderHelper.setSelect(this,R.id.iv_arrow,R.drawable.iv_title_arr_top);
        mGroupList=new ArrayList<>();
        for(AppBean.GroupBean groupBean :mGroup_list){
            TeamBean teamBean=new TeamBean();
            teamBean.setId(groupBean.id);
            teamBean.setName(groupBean.name);
            mGroupList.add(teamBean);
        }
        // An empty group list opens no picker.
        if(mGroupList.size()>0){
            // -1 for canteen and team leaves those levels unselected; only the first level is used
            // here.
            showDialog(mGroupList,mGroupSelectCampus,-1,-1);
        }
    }

    @OnClick({R.id.header_left_iv,R.id.header_right_tv,R.id.bt_create_requisition,R.id.fl_bg,R.id.ll_select_area})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.header_right_tv:
                Intent intent=new Intent(MaterialsRequisitionActivity.this,MaterialsStatisticsActivity.class);
                intent.putExtra("group_id",mGroupId);
                startActivity(intent);
                break;
            case R.id.bt_create_requisition:
                // The team list for the current group is requested here; setData then decides
                // where to go.
                mPresenter.getTeamList(mGroupId);
                break;
            case R.id.fl_bg:
                hideDialog();
                break;
        }
    }
    /**
     * Makes the container and its dimmed background visible and adds the picker fragment on the
     * first call. Later calls, while the fragment is still held, only show it. hideDialog removes
     * the fragment and nulls it, so the next open builds a new one with the current selection.
     */
    private void showDialog(List<TeamBean> dataList,int selectcampus,int selectCanteen,int selectTeam) {
        flContain.setVisibility(View.VISIBLE);
        fl_bg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            transaction = mFragmentManager.beginTransaction();

            // Create and show the dialog.
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            newFragment.setArguments(bundle);
            bundle.putInt("set_title_state",-1);
            bundle.putInt("set_icon",R.drawable.iv_search_bottom_list);
            bundle.putStringArrayList("set_init_title",mTitleList);
            bundle.putInt("select_campus",selectcampus);
            bundle.putInt("select_canteen",selectCanteen);
            bundle.putInt("select_team",selectTeam);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_materials_statistics_contain, newFragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(newFragment);
        }
    }

    @Override
    public void onItemClick(int selectCampus, int selectCanteen, int selectteam) {
        mGroupSelectCampus=selectCampus;
        HeaderHelper.setTitle(this,R.id.header_middle_title,mGroupList.get(selectCampus).getName());
        mGroupId=mGroupList.get(selectCampus).getId();
        mMaterialsRequisitionFragment.refresh(mGroupId);
    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {

    }

    /**
     * Hides the overlay and removes the picker. Nulling newFragment makes the next showDialog
     * create it again.
     */
    public void hideDialog() {
        flContain.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
        if (newFragment != null) {
            mFragmentManager.beginTransaction().remove(newFragment).commitAllowingStateLoss();
            newFragment = null;
        }

    }

    @Override
    public void setData(List<RequisitionTeamBean> data) {
        if(data.size()<=0){
            MyToast.makeText(MaterialsRequisitionActivity.this,"您还没有入驻班组",Toast.LENGTH_SHORT).show();
        }else if(data.size()>1){
            Intent intent=new Intent(MaterialsRequisitionActivity.this,SelectTeamActivity.class);
            intent.putExtra("team_list",(Serializable)data);
            intent.putExtra("gid",mGroupId);
            startActivity(intent);
        }else {
            Intent intent=new Intent(MaterialsRequisitionActivity.this,SelectRequisitionActivity.class);
            intent.putExtra("submit_start",0);
            intent.putExtra("house_id",data.get(0).house_id);
            intent.putExtra("team_id",data.get(0).team_id);
            intent.putExtra("is_transform",1);
            intent.putExtra("is_processed",-1);
            intent.putExtra("stock_count",-1);
            intent.putExtra("gid",mGroupId);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String reason, int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
