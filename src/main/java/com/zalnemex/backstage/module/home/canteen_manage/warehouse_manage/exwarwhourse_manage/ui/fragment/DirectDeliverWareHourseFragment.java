/*
 * Drives a form that builds a delivery record from a picking group (campus, canteen, team), a
 * warehouse, a requisition, a provider, a buyer, a goods list, a remark and a signature, then
 * submits it. Choices come back through onActivityResult, EventBus events and the child
 * MultipleChoiceDialogFragment's onItemClick. Each one stores its value in a field and a text
 * label in warehoursingInfo, which the adapter shows together with the goods list mDataBean.
 * SelectMaterailGroupPresenterImpl loads group and warehouse data, submits the record and answers
 * through the view callbacks. Steps depend on each other: goods need a requisition, a requisition
 * needs a warehouse, a warehouse needs a full group, and every dialog pick clears the requisition
 * and goods.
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.HouseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.TeamBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WareHouseInfo;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.WarehouseBean;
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.DirectEntryWareHourseBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.SupplierListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.event.BuyerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.direct_warehoursing.ui.activity.SelectBuyerActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.PrividerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddRemarkActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddSignActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.SelectBuyPrivideActivity;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectDeliverWareHourseFragment extends BaseFragment implements EXWareHourseManagerAdapter.WareHoursingClickListener, DirectDeliverWareHourseView, MultipleChoiceDialogFragment.OnItemClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so each must
     * stay distinct.
     */
    private static final int REQUEST_SELECT_PRIVIDER = 1;
    private static final int REQUEST_SELECT_REQUESTION = 2;
    private static final int REQUEST_ADD_GOODS = 3;
    private static final int REQUEST_REMARKS = 4;
    private static final int REQUEST_SIGN = 5;
    private static final int REQUEST_SELECT_BUYER = 6;
    private static final int REQUEST_SELECT_WAREHOURSE = 7;
    private static final int REQUEST_EDIT_METARIAL_INFO = 8;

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
    @InjectView(R.id.loading_view)
    AloadingView loadingView;

    /**
     * True once any requisition choice has come back, including the no-requisition choice; every
     * dialog pick resets it. addGoods and checkValidity both require it.
     */
    private boolean selectRequestion;
    private EXWareHourseManagerAdapter managerAdapter;
    /**
     * Labels the adapter displays, keyed privider, requestion, remark, sign, buyer, warehourse and
     * team.
     */
    private Map<String, String> warehoursingInfo;
    /**
     * Current goods rows; a chosen requisition can replace this list object, so the adapter has to
     * be given the reference again afterwards.
     */
    private List<EXMaterielListBean> mDataBean;
    private SupplierListBean prividerBean;
    private BuyerRequestBean requestBean;
    DirectEntryWareHourseBean.BodyBean.UserListBean buyerBean;
    private String remark;
    private Bundle bundle;
    private AddSignResultBean resultBean;
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private boolean isShowDialog;
    private SelectMaterailGroupPresenterImpl selectTeamPresent;
    /**
     * Group tree from the presenter; it stays null until a non-empty load, and that null is what
     * makes clickMaterail request data instead of opening the dialog.
     */
    private List<TeamBean> mTeamList;
    /**
     * Indices into mTeamList, into its canteen list and into that canteen's team list; -1 means
     * not chosen.
     */
    private int mSelectcampus = -1;
    private int mSelectCanteen = -1;
    private int mSelectTeam = -1;
    /**
     * Index of the chosen warehouse in mWareHourseList, -1 when none; it is reset whenever the
     * group changes.
     */
    private int mSelectWareHourseCampus = -1;
    private ArrayList<String> mTitleList = new ArrayList<>();
    /**
     * True while the dialog is choosing a warehouse rather than a group, which tells onItemClick
     * how to read its indices.
     */
    private boolean isClickSelectWareHourse;
    /**
     * Sub-warehouses of the selected canteen's house, wrapped as TeamBean so the same dialog can
     * list them; againComData rebuilds it.
     */
    private List<TeamBean> mWareHourseList = new ArrayList<>();
    private WarehouseListMainBean mWarehouseListMainBean;
    private Intent intent;
    private boolean hasChange;
    private MultipleChoiceDialogFragment newFragment;
    /**
     * Decides which buyer id commitData sends: 1 sends the buyer's uid, any other value its id.
     */
    private int buyType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setRootView(R.layout.fragment_buy_warehoursing, container);
        // Injection has to come before any code that touches the view fields.
        ButterKnife.inject(this, view);
        // Paired with the unregister in onDestroyView; the two handlers below run on the main
        // thread.
        EventBus.getDefault().register(this);
        fragmentManager = getChildFragmentManager();
        managerAdapter = new EXWareHourseManagerAdapter(mContext, 1, this);
        // initData must run before initRecycleView, which hands the list and map that initData
        // creates to the adapter.
        initData();
        initRecycleView();
        return view;
    }

    private void initRecycleView() {
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        rvWarehourseManager.setLayoutManager(layoutManager);
        rvWarehourseManager.addItemDecoration(new DividerItemDecoration(mContext, 1));
        rvWarehourseManager.setAdapter(managerAdapter);
        managerAdapter.setDate(mDataBean, warehoursingInfo);
        managerAdapter.notifyDataSetChanged();
        // The presenter is created and attached last, so its results come back through setData,
        // setWarehouseData and the other view callbacks of this fragment.
        selectTeamPresent = new SelectMaterailGroupPresenterImpl(mContext);
        selectTeamPresent.attachView(this);
    }

    private void initData() {
        mDataBean = new ArrayList<>();
        warehoursingInfo = new HashMap<>();
        // gid stays -1 when no group id was stored, and clickMaterail then shows a toast instead
        // of making a request.
        gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);
    }

    @Override
    public void clickMaterail() {
        // With no cached tree, a request is made and setData opens the dialog once data arrives.
        // With a cached tree, the dialog opens at once with the previous picks preselected.
        if (mTeamList == null) {
            if (gid != -1) {
                selectTeamPresent.getAllData(gid, 1, 1);
            } else {
                MyToast.makeText(mContext, R.string.group_info_inexistence, 500).show();
            }
        } else {
            // The dialog gets three fixed level titles, one per level of the tree.
            mTitleList.clear();
            mTitleList.add("校区");
            mTitleList.add("食堂");
            mTitleList.add("班组");
            showDialog(mTeamList, mTitleList, mSelectcampus, mSelectCanteen, mSelectTeam, getResources().getString(R.string.please_select_picking_group));
        }
    }

    @Override
    public void clickWarehourse() {
        // A warehouse can only be picked once campus, canteen and team are all chosen.
        if (mSelectcampus != -1 && mSelectCanteen != -1 && mSelectTeam != -1) {
            // Set before the possible fetch so that the next onItemClick is read as a warehouse
            // pick.
            isClickSelectWareHourse = true;
            if (mWarehouseListMainBean == null) {
                selectTeamPresent.getWarehouseData("https://api.warehouse.example/corbie/swan/app/warehouse/entry/query_aggr", gid);
            } else {
                List<HouseBean> house_list = mWarehouseListMainBean.house_list;
                if (mWarehouseListMainBean != null && house_list != null && house_list.size() != 0) {
                    // againComData keeps only the house whose id equals the selected canteen's
                    // house id. The dialog then gets that canteen's house name as its single title
                    // and -1 for all three preselections.
                    againComData(house_list);
                    mTitleList.clear();
                    mTitleList.add(mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getHouse_name());
                    showDialog(mWareHourseList, mTitleList, -1, -1, -1, getResources().getString(R.string.please_select_warehouese));
                } else {
                    MyToast.makeText(mContext, R.string.warehourse_inexistence, 500).show();
                }
            }
        } else {
            MyToast.makeText(mContext, R.string.please_select_picking_group, 500).show();
        }
    }

    @Override
    public void clickPO() {
        if (mSelectcampus != -1 && mSelectCanteen != -1 && mSelectTeam != -1) {
            // The requisition lookup is sent the team id and the warehouse id, so both must
            // already be chosen.
            if (mSelectWareHourseCampus == -1) {
                MyToast.makeText(mContext, R.string.please_select_warehouese, 500).show();
                return;
            }
            intent = new Intent(mContext, SelectBuyerRequestionActivity.class);
            bundle = new Bundle();
            bundle.putInt("select_team", mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getTeam_list().get(mSelectTeam).getId());
            bundle.putInt("object_type", 2);
            bundle.putInt("warehouse_id", mWareHourseList.get(mSelectWareHourseCampus).getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_SELECT_REQUESTION);
        } else {
            MyToast.makeText(mContext, R.string.please_select_picking_group, 500).show();
        }
    }

    @Override
    public void clickPrivider() {
        intent = new Intent(mContext, SelectBuyPrivideActivity.class);
        intent.putExtra("select_privider_tag", String.valueOf(2));
        startActivityForResult(intent, REQUEST_SELECT_PRIVIDER);
    }


    @Override
    public void clickBuyer() {
        intent = new Intent(mContext, SelectBuyerActivity.class);
        intent.putExtra("select_buyer_tag", String.valueOf(2));
        startActivityForResult(intent, REQUEST_SELECT_BUYER);
    }

    @Override
    public void addGoods() {
        if (mSelectcampus != -1 && mSelectCanteen != -1 && mSelectTeam != -1) {
            if (mSelectWareHourseCampus == -1) {
                MyToast.makeText(mContext, R.string.please_select_warehouese, 500).show();
            } else {
                // Goods can only be edited after a requisition choice; checkPrividerAndPO repeats
                // that test and adds a campus test.
                if (!selectRequestion) {
                    showToast(getResources().getString(R.string.please_select_po));
                } else {
                    intent = new Intent(mContext, EXWarehourseEditGoodsActivity.class);
                    bundle = new Bundle();
                    if (checkPrividerAndPO()) {
                        bundle.putInt("select_warehourse_id", mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getHouse_id());
                        bundle.putString("select_warehourse_tag", String.valueOf(mWareHourseList.get(mSelectWareHourseCampus).getId()));
                        // Each current row is copied into a MaterielListBean so the editor sees
                        // what is already listed: materiel id becomes id, count becomes entry_num
                        // and product data becomes production_date.
                        List<MaterielListBean> teampListBean = new ArrayList<>();
                        for (EXMaterielListBean bean : mDataBean) {
                            MaterielListBean tempBean = new MaterielListBean();
                            tempBean.setType_id(bean.getType_id());
                            tempBean.setId(bean.getMateriel_id());
                            tempBean.setEntry_num(bean.getCount());
                            tempBean.setEntry_price(bean.getEntry_price());
                            tempBean.setDeliver_price(bean.getDeliver_price());
                            tempBean.setProduction_date(bean.getProduct_data());
                            tempBean.setUnit_price(bean.getUnit_price());
                            teampListBean.add(tempBean);
                        }
                        bundle.putInt("edit_material_type", 0);
                        bundle.putInt("is_transform", 1);
                        bundle.putInt("is_processed", -1);
                        bundle.putInt("stock_count", 0);
                        // The cast holds because teampListBean was created as an ArrayList.
                        bundle.putParcelableArrayList("select_metariel_tag", (ArrayList<? extends Parcelable>) teampListBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_ADD_GOODS);
                    }
                }
            }
        } else {
            MyToast.makeText(mContext, R.string.please_select_picking_group, 500).show();
        }
    }

    @Override
    public void clickRemark(String remark) {
        intent = new Intent(mContext, AddRemarkActivity.class);
        bundle = new Bundle();
        // A null remark is sent as an empty string.
        bundle.putString("remark_flag", remark == null ? "" : remark);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_REMARKS);
    }

    @Override
    public void clicksign() {
        intent = new Intent(mContext, AddSignActivity.class);
        startActivityForResult(intent, REQUEST_SIGN);
    }

    @Override
    public void clickGoodsItem(View view, int position) {
        intent = new Intent(mContext, EXGoodsInfoActivity.class);
        bundle = new Bundle();
        // A position at or past the end of mDataBean gets an error toast instead of a lookup.
        if (position < mDataBean.size()) {
            bundle.putParcelable("goods_info", mDataBean.get(position));
            bundle.putInt("edit_material_type", 2);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_EDIT_METARIAL_INFO);
        } else {
            MyToast.makeText(mContext, R.string.goods_data_error, 500).show();
        }
    }

    /**
     * Despite its name, this tests only the campus index and the requisition flag, not the
     * provider.
     */
    private boolean checkPrividerAndPO() {
        if (mSelectcampus == -1 || !selectRequestion) {
            MyToast.makeText(getActivity(), R.string.please_select_requestiion, 300).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing, hasChange included. Any RESULT_OK marks the form
        // changed, even when the returned data leads to no update.
        if (resultCode == Activity.RESULT_OK) {
            hasChange = true;
            switch (requestCode) {
                case REQUEST_SELECT_PRIVIDER:
                    prividerBean = data.getExtras().getParcelable("part_privider");
                    if (prividerBean != null) {
                        warehoursingInfo.put("privider", prividerBean.getName());
                    }
                    break;
                case REQUEST_SELECT_REQUESTION:
                    String tag = data.getStringExtra("select_requestion_tag");
                    // A tag of -1 is the no-requisition choice. It still counts as selected, but
                    // no request bean is kept and the goods list is left as it is, so commitData
                    // sends apply_no as null.
                    if (Integer.valueOf(tag) == -1) {
                        selectRequestion = true;
                        requestBean = null;
                        warehoursingInfo.put("requestion", "无请购单");
                        managerAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        selectRequestion = true;
                        requestBean = data.getExtras().getParcelable("part_warehourse");
                        if (requestBean != null) {
                            warehoursingInfo.put("requestion", requestBean.getApply_no());
                            // The requisition's materials replace the goods list. Each row takes
                            // its unit price as delivery price and -1 as entry price; a unit price
                            // of 320 therefore counts as 320 per unit in changeTotal.
                            mDataBean = requestBean.getMateriel_list();
                            if (mDataBean == null) {
                                mDataBean = new ArrayList<>();
                            }
                            if (mDataBean != null && mDataBean.size() > 0) {
                                for (EXMaterielListBean tempBean : mDataBean) {
                                    tempBean.setDeliver_price(tempBean.getUnit_price());
                                    tempBean.setEntry_price(-1);
                                }
                            }
                        }
                    }
                    break;
                case REQUEST_REMARKS:
                    remark = data.getStringExtra("remark_flag");
                    warehoursingInfo.put("remark", remark);
                    break;
                case REQUEST_SIGN:
                    resultBean = data.getExtras().getParcelable("save_path");
                    // The sign label is set only when the save reported success, the same
                    // condition checkValidity tests.
                    if (resultBean != null && resultBean.isResultCode()) {
                        warehoursingInfo.put("sign", "已签名");
                    }
                    break;

                case REQUEST_ADD_GOODS:
                    EXMaterielListBean addMaterielListBean = data.getExtras().getParcelable("goods_info");
                    // list_type carries the type id as a string. A returned item matches a row
                    // only when both type id and materiel id are equal.
                    String typeId = data.getExtras().getString("list_type");
                    boolean hasExit = false;
                    if (!TextUtils.isEmpty(typeId) && addMaterielListBean != null) {
                        Iterator<EXMaterielListBean> iterator = mDataBean.iterator();
                        while (iterator.hasNext()) {
                            EXMaterielListBean next = iterator.next();
                            if (next.getType_id() == Integer.valueOf(typeId) && next.getMateriel_id() == addMaterielListBean.getMateriel_id()) {
                                hasExit = true;
                                // A returned count of 0 deletes the matching row. hasExit is still
                                // set, so the item is not appended below. Any other count
                                // overwrites the row's prices, count, bar code, product data and
                                // balance in place.
                                if (addMaterielListBean.getCount() == 0) {
                                    iterator.remove();
                                    continue;
                                } else {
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
                    // An unmatched item is appended unless its count is 0; an empty list_type
                    // skips matching altogether. Example: with a row (type 3, id 17, count 5), a
                    // return of (3, 17, 0) removes it, (3, 17, 8) sets its count to 8, and (3, 18,
                    // 2) adds a new row.
                    if (!hasExit) {
                        if (addMaterielListBean != null) {
                            if (addMaterielListBean.getCount() != 0) {
                                mDataBean.add(addMaterielListBean);
                            }
                        }
                    }
                    break;
                case REQUEST_SELECT_BUYER:
                    buyerBean = data.getExtras().getParcelable("part_privider");
                    // A missing object_type leaves buyType at -1, so commitData would send the
                    // buyer's id rather than uid.
                    buyType = data.getExtras().getInt("object_type", -1);
                    if (buyerBean != null) {
                        // The label is the buyer's name directly followed by the phone number.
                        warehoursingInfo.put("buyer", buyerBean.getName() + buyerBean.getPhone());
                        managerAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_EDIT_METARIAL_INFO:
                    String type = data.getExtras().getString("edit_material_type");
                    if (!TextUtils.isEmpty(type)) {
                        // Matching here uses the returned bean's own type id rather than a
                        // separate extra; a null bean or an empty type string changes nothing.
                        EXMaterielListBean bean = data.getExtras().getParcelable("goods_info");
                        // type 1 updates the item, any other type removes it
                        if (Integer.valueOf(type) == 1) {
                            if (bean != null) {
                                Iterator<EXMaterielListBean> iterator = mDataBean.iterator();
                                while (iterator.hasNext()) {
                                    EXMaterielListBean next = iterator.next();
                                    if (next.getType_id() == bean.getType_id() && next.getMateriel_id() == bean.getMateriel_id()) {
                                        // Even in update mode, a count of 0 removes the row.
                                        if (bean.getCount() == 0) {
                                            iterator.remove();
                                            continue;
                                        } else {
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
                        } else {
                            if (bean != null) {
                                Iterator<EXMaterielListBean> iterator = mDataBean.iterator();
                                while (iterator.hasNext()) {
                                    EXMaterielListBean next = iterator.next();
                                    if (next.getType_id() == bean.getType_id() && next.getMateriel_id() == bean.getMateriel_id()) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
            // Whatever branch ran, the total is recomputed and the adapter is handed mDataBean
            // again, which matters after a requisition replaced the list object.
            changeTotal();
            managerAdapter.setDate(mDataBean, warehoursingInfo);
            managerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums count times delivery price over all rows as an int. The first negative delivery price
     * stops the sum and shows the no-unit-price text instead. Example: rows (count 2, price 150)
     * and (count 3, price 100) give 600 for MoneyFormatUtil.format_fen_as_yuan_two_decimal; an
     * empty list gives 0.
     */
    private void changeTotal() {
        int total = 0;
        for (EXMaterielListBean temp : mDataBean) {
            int price = temp.getDeliver_price();
            if (price < 0) {
                tvTotal.setText(getString(R.string.no_unit_price));
                return;
            } else {
                total += temp.getCount() * price;
            }
        }
        tvTotal.setText(getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(total)));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPrividerThread(PrividerEvent prividerEvent) {
        // Only events tagged 2 are taken; other provider events are ignored.
        if (prividerEvent.getTag() == 2) {
            prividerBean = prividerEvent.getPrividerBean();
            warehoursingInfo.put("privider", prividerEvent.getPrividerBean().getName());
            managerAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBuyerthread(BuyerEvent buyerEvent) {
        // Tag 0 sets buyType 1 and tag 1 sets 2. Any other tag keeps the previous buyType, yet the
        // buyer and label are still replaced.
        if (buyerEvent.getTag() == 0) {
            buyType = 1;
        } else if (buyerEvent.getTag() == 1) {
            buyType = 2;
        }
        buyerBean = buyerEvent.getUserListBean();
        warehoursingInfo.put("buyer", buyerEvent.getUserListBean().getName() + buyerEvent.getUserListBean().getPhone());
        managerAdapter.notifyDataSetChanged();
    }


    private void showDialog(List<TeamBean> dataList, ArrayList<String> titleList, int selectcampus, int selectCanteen, int selectTeam, String title) {
        // isShowDialog tells hideDialog that there is something to hide.
        isShowDialog = true;
        flContain.setVisibility(View.VISIBLE);
        flBg.setVisibility(View.VISIBLE);
        // A dialog fragment is built only when none exists. Because hideDialog removes and nulls
        // it, a dialog that was closed is rebuilt with the current list, titles and preselection.
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            bundle.putInt("select_campus", selectcampus);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectTeam);
            bundle.putInt("set_title_state", 0);
            bundle.putString("set_title", title);
            bundle.putStringArrayList("set_init_title", titleList);
            newFragment.setArguments(bundle);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_contain, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }
    }

    /**
     * Reads its indices in one of two ways. After a warehouse click, selectCampus is an index into
     * mWareHourseList and the other two are ignored; otherwise the three are campus, canteen and
     * team indices into mTeamList.
     */
    @Override
    public void onItemClick(int selectCampus, int selectCanteen, int selectteam) {
        hasChange = true;
        if (isClickSelectWareHourse) {
            isClickSelectWareHourse = false;
            mSelectWareHourseCampus = selectCampus;
            // A warehouse index of -1 leaves no warehouse chosen and the old label in place.
            if (selectCampus != -1) {
                String house_name = mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getHouse_name();
                String wareHourse_name = mWareHourseList.get(selectCampus).getName();
                if (TextUtils.isEmpty(wareHourse_name)) {
                    MyToast.makeText(getActivity(), "服务器数据异常，仓库名称找不着了", 500).show();
                } else {
                    // The warehouse label is the canteen's house name followed by the
                    // sub-warehouse name.
                    warehoursingInfo.put("warehourse", house_name + wareHourse_name);
                }
            }
        } else {
            // Changing any level of the group clears the chosen warehouse, since the warehouse
            // list comes from the selected canteen. Picking the same group again keeps it.
            if (mSelectcampus != selectCampus || mSelectCanteen != selectCanteen || mSelectTeam != selectteam) {
                warehoursingInfo.put("warehourse", "");
                mSelectWareHourseCampus = -1;
            }
            mSelectcampus = selectCampus;
            mSelectCanteen = selectCanteen;
            mSelectTeam = selectteam;

            // The team label joins the names of every chosen level, down to the deepest index that
            // is not -1.
            if (selectteam != -1) {
                warehoursingInfo.put("team", mTeamList.get(selectCampus).getName() + mTeamList.get(selectCampus).getCanteen_list().get(selectCanteen).getName()
                        + mTeamList.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().get(selectteam).getName());
            } else if (selectCanteen != -1) {
                warehoursingInfo.put("team", mTeamList.get(selectCampus).getName() + mTeamList.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
            } else if (selectCampus != -1) {
                warehoursingInfo.put("team", mTeamList.get(selectCampus).getName());
            } else {
                MyToast.makeText(mContext, R.string.current_picking_inexistence, 500).show();
            }

        }
        // Both branches end here. Any pick clears the requisition, its label and the goods, so a
        // requisition never outlives the group or warehouse it was chosen for.
        warehoursingInfo.put("requestion", "");
        selectRequestion = false;
        requestBean = null;
        if (mDataBean != null && mDataBean.size() > 0) {
            mDataBean.clear();
        }
        managerAdapter.setDate(mDataBean, warehoursingInfo);
        managerAdapter.notifyDataSetChanged();
        // With the list emptied, the total shown becomes zero.
        changeTotal();
    }

    @Override
    public void close() {
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        hideDialog();
    }

    @OnClick({R.id.bt_commit, R.id.fl_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                commitData();
                break;
            // Tapping the background overlay closes the dialog.
            case R.id.fl_bg:
                hideDialog();
                break;
        }
    }

    private void commitData() {
        if (checkValidity()) {
            // Every index here is set: checkValidity requires a team and a requisition. A
            // requisition can only come through clickPO, which needs a chosen warehouse, and every
            // dialog pick clears it again.
            int team_id = mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getTeam_list().get(mSelectTeam).getId();
            int warehourse_id = mWareHourseList.get(mSelectWareHourseCampus).getId();
            int prividerBeanId = prividerBean.getId();
            int buyerBeanId;
            if (buyType == 1) {
                buyerBeanId = buyerBean.getUid();
            } else {
                buyerBeanId = buyerBean.getId();
            }
            String buyerBeanPhone = buyerBean.getPhone();
            // apply_no stays null for the no-requisition choice.
            String apply_no = null;
            if (requestBean != null) {
                apply_no = requestBean.getApply_no();
            }
            // Each row is sent as id, entry_price, delivery_price, delivery_num and
            // production_date.
            JSONArray jsonArray = new JSONArray();
            try {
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
                e.printStackTrace();
            }
            // The signature path comes from resultBean, which checkValidity has required to be a
            // successful sign result.
            selectTeamPresent.commitDirectDeliverWareHourseData(gid, 1, 2, warehourse_id, team_id, prividerBeanId, buyerBeanId, buyerBeanPhone, apply_no, remark, jsonArray.toString(), resultBean.getSavePath());
        }
    }

    public void hideDialog() {
        // Does nothing when no dialog is shown.
        if (isShowDialog) {
            flBg.setVisibility(View.GONE);
            flContain.setVisibility(View.GONE);
            if (newFragment != null) {
                // Removing and nulling the fragment makes the next showDialog build a new one with
                // current arguments.
                fragmentManager.beginTransaction().remove(newFragment).commit();
                newFragment = null;
            }
            isShowDialog = false;
            // Clearing the flag means that a warehouse dialog closed without a pick does not make
            // the next group pick be read as a warehouse pick.
            if (isClickSelectWareHourse) {
                isClickSelectWareHourse = false;
            }
        }
    }

    @Override
    public void setCommitResult(String msg) {
        MyToast.makeText(getActivity(), R.string.commit_direct_diliver_success, 500).show();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Checks run in a fixed order, and only the first failure is toasted. true is returned only
     * when team, requisition, provider, buyer, at least one row and a successful signature are all
     * present.
     */
    public boolean checkValidity() {
        if (mSelectTeam == -1) {
            showToast(getResources().getString(R.string.please_select_picking_group));
        } else if (!selectRequestion) {
            showToast(getResources().getString(R.string.please_select_requestiion));
        } else if (prividerBean == null) {
            showToast(getResources().getString(R.string.please_select_privider));
        } else if (buyerBean == null) {
            showToast(getResources().getString(R.string.please_select_buyer));
        } else if (mDataBean == null || mDataBean.size() <= 0) {
            showToast(getResources().getString(R.string.please_add_materail));
        } else if (resultBean == null || !resultBean.isResultCode()) {
            showToast(getResources().getString(R.string.please_add_sign));
        } else {
            return true;
        }

        return false;
    }

    @Override
    public void setData(final List<TeamBean> dataList) {
        // Runs on the UI thread because it touches views and opens a child fragment.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showContent();
                // A non-empty list is cached and the group dialog opened. An empty list gives a
                // toast, and null gives a network toast. In both of those cases mTeamList keeps
                // its old value, so while it is null the next click asks again.
                if (dataList != null && dataList.size() != 0) {
                    mTeamList = dataList;
                    mTitleList.clear();
                    mTitleList.add("校区");
                    mTitleList.add("食堂");
                    mTitleList.add("班组");
                    showDialog(dataList, mTitleList, mSelectcampus, mSelectCanteen, mSelectTeam, getResources().getString(R.string.please_select_picking_group));
                } else if (dataList != null) {
                    if (dataList.size() == 0) {
                        MyToast.makeText(mContext, R.string.current_picking_inexistence, 500).show();
                    }
                } else {
                    MyToast.makeText(mContext, R.string.please_check_network_connection, 500).show();
                }
            }
        });
    }

    /**
     * Stores the result and clears the warehouse flag, so nothing is shown until the next
     * warehouse click.
     */
    @Override
    public void setWarehouseData(WarehouseListMainBean data) {
        mWarehouseListMainBean = data;
        isClickSelectWareHourse = false;
    }

    @Override
    public void setNetError() {

    }

    @Override
    public void warehouseInfoDataSuccess(WareHouseInfo data) {

    }

    @Override
    public void jumpToLogin() {

    }

    @Override
    public void clickDirect() {
        // The host must be a CreateExWareHorseActivity, or the cast throws ClassCastException.
        CreateExWareHorseActivity activity = (CreateExWareHorseActivity) getActivity();
        activity.setBuyExwarehoure();
    }

    @Override
    public void clickAllocation() {
        CreateExWareHorseActivity activity = (CreateExWareHorseActivity) getActivity();
        activity.setAllocationExWarehoure();
    }

    /**
     * Rebuilds mWareHourseList from scratch, so a house list with no match for the selected
     * canteen leaves it empty.
     */
    private void againComData(List<HouseBean> dataList) {
        mWareHourseList.clear();
        if (dataList != null && dataList.size() != 0) {
            for (HouseBean bean : dataList) {
                // Only the house whose id equals the selected canteen's house id contributes
                // entries; each of its sub-warehouses becomes a TeamBean holding only id and name.
                if (bean.id == mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getHouse_id()) {
                    if (bean.list.size() > 0) {
                        for (WarehouseBean subBean : bean.list) {
                            TeamBean teamBean = new TeamBean();
                            teamBean.setId(subBean.id);
                            teamBean.setName(subBean.name);
                            mWareHourseList.add(teamBean);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setEmptyView(String emptyView) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showContent();
                MyToast.makeText(getActivity(), R.string.please_check_network_connection, 500).show();
            }
        });

    }

    @Override
    public void setLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showLoading();
            }
        });
    }

    @Override
    public void setFailView(final String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showContent();
                MyToast.makeText(getActivity(), reason, 500).show();
            }
        });
    }

    @Override
    public void requestError(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showContent();
                MyToast.makeText(getActivity(), msg, 500).show();
            }
        });

    }

    /**
     * True after any RESULT_OK activity result or any dialog pick; nothing here sets it back to
     * false.
     */
    public boolean isHasChange() {
        return hasChange;
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.reset nulls the view fields. Unregistering stops EventBus from delivering
        // events to a fragment whose views are gone.
        super.onDestroyView();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    private void showToast(String msg) {
        MyToast.makeText(getActivity(), msg, 500).show();
    }

    @Override
    public void clickBuy() {
        CreateExWareHorseActivity activity = (CreateExWareHorseActivity) getActivity();
        activity.setDirectExWarehoure();
    }
}
