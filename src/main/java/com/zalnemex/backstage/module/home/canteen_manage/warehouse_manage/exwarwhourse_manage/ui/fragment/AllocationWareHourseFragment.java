/*
 * Screen for building an allocation outbound record. The user picks a source warehouse, then a
 * receiving warehouse, then a requisition or none, edits the goods, adds a remark and a signature,
 * and submits. Warehouse data arrives once from the presenter in warehouseInfoDataSuccess, and
 * againComData reshapes it into index-aligned lists that feed one shared picker fragment;
 * onItemClick reads the isClickSelect flags to learn which choice the picker answered. Child
 * activities reply through onActivityResult, which updates mDataBean and the warehoursingInfo map
 * that the adapter renders. Any warehouse change clears the requisition and goods, and commitData
 * sends the record only after checkValidity passes.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.adapter.EXWareHourseManagerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.BuyerRequestBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXMaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.presenter.SelectMaterailGroupPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity.CreateExWareHorseActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity.EXGoodsInfoActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity.EXWarehourseEditGoodsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity.SelectBuyerRequestionActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.DirectDeliverWareHourseView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SelectWareHoueseActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.PrividerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddRemarkActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddSignActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调拨出库
 */
public class AllocationWareHourseFragment extends BaseFragment implements EXWareHourseManagerAdapter.WareHoursingClickListener, DirectDeliverWareHourseView, MultipleChoiceDialogFragment.OnItemClickListener {

    /**
     * These fields are filled by AllocationWareHourseFragment$$ViewInjector through
     * ButterKnife.inject in onCreateView and nulled by ButterKnife.reset in onDestroyView, so they
     * are usable only between those calls.
     */
    @InjectView(R.id.rv_warehourse_manager)
    RecyclerView rvWarehourseManager;
    @InjectView(R.id.bt_commit)
    Button btCommit;
    @InjectView(R.id.fl_bg)
    FrameLayout flBg;
    @InjectView(R.id.fl_contain)
    FrameLayout flContain;
    @InjectView(R.id.tv_total)
    TextView tvTotal;

    /**
     * 负责选择仓库
     */
    private SelectMaterailGroupPresenterImpl selectTeamPresent;
    /**
     * True while the picker overlay is visible; hideDialog does nothing unless this is set.
     */
    private boolean isShowDialog;
    /**
     * The picker fragment currently added to fl_contain. hideDialog removes it and sets this to
     * null, so the next showDialog builds a fresh one with current arguments.
     */
    private MultipleChoiceDialogFragment newFragment;
    protected FragmentManager mFragmentManager;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private Bundle bundle;
    private Intent intent;
    /**
     * Goods rows that are shown and submitted. The requisition's list replaces it, and the result
     * handlers edit it in place.
     */
    private List<EXMaterielListBean> mDataBean;
    private EXWareHourseManagerAdapter managerAdapter;
    /**
     * Display values keyed by row name (team, warehourse, requestion, remark, sign, privider) that
     * the adapter shows beside the goods.
     */
    private Map<String, String> warehoursingInfo;
    /**
     * 调入仓的索引
     */
    private int mSelectInWareHourseCampus = -1;
    /**
     * 默认的索引
     */
    private int mSelectOutWareHourseCampus = -1;
    /**
     * 调出仓库的食堂的索引 -1 表示未选择，默认选择,
     */
    private int mSelectOutWareHourseCanteen = -1;
    /**
     * 调出仓库的营销中心的索引 -1 表示未选择，默认选择,
     */
    private int mSelectOutWareHourseTeam = -1;

    /**
     * 记录点击
     */
    private boolean isClickSelectOutWareHourse;
    /**
     * Set by clickWarehourse before the picker opens so that onItemClick treats the answer as the
     * receiving warehouse. The source flag above works the same way, and hideDialog clears both.
     */
    private boolean isClickSelectInWareHourse;
    /**
     * 调出的仓库列表
     */
    private List<TeamBean> mOutWarehouseList = new ArrayList<>();

    /**
     * 调入仓库的集合
     */
    private List<TeamBean> mInWarehouseList = new ArrayList<>();
    /**
     * 完整的仓库列表
     */
    private List<TeamBean> mTeamList = new ArrayList<>();

    /**
     * 选择仓库
     */
    private static final int REQUEST_SELECT_OUT_WAREHOURSE = 7;
    /**
     * 编辑物品信息
     */
    private static final int REQUEST_EDIT_METARIAL_INFO = 9;
    /**
     * 选择请购单
     */
    private static final int REQUEST_SELECT_ALLOCATION_NUMBER = 2;
    /**
     * 添加物品
     */
    private static final int REQUEST_ADD_GOODS = 3;
    /**
     * 添加备注
     */
    private static final int REQUEST_REMARKS = 4;
    /**
     * 添加签名
     */
    private static final int REQUEST_SIGN = 5;
    /**
     * Set when any requisition choice comes back, including the choice of none. addGoods and
     * checkValidity require it, and every picker selection clears it.
     */
    private boolean selectRequestion;
    /**
     * 选择的请购单或者计划单
     */
    private BuyerRequestBean requestBean;
    /**
     * Remark text returned by AddRemarkActivity and passed as it stands to the commit; it stays
     * null until a remark comes back.
     */
    private String remark;
    /**
     * 存储到那个仓库的id
     */
    private int mInWareHouseId;
    /**
     * 签名的返回result
     */
    private AddSignResultBean resultBean;
    /**
     * Set by any OK child result and by any picker selection.
     */
    private boolean hasChange;//判断数据是否改变

    /**
     * Exposes hasChange to callers outside the fragment.
     */
    public boolean isHasChange() {
        return hasChange;
    }


    /**
     * Order matters here. Views must be injected before initRecycleView touches them. initData
     * must also create mDataBean, warehoursingInfo and gid before the adapter receives them and
     * the warehouse request is sent. The EventBus registration is undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_buy_warehoursing, container);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        fragmentManager = getChildFragmentManager();
        managerAdapter = new EXWareHourseManagerAdapter(mContext, 3, this);
        bundle = new Bundle();
        initData();
        initRecycleView();
        return view;

    }

    /**
     * Lays out the list in an orientation taken from the device configuration and binds the
     * adapter to the still-empty data. It then creates and attaches the presenter and requests
     * warehouse info for gid; the reply comes back in warehouseInfoDataSuccess or requestError.
     */
    private void initRecycleView() {
        int interval = getResources().getConfiguration().orientation;
        int orientation = getLayoutManagerOrientation(interval);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, orientation, false);
        rvWarehourseManager.setLayoutManager(manager);
        rvWarehourseManager.addItemDecoration(new DividerItemDecoration(mContext, 1));
        rvWarehourseManager.setAdapter(managerAdapter);
        managerAdapter.setDate(mDataBean, warehoursingInfo);
        managerAdapter.notifyDataSetChanged();

        selectTeamPresent = new SelectMaterailGroupPresenterImpl(mContext);
        selectTeamPresent.attachView(this);
        selectTeamPresent.getWarehouseInfoData("https://api.canteen.example/corbie/swan/app/warehouse/house/get_warehouse_info", gid);

    }

    private void initData() {
        mDataBean = new ArrayList<>();
        warehoursingInfo = new HashMap<>();
        // gid is read from preferences under exwarehourse_group_list, defaults to -1, and is sent
        // with both the warehouse request and the final commit.
        gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);


    }

    @Override
    public void clickPO() {
        // The requisition picker needs both warehouse ids, so it opens only after both source
        // levels and the receiving warehouse are chosen. select_team carries the receiving
        // warehouse id, and warehouse_id carries the source warehouse id taken from canteen_list.
        if (mSelectOutWareHourseCampus == -1 || mSelectOutWareHourseCanteen == -1)
            MyToast.makeText(mContext, R.string.select_call_out_warehouse, 500).show();
        else if (mSelectInWareHourseCampus == -1)
            MyToast.makeText(mContext, R.string.select_call_in_warehouse, 500).show();

        else {
            intent = new Intent(mContext, SelectBuyerRequestionActivity.class);
            bundle = new Bundle();
            bundle.putInt("select_team", mInWarehouseList.get(mSelectInWareHourseCampus).getId());//入库仓库的id
            bundle.putInt("object_type", 3);//从那个页面进入到选择请购单
            bundle.putInt("warehouse_id", mOutWarehouseList.get(mSelectOutWareHourseCampus).getCanteen_list().get(mSelectOutWareHourseCanteen).getId());//出库仓库的id
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_SELECT_ALLOCATION_NUMBER);
        }
    }

    @Override
    public void clickWarehourse() {
        // The receiving picker is one level deep, so -1 is passed for the canteen and team
        // positions. It lists only what onItemClick put into mInWarehouseList after the last
        // source choice.
        if (mSelectOutWareHourseCampus == -1 || mSelectOutWareHourseCanteen == -1)
            MyToast.makeText(mContext, R.string.select_call_out_warehouse, 500).show();

        else if (mTeamList != null) {
            isClickSelectInWareHourse = true;
            if (mInWarehouseList != null)
                showDialog(mInWarehouseList, mSelectInWareHourseCampus, -1, -1);
        }
    }

    /**
     * 点击出库仓库
     */
    @Override
    public void clickMaterail() {
        // Reopens the picker on the source list with the current three indices so the earlier
        // choice shows as selected.
        if (mTeamList != null) {
            isClickSelectOutWareHourse = true;
            showDialog(mOutWarehouseList, mSelectOutWareHourseCampus, mSelectOutWareHourseCanteen, mSelectOutWareHourseTeam);

        }
    }

    @Override
    public void clickGoodsItem(View view, int position) {

        intent = new Intent(mContext, EXGoodsInfoActivity.class);
        // The position is checked against the current list size. Edit or delete replies from the
        // item screen are handled by materialsDetails.
        if (position < mDataBean.size()) {
            bundle.putParcelable("goods_info", mDataBean.get(position));
            bundle.putInt("edit_material_type", 1);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_EDIT_METARIAL_INFO);

        } else MyToast.makeText(mContext, R.string.goods_data_error, 500).show();
    }

    @Override
    public void clickRemark(String remark) {
        intent = new Intent(mContext, AddRemarkActivity.class);
        bundle = new Bundle();
        // A null remark is sent as an empty string, so the remark screen always receives a value.
        bundle.putString("remark_flag", remark != null ? remark : "");
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_REMARKS);
    }

    @Override
    public void clicksign() {

        // The reply arrives under REQUEST_SIGN and is accepted only when its result code is true.
        intent = new Intent(mContext, AddSignActivity.class);
        startActivityForResult(intent, REQUEST_SIGN);

    }

    @Override
    public void addGoods() {
        intent = new Intent(mContext, EXWarehourseEditGoodsActivity.class);
        bundle = new Bundle();
        // checkPrividerAndPO shows a toast and stops here when any prerequisite is missing.
        if (checkPrividerAndPO()) {
            if (selectRequestion) {
                bundle.putInt("select_warehourse_id", mOutWarehouseList.get(mSelectOutWareHourseCampus).getId());//仓id
                bundle.putString("select_warehourse_tag", mOutWarehouseList.get(mSelectOutWareHourseCampus).getCanteen_list().get(mSelectOutWareHourseCanteen).getId() + "");//仓库id
                // Each current row is copied into a MaterielListBean so the editor starts from
                // what is already chosen. materiel_id becomes id, count becomes entry_num, and
                // product_data becomes production_date.
                List<MaterielListBean> teampListBean = new ArrayList<>();
                MaterielListBean tempBean;
                for (EXMaterielListBean bean : mDataBean) {
                    tempBean = new MaterielListBean();
                    tempBean.setType_id(bean.getType_id());
                    tempBean.setId(bean.getMateriel_id());
                    tempBean.setEntry_num(bean.getCount());
                    tempBean.setEntry_price(bean.getEntry_price());
                    tempBean.setDeliver_price(bean.getDeliver_price());
                    tempBean.setProduction_date(bean.getProduct_data());
                    tempBean.setUnit_price(bean.getUnit_price());
                    teampListBean.add(tempBean);
                }
                bundle.putParcelableArrayList("select_metariel_tag", (ArrayList<? extends Parcelable>) teampListBean);
                bundle.putInt("edit_material_type", 1);//区分是从那个页面进入到编辑页面 1 从调拨单出库进入
                bundle.putInt("is_transform", 1);//需要内部转换（转换器，也不需要输入进货供应商）
                bundle.putInt("is_processed", 0);//物品是否已成品
                bundle.putInt("stock_count", 1);//物品库存
                bundle.putInt("warehouse_id_process", mInWareHouseId);//接收仓ID
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_ADD_GOODS);

            }
        }
    }

    /**
     * Checks run in a fixed order so only the first missing step is reported: source warehouse,
     * then receiving warehouse, then requisition.
     */
    private boolean checkPrividerAndPO() {
        if (mSelectOutWareHourseCampus == -1) {
            MyToast.makeText(getActivity(), R.string.select_call_out_warehouse, 300).show();
            return false;
        } else if (mSelectInWareHourseCampus == -1) {
            MyToast.makeText(getActivity(), R.string.select_call_in_warehouse, 300).show();
            return false;
        } else if (!selectRequestion) {
            MyToast.makeText(getActivity(), R.string.select_allocation_number, 300).show();
            return false;
        } else return true;
    }

    @Override
    public void clickBuy() {
        // The host must be a CreateExWareHorseActivity, otherwise this cast fails; the same holds
        // for clickDirect and clickAllocation.
        CreateExWareHorseActivity activity = (CreateExWareHorseActivity) getActivity();
        activity.setDirectExWarehoure();
    }

    /**
     * 设置返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled replies change nothing. Any OK reply marks the form as changed before
        // dispatch, even for request codes with no case here.
        if (resultCode == Activity.RESULT_OK) {
            hasChange = true;
            switch (requestCode) {
                case REQUEST_SELECT_ALLOCATION_NUMBER:


                    selectAllocationNumber(data);

                    break;
                case REQUEST_ADD_GOODS:
                    addMaterials(data);
                    break;
                case REQUEST_EDIT_METARIAL_INFO:
                    materialsDetails(data);
                    break;
                case REQUEST_REMARKS:
                    // The returned remark is kept for the commit and also put into the map for
                    // display.
                    remark = data.getStringExtra("remark_flag");
                    warehoursingInfo.put("remark", remark);
                    managerAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_SIGN:
                    // The sign result is kept in resultBean because commitData later sends its
                    // save path.
                    resultBean = (AddSignResultBean) data.getExtras().getParcelable("save_path");
                    if (resultBean != null && resultBean.isResultCode()) {
                        warehoursingInfo.put("sign", "已签名");
                        managerAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    }

    /**
     * The tag extra must parse as an integer. A value of -1 means the user chose no requisition,
     * which still counts as a choice but empties the goods. Otherwise the returned requisition's
     * goods replace mDataBean. Each row then takes its deliver price from its unit price and gets
     * an entry price of -1 before the total is recomputed.
     */
    private void selectAllocationNumber(Intent data) {
        String tag = data.getStringExtra("select_requestion_tag");
        if (Integer.valueOf(tag) == -1) {//不选择请购单的时候
            selectRequestion = true;
            requestBean = null;
            warehoursingInfo.put("requestion", "无请购单");
            mDataBean.clear();
            managerAdapter.setDate(mDataBean, warehoursingInfo);
            managerAdapter.notifyDataSetChanged();
        } else {
            selectRequestion = true;

            requestBean = (BuyerRequestBean) data.getExtras().getParcelable("part_warehourse");
            if (requestBean != null) {
                warehoursingInfo.put("requestion", requestBean.getApply_no());
                mDataBean = requestBean.getMateriel_list();
                if (mDataBean == null) {
                    mDataBean = new ArrayList<>();
                }
                if (mDataBean != null && mDataBean.size() > 0) {
                    for (EXMaterielListBean tempBean : mDataBean) {
                        tempBean.setDeliver_price(tempBean.getUnit_price());
                        tempBean.setEntry_price(-1);
                    }
                    changeTotal();
                    managerAdapter.setDate(mDataBean, warehoursingInfo);
                    managerAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    /**
     * Merges one item from the editor into mDataBean, matching the list_type extra as the type id
     * together with the materiel id. A match with count 0 is removed, and a match with a nonzero
     * count is overwritten field by field. An unmatched item is appended only when its count is
     * nonzero, so returning count 0 for an item not in the list leaves the list unchanged. With an
     * empty type id no match is tried, and the item is appended if its count is nonzero.
     */
    private void addMaterials(Intent data) {
        EXMaterielListBean addMaterielListBean = (EXMaterielListBean) data.getExtras().getParcelable("goods_info");
        String typeId = data.getExtras().getString("list_type");//类型id
        boolean hasExit = false;    //判断该物品是否在mdataBean中 默认是flase 不存在
        if (!TextUtils.isEmpty(typeId) && addMaterielListBean != null) {
            // An iterator is used so that matched rows can be removed during the loop.
            Iterator<EXMaterielListBean> iterator = mDataBean.iterator();
            while (iterator.hasNext()) {
                EXMaterielListBean next = iterator.next();
                if (next.getType_id() == (Integer.valueOf(typeId)) && next.getMateriel_id() == addMaterielListBean.getMateriel_id()) {//匹配这个物品
                    hasExit = true;
                    if (addMaterielListBean.getCount() == 0) iterator.remove();
                    else {
                        next.setDeliver_price(addMaterielListBean.getDeliver_price());
                        next.setCount(addMaterielListBean.getCount());
                        next.setEntry_price(addMaterielListBean.getEntry_price());
                        next.setBar_code(addMaterielListBean.getBar_code());
                        next.setProduct_data(addMaterielListBean.getProduct_data());
                        next.setBalance(addMaterielListBean.getBalance());
                        next.setUnit_price(addMaterielListBean.getUnit_price());
                    }


                }
            }
        }
        if (!hasExit) {  //如果这个物品在列表中不存在，并且数量不为0，那么可以添加这个物品
            //同时满足两个条件，不存在，数量不为0
            if (addMaterielListBean != null && addMaterielListBean.getCount() != 0)
                mDataBean.add(addMaterielListBean);
        }
        changeTotal();
        managerAdapter.setDate(mDataBean, warehoursingInfo);
        managerAdapter.notifyDataSetChanged();

    }

    /**
     * An edit_material_type of 1 means edit: the row with the same type id and materiel id is
     * updated, or removed when the count is 0. Any other value deletes the matching rows. When the
     * type extra is empty nothing changes and the total is not recomputed.
     */
    private void materialsDetails(Intent data) {
        String type = data.getExtras().getString("edit_material_type");
        if (!TextUtils.isEmpty(type)) {
            EXMaterielListBean bean = data.getExtras().getParcelable("goods_info");
            if (Integer.valueOf(type) == 1) { //编辑物品
                if (bean != null) {
                    Iterator<EXMaterielListBean> iterator = mDataBean.iterator();
                    EXMaterielListBean next;
                    while (iterator.hasNext()) {
                        next = iterator.next();
                        if (next.getType_id() == bean.getType_id() && next.getMateriel_id() == bean.getMateriel_id()) {//匹配这个物品

                            if (bean.getCount() == 0) iterator.remove();
                            else {
                                next.setDeliver_price(bean.getDeliver_price());
                                next.setCount(bean.getCount());
                                next.setEntry_price(bean.getEntry_price());
                                next.setBar_code(bean.getBar_code());
                                next.setProduct_data(bean.getProduct_data());
                                next.setBalance(bean.getBalance());
                                next.setUnit_price(bean.getUnit_price());
                            }
                        }
                    }
                }
            } else {//删除物品
                if (bean != null) {
                    Iterator<EXMaterielListBean> iterator = mDataBean.iterator();
                    EXMaterielListBean next;
                    while (iterator.hasNext()) {
                        next = iterator.next();
                        if (next.getType_id() == bean.getType_id() && next.getMateriel_id() == bean.getMateriel_id()) {//移除这个物品
                            iterator.remove();

                        }
                    }
                }
            }
            changeTotal();
            managerAdapter.setDate(mDataBean, warehoursingInfo);
            managerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums min(count, balance) × deliver price over all rows, so a row never counts beyond its
     * balance; for example, count 5, balance 3 and price 200 add 600. A negative deliver price in
     * any row stops the sum and shows the no_unit_price text instead. An empty list shows a total
     * of 0, formatted by MoneyFormatUtil into the materail_total string.
     */
    private void changeTotal() {
        int total = 0;
        int price, count;
        for (EXMaterielListBean temp : mDataBean) {
            price = temp.getDeliver_price();
            if (price < 0) { //有货物价钱异常
                tvTotal.setText(getString(R.string.no_unit_price));
                return;
            }
            if (temp.getCount() < temp.getBalance())
                count = temp.getCount();
            else count = temp.getBalance();
            total += count * price;
        }
        tvTotal.setText(getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(total)));
    }


    /**
     * 选择供应商后更新显示
     *
     * @param prividerEvent 选择供应商事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPrividerThread(PrividerEvent prividerEvent) {
        // Only tag 1 is handled, and other tags are ignored.
        switch (prividerEvent.getTag()) {
            case 1://选择供应商情况

                warehoursingInfo.put("privider", prividerEvent.getPrividerBean().getName());
                managerAdapter.notifyDataSetChanged();

                break;
        }
    }


    /**
     * 点击开启dialog
     *
     */
    private void showDialog(List<TeamBean> dataList, int selectcampus, int selectCanteen, int selectTeam) {
        // Shows the overlay and its background. If no picker is attached, a new one is added into
        // fl_contain with the list and current indices as arguments. Otherwise the attached picker
        // is shown again and keeps its earlier arguments.
        isShowDialog = true;
        flContain.setVisibility(View.VISIBLE);
        flBg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            bundle.putInt("set_title_state", 0);//设置这个数据功能设置为一个标题
            bundle.putString("set_title", "请选择仓库");
            bundle.putStringArrayList("set_init_title", new ArrayList<>(Arrays.asList("仓", "仓库")));//设置默认选择标题
            newFragment.setArguments(bundle);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_contain, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }

    }


    /**
     * dialog 点击监听
     *
     * @param selectCampus 场地
     * @param selectCanteen 食堂
     * @param selectteam   营销分中心
     */
    @Override
    public void onItemClick(int selectCampus, int selectCanteen, int selectteam) {
        hasChange =true;
        // The same picker answers both the source and the receiving choice, and the flag set when
        // it opened decides which branch runs.
        if (isClickSelectOutWareHourse) {
            isClickSelectOutWareHourse = false;
            /**
             * 判断点击是否有变化
             */
            if (mSelectOutWareHourseCampus != selectCampus || mSelectOutWareHourseCanteen != selectCanteen || mSelectOutWareHourseTeam != selectteam) {
                // A different source makes the receiving choice invalid, so its index and label
                // are cleared.
                mSelectInWareHourseCampus = -1; //调拨仓库置空
                warehoursingInfo.put("warehourse", "");//调拨出库仓库
            }
            mSelectOutWareHourseCampus = selectCampus;
            mSelectOutWareHourseCanteen = selectCanteen;
            mSelectOutWareHourseTeam = selectteam;
            // With all three indices set, a three-level label is built. With two set, the
            // warehouse was chosen at canteen level, and only that case rebuilds the receiving
            // list.
            if (selectCampus != -1 && selectCanteen != -1 && selectteam != -1) { //不是-1的时候拼接字符串
                //[营销分中心,食堂,仓库]
                warehoursingInfo.put("team", mOutWarehouseList.get(selectCampus).getName() + " " + mOutWarehouseList.get(selectCampus).getCanteen_list().get(selectCanteen).getName() + mOutWarehouseList.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().get(selectteam).getName());
            } else if (selectCampus != -1 && selectCanteen != -1) {
                //[营销分中心,食堂,]
                warehoursingInfo.put("team", mOutWarehouseList.get(selectCampus).getName() + " " + mOutWarehouseList.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
                mInWarehouseList.clear();
                // mTeamList and mOutWarehouseList share indices because againComData appends to
                // both for each house, so selectCampus names the same house in each. The receiving
                // list holds that house's type 2 warehouses.
                List<TeamBean> list = mTeamList.get(selectCampus).getCanteen_list();
                for (TeamBean bean : list) {
                    if (bean.getType() == 2) mInWarehouseList.add(bean);
                }
            } else {//-1 属于异常
                MyToast.makeText(mContext, "服务器异常,请检查网络连接", 500).show();
            }
        }


        if (isClickSelectInWareHourse) {
            isClickSelectInWareHourse = false;
            // The index is stored even when it is -1, so checkValidity still blocks the commit.
            mSelectInWareHourseCampus = selectCampus; //选择仓第一个位置
            if (selectCampus != -1) {
                // The label puts the source house name before the receiving warehouse, since both
                // belong to the same house.
                String houseName = mOutWarehouseList.get(mSelectOutWareHourseCampus).getName();
                warehoursingInfo.put("warehourse", houseName + " " + mInWarehouseList.get(selectCampus).getName());
                mInWareHouseId = mInWarehouseList.get(selectCampus).getId();//选择到那个仓库的id
            } else {
                MyToast.makeText(mContext, "服务器数据异常，仓库名称找不着了", 500).show();
            }
        }
        // Every selection clears the requisition and the goods because both depend on the chosen
        // warehouses. The total is then recomputed to match the empty list.
        warehoursingInfo.put("requestion", "");//清空请购单
        selectRequestion = false;
        requestBean = null;
        if (mDataBean != null && mDataBean.size() > 0)
            mDataBean.clear();
        managerAdapter.setDate(mDataBean, warehoursingInfo);
        managerAdapter.notifyDataSetChanged();
        changeTotal();


    }

    @Override
    public void close() {
        // The close button, the top-right icon and the background frame all lead to hideDialog.
        hideDialog();

    }

    @Override
    public void clickRightTopIcon() {
        hideDialog();
    }


    /**
     * 点击提交按钮
     * 点击背景关闭dialog
     *
     * @param view 点击的控件
     */
    @OnClick({R.id.bt_commit, R.id.fl_bg})
    public void onClick(View view) {
        // Bound by the view injector to bt_commit and fl_bg.
        switch (view.getId()) {
            case R.id.bt_commit:
                commitData();


                break;
            case R.id.fl_bg:
                hideDialog();
                break;
        }
    }

    private void commitData() {
        // checkValidity first confirms the selections, the goods and the signature. Its signature
        // check is what makes resultBean non-null at the call below.
        if(checkValidity()){
            int warehourse_id = mOutWarehouseList.get(mSelectOutWareHourseCampus).getCanteen_list().get(mSelectOutWareHourseCanteen).getId();
            int entry_warehouse_id = mInWarehouseList.get(mSelectInWareHourseCampus).getId();
            String apply_no = null;
            // apply_no stays null when no requisition was chosen.
            if(requestBean!=null)apply_no = requestBean.getApply_no();
            JSONArray jsonArray = new JSONArray();
            try {
                // Each row becomes one JSON object, and its keys are the field names the commit
                // request carries.
                for (EXMaterielListBean material : mDataBean) {
                    JSONObject object = new JSONObject();
                    object.put("id", material.getMateriel_id());
                    object.put("entry_price", material.getEntry_price());
                    object.put("delivery_price", material.getDeliver_price());
                    object.put("delivery_num", material.getCount());
                    object.put("production_date", material.getProduct_data());
                    jsonArray.put(object);
                }
            } catch (JSONException e) {
                // On a JSONException the array that is sent holds only the rows added before the
                // failure.
                e.printStackTrace();
            }

            // The literal 3, the zeros and the null are passed as they stand, and remark may be
            // null.
            selectTeamPresent.commitDirectDeliverWareHourseData(gid, entry_warehouse_id,3,warehourse_id,0,0,0,null,apply_no,remark,jsonArray.toString(),resultBean.getSavePath());


        }




    }

    public void hideDialog() {
        // Does nothing unless the overlay is showing. Otherwise it hides both frames and removes
        // the picker so the next open rebuilds it. It also clears both selection flags so that a
        // later onItemClick is not misread.
        if (isShowDialog) {
            flBg.setVisibility(View.GONE);
            flContain.setVisibility(View.GONE);
            if (newFragment != null) {
                fragmentManager.beginTransaction().remove(newFragment).commit();   //移除当前的fragment
                newFragment = null;
            }
            isShowDialog = false;
            if (isClickSelectInWareHourse) {   //点击了调拨仓库(isClickSelectInWareHourse)
                isClickSelectInWareHourse = false;
            }
            if (isClickSelectOutWareHourse) {
                isClickSelectOutWareHourse = false;
            }
        }


    }

    @Override
    public void setCommitResult(String msg) {
        // Called by the presenter after a successful commit. msg is not used, and the host
        // receives RESULT_OK before it finishes.
        MyToast.makeText(getActivity(),R.string.allocation_warehourse_success,500).show();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void setData(List<TeamBean> dataList) {


    }

    /**
     * 判断信息的合法性
     */
    public boolean checkValidity() {
        // Checks run in order and only the first failure is shown: source, receiving warehouse,
        // requisition choice, at least one goods row, then a successful signature.
        if (mSelectOutWareHourseCampus==-1)showToast(getResources().getString(R.string.select_call_out_warehouse));
        else if (mSelectInWareHourseCampus == -1)showToast(getResources().getString(R.string.select_call_in_warehouse));
        else if(!selectRequestion)showToast(getResources().getString(R.string.select_allocation_number));
        else if (mDataBean == null || mDataBean.size() <= 0)showToast(getResources().getString(R.string.please_add_materail));
        else if (resultBean==null || !resultBean.isResultCode())showToast(getResources().getString(R.string.please_add_sign));
        else return true;
        return false;
    }

    private void showToast(String msg) {
        MyToast.makeText(getActivity(),msg,500).show();
    }


    @Override
    public void setWarehouseData(WarehouseListMainBean data) {

    }

    @Override
    public void warehouseInfoDataSuccess(WareHouseInfo data) {

        // A null reply, a null list and an empty list all end in the same toast and leave the
        // picker lists unchanged.
        List<WareHouseInfo.HouseBean> house_list = data == null ? null : data.house_list;
        if (data==null ||house_list==null|| house_list.size()==0) {
            MyToast.makeText(mContext, "仓库不存在", 500).show();
        } else {
            againComData(house_list);
        }

    }


    /**
     * 为了将数据处理为dialog所需要的数据
     *
     * @param dataList 仓库信息列表
     */
    private void againComData(List<WareHouseInfo.HouseBean> dataList) {
        // Builds two lists with one entry per house at the same index. mTeamList holds every
        // warehouse of the house, while mOutWarehouseList keeps only type 1 warehouses for the
        // source picker. For example, a house with W1 of type 1 and W2 of type 2 gives [W1, W2]
        // and [W1], and choosing W1 later fills mInWarehouseList with W2. Both lists are cleared
        // first, so a repeated reply replaces the data instead of appending to it.
        mTeamList.clear();
        mOutWarehouseList.clear();
        if (dataList == null || dataList.size() == 0) {

            return;
        }
        for (WareHouseInfo.HouseBean bean : dataList) {
            TeamBean teamBean = new TeamBean();
            teamBean.setId(bean.house_id);
            teamBean.setName(bean.house_name);

            TeamBean team =new TeamBean();
            team.setId(bean.house_id);
            team.setName(bean.house_name);
            // A house with no warehouses gets no canteen list set on either entry.
            if (bean.warehouse_list.size()>0){
                List<TeamBean> canteen_list=new ArrayList<>();
                List<TeamBean> canteen_list1=new ArrayList<>();
                for (WareHouseInfo.Warehouse subBean : bean.warehouse_list) {
                    TeamBean teamBean1= new TeamBean();
                    teamBean1.setId(subBean.warehouse_id);
                    teamBean1.setName(subBean.warehouse_name);
                    teamBean1.setType(subBean.warehouse_type);
                    canteen_list.add(teamBean1);
                    if(subBean.warehouse_type==1)canteen_list1.add(teamBean1);
                }
                teamBean.setCanteen_list(canteen_list);
                team.setCanteen_list(canteen_list1);
            }

            mTeamList.add(teamBean);
            mOutWarehouseList.add(team);//调出
        }
    }




    @Override
    public void setEmptyView(String emptyView) {

    }

    @Override
    public void setNetError() {

    }

    @Override
    public void setLoading() {

    }

    @Override
    public void setFailView(String reason) {

    }

    @Override
    public void requestError(String msg) {
        // Presenter failures are only shown as a toast, and no state changes.
        MyToast.makeText(getContext(),msg,500).show();

    }

    @Override
    public void jumpToLogin() {

    }

    @Override
    public void onDestroyView() {
        // Undoes the injection and the EventBus registration made in onCreateView, so no views are
        // held and no events are delivered once the view is gone.
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void clickBuyer() {

    }

    @Override
    public void clickDirect() {
        // Calls the host's setBuyExwarehoure, while clickBuy calls setDirectExWarehoure.
        CreateExWareHorseActivity activity = (CreateExWareHorseActivity) getActivity();
        activity.setBuyExwarehoure();
    }


    @Override
    public void clickAllocation() {
        CreateExWareHorseActivity activity = (CreateExWareHorseActivity) getActivity();
        activity.setAllocationExWarehoure();
    }

    /**
     * 点击供应商进入到选择仓库页面
     */

    @Override
    public void clickPrivider() {
        // Request code 7 has no case in onActivityResult, so an OK reply from this screen only
        // sets hasChange.
        intent = new Intent(mContext, SelectWareHoueseActivity.class);
        startActivityForResult(intent, REQUEST_SELECT_OUT_WAREHOURSE);
    }
}
