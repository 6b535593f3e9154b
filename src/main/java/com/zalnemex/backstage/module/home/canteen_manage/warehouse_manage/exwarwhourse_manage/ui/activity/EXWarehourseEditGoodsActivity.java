/*
 * Lets the user pick one material from a category list, by tapping or by barcode scan, and hands
 * it back to the calling screen. onCreate reads the warehouse parameters from the intent extras,
 * attaches a presenter and asks it for the categories. The presenter answers through setData,
 * setScanResult, setEmptyView, setLoading and requestError. The left list shows categories and the
 * right list shows the materials of the chosen category. Picking a material opens
 * ExWareHourseDialogFragment in fl_containner over a gray overlay, and confirm finishes with
 * RESULT_OK carrying that material and its category id.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXMaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment.ExWareHourseDialogFragment;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.EditgoodsLeftAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.adapter.EditgoodsRightAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.GoodsTypeBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.presenter.EditGoodPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.view.MaterielListView;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.PreferenceHelper;
import com.zalnemex.backstage.utils.Utils;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zbar.lib.ScanActivity;

import java.util.ArrayList;
import java.util.List;

public class EXWarehourseEditGoodsActivity extends BaseFragmentActivity implements MaterielListView, AdapterView.OnItemClickListener, EditgoodsRightAdapter.addGoodsClickListener,
        View.OnClickListener,ExWareHourseDialogFragment.OnDialogClickListener{

    /**
     * Request code for the scanner activity, matched again in onActivityResult.
     */
    private static final int PAGE_REQUEST_CODE = 1;
    @InjectView(R.id.listView_left)
    ListView listViewLeft;
    @InjectView(R.id.listView_right)
    ListView listViewRight;
    @InjectView(R.id.fl_containner)
    FrameLayout flContainner;
    @InjectView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @InjectView(R.id.fl_gary_bg)
    RelativeLayout flGaryBg;
    @InjectView(R.id.loadingView)
    AloadingView loadingView;

    private EditGoodPresenterImpl editGoodPresenter;
    private EditgoodsLeftAdapter leftAdapter;
    private EditgoodsRightAdapter rightAdapter;
    private MaterielBean.BodyBean.MaterielListBean mData;
    /**
     * Categories from the presenter; it stays null until setData gets a non-empty list, and the
     * scan button checks for that.
     */
    private List<MaterielBean.BodyBean> mDataList;
    /**
     * Index into mDataList of the category shown on the right; confirm uses it for both type_id
     * and list_type, so it must follow every change of the left selection.
     */
    private int leftSelectPosition = 0;

    /**
     * Materials the caller passed in, forwarded to the right adapter each time it is refilled.
     */
    private ArrayList<MaterielListBean> materialList;
    private String wareHourseId;
    private List<GoodsTypeBean> list;
    /**
     * From "edit_material_type", default 1; it is sent to the dialog and to getGoodsInfo, and the
     * right adapter receives whether it equals 0.
     */
    private int type;
    /**
     * Read from preferences with -1 when the key is absent; with -1 no categories are requested.
     */
    private int gid;
    /**
     * Non-null while a dialog fragment is added; hideDialog removes it and sets it back to null.
     */
    private ExWareHourseDialogFragment newFragment;
    private FragmentTransaction transaction;
    private Window window;
    /**
     * Tells onBackPressed whether Back closes the dialog or the activity.
     */
    private boolean isShowDialog;

    private int count = 0;
    private float price = 0.0f;
    private float total;
    private FragmentManager fragmentManager;

    /**
     * These five extras are read with getInt, so a missing key gives 0, and they go unchanged to
     * getGoodsTypes.
     */
    private int mHourseId;
    private int mIsProcessed;
    private int mStockCount;
    private int mIsTransform;
    private int mWareHouseIdProcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_add_goods);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_add_materials);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        HeaderHelper.initMenu(this, R.id.header_right_iv, R.mipmap.icon_scan_nav);

        // Without extras the activity shows an error toast and finishes before creating the
        // presenter or the adapters.
        if (getIntent().getExtras() == null) {
            MyToast.makeText(this, "数据错误", 500).show();
            LogUtil.e("wareHourseId为空");
            finish();
        } else {
            type = getIntent().getExtras().getInt("edit_material_type", 1);
            wareHourseId = getIntent().getExtras().getString("select_warehourse_tag");
            mHourseId = getIntent().getExtras().getInt("select_warehourse_id");
            mIsProcessed = getIntent().getExtras().getInt("is_processed");
            mStockCount = getIntent().getExtras().getInt("stock_count");
            mIsTransform = getIntent().getExtras().getInt("is_transform");
            mWareHouseIdProcess = getIntent().getExtras().getInt("warehouse_id_process");

            materialList = new ArrayList<>();
            // getParcelableArrayListExtra returns null when the key is absent, and that null is
            // what reaches the right adapter.
            materialList = getIntent().getParcelableArrayListExtra("select_metariel_tag");
            fragmentManager = getSupportFragmentManager();
            editGoodPresenter = new EditGoodPresenterImpl(mContext);
            editGoodPresenter.attachView(this);
            // The adapters are created here, before the request below, so they exist when the
            // presenter calls setData.
            initListView();
            gid = PreferenceHelper.readInt(mContext, "exwarehourse_group_list", -1);
            if (gid != -1) {
                //获取并初始化商品信息
                editGoodPresenter.getGoodsTypes(gid,mHourseId,wareHourseId,mStockCount, mIsProcessed, mIsTransform,3, mWareHouseIdProcess);
                // The overlay stays hidden until showDialog makes it visible, and a tap on it
                // closes the dialog through onClick.
                flGaryBg.setVisibility(View.GONE);
                flGaryBg.setOnClickListener(this);
            }
        }
    }

    /**
     * The left adapter gets its categories later in setData. Only left-list taps are handled here,
     * while the right adapter reports its taps through addGoodsClick.
     */
    private void initListView() {
        leftAdapter = new EditgoodsLeftAdapter(mContext);
        rightAdapter = new EditgoodsRightAdapter(mContext, this,type == 0);
        listViewLeft.setAdapter(leftAdapter);
        listViewRight.setAdapter(rightAdapter);
        listViewLeft.setOnItemClickListener(this);
    }

    @OnClick({R.id.header_left_iv, R.id.header_right_iv,R.id.fl_gary_bg})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.header_right_iv:
                // Scanning is allowed only after the categories have loaded, because setScanResult
                // searches mDataList for the scanned material.
                if (mDataList != null) {
                    Intent intent = new Intent(mContext, ScanActivity.class);
                    intent.putExtra("requesttype", 101);
                    startActivityForResult(intent, PAGE_REQUEST_CODE);
                } else {
                    MyToast.makeText(mContext, "服务器异常，请检查当前网络连接", 500).show();
                    LogUtil.e("＝＝＝＝＝物料获取失败");
                }
                break;
            case R.id.fl_gary_bg:
                hideDialog();
                break;
            default:
                break;
        }
    }


    /**
     * When no dialog is open, newFragment is null, so only the overlay and the flag change.
     */
    private void hideDialog() {
        flGaryBg.setVisibility(View.GONE);
        if (newFragment != null) {
            fragmentManager.beginTransaction().remove(newFragment).commit();
            newFragment = null;
        }
        isShowDialog = false;
    }

    @Override
    public void setData(List<MaterielBean.BodyBean> dataList) {
        final List<MaterielBean.BodyBean> finalDataList = dataList;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) return;
                loadingView.showContent();
                if (finalDataList != null && finalDataList.size() != 0) {
                    mDataList = finalDataList;
                    leftAdapter.setData(mDataList);
                    leftAdapter.notifyDataSetChanged();
                    // The right list starts on the first category, which matches the default
                    // leftSelectPosition of 0.
                    rightAdapter.setData(mDataList.get(0).getId(), mDataList.get(0).getMateriel_list(), materialList);
                    rightAdapter.notifyDataSetChanged();
                }else {
                    // A null or empty result shows the empty view and leaves mDataList as it was.
                    loadingView.showEmpty();
                }

            }
        });

    }

    @Override
    public void setData(int num, List<MaterielBean.BodyBean> materielList) {

    }

    @Override
    public void setScanResult(MaterielBean.BodyBean.MaterielListBean materielInfo) {
        if (loadingView != null) {
            loadingView.showContent();
        }
        if (materielInfo != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (materielInfo.getType_id() == mDataList.get(i).getId()) {
                    leftSelectPosition = i;
                    leftAdapter.selectSelection(i);
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.setData(mDataList.get(i).getId(), mDataList.get(i).getMateriel_list(), materialList);
                    rightAdapter.notifyDataSetChanged();
                    for (int j = 0; j < mDataList.get(i).getMateriel_list().size(); j++) {
                        if (materielInfo.getId() == mDataList.get(i).getMateriel_list().get(j).getId()) {
                            rightAdapter.setData(mDataList.get(i).getId(), mDataList.get(i).getMateriel_list(), materialList);
                            listViewRight.setSelection(j);
                            rightAdapter.notifyDataSetChanged();
                            showDialog(mDataList.get(i).getMateriel_list().get(j));
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            MyToast.makeText(this, "当前物资不存在", 500).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        leftSelectPosition = position;
        leftAdapter.selectSelection(leftSelectPosition);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.setData(mDataList.get(position).getId(), mDataList.get(position).getMateriel_list(), materialList);
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void addGoodsClick(MaterielBean.BodyBean.MaterielListBean bean) {
        showDialog(bean);
    }

    /**
     * The first call builds the fragment with the material and type as arguments and adds it to
     * fl_containner. While newFragment is non-null, the existing fragment is shown again instead.
     */
    private void showDialog(MaterielBean.BodyBean.MaterielListBean bean) {
        mData = bean;
        isShowDialog = true;
        flGaryBg.setVisibility(View.VISIBLE);
        if (newFragment == null) {
            transaction = fragmentManager.beginTransaction();
            newFragment = new ExWareHourseDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods_info", bean);
            bundle.putInt("edit_material_type", type);
            newFragment.setArguments(bundle);
            newFragment.setOnDialogClickListener(this);
            transaction.add(R.id.fl_containner, newFragment);
            transaction.commit();
        } else {
            transaction.show(newFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // An open dialog is closed first, so Back leaves the screen only when no dialog is
        // showing.
        if (isShowDialog) {
            hideDialog();
        } else {
            finish();
        }
    }

    @Override
    public void cancle() {
        hideDialog();
    }

    @Override
    public void confirm(MaterielBean.BodyBean.MaterielListBean bean) {

        EXMaterielListBean materielBean = new EXMaterielListBean();
        materielBean.setMateriel_id(bean.getId());
        materielBean.setMateriel_name(bean.getName());
        materielBean.setCount(bean.getHasCount());
        materielBean.setEntry_price(bean.getWareHoursing_price());
        materielBean.setDeliver_price(bean.getDeliver_price());
        materielBean.setUnit_price(bean.getUnit_price());
        materielBean.setProduct_data(bean.getCreate_time());
        materielBean.setStandard(bean.getStandard());
        materielBean.setUnit(bean.getUnit());
        materielBean.setBar_code(bean.getBar_code());
        // type_id is taken from the selected category, not from the material. With a selected
        // category id of 12, type_id is 12 and list_type is "12".
        materielBean.setType_id(mDataList.get(leftSelectPosition).getId());
        materielBean.setBalance(bean.getBalance());

        MyToast.makeText(mContext, "添加成功", 500).show();
        hideDialog();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("goods_info", materielBean);
        bundle.putString("list_type", String.valueOf(mDataList.get(leftSelectPosition).getId()));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached, and reset nulls the view fields that the callbacks test
        // before they touch loadingView.
        if (editGoodPresenter != null) {
            editGoodPresenter.detachView();
        }
        ButterKnife.reset(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The inner check repeats this condition. The scanned code is read
        // from "value", and the presenter's answer arrives through setScanResult.
        if (resultCode == RESULT_OK) {
            // Only PAGE_REQUEST_CODE is handled; results for any other code are ignored.
            switch (requestCode) {
                case PAGE_REQUEST_CODE:
                    if (resultCode == RESULT_OK) {
                        String code = data.getStringExtra("value");
                        editGoodPresenter.getGoodsInfo(gid,type,code,wareHourseId,0);
                    }
                    break;
            }
        }
    }

    @Override
    public void setEmptyView(String emptyView) {
        final String finalEmptyView = emptyView;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) return;
                loadingView.showContent();
                MyToast.makeText(mContext, finalEmptyView, 500).show();
            }
        });
    }

    @Override
    public void setLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showLoading();
            }
        });
    }

    @Override
    public void requestError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) return;
                loadingView.showContent();
                if (!Utils.isNetworkAvailable(mContext)) {
                    loadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
                } else {
                    loadingView.showEmpty(mContext.getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
                }
            }
        });
    }
}
