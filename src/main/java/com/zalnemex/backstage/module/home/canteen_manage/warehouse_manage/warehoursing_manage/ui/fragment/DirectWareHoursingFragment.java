/*
 * Runs a direct stock-entry form: the user picks a supplier, a warehouse and a buyer, adds
 * materials, a remark and a signature, and then submits everything through the presenter. Picks
 * come back through activity results and EventBus events. Each one is written into the
 * warehoursingInfo map or the listMaterailBean list, which the adapter renders, and the adapter is
 * then refreshed. The warehouse tree is loaded from the presenter at creation and shown in a child
 * picker fragment placed over the screen. Choosing a warehouse needs a supplier, adding goods
 * needs a warehouse, and checkData gates submission on every required part.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.inventory_allocation.mvp_base.BaseMVPFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.HouseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseListMainBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.view.MultipleChoiceDialog.dialog.MultipleChoiceDialogFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.WareHoursingManagerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.SupplierListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.event.BuyerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SelectBuyerActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.PrividerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.DirectWareHoursingPresenter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddRemarkActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddSignActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.CreateWareHoursingActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.EditGoodsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.GoodsInfoActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.SelectBuyPrivideActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingViewNew;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DirectWareHoursingFragment extends BaseMVPFragment<WareHoursingViewNew, DirectWareHoursingPresenter>
        implements WareHoursingManagerAdapter.WareHoursingClickListener, WareHoursingViewNew, MultipleChoiceDialogFragment.OnItemClickListener {


    /**
     * Injected fields are set by ButterKnife.inject in onCreateView and nulled in onDestroyView,
     * so they are valid only between the two.
     */
    @InjectView(R.id.rv_warehourse_manager)
    RecyclerView rvWarehourseManager;
    @InjectView(R.id.bt_commit)
    Button btCommit;
    @InjectView(R.id.tv_total)
    TextView tvTotal;
    @InjectView(R.id.loading_view)
    AloadingView loadingView;
    @InjectView(R.id.fl_bg)
    FrameLayout flBg;
    @InjectView(R.id.fl_contain)
    FrameLayout flContain;
    private WareHoursingManagerAdapter managerAdapter;
    /**
     * Request codes route each result in onActivityResult to its case, so every value must stay
     * distinct.
     */
    private final static int REQUEST_SELECT_PRIVIDER = 1;
    private final static int REQUEST_ADD_GOODS = 3;
    private final static int REQUEST_REMARKS = 4;
    private final static int REQUEST_SIGN = 5;
    private final static int REQUEST_SELECT_WAREHOURSE = 6;//选择仓库入口
    private final static int REQUEST_SELECT_BUYER = 7;
    private final static int REQUEST_EDIT_METARIAL_INFO = 8;

    /**
     * Shared by every launch method and overwritten on each call.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Submission requires this to be non-null with isResultCode true.
     */
    AddSignResultBean resultBean;//添加签名返回对象
    /**
     * File of the latest accepted signature. The previous file is deleted when a new one arrives.
     */
    File signPath;
    String remark;
    SupplierListBean prividerBean;//选中供应商对象
    DirectEntryWareHourseBean.BodyBean.UserListBean buyerBean;//选中采购员对象
    MaterielListBean materielListBean;
    /**
     * Display text for the form header, keyed "privider", "buyer", "warehourse", "remark" and
     * "sign", handed to the adapter by reference.
     */
    private Map<String, String> warehoursingInfo;
    /**
     * The chosen materials, shared with the adapter through setDate, summed by changeTotal and
     * sent on commit.
     */
    private List<MaterielListBean> listMaterailBean;
    /**
     * Read from preferences in onCreateView; -1 when the key is absent.
     */
    private int gid=0;
    private WarehouseListMainBean mWarehouseListMainBean; //仓库列表bean
    /**
     * Set on any activity result, even a cancelled one.
     */
    private boolean haschange;//判断是否改变

    /**
     * Last picker positions, -1 for none. They are passed back to the picker so it can preselect
     * them.
     */
    private int mSelectcampus = -1;
    private int mSelectCanteen = -1;
    private int mSelectTeam = -1;
    /**
     * Two-level tree of house and warehouse nodes, rebuilt by againComData each time the picker
     * opens.
     */
    private List<TeamBean> mWareHourseList = new ArrayList<TeamBean>();
    private ArrayList<String> mTitleList = new ArrayList<String>();
    /**
     * 0 means no warehouse is chosen yet; addGoods and checkData both block on that.
     */
    private int mWarehourse_id; //代表选择下的仓库id
    private int mHourse_id; //代表仓的id
    /**
     * Lets hideDialog do nothing when no picker is shown.
     */
    private boolean isShowDialog;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private MultipleChoiceDialogFragment newFragment;
    /**
     * Set while merging an added material into an existing row and reset after each result.
     */
    private boolean hasExit;
    /**
     * 1 makes commit send the buyer's uid; any other value sends the buyer's id.
     */
    private int buyType;

    public boolean isHaschange() {
        return haschange;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = setRootView(R.layout.fragment_buy_warehoursing, container);
        ButterKnife.inject(this, view);
        // Paired with unregister in onDestroyView; the two subscribers below run on the main
        // thread.
        EventBus.getDefault().register(this);
        managerAdapter = new WareHoursingManagerAdapter(mContext, Constant.DIRECT_WAREHOURSING,this);
        // Must come before initData, whose warehouse query uses gid.
        gid = PreferenceHelper.readInt(mContext,"warehoursing_group_list",-1);
        fragmentManager = getChildFragmentManager();
        // initData must run before initRecycleView, which passes the map and list to the adapter;
        // in the other order the adapter would get nulls.
        initData();
        initRecycleView();
        return view;
    }
    private void initData() {
        warehoursingInfo = new HashMap<String, String>();
        listMaterailBean = new ArrayList<MaterielListBean>();
        // Each createPresenter call builds a new presenter. The loaded tree comes back through
        // setWarehouseData.
        createPresenter().getWarehouseData("https://api.warehouse.example/corbie/swan/app/warehouse/entry/query_aggr",gid);
    }

    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        rvWarehourseManager.setLayoutManager(layoutManager);
        rvWarehourseManager.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rvWarehourseManager.setAdapter(managerAdapter);
        // The adapter holds these same objects, so later in-place edits show after
        // notifyDataSetChanged.
        managerAdapter.setDate(listMaterailBean,warehoursingInfo);
        managerAdapter.notifyDataSetChanged();
    }
    @Override
    public void clickPrivider() {
        intent = new Intent(mContext, SelectBuyPrivideActivity.class);
        intent.putExtra("select_privider_tag",String.valueOf(2));
        startActivityForResult(intent, REQUEST_SELECT_PRIVIDER);
    }

    @Override
    public void clickBuyer() {
        intent = new Intent(mContext, SelectBuyerActivity.class);
        intent.putExtra("select_buyer_tag",String.valueOf(2));
        startActivityForResult(intent, REQUEST_SELECT_BUYER);
    }

    @Override
    public void clickWarehourse() {
        // The supplier is checked first; without one the picker never opens.
        if (prividerBean==null){
            MyToast.makeText(mContext, R.string.please_select_privider, 500).show();
            return;
        }
        List<HouseBean> house_list = mWarehouseListMainBean == null ? null : mWarehouseListMainBean.house_list;
        // Also covers a query that has not returned yet, because mWarehouseListMainBean stays null
        // until setWarehouseData.
        if (mWarehouseListMainBean == null || (house_list == null || house_list.size() == 0)) {
            MyToast.makeText(mContext, R.string.warehourse_inexistence, 500).show();
            return;
        }
        againComData(house_list);
        mTitleList.clear();
        // One title per picker level, house then warehouse.
        mTitleList.add("仓");
        mTitleList.add("库");
        // The third level is passed as -1, and the last house and warehouse positions preselect
        // the picker.
        showDialog(mWareHourseList, mTitleList, mSelectcampus, mSelectCanteen, -1);
    }

    /**
     * 遍历
     *
     * @param dataList
     */
    private void againComData(List<HouseBean> dataList) {
        // Each HouseBean becomes a top node. Only children with type 1 are kept under it; for
        // example, children of types 1, 2, 1 give two nodes. A house with an empty list gets no
        // child list set. bean.list must be non-null.
        mWareHourseList.clear();
        if (dataList != null && dataList.size() != 0) {
            for (HouseBean bean : dataList) {
                TeamBean teamBean = new TeamBean();
                teamBean.setId(bean.id);
                teamBean.setName(bean.name);
                if (bean.list.size() > 0) {
                    List<TeamBean> canteen_list = new ArrayList<TeamBean>();
                    for (WarehouseBean subBean : bean.list) {
                        if (subBean.type == 1) {
                            TeamBean teamBean1 = new TeamBean();
                            teamBean1.setId(subBean.id);
                            teamBean1.setName(subBean.name);
                            canteen_list.add(teamBean1);
                        }
                    }
                    teamBean.setCanteen_list(canteen_list);
                }
                mWareHourseList.add(teamBean);
            }
        }
    }

    private void showDialog(List<TeamBean> dataList, ArrayList<String> titleList, int selectcampus, int selectCanteen, int selectTeam) {
        // The flag and both containers are set first so hideDialog and the fl_bg overlay can close
        // the picker.
        isShowDialog = true;
        flContain.setVisibility(View.VISIBLE);
        flBg.setVisibility(View.VISIBLE);
        // The picker and its arguments are built only when none exists. hideDialog nulls it, so
        // each new opening after a hide is built from the current tree.
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            // The cast needs an ArrayList; mWareHourseList is one.
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            bundle.putInt("set_title_state", 0);
            bundle.putString("set_title", getResources().getString(R.string.select_warehourse));

            bundle.putStringArrayList("set_init_title", titleList);
            newFragment.setArguments(bundle);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_contain, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }
    }

    @Override
    public void clickGoodsItem(View v, int p) {
        intent = new Intent(mContext, GoodsInfoActivity.class);
        bundle = new Bundle();
        //进入物料编辑页面
        if (listMaterailBean.size() > p) {
            bundle.putInt("object_type", 2);
            bundle.putParcelable("goods_info", listMaterailBean.get(p));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_EDIT_METARIAL_INFO);
        } else {
            MyToast.makeText(getActivity(), "数据错误", 500).show();
        }

    }

    @Override
    public void clickRemark(String id) {
        intent = new Intent(mContext, AddRemarkActivity.class);
        bundle = new Bundle();
        // A null id is sent as an empty string.
        bundle.putString("remark_flag", id == null ? "" : id);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_REMARKS);
    }

    @Override
    public void clicksign() {
        intent = new Intent(mContext, AddSignActivity.class);
        startActivityForResult(intent, REQUEST_SIGN);
    }

    @Override
    public void addGoods() {
        // Blocks until onItemClick has picked a warehouse.
        if (mWarehourse_id == 0) {
            MyToast.makeText(mContext, "请先选择仓库", 500).show();
            return;
        }

        intent = new Intent(mContext, EditGoodsActivity.class);
        bundle = new Bundle();
        // The warehouse id goes as a string and the house id as an int.
        bundle.putString("select_warehourse_tag", String.valueOf(mWarehourse_id));
        bundle.putInt("select_warehourse_id", mHourse_id);
        //1为可以 0为不行
        bundle.putInt("is_transform", 0); //代表直接加工单不能转换
        bundle.putInt("is_processed", 0);    //是否是加工单 是就是1 不是就是0 或者其他
        bundle.putInt("stock_count", -1);
        // The current list is passed so the editor sees what is already chosen.
        bundle.putParcelableArrayList("select_metariel_tag",(ArrayList<? extends Parcelable>)listMaterailBean);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_ADD_GOODS);

    }

    @Override
    public void clickBuy() {
        // Assumes the host activity is a CreateWareHoursingActivity; any other host fails this
        // cast.
        CreateWareHoursingActivity activity = (CreateWareHoursingActivity) getActivity();
        activity.setBuyWarehouring();
    }

    @Override
    public void clickPO() {

    }

    @Override
    public void clickDirect() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before the result code check, so a cancelled screen also counts as a change.
        this.haschange = true;
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_SELECT_PRIVIDER:
                // The supplier also goes into the map so the header shows its name.
                prividerBean = data.getExtras().< SupplierListBean > getParcelable("part_privider");
                if (prividerBean != null){
                    warehoursingInfo.put("privider", prividerBean.getName());
                    managerAdapter.notifyDataSetChanged();
                }
                break;
            // An existing row matches by type_id and id. A returned entry_num of 0 removes it;
            // otherwise price and count are copied over. Example: the list holds type 3 / id 10
            // and the editor returns that pair with 0, so the row is dropped; it returns type 3 /
            // id 11 with 2, so a new row is added.
            case REQUEST_ADD_GOODS:
                materielListBean = data.getExtras().<MaterielListBean>getParcelable("goods_info");
                String typeId = data.getExtras().getString("list_type");
                // The merge runs only when list_type is present. Without it hasExit stays false,
                // and any item with a count above 0 is appended. A non-numeric list_type makes
                // Integer.valueOf throw.
                if (!TextUtils.isEmpty(typeId)){
                    for (Iterator<MaterielListBean> iterator = listMaterailBean.iterator(); iterator.hasNext(); ) {
                        MaterielListBean listBean = iterator.next();
                        if (listBean.getType_id()==Integer.valueOf(typeId)&&listBean.getId() == materielListBean.getId()){
                            hasExit = true;
                            if (materielListBean.getEntry_num() == 0) {
                                iterator.remove();
                            }else {
                                listBean.setReference_price(materielListBean.getUnit_price());
                                listBean.setEntry_num(materielListBean.getEntry_num());
                                listBean.setEntry_price(materielListBean.getEntry_price());
                            }
                        }
                    }
                }

                // Appended only when no row matched, so a pair never appears twice.
                if (!hasExit&&null!=materielListBean&&materielListBean.getEntry_num()>0) {
                    materielListBean.setReference_price(materielListBean.getUnit_price());
                    listMaterailBean.add(materielListBean);
                }
                // Cleared so the next added item starts unmatched.
                hasExit = false;
                changeTotal();
                managerAdapter.setDate(listMaterailBean, warehoursingInfo);
                managerAdapter.notifyDataSetChanged();

                break;
            case REQUEST_REMARKS:
                remark = data.getStringExtra("remark_flag");
                warehoursingInfo.put("remark", remark);
                managerAdapter.notifyDataSetChanged();
                break;
            case REQUEST_SIGN:
                resultBean = data.getExtras().< AddSignResultBean > getParcelable("save_path");
                // Only a successful signature is taken. The old file is deleted first, so only the
                // latest stays on disk.
                if (resultBean != null && resultBean.isResultCode()) {
                    if (signPath != null && signPath.exists()) {
                        signPath.delete();
                    }
                    signPath = resultBean.getSavePath();
                    LogUtil.e("获取路径为：" + signPath.getAbsolutePath());

                    // The map gets only a marker string; the file itself stays in resultBean for
                    // commit.
                    warehoursingInfo.put("sign", getResources().getString(R.string.has_sign));
                    managerAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_SELECT_BUYER:
                // The buyer comes back under the "part_privider" key too. A missing object_type
                // gives -1, so commit then uses getId.
                buyerBean = data.getExtras().< DirectEntryWareHourseBean.BodyBean.UserListBean > getParcelable("part_privider");
                buyType = data.getExtras().getInt("object_type",-1);
                if (null != buyerBean) {
                    // Name and phone are joined with no separator.
                    warehoursingInfo.put("buyer", buyerBean.getName() + buyerBean.getPhone());
                    managerAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_EDIT_METARIAL_INFO:
                // Type "1" updates the matching row's count, price, dates and total, or removes it
                // when the count is 0. Any other numeric type removes the match. A non-numeric
                // value makes Integer.valueOf throw.
                String type = data.getExtras().getString("edit_material_type");
                if (!TextUtils.isEmpty(type)){
                    MaterielListBean bean = data.getExtras().getParcelable("goods_info");
                    // 1 表示修改物料信息，其他值表示删除该物料
                    if (Integer.valueOf(type)==1){
                        if (bean!=null){
                            for (Iterator<MaterielListBean> iterator = listMaterailBean.iterator(); iterator.hasNext(); ) {
                                MaterielListBean listBean = iterator.next();
                                if (listBean.getType_id()==bean.getType_id()&&listBean.getId() == bean.getId()){
                                    if (bean.getEntry_num() == 0) {
                                        iterator.remove();
                                    }else {
                                        listBean.setEntry_num(bean.getEntry_num());
                                        listBean.setEntry_price(bean.getEntry_price());
                                        listBean.setExpire_date(bean.getExpire_date());
                                        listBean.setProduction_date(bean.getProduction_date());
                                        listBean.setTotal(bean.getTotal());
                                    }
                                }
                            }
                        }
                    }else {
                        if (bean!=null){
                            for (Iterator<MaterielListBean> iterator = listMaterailBean.iterator(); iterator.hasNext(); ) {
                                MaterielListBean listBean = iterator.next();
                                if (listBean.getType_id()==bean.getType_id()&&listBean.getId() == bean.getId()){
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // The total and the list refresh only when a type was returned.
                    changeTotal();
                    managerAdapter.setDate(listMaterailBean, warehoursingInfo);
                    managerAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    /**
     * Sums entry_num × entry_price in int; for example, 2 × 350 plus 3 × 100 gives 1000, passed to
     * the formatter. A large enough sum overflows int and wraps.
     */
    private void changeTotal() {
        int total = 0;
        for (MaterielListBean temp : listMaterailBean) {
            int price = temp.getEntry_price();
            total += temp.getEntry_num() * price;
        }
        tvTotal.setText(getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(total)));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPrividerThread(PrividerEvent prividerEvent) {
        // Only tag 2 is taken. It has the same effect as the supplier activity result.
        if (prividerEvent.getTag() == 2) {
            warehoursingInfo.put("privider",prividerEvent.getPrividerBean().getName());
            prividerBean = prividerEvent.getPrividerBean();
            managerAdapter.notifyDataSetChanged();
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBuyerthread(BuyerEvent buyerEvent){
        // Tag 0 makes commit use uid, and tag 1 makes it use id. Other tags leave buyType as it
        // was.
        if(buyerEvent.getTag() == 0){
            buyType = 1;
        }else if (buyerEvent.getTag() == 1){
            buyType = 2;
        }
        // A null bean still clears the chosen buyer, but the header text keeps the old one.
        buyerBean = buyerEvent.getUserListBean();
        if (null != buyerBean) {
            warehoursingInfo.put("buyer", buyerBean.getName() + buyerBean.getPhone());
            managerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.fl_bg, R.id.bt_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the overlay closes the picker.
            case R.id.fl_bg:
                hideDialog();
                break;
            case R.id.bt_commit:
                // checkData has already ensured that buyerBean, prividerBean and resultBean are
                // non-null.
                if (checkData()) {
                    int buyId;
                    if (buyType == 1){
                        buyId= buyerBean.getUid();
                    }else {
                        buyId = buyerBean.getId();
                    }
                    // The remark may be null when none was added. The outcome comes back through
                    // setCommitResult or onFailed.
                    createPresenter().commitDirectWareHoursingInfo(gid,Constant.DIRECT_WAREHOURSING,null,
                            mWarehourse_id,prividerBean.getId(),buyId,buyerBean.getPhone(),
                            remark,listMaterailBean,resultBean.getSavePath());
                }
                break;
        }
    }

    /**
     * Checks run in order: supplier, warehouse, buyer, materials, then signature. The first
     * failure shows its message and returns false. The remark is optional.
     */
    private boolean checkData(){
        if (prividerBean==null){
            MyToast.makeText(mContext, R.string.please_select_privider, 500).show();
            return  false;
        }
        if (mWarehourse_id==0){
            MyToast.makeText(mContext, R.string.please_select_warehouese, 500).show();
            return  false;
        }
        if (buyerBean==null){
            MyToast.makeText(mContext, R.string.please_select_buyer, 500).show();
            return false;
        }
        if (listMaterailBean.isEmpty()){
            MyToast.makeText(mContext, R.string.please_add_materail, 500).show();
            return false;
        }
        if (resultBean == null||!resultBean.isResultCode()) {
            MyToast.makeText(mContext, R.string.please_add_sign, 500).show();
            return false;
        }
        return  true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled, then event delivery stops.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setCommitResult(String result) {
        // On success the host gets RESULT_OK and is closed.
        loadingView.showContent();
        MyToast.makeText(mContext,R.string.direct_warehoursing_success,500).show();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String message, int code) {
        // The server message is shown with LENGTH_SHORT as the duration.
        loadingView.showContent();
        MyToast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    @NonNull
    public DirectWareHoursingPresenter createPresenter() {
        return new DirectWareHoursingPresenter(getActivity(),this);
    }

    @Override
    public void setWarehouseData(WarehouseListMainBean listmain) {
        // Stored for clickWarehourse; until it arrives, the picker reports that no warehouse
        // exists.
        mWarehouseListMainBean = listmain;
    }

    @Override
    public void onItemClick(int oneSelectPosition, int twoSelectPosition, int threeSelectPosition) {
        mSelectcampus = oneSelectPosition;
        mSelectCanteen = twoSelectPosition;
        // Both levels must be chosen. For example, (0, 1) takes the first house's id and its
        // second warehouse's id. The ids are stored even when the name is empty; only the header
        // text is skipped.
        if (oneSelectPosition != -1 && twoSelectPosition != -1) {
            String house_name = mWareHourseList.get(oneSelectPosition).getName();
            String wareHourse_name = mWareHourseList.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getName();
            mHourse_id = mWareHourseList.get(oneSelectPosition).getId();
            mWarehourse_id = mWareHourseList.get(oneSelectPosition).getCanteen_list().get(twoSelectPosition).getId();
            if (TextUtils.isEmpty(wareHourse_name)) {
                MyToast.makeText(getActivity(), "服务器数据异常，仓库名称找不着了", 500).show();
            } else {
                warehoursingInfo.put("warehourse",house_name + wareHourse_name);
            }
            managerAdapter.setDate(listMaterailBean, warehoursingInfo);
            managerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        hideDialog();
    }
    /**
     * Removes and nulls the picker so the next showDialog rebuilds it. Repeat calls do nothing
     * because of isShowDialog.
     */
    public void hideDialog() {
        if (isShowDialog) {
            flBg.setVisibility(View.GONE);
            flContain.setVisibility(View.GONE);
            if (newFragment != null) {
                fragmentManager.beginTransaction().remove(newFragment).commit();
                newFragment = null;
            }
            isShowDialog = false;
        }
    }
}
