/*
 * Builds an outgoing stock record tied to a purchase requisition. The user picks a campus, canteen
 * and team, then a warehouse, a requisition, material lines, a remark and a signature, and then
 * submits. Choices come back either from an in-page MultipleChoiceDialogFragment (onItemClick) or
 * from child activities started for a result (onActivityResult). Both update mDataBean (the lines)
 * and warehoursingInfo (the labels), push them to EXWareHourseManagerAdapter and recompute the
 * total. The order matters: group before warehouse, both before requisition, and requisition
 * before goods, because any new pick clears the requisition and the lines. Server data and results
 * arrive through SelectMaterailGroupPresenterImpl callbacks.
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, the presenter's view and the choice dialog's item
 * listener, so every user action and server reply enters through one of the overrides below.
 */
public class BuyDeliverWareHourseFragment extends BaseFragment implements EXWareHourseManagerAdapter.WareHoursingClickListener, DirectDeliverWareHourseView, MultipleChoiceDialogFragment.OnItemClickListener {
    private final static int REQUEST_SELECT_PRIVIDER = 1;    //选择供货商requestcode
    private final static int REQUEST_SELECT_REQUESTION = 2; //选择请购单requestcode


    private final static int REQUEST_ADD_GOODS = 3;         //添加货物条目
    private final static int REQUEST_REMARKS = 4;           //添加备注
    private final static int REQUEST_SIGN = 5;              //添加签名

    private final static int REQUEST_SELECT_BUYER = 6;      //选择购买人id

    private final static int REQUEST_SELECT_WAREHOURSE = 7; //选择仓库

    private final static int REQUEST_EDIT_METARIAL_INFO = 8; //编辑材料信息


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

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private MultipleChoiceDialogFragment newFragment;

    private boolean isShowDialog;

    /**
     * Indices into mTeamList (campus, canteen within that campus, team within that canteen) and
     * into mWareHourseList, where -1 means nothing is chosen. clickPO, clickWarehourse and
     * addGoods check them before using them in a get call.
     */
    private int mSelectcampus = -1;
    private int mSelectCanteen = -1;
    private int mSelectTeam = -1;
    private int mSelectWareHourseCampus = -1;
    /**
     * Set by any OK requisition result, including the no-requisition choice, and cleared by every
     * pick in the dialog.
     */
    private boolean selectRequestion;//选择请购单的标记

    private SelectMaterailGroupPresenterImpl selectTeamPresent;

    private List<TeamBean> mTeamList;
    /**
     * Warehouses of the selected canteen, rebuilt by againComData as TeamBean id and name pairs so
     * the same multiple-choice dialog can list them.
     */
    private List<TeamBean> mWareHourseList = new ArrayList<>();

    private EXWareHourseManagerAdapter managerAdapter;

    /**
     * Labels handed to the adapter, under the keys requestion, remark, sign, warehourse, team and
     * privider.
     */
    private Map<String, String> warehoursingInfo;
    /**
     * Material lines of the record. A chosen requisition replaces the whole list; add and edit
     * results then change it in place.
     */
    private List<EXMaterielListBean> mDataBean;
    /**
     * Cached warehouse reply. While it is null, clickWarehourse asks the presenter for it instead
     * of opening a dialog.
     */
    private WarehouseListMainBean mWarehouseListMainBean;

    private Bundle bundle;
    private Intent intent;

    private ArrayList<String> mTitleList = new ArrayList<>();//dialog初始的弹出的view标题
    /**
     * Tells onItemClick that the open dialog lists warehouses, not groups. It is reset by the
     * warehouse pick itself or when the dialog is hidden.
     */
    private boolean isClickSelectWareHourse;//是否点击了选择仓库

    private BuyerRequestBean requestBean;//申购单的


    //备注和签名
    private String remark;//备注是String
    /**
     * Kept after signing because commitData sends its save path.
     */
    private AddSignResultBean resultBean;//签名是 AddSignResultBean

    /**
     * Id of the chosen warehouse. onItemClick sets it, clickPO passes it to the requisition
     * picker, and commitData resolves it again before sending.
     */
    private int warehourse_id;

    /**
     * Becomes true on any OK child-activity result or any dialog pick, and is never set back to
     * false here; the outside reads it through isHasChange.
     */
    private boolean hasChange;

    public boolean isHasChange() {
        return hasChange;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus registration here pairs with unregister in onDestroyView. initData must run
        // before initRecycleView, because the adapter is handed mDataBean and warehoursingInfo,
        // which initData creates.
        View view = setRootView(R.layout.fragment_buy_warehoursing, container);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        fragmentManager = this.getChildFragmentManager();
        managerAdapter = new EXWareHourseManagerAdapter(mContext, 2, this);
        bundle = new Bundle();
        initData();
        initRecycleView();
        return view;
    }

    private void initRecycleView() {
        int mOrientation = getLayoutManagerOrientation(this.getResources().getConfiguration().orientation);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, mOrientation, false);
        rvWarehourseManager.setLayoutManager(mLayoutManager);
        rvWarehourseManager.addItemDecoration(new DividerItemDecoration(mContext, 1));
        rvWarehourseManager.setAdapter(managerAdapter);
        managerAdapter.setDate(mDataBean, warehoursingInfo);
        managerAdapter.notifyDataSetChanged();
        // The presenter is attached last. Its replies land in setData, setWarehouseData,
        // setCommitResult and requestError.
        selectTeamPresent = new SelectMaterailGroupPresenterImpl(mContext);
        selectTeamPresent.attachView(this);
    }

    private void initData() {
        mDataBean = new ArrayList<>();
        warehoursingInfo = new HashMap<>();
        // Reads the group id from preferences, or -1 when the key is absent; with -1,
        // clickMaterail refuses to load groups.
        gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);
    }

    @Override
    public void clickPrivider() {
        //点击供货商
    }

    @Override
    public void clickPO() {
        //选择采购单
        if (mSelectcampus == -1 || mSelectCanteen == -1 || mSelectTeam == -1) {
            MyToast.makeText(mContext, R.string.please_select_picking_group, 500).show();
        } else if (mSelectWareHourseCampus == -1) {
            MyToast.makeText(mContext, R.string.please_select_warehouese, 500).show();
        } else {
            intent = new Intent(mContext, SelectBuyerRequestionActivity.class);
            bundle = new Bundle();
            // Resolves the team id through the three nested indices. The picker also gets
            // object_type 1 and the chosen warehouse id.
            bundle.putInt("select_team", mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getTeam_list().get(mSelectTeam).getId());
            bundle.putInt("object_type", 1);
            bundle.putInt("warehouse_id", warehourse_id);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_SELECT_REQUESTION);
        }
    }

    @Override
    public void clickWarehourse() {
        //点击选择仓库
        if (mSelectcampus == -1 || mSelectCanteen == -1 || mSelectTeam == -1) {
            MyToast.makeText(mContext, R.string.please_select_picking_group, 500).show();
        } else {
            // With no cached data, a click only starts the request. setWarehouseData stores the
            // reply without opening a dialog, so the list appears on a later click.
            if (mWarehouseListMainBean == null) {
                selectTeamPresent.getWarehouseData("https://api.canteen.example/corbie/swan/app/warehouse/entry/query_aggr", gid);
            } else {
                List<HouseBean> house_list = mWarehouseListMainBean.house_list;
                // An empty house list means the selected canteen has nothing to pick, and only a
                // toast is shown.
                if (mWarehouseListMainBean == null || house_list == null || house_list.size() == 0) {
                    MyToast.makeText(mContext, R.string.current_picking_inexistence, 500).show();
                } else {
                    // Narrows the reply to the selected canteen's warehouses before showing them.
                    // The dialog's column title is the canteen's house name, and the -1 indices
                    // leave nothing preselected.
                    againComData(house_list);
                    mTitleList.clear();
                    mTitleList.add(mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getHouse_name());
                    isClickSelectWareHourse = true;
                    showDialog(mWareHourseList, mTitleList, -1, -1, -1, getResources().getString(R.string.please_select_warehouese));
                }
            }
        }
    }

    @Override
    public void clickGoodsItem(View goodsView, int tag) {
        intent = new Intent(mContext, EXGoodsInfoActivity.class);
        // tag is the position of the tapped line. A position past the end of mDataBean shows an
        // error instead of opening the detail screen.
        if (tag < mDataBean.size()) {
            bundle.putParcelable("goods_info", mDataBean.get(tag));
            bundle.putInt("edit_material_type", 1);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_EDIT_METARIAL_INFO);
        } else {
            MyToast.makeText(mContext, R.string.goods_data_error, 500).show();
        }
    }

    @Override
    public void clickRemark(String content) {
        //添加备注
        intent = new Intent(mContext, AddRemarkActivity.class);
        bundle = new Bundle();
        // A null remark is sent as empty text, so the remark screen always receives a string.
        bundle.putString("remark_flag", content == null ? "" : content);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_REMARKS);
    }

    @Override
    public void clicksign() {
        //添加签名
        intent = new Intent(mContext, AddSignActivity.class);
        startActivityForResult(intent, REQUEST_SIGN);
    }

    @Override
    public void addGoods() {
        //进入添加货物条目
        if (mSelectcampus == -1 || mSelectCanteen == -1 || mSelectTeam == -1) {
            MyToast.makeText(mContext, R.string.please_select_picking_group, 500).show();
        } else if (mSelectWareHourseCampus == -1) {
            MyToast.makeText(mContext, R.string.please_select_warehouese, 500).show();
        } else {
            // Goods can be added only after a requisition, or the no-requisition choice, has been
            // made.
            if (!selectRequestion) {
                showToast(getResources().getString(R.string.please_select_po));
                return;
            }
            intent = new Intent(mContext, EXWarehourseEditGoodsActivity.class);
            bundle = new Bundle();
            if (checkPrividerAndPO() && selectRequestion) {
                bundle.putInt("select_warehourse_id", mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getHouse_id());
                bundle.putString("select_warehourse_tag", String.valueOf(mWareHourseList.get(mSelectWareHourseCampus).getId()));
                // Converts each current line into a MaterielListBean so the goods screen knows
                // what is already chosen. materiel id becomes id, count becomes entry_num, and
                // prices, production date and type id carry over.
                List<MaterielListBean> teampListBean = new ArrayList<MaterielListBean>();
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
                // The ArrayList cast holds because teampListBean is created as an ArrayList just
                // above.
                bundle.putParcelableArrayList("select_metariel_tag", (ArrayList<? extends Parcelable>) teampListBean);
                bundle.putInt("edit_material_type", 1);
                bundle.putInt("is_transform", 1);
                bundle.putInt("is_processed", 0);
                bundle.putInt("stock_count", 1);

                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_ADD_GOODS);//    跳转到物资添加页
            }
        }
    }

    /**
     * 检查供货商和请购单是否录入
     *
     * @return
     */
    private boolean checkPrividerAndPO() {
        // True only when a campus and a requisition are chosen; otherwise it shows a toast and
        // returns false.
        if (mSelectcampus != -1 && selectRequestion) {
            return true;
        } else {
            MyToast.makeText(getActivity(), R.string.please_select_requestiion, 300).show();
            return false;
        }
    }

    @Override
    public void clickBuy() {
        // The host must be a CreateExWareHorseActivity, or the cast throws ClassCastException. The
        // call is handed on to its setDirectExWarehoure.
        CreateExWareHorseActivity activity = (CreateExWareHorseActivity) getActivity();
        activity.setDirectExWarehoure();
    }

    @Override
    public void clickMaterail() {
        //这里要看看是否需要下载，没有就重新下载，否则弹框
        if (mTeamList != null) {
            mTitleList.clear();
            mTitleList.add("校区");
            mTitleList.add("食堂");
            mTitleList.add("班组");
            showDialog(mTeamList, mTitleList, mSelectcampus, mSelectCanteen, mSelectTeam, this.getResources().getString(R.string.please_select_picking_group));
        } else {
            if (gid != -1) {
                selectTeamPresent.getAllData(gid, 1, 1);
            } else {
                MyToast.makeText(mContext, R.string.group_info_inexistence, 500).show();
            }
        }

    }

    @Override
    public void clickBuyer() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled child screens change nothing. Any OK result marks the record as changed, even
        // when the branch below ignores it.
        if (resultCode == Activity.RESULT_OK) {
            hasChange = true;
            switch (requestCode) {
                case REQUEST_SELECT_REQUESTION:
                    //选择请购单后返回
                    String requestion_tag = data.getStringExtra("select_requestion_tag");
                    // The tag must be numeric text, or Integer.valueOf throws. A tag of -1 means
                    // working without a requisition: the requisition still counts as chosen, no
                    // bean is kept, and the current lines stay as they are.
                    if (Integer.valueOf(requestion_tag) == -1) {//选择无采购单的情况
                        selectRequestion = true;
                        requestBean = null;
                        warehoursingInfo.put("requestion", "无请购单");
                        managerAdapter.notifyDataSetChanged();
                    } else {
                        selectRequestion = true;
                        requestBean = data.getExtras().getParcelable("part_warehourse");
                        if (requestBean != null) {
                            warehoursingInfo.put("requestion", requestBean.getApply_no());
                            // The requisition's list replaces mDataBean, so the earlier lines are
                            // dropped; a null list becomes an empty one.
                            mDataBean = requestBean.getMateriel_list();
                            if (mDataBean == null) {
                                mDataBean = new ArrayList<>();
                            }
                            // Each imported line starts with its deliver price equal to its unit
                            // price and an entry price of -1. With an empty list, the adapter and
                            // the total are not refreshed in this branch.
                            if (mDataBean != null && mDataBean.size() > 0) {
                                for (EXMaterielListBean tempBean : mDataBean) {
                                    tempBean.setDeliver_price(tempBean.getUnit_price());
                                    tempBean.setEntry_price(-1);
                                }
                                changeTotal();
                                managerAdapter.setDate(mDataBean, warehoursingInfo);
                                managerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case REQUEST_ADD_GOODS:
                    //添加条目后返回
                    EXMaterielListBean addMaterielListBean = data.getExtras().getParcelable("goods_info");
                    // list_type carries the type id as text. Lines match only when both the type
                    // id and the materiel id are equal.
                    String typeId = data.getExtras().getString("list_type");
                    boolean hasExit = false;//已更新过已有的数据就不再添加

                    if (!TextUtils.isEmpty(typeId) && addMaterielListBean != null) {
                        Iterator<EXMaterielListBean> iterator = mDataBean.iterator();
                        while (iterator.hasNext()) {//这里是如果有重复的，那么就直接更换数据
                            EXMaterielListBean next = iterator.next();
                            // Example: the list holds a line with type 2, id 7 and count 4. A
                            // result with list_type "2", id 7 and count 0 removes that line; count
                            // 5 instead overwrites count, prices, bar code, production date,
                            // balance and unit price in place.
                            if (next.getType_id() == Integer.valueOf(typeId) && next.getMateriel_id() == addMaterielListBean.getMateriel_id()) {
                                hasExit = true;
                                if (addMaterielListBean.getCount() == 0) {
                                    iterator.remove();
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
                    // Results that matched nothing are appended unless their count is 0. A result
                    // without list_type never matches, so it is appended even when the same
                    // material is already listed.
                    if (!hasExit && addMaterielListBean != null) {//没有前面的数据就添加
                        if (addMaterielListBean.getCount() != 0) {
                            mDataBean.add(addMaterielListBean);
                        }
                    }
                    // The total and the adapter are refreshed even when the result carried no
                    // bean.
                    changeTotal();
                    managerAdapter.setDate(mDataBean, warehoursingInfo);
                    managerAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_REMARKS:
                    //添加备注后返回
                    remark = data.getStringExtra("remark_flag");
                    // The remark is kept both for display and for commitData.
                    warehoursingInfo.put("remark", remark);
                    managerAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_SIGN:
                    //添加签名后返回
                    resultBean = data.getExtras().getParcelable("save_path");
                    // Only a bean whose isResultCode is true counts as signed; otherwise the
                    // earlier sign state stays, and checkValidity will still ask for a signature.
                    if (resultBean != null && resultBean.isResultCode()) {
                        warehoursingInfo.put("sign", "已签名");
                        managerAdapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_EDIT_METARIAL_INFO:
                    // An edit_material_type of 1 means edit, and any other numeric value deletes
                    // the matching line. An empty value skips the refresh too, and non-numeric
                    // text makes Integer.valueOf throw.
                    String type = data.getExtras().getString("edit_material_type");
                    if (!TextUtils.isEmpty(type)) {
                        EXMaterielListBean bean = data.getExtras().getParcelable("goods_info");
                        //如果是delete就删除，如果是edit就更换
                        if (Integer.valueOf(type) == 1) {
                            if (bean != null) {
                                Iterator<EXMaterielListBean> iterator = mDataBean.iterator();
                                while (iterator.hasNext()) {//这里是如果有重复的，那么就直接更换数据
                                    EXMaterielListBean next = iterator.next();
                                    if (next.getType_id() == bean.getType_id() && next.getMateriel_id() == bean.getMateriel_id()) {
                                        // As with added goods, an edited count of 0 removes the
                                        // line instead of keeping it with zero.
                                        if (bean.getCount() == 0) {
                                            iterator.remove();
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
                                // Deletes every line that has the same type id and materiel id.
                                while (iterator.hasNext()) {//删除匹配的数据
                                    EXMaterielListBean next = iterator.next();
                                    if (next.getType_id() == bean.getType_id() && next.getMateriel_id() == bean.getMateriel_id()) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        changeTotal();
                        managerAdapter.setDate(mDataBean, warehoursingInfo);
                        managerAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    //更改总费用
    private void changeTotal() {
        // Sums count times deliver price as an int. For example, counts 3 and 2 at prices 250 and
        // 100 give 950, which is then formatted by MoneyFormatUtil. Any line with a negative price
        // shows the no-unit-price text and stops the sum, and an empty list shows a total of 0.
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

    //供应商账号信息的传递
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPrividerThread(PrividerEvent prividerEvent) {
        // Only events tagged 1 update the supplier label. EventBus delivers them on the main
        // thread, so the adapter can be notified directly.
        if (prividerEvent.getTag() == 1) {
            warehoursingInfo.put("privider", prividerEvent.getPrividerBean().getName());
            managerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示dialog
     *
     * @param dataList
     * @param initTitle
     */
    private void showDialog(List<TeamBean> dataList, ArrayList<String> initTitle, int selecTeamBinder, int selectCanteen, int selectcampus, String textTitle) {
        // Shows both overlay frames. When no dialog fragment exists, it adds a new one into
        // fl_contain, with the list, the preselected indices, the title and the column titles as
        // arguments. hideDialog removes and nulls the fragment, so each opening after a hide
        // builds a fresh one from current data.
        isShowDialog = true;
        flContain.setVisibility(View.VISIBLE);
        flBg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();
            newFragment = new MultipleChoiceDialogFragment();
            Bundle bundle = new Bundle();
            //传递数据
            bundle.putParcelableArrayList("all_data", (ArrayList<? extends Parcelable>) dataList);
            // The parameters selecTeamBinder, selectCanteen and selectcampus fill select_campus,
            // select_canteen and select_team in that order; the callers pass campus, canteen and
            // team.
            bundle.putInt("select_campus", selecTeamBinder);
            bundle.putInt("select_canteen", selectCanteen);
            bundle.putInt("select_team", selectcampus);
            bundle.putString("set_title", textTitle);
            bundle.putInt("set_title_state", 0);
            bundle.putStringArrayList("set_init_title", initTitle);
            newFragment.setArguments(bundle);
            newFragment.setOnItemClickL(this);
            transaction.add(R.id.fl_contain, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }
    }

    @Override
    public void onItemClick(int selectCampus, int selectCanteen, int selectteam) {
        hasChange = true;
        // In warehouse mode, selectCampus is an index into mWareHourseList, and -1 leaves only the
        // index reset. The label joins the canteen's house name with the warehouse name; an empty
        // warehouse name shows an error toast instead.
        if (isClickSelectWareHourse) {//如果选中了仓库的
            isClickSelectWareHourse = false;
            mSelectWareHourseCampus = selectCampus;
            if (selectCampus != -1) {
                String hour_name = mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getHouse_name();
                String wareHourse_name = mWareHourseList.get(selectCampus).getName();
                warehourse_id = mWareHourseList.get(mSelectWareHourseCampus).getId();
                if (TextUtils.isEmpty(wareHourse_name)) {
                    MyToast.makeText(getActivity(), "服务器数据异常，仓库名称找不着了", 500).show();
                } else {
                    warehoursingInfo.put("warehourse", hour_name + wareHourse_name);
                }
            }
        } else {
            // Picking a different group makes the warehouse choice invalid, because the warehouse
            // list comes from the selected canteen, so the label is cleared and the index reset to
            // -1.
            if (mSelectcampus != selectCampus || mSelectCanteen != selectCanteen || mSelectTeam != selectteam) {
                warehoursingInfo.put("warehourse", "");
                mSelectWareHourseCampus = -1;
            }
            mSelectcampus = selectCampus;
            mSelectCanteen = selectCanteen;
            mSelectTeam = selectteam;

            // The team label joins the names of as many levels as were picked; for example,
            // campus, canteen and team names are run together without a separator. With no campus
            // at all, a toast is shown and the old label stays.
            if (selectCampus != -1 && selectCanteen != -1 && selectteam != -1) {
                warehoursingInfo.put("team", mTeamList.get(selectCampus).getName() + mTeamList.get(selectCampus).getCanteen_list().get(selectCanteen).getName() + mTeamList.get(selectCampus).getCanteen_list().get(selectCanteen).getTeam_list().get(selectteam).getName());
            } else if (selectCampus != -1 && selectCanteen != -1) {
                warehoursingInfo.put("team", mTeamList.get(selectCampus).getName() + mTeamList.get(selectCampus).getCanteen_list().get(selectCanteen).getName());
            } else if (selectCampus != -1) {
                warehoursingInfo.put("team", mTeamList.get(selectCampus).getName());
            } else {
                MyToast.makeText(mContext, "服务器异常,请检查网络连接", 500).show();
            }
        }
        // Every pick, group or warehouse, clears the requisition and all lines, because the
        // requisition picker was opened with the old team and warehouse. changeTotal then shows 0.
        warehoursingInfo.put("requestion", "");
        selectRequestion = false;
        requestBean = null;
        if (mDataBean != null && mDataBean.size() > 0) {
            mDataBean.clear();
        }
        managerAdapter.setDate(mDataBean, warehoursingInfo);
        managerAdapter.notifyDataSetChanged();
        changeTotal();
    }

    @Override
    public void close() {
        //关闭dialog
        hideDialog();
    }

    @Override
    public void clickRightTopIcon() {
        hideDialog();
    }

    @OnClick({R.id.bt_commit, R.id.fl_bg})
    public void onClick(View view) {
        // The view injector binds this to bt_commit and fl_bg. Tapping the dimmed background
        // closes the dialog.
        switch (view.getId()) {
            case R.id.fl_bg:
                hideDialog();
                break;
            case R.id.bt_commit:
                commitData();
                break;
        }
    }

    /**
     * 提交数据到服务器
     */
    private void commitData() {
        // checkValidity ensures a team, a chosen requisition, at least one line and a signature
        // before the ids are resolved through the stored indices.
        if (checkValidity()) {
            int team_id = mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getTeam_list().get(mSelectTeam).getId();
            warehourse_id = mWareHourseList.get(mSelectWareHourseCampus).getId();
            // apply_no stays null when working without a requisition.
            String apply_no = null;
            if (requestBean != null) {
                apply_no = requestBean.getApply_no();
            }

            JSONArray jsonArray = new JSONArray();
            try {

                // Each line becomes one JSON object with id, entry_price, delivery_price,
                // delivery_num and production_date, and the array is sent as a string.
                for (EXMaterielListBean material : mDataBean) {
                    JSONObject object = new JSONObject();
                    object.put("id", material.getMateriel_id());//材料id
                    object.put("entry_price", material.getEntry_price());//实际入库单价
                    object.put("delivery_price", material.getDeliver_price());//出货价格
                    object.put("delivery_num", material.getCount());//出货数量
                    object.put("production_date", material.getProduct_data());//生产日期
                    jsonArray.put(object);
                }

            } catch (JSONException e) {
                // If building the array throws, the stack trace is printed and the lines added so
                // far are still sent.
                e.printStackTrace();
            }
            // The presenter call carries the group id, the warehouse and team ids, the requisition
            // number, the remark, the line JSON and the signature's saved path; success comes back
            // in setCommitResult.
            selectTeamPresent.commitDirectDeliverWareHourseData(gid, 1, 1, warehourse_id, team_id, 0, 0, null, apply_no, remark, jsonArray.toString(), resultBean.getSavePath());
        }
    }

    public void hideDialog() {
        // Does nothing unless a dialog is showing. Removing and nulling the fragment lets
        // showDialog build a new one. Clearing isClickSelectWareHourse keeps a dismissed warehouse
        // dialog from turning the next group pick into a warehouse pick.
        if (isShowDialog) {
            flBg.setVisibility(View.GONE);
            flContain.setVisibility(View.GONE);
            if (newFragment != null) {
                fragmentManager.beginTransaction().remove(newFragment).commit();
                newFragment = null;
            }
            isShowDialog = false;
            if (isClickSelectWareHourse) {
                isClickSelectWareHourse = false;
            }
        }
    }

    @Override
    public void setLoading() {
    }

    @Override
    public void setEmptyView(String msg) {

    }

    @Override
    public void setNetError() {

    }

    @Override
    public void setCommitResult(String msg) {
        //回到主页
        MyToast.makeText(getActivity(), R.string.normal_deliver_warehourse_success, 500).show();
        // Returns RESULT_OK to whoever started the host activity, then closes it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void setFailView(String msg) {
    }

    /**
     * 检测有效性
     *
     * @return
     */
    public boolean checkValidity() {
        // Checks run in form order, and only the first missing item is reported.
        if (mSelectTeam == -1) {
            showToast(this.getResources().getString(R.string.please_select_picking_group));
            return false;
        }
        if (!selectRequestion) {
            showToast(getResources().getString(R.string.please_select_requestiion));
            return false;
        }
        if (mDataBean == null || mDataBean.size() <= 0) {
            showToast(getResources().getString(R.string.please_add_materail));
            return false;
        }
        if (resultBean == null || !resultBean.isResultCode()) {
            showToast(getResources().getString(R.string.please_add_sign));
            return false;
        }
        return true;
    }

    /**
     * 内部使用
     *
     * @param msg
     */
    private void showToast(String msg) {
        MyToast.makeText(getActivity(), msg, 500).show();
    }

    @Override
    public void setData(List<TeamBean> bean) {
        // A null or empty reply leaves mTeamList as it was and shows a toast; otherwise the list
        // is cached and the group dialog opens with the current picks.
        if (bean == null || bean.size() == 0) {
            MyToast.makeText(mContext, R.string.current_picking_inexistence, 500).show();
        } else {
            mTeamList = bean;
            mTitleList.clear();
            mTitleList.add("校区");
            mTitleList.add("食堂");
            mTitleList.add("班组");
            showDialog(bean, mTitleList, mSelectcampus, mSelectCanteen, mSelectTeam, this.getResources().getString(R.string.please_select_picking_group));
        }
    }

    @Override
    public void setWarehouseData(WarehouseListMainBean bean) {
        mWarehouseListMainBean = bean;
    }

    @Override
    public void warehouseInfoDataSuccess(WareHouseInfo warehouseInfo) {

    }

    /**
     * 重新组合仓库数据
     *
     * @param houseBeanList
     */
    private void againComData(List<HouseBean> houseBeanList) {
        // Cleared first so repeated calls do not pile up entries. Only the house whose id equals
        // the selected canteen's house_id contributes, and only its sub-entries of type 1, each
        // copied as a TeamBean with the same id and name.
        mWareHourseList.clear();
        if (houseBeanList == null || houseBeanList.size() == 0) {
        } else {
            for (HouseBean bean : houseBeanList) {
                if (bean.id == mTeamList.get(mSelectcampus).getCanteen_list().get(mSelectCanteen).getHouse_id()) {
                    if (bean.list.size() > 0) {
                        for (WarehouseBean subBean : bean.list) {
                            if (subBean.type == 1) {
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset nulls the injected views; unregistering stops supplier events from reaching a
        // destroyed view.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestError(String msg) {
        MyToast.makeText(getContext(), msg, 500).show();
    }

    @Override
    public void clickDirect() {
        // Same host-activity cast as clickBuy; this one hands on to setBuyExwarehoure.
        CreateExWareHorseActivity activity = (CreateExWareHorseActivity) getActivity();
        activity.setBuyExwarehoure();
    }

    @Override
    public void clickAllocation() {
        CreateExWareHorseActivity activity = (CreateExWareHorseActivity) getActivity();
        activity.setAllocationExWarehoure();
    }

    @Override
    public void jumpToLogin() {

    }
}
