/*
 * Screen for creating or editing an inventory allocation request. The presenter loads warehouse
 * data, which againComData reshapes into a two-level list of houses and their warehouses; a pick
 * in the multiple-choice fragment fills the warehouse texts and ids, including the manager uid.
 * Goods and remark return from other activities through onActivityResult, and each goods change
 * passes through updataAdapter, which updates the details fragment and recomputes the totals.
 * Commit checks that both warehouses are set, goods exist and the current user is the warehouse
 * manager, then submits or modifies according to the edit flag; both success callbacks finish with
 * RESULT_OK.
 */
package com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseMVPActivity;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.presenter.AddAllovationApplyPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.view.AddAllocationApplyView;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.MaterialsRequisitionDetailsFragment;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.SelectRequisitionActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsRequisitionDetailsBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddRemarkActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;
import java.util.List;

public class AddAllocationApplyActivity extends BaseMVPActivity<AddAllocationApplyView, AddAllovationApplyPresenter>
        implements MultipleChoiceDialogFragment.OnItemClickListener, AddAllocationApplyView {


    /**
     * Request codes matched in onActivityResult to tell the goods result from the remark result.
     */
    private static final int REQUEST_ADD_GOODS = 4;


    private static final int REQUEST_REMARKS = 3;
    @InjectView(R.id.ll_call_in_warehouse)
    LinearLayout mLlCallInWarehouse;

    @InjectView(R.id.ll_call_out_warehouse)
    LinearLayout mLlCallOutWarehouse;

    @InjectView(R.id.tv_call_in_warehouse)
    TextView mTvCallInWarehouse;

    @InjectView(R.id.tv_call_out_warehouse)
    TextView mTvCallOutWarehouse;

    @InjectView(R.id.tv_remark)
    TextView mTvRemark;

    @InjectView(R.id.bt_commit)
    Button mBtCommit;



    @InjectView(R.id.tv_total)
    TextView mTvTotal;// 总价

    @InjectView(R.id.ll_add_goods)
    TextView mLlAddGoods;

    @InjectView(R.id.fl_bg)
    FrameLayout flBg;

    @InjectView(R.id.fl_contain)
    FrameLayout flContain;

    @InjectView(R.id.tv_count)
    TextView mTvCount;// 总数
    @InjectView(R.id.iv_arr)
    ImageView mIv_arr;

    private FragmentManager fragmentManager;

    //Dialog：

    private List<TeamBean> mTeamList = new ArrayList<>();

    /**
     * -1 means nothing chosen yet; these indexes go to the picker so it reopens on the previous
     * choice.
     */
    private int mSelectInWareHourseCampus = -1;

    private int mSelectInWareHourseCanteen = -1;

    private int mSelectInWareHourseTeam = -1;

    /**
     * Guards hideDialog so its removal work runs only while the picker is shown.
     */
    private boolean isShowDialog;

    private FragmentTransaction transaction;

    private MultipleChoiceDialogFragment newFragment;// dialog fragment


    /**
     * Set only when the picker is opened from the in-warehouse row; onItemClick ignores picks
     * unless it is set, then clears it.
     */
    private boolean isClickSelectInWareHourse;// 是否点击了选择调入仓库

    private ArrayList<Materials> mMaterielList = new ArrayList<>();

    private String mRemark = "";

    /**
     * 0 is add mode and 1 loads details for editing; setUi treats any non-zero value as edit, but
     * initData loads details only when it is exactly 1.
     */
    private int mEditApplyFlag;

    private MaterialsRequisitionDetailsFragment mFragment;

    /**
     * mHouseId is the top-level house and mWarehouseId the warehouse chosen inside it; mManageUid
     * is compared with mUid, the current user, to allow remark, goods and commit.
     */
    private int mHouseId;//在库端的主，从表id
    private int mWarehouseId;
    private int mManageUid;
    private int mGroupId;
    private int mOrderId;
    private int mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_add_allocation_apply);
        ButterKnife.inject(this);
        fragmentManager = getSupportFragmentManager();
        // Missing extras default to 0, so an intent without the flag opens in add mode.
        mEditApplyFlag = getIntent().getIntExtra("edit_allocation_apply_flag", 0);
        mGroupId = getIntent().getIntExtra("gid", 0);
        mOrderId = getIntent().getIntExtra("order_id", 0);
        setUi();
        // initFragment runs after initData so the edit-mode list is already in mMaterielList when
        // it goes into the fragment's arguments; updataAdapter inside initData skips the fragment
        // then because mFragment is still null.
        initData();
        initFragment();
    }

    private void initFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        mFragment = new MaterialsRequisitionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", mMaterielList);
        mFragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, mFragment);
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved, instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    private void setUi() {
        // In edit mode the arrow is hidden and onClick also ignores the in-warehouse row, so the
        // warehouses loaded from the details cannot change.
        if (mEditApplyFlag == 0) {
            HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_add_allocation_apply);
            mLlAddGoods.setText(R.string.add_goods_img);
        } else {
            HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_modify_allocation_apply);
            mLlAddGoods.setText(R.string.modify_goods_img);
            //如果是编辑，就隐藏选择仓库的箭头
            mIv_arr.setVisibility(View.GONE);
        }
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }


    private void initData() {
        // Loads the picker data in both modes; it arrives later through onWarehouseDataSuccess.
        getPresenter().getWarehouseInfoData(mGroupId);
        //拿一下自己的id
        mUid = mUserInfo_.getId();
        if (mEditApplyFlag == 1) {
            MaterialsRequisitionDetailsBean detailsBean = (MaterialsRequisitionDetailsBean) getIntent().getSerializableExtra("allocation_details");
            if (detailsBean != null) {
                // select_count is seeded from count because updataAdapter below overwrites count
                // with select_count; without this the original counts would be lost.
                for (Materials materials : detailsBean.list) {
                    materials.select_count = materials.count;
                }
                mMaterielList.addAll(detailsBean.list);
                mTvRemark.setText(detailsBean.remark);
                // Same text format as a pick in onItemClick: house name, a space, then warehouse
                // name; the out-warehouse shows the house name alone.
                mTvCallInWarehouse.setText(detailsBean.house_name + " " + detailsBean.ref_name);
                mTvCallOutWarehouse.setText(detailsBean.house_name);
                mHouseId = detailsBean.house_id;
                mWarehouseId = detailsBean.ref_id;
                mManageUid = detailsBean.uid;
            }
            updataAdapter(mMaterielList);
        }

    }


    @OnClick({R.id.ll_call_in_warehouse, R.id.ll_add_goods, R.id.ll_remarks, R.id.bt_commit, R.id.fl_bg, R.id.header_left_iv})
    public void onClick(View view) {
        // Built on every click but filled and used only by the in-warehouse case.
        ArrayList<String> titlelist = new ArrayList<>();
        switch (view.getId()) {
            case R.id.ll_call_in_warehouse:
                if (mEditApplyFlag == 0) {
                    isClickSelectInWareHourse = true;
                    titlelist.clear();
                    titlelist.add("仓");
                    titlelist.add("库");
                    showDialog(titlelist, mTeamList,
                            mSelectInWareHourseCampus, mSelectInWareHourseCanteen, mSelectInWareHourseTeam);
                }
                break;
            case R.id.ll_add_goods:
                // checkIsSelectWareHouse also requires the current user to be the warehouse
                // manager, not just that both warehouses are shown.
                if (checkIsSelectWareHouse()) {
                    Intent intent = new Intent(this, SelectRequisitionActivity.class);
                    intent.putExtra("submit_start", 0);
                    intent.putExtra("select_goods_jump", 1);
                    // The current list is sent so the selector starts from it; the result returns
                    // under the same key and replaces mMaterielList.
                    intent.putExtra("materiel_list", mMaterielList);
                    intent.putExtra("warehouse_id", mWarehouseId);
                    intent.putExtra("house_id", mHouseId);
                    intent.putExtra("stock_count", -1);
                    intent.putExtra("is_transform", 1);
                    intent.putExtra("is_processed", 0);
                    intent.putExtra("gid", mGroupId);
                    startActivityForResult(intent, REQUEST_ADD_GOODS);
                }
                break;
            case R.id.ll_remarks:
                // Only the manager may edit the remark; clickRemark then repeats the warehouse
                // check.
                if (mManageUid == mUid) {
                    clickRemark(mRemark);
                } else {
                    MyToast.makeText(this, R.string.msg, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_commit:
                if (checkValidity()) {
                    // New requests go to submitOrder with the chosen ids; edits go to
                    // modifyAllocationOrder with the order id taken from the intent.
                    if (mEditApplyFlag == 0) {
                        getPresenter().submitOrder(2, mWarehouseId, mHouseId, mMaterielList, mRemark);
                    } else {
                        getPresenter().modifyAllocationOrder(mOrderId, mMaterielList, mRemark);
                    }
                }
                break;
            case R.id.fl_bg:
                hideDialog();
                break;
            case R.id.header_left_iv:
                finish();
                break;
        }

    }

    /**
     * Checks run in order and the first failure shows its toast and returns false; only this
     * check, not checkIsSelectWareHouse, rejects an empty goods list.
     */
    public boolean checkValidity() {
        boolean flag = false;
        if (TextUtils.isEmpty(mTvCallInWarehouse.getText().toString().trim())) {
            Toast.makeText(AddAllocationApplyActivity.this, R.string.select_call_in_warehouse, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mTvCallOutWarehouse.getText().toString().trim())) {
            Toast.makeText(AddAllocationApplyActivity.this, R.string.select_call_out_warehouse, Toast.LENGTH_SHORT).show();
        } else if (mMaterielList.size() == 0) {
            Toast.makeText(AddAllocationApplyActivity.this, R.string.please_add_materail, Toast.LENGTH_SHORT).show();
        } else {
            //只有是发货仓库的人才能提交出库单
            if (mManageUid == mUid) {
                flag = true;
            } else {
                MyToast.makeText(this, R.string.msg, Toast.LENGTH_SHORT).show();
            }
        }
        return flag;
    }

    /**
     * 点击进入添加备注
     *
     * @param remark 备注文字
     */
    public void clickRemark(String remark) {
        if (checkIsSelectWareHouse()) {
            Intent intent = new Intent(mContext, AddRemarkActivity.class);
            Bundle bundle = new Bundle();
            // A null remark is sent as an empty string so the extra is always a string.
            bundle.putString("remark_flag", remark == null ? "" : remark);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_REMARKS);
        }
    }

    /**
     * 检查是否已选择仓库，且当前用户是仓库管理员
     */
    private boolean checkIsSelectWareHouse() {
        boolean flag = false;
        if (TextUtils.isEmpty(mTvCallInWarehouse.getText().toString().trim())) {
            Toast.makeText(AddAllocationApplyActivity.this, R.string.select_call_in_warehouse, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mTvCallOutWarehouse.getText().toString().trim())) {
            Toast.makeText(AddAllocationApplyActivity.this, R.string.select_call_out_warehouse, Toast.LENGTH_SHORT).show();
        } else {
            if (mManageUid == mUid) {
                flag = true;
            } else {
                MyToast.makeText(this, R.string.msg, Toast.LENGTH_SHORT).show();
            }
        }
        return flag;
    }


    /**
     * 显示容器
     *
     * @param dataList //所有数据的集合
     */
    private void showDialog(ArrayList<String> titlelist, List<TeamBean> dataList,
                            int selectcampus, int selectCanteen, int selectTeam) {
        // While newFragment exists the fragment is only shown again; since hideDialog removes it
        // and sets it to null, each reopen after a hide builds a fresh picker from the latest
        // mTeamList and selections.
        isShowDialog = true;
        flContain.setVisibility(View.VISIBLE);
        flBg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();//开启一个事务
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            // The cast holds because mTeamList is created as an ArrayList.
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            bundle.putInt("set_title_state", 0);
            bundle.putString("set_title", "请选择仓库");
            bundle.putStringArrayList("set_init_title", titlelist);
            newFragment.setArguments(bundle);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_contain, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }

    }

    /**
     * 隐藏dialog
     */
    public void hideDialog() {
        // Does nothing when the picker is not shown, so repeated background taps or close
        // callbacks are harmless.
        if (isShowDialog) {
            flBg.setVisibility(View.GONE);
            flContain.setVisibility(View.GONE);
            if (newFragment != null) {
                transaction = fragmentManager.beginTransaction();
                // The fragment is removed rather than hidden, so the next showDialog rebuilds it.
                transaction.remove(newFragment);// remove add through transaction
                transaction.commit();
                newFragment = null;
            }
            isShowDialog = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and unknown request codes leave state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_REMARKS:
                    Toast.makeText(this, "备注", Toast.LENGTH_SHORT).show();
                    mRemark = data.getStringExtra("remark_flag");
                    mTvRemark.setText(mRemark);
                    break;
                case REQUEST_ADD_GOODS:
                    // The returned list replaces the field, and updataAdapter then pushes it to
                    // the fragment and recomputes totals.
                    mMaterielList = (ArrayList<Materials>) data.getSerializableExtra("materiel_list");
                    updataAdapter(mMaterielList);
                    break;
            }
        }
    }


    @Override
    public void onItemClick(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition) {
        //点击的是选择调入仓库
        if (isClickSelectInWareHourse) {
            isClickSelectInWareHourse = false;
            mSelectInWareHourseCampus = oneSelectPosition;
            mSelectInWareHourseCanteen = twoSelectPosition;
            mSelectInWareHourseTeam = threeSelectPosition;
            // Only the first two positions decide the texts and ids; the third is stored for
            // reopening the picker. Example: positions 0 and 1 give "house0 warehouse1" as the in
            // text, "house0" as the out text, the house's id in mHouseId, and that warehouse's id
            // and manager uid.
            if (oneSelectPosition != -1 && twoSelectPosition != -1) {
                mTvCallInWarehouse.setText(mTeamList.get(oneSelectPosition).getName() + " " + mTeamList.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getName());
                mTvCallOutWarehouse.setText(mTeamList.get(oneSelectPosition).getName());
                mHouseId = mTeamList.get(oneSelectPosition).getId();
                mWarehouseId = mTeamList.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getId();
                mManageUid = mTeamList.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getManage_uid();
            } else {
                MyToast.makeText(mContext, "服务器数据异常，仓库名称找不着了", 500).show();
            }
        }
    }

    /**
     * 计算订单总价格
     */
    private void changeTotal() {
        // Sums select_count times unit_price as an int; any negative unit_price stops the loop and
        // shows the no-price text. Example: items (3, 250) and (2, 100) give 750 + 200 = 950,
        // which is passed to the formatter.
        int total = 0;
        for (Materials temp : mMaterielList) {
            int mPrice = (temp.unit_price);
            //如果存在没有填单价的商品，则没有总价
            if (mPrice < 0) {
                mTvTotal.setText(getString(R.string.no_unit_price));
                return;
            }
            total += temp.select_count * mPrice;
        }
        mTvTotal.setText(getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(total)));
    }

    /**
     * 计算订单总数
     */
    private void updataCount() {
        // Each list entry counts as one category; count was just set from select_count by
        // updataAdapter. Example: counts 3 and 2 give 2 categories and a total of 5.
        int totalCategory = 0;
        int totalCount = 0;
        for (Materials temp : mMaterielList) {
            totalCategory++;
            totalCount += temp.count;
        }
        mTvCount.setText(getString(R.string.total_count, totalCategory, totalCount));
    }

    /**
     * Picker callbacks for closing and the top-right icon both just hide it.
     */
    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        hideDialog();
    }


    @NonNull
    @Override
    public AddAllovationApplyPresenter createPresenter() {
        return new AddAllovationApplyPresenter(this, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String reason, int code) {
        MyToast.makeText(AddAllocationApplyActivity.this, reason, Toast.LENGTH_SHORT).show();
    }

    /**
     * 为关系进行客户端对数据重组，方便使用
     */
    private void againComData(List<WareHouseInfo.HouseBean> dataList) {
        // The list is cleared first, so null or empty input leaves the picker with no houses; a
        // house whose warehouse_list is empty gets no canteen list set.
        mTeamList.clear();
        if (dataList != null && dataList.size() != 0) {
            for (WareHouseInfo.HouseBean bean : dataList) {
                TeamBean teamBean = new TeamBean();
                teamBean.setId(bean.house_id);
                teamBean.setName(bean.house_name);
                if (bean.warehouse_list.size() > 0) {
                    List<TeamBean> canteen_list = new ArrayList<>();
                    for (WareHouseInfo.Warehouse subBean : bean.warehouse_list) {
                        TeamBean teamBean1 = new TeamBean();
                        teamBean1.setId(subBean.warehouse_id);
                        teamBean1.setName(subBean.warehouse_name);
                        teamBean1.setManage_uid(subBean.manage_uid);
                        canteen_list.add(teamBean1);
                    }
                    teamBean.setCanteen_list(canteen_list);
                }
                mTeamList.add(teamBean);
            }
        }
    }

    @Override
    public void onSubmitOrderSuccess() {
        MyToast.makeText(AddAllocationApplyActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the caller the request was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onModifyAllocationOrderSuccess() {
        MyToast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onWarehouseDataSuccess(WareHouseInfo data) {
        List<WareHouseInfo.HouseBean> house_list = data.house_list;
        if (data == null || house_list == null || house_list.size() == 0) {
            MyToast.makeText(mContext, "仓库不存在", 500).show();
        } else {
            againComData(house_list);
        }
    }

    @Override
    public void onWarehouseDataFailed(String reason, int code) {

    }

    @Override
    public void onModifyAllocationOrderFailed(String reason, int code) {
        MyToast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        // A failed modification shows the reason and also closes the screen.
        finish();

    }

    /**
     * Mutates each item so count and amount follow the selected quantity, then updates the
     * fragment and totals; this must come before updataCount, which reads count. Example:
     * select_count 4, unit_price 150 gives count 4, amount 600.
     */
    private void updataAdapter(ArrayList<Materials> list) {
        //修改单的原来的数据选的数量给进行一下转换(根据确定数量)
        for (Materials material : list) {
            material.count = material.select_count;
            material.amount = material.select_count * material.unit_price;
        }
        if (mFragment != null) {
            mFragment.updataAdapter(list);
        }
        changeTotal();
        updataCount();
    }
}
