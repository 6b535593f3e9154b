/*
 * Lets the user pick one material to add to a stock-in record and returns it to the caller as a
 * result. The warehouse and filter values come from intent extras, and a presenter fetches the
 * material list grouped by category. The view callbacks post to the UI thread to fill the left
 * category list and the right material list. Tapping a material, or scanning a code that matches
 * one, opens a dialog fragment for that item over a grey layer. Confirming copies the item into a
 * MaterielListBean, returns it with its category id as a RESULT_OK extra, and finishes.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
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
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zbar.lib.ScanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 编单中增加商品的Activity
 */
public class EditGoodsActivity extends BaseFragmentActivity implements MaterielListView,
		AdapterView.OnItemClickListener, EditgoodsRightAdapter.addGoodsClickListener,
		View.OnClickListener, MyDialogFragment.OnDialogClickListener {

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
	private EditgoodsLeftAdapter leftAdapter;
	private EditgoodsRightAdapter rightAdapter;
	/**
	 * Index into mDataList of the category shown on the right; confirm uses it to tag the returned
	 * item, so every change to the left selection must update it.
	 */
	private int leftSelectPosition=0;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private MyDialogFragment newFragment;
	private List<GoodsTypeBean> list;
	private List<MaterielBean.BodyBean> mDataList;
	private MaterielBean.BodyBean.MaterielListBean mData;
	/**
	 * True while the item dialog layer is open; while it is set, onBackPressed closes the layer
	 * instead of the activity.
	 */
	private boolean isShowDialog;
	private EditGoodPresenterImpl editGoodPresenter;
	/**
	 * Materials the caller has already chosen; they are passed to the right adapter together with
	 * each category it shows.
	 */
	private ArrayList<MaterielListBean> materialList;
	/**
	 * Group id read from preferences; -1 means none was stored, and then no list request is made.
	 */
	private int gid;
	private int mHourseId;
	private String wareHourseId;//仓库ID
	private int is_processed;
	private int stock_count;
	private int is_fransform;
	/**
	 * Request code for the scan activity, matched again in onActivityResult.
	 */
	private static final int PAGE_REQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_add_goods);
		ButterKnife.inject(this);
		HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_add_materials);
		HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
		HeaderHelper.initMenu(this, R.id.header_right_iv, R.mipmap.icon_scan_nav);

		// Without extras the activity shows a toast and finishes; the else branch keeps the rest
		// of setup from running.
		if(getIntent().getExtras()==null){
			MyToast.makeText(this,"非法请求",500).show();
			LogUtil.e("EditGoodsActivity bundle获取失败");
			finish();
		}else {
			mHourseId = getIntent().getExtras().getInt("select_warehourse_id");
			wareHourseId = getIntent().getExtras().getString("select_warehourse_tag");
			is_processed = getIntent().getExtras().getInt("is_processed");
			stock_count = getIntent().getExtras().getInt("stock_count");
			is_fransform = getIntent().getExtras().getInt("is_transform");
			materialList=new ArrayList<>();
			materialList = getIntent().getParcelableArrayListExtra("select_metariel_tag");
			fragmentManager = getSupportFragmentManager();
			editGoodPresenter = new EditGoodPresenterImpl<>(mContext);
			editGoodPresenter.attachView(this);

			initListView();
			// The grey layer starts hidden and appears only while a dialog is open.
			flGaryBg.setVisibility(View.GONE);
			flGaryBg.setOnClickListener(this);

			gid = PreferenceHelper.readInt(mContext, "warehoursing_group_list", -1);
			if (gid != -1) {
				// The same request is wired to the loading view's retry listener, so a failed load
				// is repeated with identical arguments.
				editGoodPresenter.getGoodsTypes(gid, mHourseId, wareHourseId, stock_count, is_processed, is_fransform, 2, 0);
				loadingView.setOnRetryClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						editGoodPresenter.getGoodsTypes(gid, mHourseId, wareHourseId, stock_count, is_processed, is_fransform, 2, 0);
					}
				});
			} else {
				setEmptyView("服务器异常");
				LogUtil.i("＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝gid不存在");
			}
		}
	}

	/**
	 * Only the left list gets an item click listener; the right adapter reports adds through
	 * addGoodsClick, because this activity is passed in as its listener.
	 */
	private void initListView() {
		leftAdapter = new EditgoodsLeftAdapter(mContext);
		rightAdapter = new EditgoodsRightAdapter(mContext, this, false);
		listViewLeft.setAdapter(leftAdapter);
		listViewRight.setAdapter(rightAdapter);
		listViewLeft.setOnItemClickListener(this);
	}

	@Override
	@OnClick({R.id.header_right_iv, R.id.header_left_iv, R.id.fl_gary_bg})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.header_left_iv:
				finish();
				break;
			case R.id.fl_gary_bg:
				hideDialog();
				break;
			case R.id.header_right_iv://扫描二维码
				// The scan activity is started for a result, and its value comes back through
				// onActivityResult under PAGE_REQUEST_CODE.
				Intent intent = new Intent(mContext, ScanActivity.class);
				intent.putExtra("requesttype",101);
				startActivityForResult(intent,PAGE_REQUEST_CODE);
				break;

		}
	}

	/**
	 * Removes the dialog fragment rather than hiding it and nulls the field, so the next
	 * showDialog builds a new fragment with the new item as its arguments.
	 */
	private void hideDialog() {
		flGaryBg.setVisibility(View.GONE);
		if (newFragment != null) {
			transaction = fragmentManager.beginTransaction();
			transaction.remove(newFragment);
			transaction.commit();
			newFragment = null;
		}
		isShowDialog = false;
	}

	/**
	 * 获取分类列表成功回调
	 * @param dataList
	 */
	@Override
	public void setData(List<MaterielBean.BodyBean> dataList) {
		// The list is stored before posting so the click and scan handlers can index it. The right
		// list starts on the first category, which matches leftSelectPosition's initial value of
		// 0.
		this.mDataList = dataList;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingView.showContent();
				leftAdapter.setData(mDataList);
				leftAdapter.notifyDataSetChanged();
				rightAdapter.setData(mDataList.get(0).getId(),mDataList.get(0).getMateriel_list(),materialList);
				rightAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void setData(int Code,List<MaterielBean.BodyBean> dataList) {

	}

	/**
	 * 扫码后的回调
	 * @param materielInfo
	 */
	@Override
	public void setScanResult(final MaterielBean.BodyBean.MaterielListBean materielInfo) {
		// Finds the scanned item's category by type id and selects it on both lists, then scrolls
		// the right list to the matching item and opens its dialog. Example: an item whose type id
		// matches the third category selects index 2; if its id is found at position 4, the right
		// list scrolls to 4 and the dialog opens. If the category matches but no item does, that
		// category is left shown.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingView.showContent();
				if(materielInfo!=null){
					MyToast.makeText(mContext,"该商品名字为"+materielInfo.getName(),500).show();
					for (int i = 0; mDataList != null && i < mDataList.size(); i++) {
						if(materielInfo.getType_id()==mDataList.get(i).getId()){
							leftSelectPosition = i;
							leftAdapter.selectSelection(i);
							leftAdapter.notifyDataSetChanged();
							rightAdapter.setData(mDataList.get(i).getId(),mDataList.get(i).getMateriel_list(),materialList);
							rightAdapter.notifyDataSetChanged();
							for (int j = 0; j < mDataList.get(i).getMateriel_list().size(); j++) {
								if(materielInfo.getId()== mDataList.get(i).getMateriel_list().get(j).getId()){
									rightAdapter.setData(mDataList.get(i).getId(),mDataList.get(i).getMateriel_list(),materialList);
									listViewRight.setSelection(j);
									rightAdapter.notifyDataSetChanged();
									showDialog(mDataList.get(i).getMateriel_list().get(j));
									// return ends the posted run at the first item match, so only
									// one dialog opens.
									return;
								}
							}
							break;
						}
					}
				}else {
					MyToast.makeText(mContext,"该商品不存在",500).show();
				}
			}
		});

	}

	/**
	 * 左侧点击事件
	 * @param adapterView
	 * @param view
	 * @param i
	 * @param l
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// leftSelectPosition is updated first because confirm reads it to choose the category id
		// of the returned item.
		leftSelectPosition = i;
		leftAdapter.selectSelection(leftSelectPosition);
		leftAdapter.notifyDataSetChanged();
		rightAdapter.setData(mDataList.get(i).getId(),mDataList.get(i).getMateriel_list(),materialList);
		rightAdapter.notifyDataSetChanged();
	}

	/**
	 * 增加商品的回调
	 * @param bean
	 */
	@Override
	public void addGoodsClick(MaterielBean.BodyBean.MaterielListBean bean) {
		showDialog(bean);
	}

	/**
	 * mData and the flag are set before the fragment work. With no fragment present, a new one is
	 * added to fl_containner carrying the item as its goods_info argument.
	 */
	private void showDialog(MaterielBean.BodyBean.MaterielListBean bean) {
		mData = bean;
		isShowDialog = true;
		flGaryBg.setVisibility(View.VISIBLE);
		if (newFragment==null) {
			transaction = fragmentManager.beginTransaction();
			newFragment = new MyDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable("goods_info",bean);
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
		// Back first closes an open dialog layer; only a second press leaves the activity.
		if (isShowDialog) {
			hideDialog();
		} else {
			finish();
		}
	}

	/**
	 * DialogFragment中取消按钮回调
	 */
	@Override
	public void cancle() {
		hideDialog();
	}

	/**
	 * DialogFragment中确定按钮回调
	 * @param bean
	 */
	@Override
	public void confirm(MaterielBean.BodyBean.MaterielListBean bean) {
		// Builds a new MaterielListBean from the dialog's item: the entered count becomes
		// entry_num, the stock-in price becomes entry_price, and create_time becomes
		// production_date.
		if(bean!=null){
			MaterielListBean materielBean=new MaterielListBean();
			materielBean.setId(bean.getId());
			materielBean.setName(bean.getName());
			materielBean.setBar_code(bean.getBar_code());
			materielBean.setEntry_num(bean.getHasCount());
			materielBean.setEntry_price(bean.getWareHoursing_price());
			materielBean.setProduction_date(bean.getCreate_time());
			materielBean.setStandard(bean.getStandard());
			materielBean.setUnit(bean.getUnit());
			materielBean.setUnit_price(bean.getUnit_price());
			// The category id is taken from the current left selection rather than from the item
			// itself.
			materielBean.setType_id(mDataList.get(leftSelectPosition).getId());
			MyToast.makeText(mContext, "添加成功", 500).show();
			// The dialog is removed before finishing, and the result carries the item under
			// goods_info and its category id as a string under list_type.
			hideDialog();
			Intent intent=new Intent();
			Bundle bundle=new Bundle();
			bundle.putParcelable("goods_info",materielBean);
			bundle.putString("list_type",String.valueOf(mDataList.get(leftSelectPosition).getId()));
			intent.putExtras(bundle);
			setResult(RESULT_OK,intent);
			finish();
		}else {
			MyToast.makeText(mContext, "非法数据请求，请重新选择", 500).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter is null when onCreate stopped early on missing extras, so it is checked
		// before detaching.
		if (editGoodPresenter != null) {
			editGoodPresenter.detachView();
		}
		ButterKnife.reset(this);
	}

	/**
	 * 显示内容并用Toast提示信息
	 * @param str
	 */
	@Override
	public void setEmptyView(final String str) {
		// Shows the content rather than an empty state, and reports the message only as a toast.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingView.showContent();
				MyToast.makeText(mContext, str, 500).show();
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
	public void requestError(final String Msg) {
		// Picks one of two states from the network flag: with no network, an error with the
		// refresh text; otherwise, an empty no-data view.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (loadingView != null) {
					loadingView.showContent();
				}
				if (!Constant.ishasNet) {
					loadingView.showError(mContext.getResources().getString(R.string.aloading_refresh), R.drawable.ic_no_network, true);
				} else {
					loadingView.showEmpty(mContext.getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the scan request is handled; a non-OK result is ignored, and an empty scanned value
		// shows a failure toast.
		switch (requestCode) {
			case PAGE_REQUEST_CODE:
				if (resultCode == RESULT_OK) {
					// 处理扫描结果
					String resultString = data.getStringExtra("value");
					if (TextUtils.isEmpty(resultString)) {
						MyToast.makeText(mContext, "识别失败",500).show();
					} else {
						// A lookup needs the warehouse tag; the scanned text is sent with gid and
						// the tag, and setScanResult is the view callback that handles a looked-up
						// item.
						if (!TextUtils.isEmpty(wareHourseId)) {
							editGoodPresenter.getGoodsInfo(gid, -1,resultString,wareHourseId,1);
						} else {
							MyToast.makeText(mContext, "请检查仓库ID",500).show();
						}
					}
				}
				break;
		}
	}
}
