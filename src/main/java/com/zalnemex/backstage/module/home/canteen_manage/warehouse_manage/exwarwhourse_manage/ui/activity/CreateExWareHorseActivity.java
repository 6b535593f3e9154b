/*
 * Screen for creating an outbound order that switches among three fragments in one container, one
 * fragment per outbound type. onCreate reads a stored group id, asks a presenter to load warehouse
 * data for it, and shows the direct-deliver fragment first. Each fragment is created on first
 * selection and afterwards only hidden or shown, so its state survives switching between types.
 * Leaving through the back key or the header icon asks for confirmation when the buy or direct
 * fragment reports changes.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter.CreateExWareHorsePresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter.CreateExWareHorsePresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.AllocationWareHourseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.BuyDeliverWareHourseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.DirectDeliverWareHourseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.CreateExWareHourseView;
import com.zalnemex.backstage.module.mycourier.utils.DialogUtil;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.PreferenceHelper;

/**
 * Description:创建出库单
 */
public class CreateExWareHorseActivity extends BaseFragmentActivity implements CreateExWareHourseView {

    //出库类型对应的下标
    private static final int BUY_EXWAREHOURE=0;
    /**
     * These are the three cases handled by setSelect. setBuyExwarehoure, setDirectExWarehoure and
     * setAllocationExWarehoure each pass one of them.
     */
    private static final int DIRECT_EXWAREHOURE=1;
    private static final int ALLOCATION_EXWAREHOURE=2;
    //Fragment
    private BuyDeliverWareHourseFragment mEXDirectWareHourseFragment;
    /**
     * This field holds the DirectDeliverWareHourseFragment, while mEXDirectWareHourseFragment
     * above holds the BuyDeliverWareHourseFragment. Each fragment field stays null until its type
     * is first selected.
     */
    private DirectDeliverWareHourseFragment mEXBuyWareHourseFragment;
    private AllocationWareHourseFragment mAllocationWareHourseFragment;
    //事务
    private FragmentTransaction transaction;

    /**
     * Holds the last value passed to setWarehouseData and is null before the first call. It is
     * read when the buy fragment is created.
     */
    private WarehouseListMainBean mWarehouseListMainBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_create_ware_hoursing);
        // Binds the header clicks to onClick. ButterKnife.reset in onDestroy is its counterpart.
        ButterKnife.inject(this);
        initTitle();
        // This is the group id saved under this key, and -1 is passed on to the presenter when
        // nothing is stored.
        int gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);
        CreateExWareHorsePresenter presenter = new CreateExWareHorsePresenterImpl(this);
        // The presenter is kept only in this local variable.
        presenter.attachView(this);
        presenter.getWarehouseData("https://api.warehouse.example/corbie/swan/app/warehouse/entry/query_aggr", gid);
        setSelect(DIRECT_EXWAREHOURE);
    }

    private void initTitle() {
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.create_exwarehourse);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }

    /**
     * Runs one transaction that hides every existing fragment, then adds the chosen fragment on
     * first use or shows it again. For example, choosing buy after direct hides the direct
     * fragment and adds a new buy fragment, and choosing direct later only shows the direct
     * fragment again.
     */
    private void setSelect(int i){
        // The field is replaced on every call, so it only refers to the most recent switch.
        transaction=mFragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (i){
            //选择购入出库
            case BUY_EXWAREHOURE:
                if(mEXDirectWareHourseFragment ==null){
                    mEXDirectWareHourseFragment =new BuyDeliverWareHourseFragment();
                    // Hands over data that arrived before this fragment existed, since
                    // setWarehouseData only updates fragments that already exist.
                    if(mWarehouseListMainBean!=null){
                        mEXDirectWareHourseFragment.setWarehouseData(mWarehouseListMainBean);
                    }
                    transaction.add(R.id.fl_content,mEXDirectWareHourseFragment);
                }else{
                    transaction.show(mEXDirectWareHourseFragment);
                }
                break;
            case DIRECT_EXWAREHOURE:
                if(mEXBuyWareHourseFragment==null){
                    mEXBuyWareHourseFragment=new DirectDeliverWareHourseFragment();
                    if(mWarehouseListMainBean!=null){
                        mEXDirectWareHourseFragment.setWarehouseData(mWarehouseListMainBean);
                    }
                    transaction.add(R.id.fl_content,mEXBuyWareHourseFragment);
                }else{
                    transaction.show(mEXBuyWareHourseFragment);
                }
                break;
            // The allocation fragment receives no warehouse data, neither here nor in
            // setWarehouseData.
            case ALLOCATION_EXWAREHOURE:
                if(mAllocationWareHourseFragment==null){
                    mAllocationWareHourseFragment=new AllocationWareHourseFragment();
                    transaction.add(R.id.fl_content,mAllocationWareHourseFragment);
                }else{
                    transaction.show(mAllocationWareHourseFragment);
                }
                break;
        }

        // Allows the switch to be committed even after the activity state has been saved, at the
        // price that this change may not be restored with that state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Because all existing fragments are hidden here, only the one chosen afterwards in setSelect
     * ends up visible.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if(mEXBuyWareHourseFragment !=null){
            transaction.hide(mEXBuyWareHourseFragment);
        }
        if(mEXDirectWareHourseFragment!=null){
            transaction.hide(mEXDirectWareHourseFragment);
        }
        if(mAllocationWareHourseFragment!=null){
            transaction.hide(mAllocationWareHourseFragment);
        }
    }

    /**
     * Both header views are bound, but only the left icon has a case, so clicks on the right text
     * do nothing.
     */
    @OnClick({R.id.header_left_iv, R.id.header_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                exitWareHoursing();
                break;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String text, int errorCode) {

    }

    @Override
    public void setWarehouseData(WarehouseListMainBean bean) {
        // The bean is stored even when it is null, so fragments created later receive it when they
        // are created. The buy and direct fragments that already exist are updated immediately.
        this.mWarehouseListMainBean =bean;
        if(bean!=null){
            if(mEXBuyWareHourseFragment!=null){
                mEXBuyWareHourseFragment.setWarehouseData(bean);
            }
            if(mEXDirectWareHourseFragment!=null){
                mEXDirectWareHourseFragment.setWarehouseData(bean);
            }
        }
    }

    /**
     * These public methods switch to one outbound type each by running setSelect with the matching
     * constant.
     */
    public void setBuyExwarehoure(){
        setSelect(BUY_EXWAREHOURE);
    }

    public void setDirectExWarehoure(){
        setSelect(DIRECT_EXWAREHOURE);
    }

    public void setAllocationExWarehoure(){
        setSelect(ALLOCATION_EXWAREHOURE);
    }
    /**
     * The back key goes through the same unsaved-changes check as the header back icon.
     */
    @Override
    public void onBackPressed() {
        exitWareHoursing();
    }
    /**
     * Only the buy and direct fragments are asked isHasChange. If either one reports a change, a
     * confirmation dialog is shown; otherwise the activity finishes at once.
     */
    private void exitWareHoursing() {
        if((mEXBuyWareHourseFragment!=null&&
                mEXBuyWareHourseFragment.isHasChange())||
            (mEXDirectWareHourseFragment!=null&&mEXDirectWareHourseFragment.isHasChange())){
            showDialog();
        }else{
            finish();
        }
    }

    /**
     * The cancel button has no listener, so the activity stays open. Only the confirm button's
     * listener calls finish.
     */
    private void showDialog() {
        DialogUtil.jlbDialog(this, "提示", "确认放弃创建出库单？",
                "取消", null,"确定", new DialogUtil.JlbDialogButtonListener() {
                    @Override
                    public void click() {
                        finish();
                    }
                }).show();
    }
}
