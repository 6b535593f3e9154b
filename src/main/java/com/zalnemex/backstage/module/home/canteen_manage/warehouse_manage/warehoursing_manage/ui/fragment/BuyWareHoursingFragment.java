/*
 * Builds a purchase warehousing entry: the user picks a supplier, then an order from that
 * supplier, then adjusts the material list, remark and signature, each through a child activity
 * started for a result. onActivityResult folds each returned value into shared fields
 * (prividerBean, selectPO, selectPODetail, mDataBean, remark, signBean) and into the
 * warehoursingInfo map, then recomputes the total and pushes list and map to
 * WareHoursingManagerAdapter. checkPrividerAndPO and checkValidity enforce that order before later
 * steps or the commit run. The commit button hands the gathered values to
 * CommitWarehourseInfoPresentImpl, whose view callbacks update the loading view, show toasts and,
 * on success, close the host activity.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.WareHoursingManagerAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.AddSignResultBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.PODetailBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.POListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.SupplierListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.eventbus.PrividerEvent;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.CommitWarehourseInfoPresentImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddRemarkActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.AddSignActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.CreateWareHoursingActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.EditGoodsActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.GoodsInfoActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.SelectBuyPrivideActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity.SelectPOActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.WareHoursingView;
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

/**
 * 创建采购入库单的fragment
 */
public class BuyWareHoursingFragment extends BaseFragment implements WareHoursingManagerAdapter.WareHoursingClickListener,WareHoursingView<String> {


    @InjectView(R.id.rv_warehourse_manager)
    RecyclerView rvWarehourseManager;
    @InjectView(R.id.bt_commit)
    Button btCommit;
    @InjectView(R.id.tv_total)
    TextView tvTotal;
    @InjectView(R.id.loading_view)
    AloadingView loadingView;
    private WareHoursingManagerAdapter managerAdapter;
    private CommitWarehourseInfoPresentImpl mCommitWarehourseInfoPresent;
    /**
     * Most recently chosen supplier; null until the first pick, and its presence gates order
     * selection, remark, signature and adding goods.
     */
    private SupplierListBean prividerBean;
    /**
     * Shared by every launcher method, so each launch overwrites the previous intent.
     */
    private Intent intent;
    /**
     * Request codes that onActivityResult switches on; REQUEST_SELECT_PRIVIDER is also sent as the
     * picker's tag and compared against PrividerEvent tags.
     */
    private static final int REQUEST_SELECT_PRIVIDER = 1;
    private static final int REQUEST_SELECT_PO = 2;
    private static final int REQUEST_ADD_GOODS = 3;
    private static final int REQUEST_REMARKS = 4;
    private static final int REQUEST_SIGN = 5;
    private static final int REQUEST_EDIT_METARIAL_INFO = 6;
    /**
     * Chosen order summary; its order number and warehouse id feed the add-goods screen and the
     * commit call.
     */
    private POListBean.ListBean selectPO;
    /**
     * Detail of the chosen order; supplies the creator's name and phone and the initial material
     * list.
     */
    private PODetailBean selectPODetail;
    /**
     * Materials shown and submitted; replaced wholesale when an order is chosen, then edited in
     * place by add and edit results.
     */
    private List<MaterielListBean> mDataBean;
    private MaterielListBean materielListBean;
    private Bundle bundle;
    private String remark;
    /**
     * Display strings keyed "privider", "po_id", "warehourse", "buyer", "remark" and "sign" that
     * the adapter receives together with the material list.
     */
    private Map<String, String> warehoursingInfo;
    private AddSignResultBean signBean;
    /**
     * Set while scanning an add-goods result when a matching material is found, and reset to false
     * right after so the next result starts clean.
     */
    private boolean hasExit;
    private boolean haschange;//标记是否有改变

    /**
     * Reports whether any child activity has returned RESULT_OK since this fragment was created;
     * nothing here sets it back to false.
     */
    public boolean isHaschange() {
        return haschange;
    }

    @Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Order matters: views are injected before the RecyclerView is configured, and
            // initData creates the list and map before setDate hands them to the adapter.
            View view = setRootView(R.layout.fragment_buy_warehoursing, container);
            ButterKnife.inject(this,view);
            // Registration here is paired with the unregister in onDestroyView; without it
            // onPrividerThread never receives events.
            EventBus.getDefault().register(this);
            managerAdapter=new WareHoursingManagerAdapter(mContext,Constant.NORMAL_WAREHOURSING,this);
            mCommitWarehourseInfoPresent=new CommitWarehourseInfoPresentImpl(mContext);
            mCommitWarehourseInfoPresent.attachView(this);
        initData();
            // The list direction follows the current screen orientation.
            int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,orientation,false);
            rvWarehourseManager.setLayoutManager(layoutManager);
            rvWarehourseManager.addItemDecoration(new DividerItemDecoration(mContext,1));
            rvWarehourseManager.setAdapter(managerAdapter);
            managerAdapter.setDate(mDataBean,warehoursingInfo);
            managerAdapter.notifyDataSetChanged();

        return view;
    }

    /**
     * Starts with an empty material list and info map and reads the group id stored under
     * "warehoursing_group_list", -1 when absent; gid is later sent with the commit.
     */
    private void initData() {
        mDataBean=new ArrayList<>();
        warehoursingInfo=new HashMap<>();
        gid = PreferenceHelper.readInt(mContext,"warehoursing_group_list",-1);


    }

    /**
     * 选择供应商
     */
    @Override
    public void clickPrivider() {
        // The tag is passed as the string "1", the same value later used to filter PrividerEvent.
        intent = new Intent(mContext, SelectBuyPrivideActivity.class);
        intent.putExtra("select_privider_tag",String.valueOf(REQUEST_SELECT_PRIVIDER));
        startActivityForResult(intent,REQUEST_SELECT_PRIVIDER);
    }
    /**
     * 选择PO单
     */
    @Override
    public void clickPO() {
        // Orders are listed per supplier, so without one the user only gets a toast.
        if (prividerBean==null){
            MyToast.makeText(mContext,R.string.please_select_privider,Toast.LENGTH_SHORT).show();
        }else {
            intent = new Intent(mContext, SelectPOActivity.class);
            Bundle bundle = new Bundle();
            // The supplier id travels as a string under "select_privider_tag".
            bundle.putString("select_privider_tag",String.valueOf(prividerBean.getId()));//传递供应商的id
            intent.putExtras(bundle);
            startActivityForResult(intent,REQUEST_SELECT_PO);
        }

    }

    /**
     * 查看货物详情
     */
    @Override
    public void clickGoodsItem(View view, int position) {
        intent=new Intent(mContext, GoodsInfoActivity.class);
        bundle=new Bundle();
        // Guards against a click on a row index that is no longer in the list, e.g. after it
        // shrank.
        if (position<mDataBean.size()) {
            bundle.putParcelable("goods_info", mDataBean.get(position));
            // object_type 1 is passed unchanged; the result returns under
            // REQUEST_EDIT_METARIAL_INFO.
            bundle.putInt("object_type", 1);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_EDIT_METARIAL_INFO);
        }else {
            MyToast.makeText(getActivity(),R.string.get_data_lost,500).show();
        }



    }

    @Override
    public void clickBuyer() {

    }

    @Override
    public void clickWarehourse() {

    }

    /**
     * 添加备注
     */
    @Override
    public void clickRemark(String remark) {//点击添加备注，传递备注做一次回显
        if (checkPrividerAndPO()){
            intent=new Intent(mContext,AddRemarkActivity.class);
            bundle=new Bundle();
            // The current remark is sent back for prefilling; a null remark becomes an empty
            // string.
            bundle.putString("remark_flag",remark==null?"":remark);
            intent.putExtras(bundle);
            startActivityForResult(intent,REQUEST_REMARKS);
        }
    }
    @Override
    public void clickBuy() {

    }

    /**
     * 签名
     */
    @Override
    public void clicksign() {
        if (checkPrividerAndPO()) {
            intent = new Intent(mContext, AddSignActivity.class);
            startActivityForResult(intent, REQUEST_SIGN);
        }
    }

    /**
     * 添加物料
     */
    @Override
    public void addGoods() {
        // The intent is built before the check, but it is only launched when both supplier and
        // order are chosen.
        intent=new Intent(mContext,EditGoodsActivity.class);
        bundle=new Bundle();

        if (checkPrividerAndPO()){
            // Passes the order's warehouse id plus the current list; the cast requires mDataBean
            // to be an ArrayList at that moment.
            bundle.putString("select_warehourse_tag",String.valueOf(selectPO.getWarehouse_id()));
            bundle.putParcelableArrayList("select_metariel_tag", (ArrayList<? extends Parcelable>) mDataBean);
            intent.putExtras(bundle);
            startActivityForResult(intent,REQUEST_ADD_GOODS);
        }

    }

    /**
     * Checks supplier before order and toasts only the first missing one; returns true only when
     * both are set.
     */
    private boolean checkPrividerAndPO(){
        boolean result=false;
        if (prividerBean==null){
            MyToast.makeText(mContext,R.string.please_select_privider,Toast.LENGTH_SHORT).show();
        }else {
            if (selectPO==null){
                MyToast.makeText(mContext,R.string.please_select_po,Toast.LENGTH_SHORT).show();
            }else {
                result=true;
            }
        }
        return result;
    }

    @OnClick(R.id.bt_commit)
    public void onClick() {//提交数据
        // checkValidity has already ensured signBean is non-null and successful, so getSavePath is
        // reached only with a completed signature.
        if (checkValidity()) {
            mCommitWarehourseInfoPresent.commitBuyWareHoursingInfo(gid,1,selectPO.getOrder_no(),selectPO.getWarehouse_id(),prividerBean.getId(),selectPODetail.getCreate_user(),selectPODetail.getCreate_user_phone(),remark,mDataBean,signBean.getSavePath());
        }
    }

    /**
     * 数据提交前进行检测有效性
     */
    private boolean checkValidity() {
        // Checks run in order supplier, order, non-empty materials, successful signature; only the
        // first failure is toasted.
        boolean result=false;
        if (prividerBean==null) {
            MyToast.makeText(getActivity(), R.string.please_select_privider, 500).show();
        } else if (selectPO==null) {
            MyToast.makeText(getActivity(), R.string.please_select_po, 500).show();
        }else if (mDataBean==null||mDataBean.isEmpty()) {
            MyToast.makeText(getActivity(), R.string.please_add_materail, 500).show();
        }else if (signBean==null||!signBean.isResultCode()) {
            MyToast.makeText(getActivity(), R.string.please_add_sign, 500).show();
        }else {
            result=true;
        }

        return result;
    }


    /**
     * 转到直接入库界面
     */
    @Override
    public void clickDirect() {
        // Assumes the host is CreateWareHoursingActivity; any other host fails the cast.
        CreateWareHoursingActivity activity = (CreateWareHoursingActivity) getActivity();
        activity.setDirectWarehouring();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child results are ignored entirely, while every RESULT_OK result
        // marks the form as changed, even one that alters nothing.
        if (resultCode==getActivity().RESULT_OK){
            haschange=true;
            switch (requestCode){
                case REQUEST_SELECT_PRIVIDER:
                        // changePrivider decides whether the returned supplier replaces the
                        // current one.
                        SupplierListBean tempPrividerBean = (SupplierListBean) data.getExtras().getParcelable("part_privider");
                    changePrivider(tempPrividerBean);
                    break;
                case REQUEST_SELECT_PO:
                    // Both the order summary and its detail come back together from the order
                    // picker.
                    selectPO= (POListBean.ListBean)data.getExtras().getParcelable("SELECT_PO");
                    selectPODetail = (PODetailBean) data.getExtras().getParcelable("select_po_detail");
                    if (selectPO!=null){
                        warehoursingInfo.put("po_id",String.valueOf(selectPO.getOrder_no()));
                        warehoursingInfo.put("warehourse",selectPO.getHouse_name()+" "+selectPO.getWarehouse_name());
                        warehoursingInfo.put("buyer",selectPODetail.getCreate_user_name()+selectPODetail.getCreate_user_phone());
                        if (selectPO!=null){
                            // Choosing an order discards any earlier materials and uses the
                            // order's list instead.
                            mDataBean = selectPODetail.getMateriel_list();
                            for (MaterielListBean temp: mDataBean) {
                                // Entry quantity defaults to the ordered count, and that value
                                // becomes the per-item maximum; e.g. ordered 12 gives entry 12,
                                // max 12.
                                temp.setEntry_num(temp.getEntry_count());//将入库数量默认设置为采购数量
                                temp.setMax_entry_count(temp.getEntry_num());//将最大入库数量默认设置为采购数量
                            }
                            changeTotal();
                            managerAdapter.setDate(mDataBean,warehoursingInfo);
                            managerAdapter.notifyDataSetChanged();
                        }
                    }

                    break;
                case REQUEST_ADD_GOODS:
                    // The add screen returns one material plus its type id as a string; an empty
                    // type id skips matching, so the material is treated as new.
                    materielListBean = data.getExtras().getParcelable("goods_info");
                    String typeId = data.getExtras().getString("list_type");
                    if (!TextUtils.isEmpty(typeId)) {
                        Iterator<MaterielListBean> iterator = mDataBean.iterator();
                            while (iterator.hasNext()) {
                                MaterielListBean next = iterator.next();
                                // A material matches only when both type id and id agree, so the
                                // same id under another type counts as a different item.
                                if (next.getType_id() == Integer.valueOf(typeId) && next.getId() == materielListBean.getId()) {//首先查看是否在集合中存在相同的商品，根据类型和id去变化
                                    hasExit = true;
                                    // An entry quantity of 0 means delete: the row is removed and
                                    // continue skips the field updates.
                                    if (materielListBean.getEntry_num() == 0) {
                                        iterator.remove();
                                        continue;
                                    }
                                    // The existing row takes the returned unit price as its
                                    // reference price, plus the new quantity, entry price and
                                    // production date.
                                    next.setReference_price(materielListBean.getUnit_price());
                                    next.setEntry_num(materielListBean.getEntry_num());
                                    next.setEntry_price(materielListBean.getEntry_price());
                                    next.setProduction_date(materielListBean.getProduction_date());
                                }

                        }
                    }
                    // Unmatched materials are appended only when their quantity is positive, so a
                    // returned 0 for a new item adds nothing.
                    if (!hasExit) {//如果不存在数据就填充数据
                        if (materielListBean!=null&&materielListBean.getEntry_num()>0) {
                            mDataBean.add(materielListBean);
                        }
                    }
                    // Cleared here so the next add-goods result starts unmatched.
                    hasExit=false;
                    changeTotal();
                    managerAdapter.setDate(mDataBean,warehoursingInfo);
                    managerAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_REMARKS:
                    // The remark is stored for the commit and also put in the map so the adapter
                    // can show it.
                    remark = data.getStringExtra("remark_flag");
                    warehoursingInfo.put("remark",remark);
                    managerAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_SIGN:
                    // signBean is replaced even when signing failed, which makes checkValidity
                    // refuse the commit; only a successful result writes the "has sign" text.
                    signBean = (AddSignResultBean) data.getExtras().getParcelable("save_path");
                    if (signBean.isResultCode()) {
                        warehoursingInfo.put("sign",mContext.getResources().getString(R.string.has_sign));
                        managerAdapter.notifyDataSetChanged();
                    }
                    break;

                case REQUEST_EDIT_METARIAL_INFO:
                    // Type "1" updates the matching row, or removes it when the quantity is 0; any
                    // other non-empty type removes the matching row outright.
                    String type = data.getExtras().getString("edit_material_type");
                    if (!TextUtils.isEmpty(type)){
                        MaterielListBean bean= data.getExtras().getParcelable("goods_info");
                        if (Integer.valueOf(type)==1){
                            if (bean!=null){
                                Iterator<MaterielListBean> iterator1 = mDataBean.iterator();
                                while ( iterator1.hasNext()){
                                    MaterielListBean next1 = iterator1.next();
                                    if (next1.getType_id()==bean.getType_id()&&next1.getId()==bean.getId()){
                                        if (bean.getEntry_num()==0){
                                            iterator1.remove();
                                        }else {
                                            next1.setEntry_num(bean.getEntry_num());
                                            next1.setEntry_price(bean.getEntry_price());
                                            next1.setProduction_date(bean.getProduction_date());
                                            next1.setExpire_date(bean.getExpire_date());
                                            // Besides quantity and price, the edit screen also
                                            // returns dates and a per-row total, which are copied
                                            // onto the row.
                                            next1.setTotal(bean.getTotal());
                                        }
                                    }
                                }
                            }
                        }else {
                            if (bean!=null){
                                Iterator<MaterielListBean> iterator1 = mDataBean.iterator();
                                while ( iterator1.hasNext()){
                                    MaterielListBean next1 = iterator1.next();
                                    if (next1.getType_id()==bean.getType_id()&&next1.getId()==bean.getId()){
                                        iterator1.remove();
                                    }
                                }
                            }
                        }
                        // Any edit result refreshes both the total and the adapter, even when no
                        // row matched.
                        changeTotal();
                        managerAdapter.setDate(mDataBean,warehoursingInfo);
                        managerAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * 选择模块改变供应商后刷新数据
     * @param tempPrividerBean  供应商bean
     */
    private void changePrivider(SupplierListBean tempPrividerBean) {

        // Replaces the supplier only when none is set or the new one has a different id; e.g.
        // current id 5 with returned 5 keeps the old object, and a null return keeps the current
        // supplier.
        if (prividerBean==null||(tempPrividerBean!=null&&prividerBean.getId()!=tempPrividerBean.getId())){
           prividerBean = tempPrividerBean;
        }
        if (prividerBean!=null) {
            warehoursingInfo.put("privider", prividerBean.getName());
            managerAdapter.setDate(mDataBean, warehoursingInfo);
            managerAdapter.notifyDataSetChanged();
            // Order-related display fields are blanked whenever a supplier is present, even when
            // the same supplier was picked again.
            warehoursingInfo.put("po_id", "");
            warehoursingInfo.put("warehourse", "");
            warehoursingInfo.put("buyer", "");
            // An order belongs to one supplier, so the order, its detail and its materials are
            // dropped together.
            if (selectPO!=null){
                selectPO=null;
                selectPODetail=null;
                if (mDataBean!=null&&mDataBean.size()>0) {
                    mDataBean.clear();
                    changeTotal();
                    managerAdapter.setDate(mDataBean,warehoursingInfo);
                    managerAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * 物料添加或者变化调用总额的改变
     */
    private void changeTotal() {
        // Sums quantity times entry price over all rows; e.g. 3 × 250 plus 2 × 100 gives 950,
        // which MoneyFormatUtil.format_fen_as_yuan_two_decimal then formats. An empty list gives
        // 0.
        int total=0;
        for (MaterielListBean temp:mDataBean) {
            int price = temp.getEntry_price();

            total+=temp.getEntry_num() * price;
        }
        tvTotal.setText(getString(R.string.materail_total, MoneyFormatUtil.format_fen_as_yuan_two_decimal(total)));
    }


    //当接受到来自选择供应商返回选择的供应商时更新
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPrividerThread(PrividerEvent prividerEvent){
        // Only events tagged 1 are handled; others are ignored.
        if (prividerEvent.getTag()==REQUEST_SELECT_PRIVIDER){
            // The supplier name is written here, and changePrivider writes it again when a
            // supplier is kept.
            warehoursingInfo.put("privider",prividerEvent.getPrividerBean().getName());
           SupplierListBean tempPrividerBean = prividerEvent.getPrividerBean();
            changePrivider(tempPrividerBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the bindings and unregistering stops callbacks from touching views of a
        // destroyed layout.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void jumpToLogin() {

    }

    @Override
    public void setEmptyView(String emptyView) {
        // Presenter callbacks are posted to the UI thread so they may be called from any thread;
        // the same applies to the callbacks below.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showEmpty();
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
    public void setNetError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A network error hides the loading state before the toast, so the form stays
                // usable for another try.
                loadingView.showContent();
                MyToast.makeText(getActivity(),R.string.please_check_network_connection,500).show();
            }
        });
    }

    @Override
    public void setFailView(String reason) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showContent();
                MyToast.makeText(getActivity(),reason,500).show();
            }
        });
    }

    /**
     * The int-coded data callback is unused by this form.
     */
    @Override
    public void setData(int code,String dataList) {

    }

    @Override
    public void requestError(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showContent();
                MyToast.makeText(getActivity(),msg,500).show();
            }
        });
    }

    @Override
    public void setData(String msg) {
        // A successful commit toasts, returns RESULT_OK to the host's caller and finishes the host
        // activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showContent();
                MyToast.makeText(getActivity(),"入库成功",500).show();
                getActivity().setResult(getActivity().RESULT_OK);
                getActivity().finish();
            }
        });
    }
}
