/*
 * Shows one inspection item of a warehouse, canteen or window polling task for grading, and
 * returns the edited item to the caller. onCreate reads the task and item from the launching
 * intent. It fills in the name, score, description and label chips, and picks the item's image
 * from a local file, a DAO record or a network URL. onClick zooms, takes or deletes the photo and
 * validates and saves the score, while onActivityResult takes the camera's photo. img_path,
 * tempFile and the item's is_location, is_net and is_clear_img flags carry the image state between
 * these steps until save writes them into the returned bean.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.ImageLoader;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.camera.CustomCameraActivity;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.task.bean.TaskBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.CanteenDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WarehouseDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WindowDao;
import com.zalnemex.backstage.module.home.repairs.common.ImgZoomInActivity;
import com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record.bean.LabelBean;
import com.zalnemex.backstage.module.mycourier.library.view.SimpleFlowLayout;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;

import java.io.File;
import java.util.ArrayList;

public class CanteenGradeDetailsActivity extends BaseFragmentActivity {

	/**
	 * Local image file for the item. It is null when there is none, when the image came from the
	 * network, or after delete, and save copies its absolute path into the item only when it is
	 * non-null.
	 */
	private File tempFile = null;
	@InjectView(R.id.name)
	TextView mName;
	@InjectView(R.id.dt_grades)
	EditText mDtGrades;
	@InjectView(R.id.et_description)
	EditText et_description;
	@InjectView(R.id.simpleFlowLayout1)
	SimpleFlowLayout mSimpleFlowLayout1;
	@InjectView(R.id.button_add_picture)
	ImageView mButtonAddPicture;
	@InjectView(R.id.iv_delete_image)
	ImageView mIvDeleteImage;
	/**
	 * Current image location, either a file path or a network URL. An empty or null value is what
	 * makes a tap on the picture open the camera instead of zooming.
	 */
	private String img_path;
	@InjectView(R.id.bt_save)
	Button mBtSave;

	private int object_type = 0;// 任务类型 1仓库，2食堂，3窗口
	/**
	 * task_id, object_id and target_id together form the key passed to each DAO's queryMyImg
	 * lookup. Each stays 0 when the intent does not supply it.
	 */
	private int task_id = 0;
	private int object_id = 0;
	private int target_id = 0;
	private CanteenDao mCanteenDao;

	private WarehouseDao mWarehouseDao;
	private WindowDao mWindowDao;
	/**
	 * Item being graded. onCreate replaces it with the intent's copy, which may be null; the
	 * handlers change it and save sends it back whole.
	 */
	private CanteenGradeBean.BodyBean.ResultListBean resultBean = new CanteenGradeBean.BodyBean.ResultListBean();
	ArrayList<LabelBean> labelBeans = new ArrayList<LabelBean>();// 热门搜索
	/**
	 * Photos handed to the camera screen as ORIGINAL_PHOTOS and replaced by the list it returns;
	 * MAX_COUNT limits it to one.
	 */
	ArrayList<String> mPhotos = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRootView(R.layout.activity_canteen_rate_details);
		ButterKnife.inject(this);
		// Saving is done by the header's right-hand text instead of this button.
		mBtSave.setVisibility(View.GONE);
		String title = getIntent().getStringExtra("title_str") == null ? "" : getIntent().getStringExtra("title_str");
		HeaderHelper.setTitle(this, R.id.header_middle_title, title);
		HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
		HeaderHelper.setTitle(this, R.id.header_right_tv, "保存");
		mButtonAddPicture.setVisibility(View.VISIBLE);

		// The launching intent must carry a "bundle" extra, because getParcelable is called on it
		// directly. Without a task bean, object_type stays 0 and matches no switch case below, so
		// no DAO or image is set up and picture taps do nothing.
		TaskBean mTaskBean = getIntent().getBundleExtra("bundle").getParcelable("taskBean");
		if (mTaskBean != null) {
			object_type = mTaskBean.getObject_type();
			task_id = mTaskBean.getTask_id();
		}
		object_id = getIntent().getIntExtra("object_id", 0);
		resultBean = getIntent().getBundleExtra("bundle").getParcelable("resultBean");

		// All content setup, including the label chips, depends on a non-null resultBean; without
		// one only the header is filled in.
		if (resultBean != null) {
			target_id = resultBean.getId();
			// For example, name "Floor" with full score 10 gives "Floor 满分(10分)". The span then
			// greys the text from the first "满分" to the end.
			String name = resultBean.getName() + " 满分(" + resultBean.getFullScore() + "分)";
			mName.setText(name);
			int mIndex = name.indexOf("满分");
			SpannableStringBuilder style = new SpannableStringBuilder(name);
			style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray_99)), mIndex,
					name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mName.setText(style);
			mDtGrades.setText(String.valueOf(resultBean.getScore()));
			if (mDtGrades.getText().length() != 0) {// 如果有字,跳到字尾
				mDtGrades.setSelection(mDtGrades.getText().length());
			}
			et_description.setText(TextUtils.isEmpty(resultBean.getDesc()) ? "" : resultBean.getDesc());
			labelBeans = getIntent().getParcelableArrayListExtra("labelList");
			if (labelBeans != null && labelBeans.size() != 0) {// 热门搜索
				addAllRemenItem(labelBeans);
			}
			// The three cases differ only in which DAO they use. Image source order: is_location 1
			// means imgUrl is a local file; otherwise an image saved in the DAO wins; otherwise a
			// non-empty imgUrl is a network image and gets is_net 1, so save keeps the URL.
			switch (object_type) {
				case Constant.POLLING_WAREHOUSE:
					mWarehouseDao = new WarehouseDao(mContext);
					if (resultBean.getIs_location() == 1) {
						img_path = resultBean.getImgUrl();
						if (!TextUtils.isEmpty(img_path)) {
							tempFile = new File(img_path);
							ImageLoader.display(mContext, Uri.fromFile(tempFile), mButtonAddPicture, 80, 80);
							mIvDeleteImage.setVisibility(View.VISIBLE);
						}
					} else {
						// queryMyImg runs twice here, once to test the result and once to keep the
						// path.
						if (!TextUtils.isEmpty(mWarehouseDao.queryMyImg(task_id, object_id, target_id))) {
							img_path = mWarehouseDao.queryMyImg(task_id, object_id, target_id);
							tempFile = new File(img_path);
							ImageLoader.display(mContext, Uri.fromFile(tempFile), mButtonAddPicture, 80, 80);
							mIvDeleteImage.setVisibility(View.VISIBLE);
						} else {
							img_path = resultBean.getImgUrl();
							LogUtil.d("img==" + img_path);
							if (!TextUtils.isEmpty(img_path)) {// 可能网上没图片
								resultBean.setIs_net(1);
								Tools.myPicasso(mContext, mContext, img_path, mButtonAddPicture);
								mIvDeleteImage.setVisibility(View.VISIBLE);
							} else {
								mIvDeleteImage.setVisibility(View.GONE);
							}
						}
					}
					break;
				case Constant.POLLING_CANTEEN:
					mCanteenDao = new CanteenDao(mContext);
					if (resultBean.getIs_location() == 1) {
						img_path = resultBean.getImgUrl();
						if (!TextUtils.isEmpty(img_path)) {
							tempFile = new File(img_path);
							ImageLoader.display(mContext, Uri.fromFile(tempFile), mButtonAddPicture, 80, 80);
							mIvDeleteImage.setVisibility(View.VISIBLE);
						}
					} else {
						if (!TextUtils.isEmpty(mCanteenDao.queryMyImg(task_id, object_id, target_id))) {
							img_path = mCanteenDao.queryMyImg(task_id, object_id, target_id);
							tempFile = new File(img_path);
							ImageLoader.display(mContext, Uri.fromFile(tempFile), mButtonAddPicture, 80, 80);
							mIvDeleteImage.setVisibility(View.VISIBLE);
						} else {
							img_path = resultBean.getImgUrl();
							LogUtil.d("img==" + img_path);
							if (!TextUtils.isEmpty(img_path)) {// 可能网上没图片
								resultBean.setIs_net(1);
								Tools.myPicasso(mContext, mContext, img_path, mButtonAddPicture);
								mIvDeleteImage.setVisibility(View.VISIBLE);
							} else {
								mIvDeleteImage.setVisibility(View.GONE);
							}
						}
					}
					break;
				case Constant.POLLING_WINDOW:
					mWindowDao = new WindowDao(mContext);
					if (resultBean.getIs_location() == 1) {
						img_path = resultBean.getImgUrl();
						if (!TextUtils.isEmpty(img_path)) {
							tempFile = new File(img_path);
							ImageLoader.display(mContext, Uri.fromFile(tempFile), mButtonAddPicture, 80, 80);
							mIvDeleteImage.setVisibility(View.VISIBLE);
						}
					} else {
						if (!TextUtils.isEmpty(mWindowDao.queryMyImg(task_id, object_id, target_id))) {
							img_path = mWindowDao.queryMyImg(task_id, object_id, target_id);
							tempFile = new File(img_path);
							ImageLoader.display(mContext, Uri.fromFile(tempFile), mButtonAddPicture, 80, 80);
							mIvDeleteImage.setVisibility(View.VISIBLE);
						} else {
							img_path = resultBean.getImgUrl();
							LogUtil.d("img==" + img_path);
							if (!TextUtils.isEmpty(img_path)) {// 可能网上没图片
								resultBean.setIs_net(1);
								Tools.myPicasso(mContext, mContext, img_path, mButtonAddPicture);
								mIvDeleteImage.setVisibility(View.VISIBLE);
							} else {
								mIvDeleteImage.setVisibility(View.GONE);
							}
						}
					}
					break;
			}

		}
	}

	private void addAllRemenItem(ArrayList<LabelBean> mList) {
		// Clearing first keeps repeated calls from duplicating chips; a null list leaves the
		// layout empty.
		mSimpleFlowLayout1.removeAllViews();
		if (mList == null) {
			return;
		}
		// Every chip shares this one LayoutParams instance: content-sized, with a 25 left margin
		// and a 30 bottom margin.
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 25;
		layoutParams.rightMargin = 0;
		layoutParams.topMargin = 0;
		layoutParams.bottomMargin = 30;
		for (LabelBean str : mList) {
			View mItem = createViewItem_remen(str);
			mSimpleFlowLayout1.addView(mItem, layoutParams);
		}
	}

	/**
	 * 热门搜索
	 */
	private View createViewItem_remen(LabelBean str) {
		View view = View.inflate(this, R.layout.search_entry_activity_remen_item, null);
		AbViewUtil.scaleContentView((ViewGroup) view);
		final TextView textview_text = (TextView) view.findViewById(R.id.textview_text);

		textview_text.setText(str.name);
		// The tag holds the label text that serachHistoryItemClick appends to the description.
		view.setTag(str.name);
		view.setClickable(true);
		view.setOnClickListener(serachHistoryItemClick);
		return view;
	}

	private View.OnClickListener serachHistoryItemClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Appends with no separator: description "clean" plus label "wet floor" gives
			// "cleanwet floor". The cursor then moves to the end, so typing continues after the
			// added text.
			String str = (String) v.getTag();
			String old_str = et_description.getText() + "";
			old_str += str;
			et_description.setText(old_str);
			et_description.setSelection(et_description.getText().length());
		}
	};

	@OnClick({ R.id.button_add_picture, R.id.iv_delete_image, R.id.header_left_iv, R.id.header_right_tv })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_add_picture:
				// A non-empty img_path means a tap zooms the existing image. Otherwise it opens
				// the camera for one photo, and onActivityResult handles that request code.
				switch (object_type) {
				case Constant.POLLING_WAREHOUSE:
					if (!TextUtils.isEmpty(img_path)) {
						// With an image present, is_location picks what to zoom. 1 zooms the
						// stored imgUrl and 2 zooms a photo just taken; any other value checks the
						// DAO again and otherwise opens the network URL in ImgZoomInActivity.
						if (resultBean.getIs_location() == 1) {
							img_path = resultBean.getImgUrl();
							imgZoom(resultBean.getImgUrl());
						} else if (resultBean.getIs_location() == 2) {
							imgZoom(img_path);
						} else {
							if (!TextUtils.isEmpty(mWarehouseDao.queryMyImg(task_id, object_id, target_id))) {
								img_path = mWarehouseDao.queryMyImg(task_id, object_id, target_id);
								imgZoom(img_path);
							} else {
								if (!TextUtils.isEmpty(img_path)) {// 网上有图片
									Intent mIntent = new Intent();
									mIntent.putExtra("photo_path", resultBean.getImgUrl());
									mIntent.setClass(mContext, ImgZoomInActivity.class);
									startActivity(mIntent);
								}
							}
						}
					} else {
						// The request code must match the one onActivityResult switches on, or the
						// photo is ignored.
						Intent mIntent = new Intent(mContext, CustomCameraActivity.class);
						mIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
						mIntent.putExtra("MAX_COUNT", 1);
						mIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
						startActivityForResult(mIntent, Constant.TAKE_PHOTOS_REQUEST_CODE);
					}
					break;
				case Constant.POLLING_CANTEEN:
					if (!TextUtils.isEmpty(img_path)) {
						if (resultBean.getIs_location() == 1) {
							img_path = resultBean.getImgUrl();
							imgZoom(resultBean.getImgUrl());
						} else if (resultBean.getIs_location() == 2) {
							imgZoom(img_path);
						} else {
							if (!TextUtils.isEmpty(mCanteenDao.queryMyImg(task_id, object_id, target_id))) {
								img_path = mCanteenDao.queryMyImg(task_id, object_id, target_id);
								imgZoom(img_path);
							} else {
								if (!TextUtils.isEmpty(img_path)) {
									Intent mIntent = new Intent();
									mIntent.putExtra("photo_path", resultBean.getImgUrl());
									mIntent.setClass(mContext, ImgZoomInActivity.class);
									startActivity(mIntent);
								}
							}
						}
					} else {
						Intent mIntent = new Intent(mContext, CustomCameraActivity.class);
						mIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
						mIntent.putExtra("MAX_COUNT", 1);
						mIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
						startActivityForResult(mIntent, Constant.TAKE_PHOTOS_REQUEST_CODE);
					}
					break;
				case Constant.POLLING_WINDOW:
					if (!TextUtils.isEmpty(img_path)) {
						if (resultBean.getIs_location() == 1) {
							img_path = resultBean.getImgUrl();
							imgZoom(resultBean.getImgUrl());
						} else if (resultBean.getIs_location() == 2) {
							imgZoom(img_path);
						} else {
							if (!TextUtils.isEmpty(mWindowDao.queryMyImg(task_id, object_id, target_id))) {
								img_path = mWindowDao.queryMyImg(task_id, object_id, target_id);
								imgZoom(img_path);
							} else {
								if (!TextUtils.isEmpty(img_path)) {
									Intent mIntent = new Intent();
									mIntent.putExtra("photo_path", resultBean.getImgUrl());
									mIntent.setClass(mContext, ImgZoomInActivity.class);
									startActivity(mIntent);
								}
							}
						}
					} else {
						Intent mIntent = new Intent(mContext, CustomCameraActivity.class);
						mIntent.putStringArrayListExtra("ORIGINAL_PHOTOS", mPhotos);
						mIntent.putExtra("MAX_COUNT", 1);
						mIntent.putExtra("is_custom_album", Constant.CUSTOM_ALBUM);
						startActivityForResult(mIntent, Constant.TAKE_PHOTOS_REQUEST_CODE);
					}
					break;
				}
				break;
			case R.id.iv_delete_image:
				// Setting is_clear_img makes save write an empty imgUrl even when tempFile or the
				// URL would otherwise supply one. Setting is_net to 0 stops save from copying the
				// old URL.
				tempFile = null;
				resultBean.setIs_clear_img(1);// 代表删除此图片
				resultBean.setIs_net(0);
				if (!TextUtils.isEmpty(img_path)) {
					img_path = "";
					mPhotos.clear();
				}
				mIvDeleteImage.setVisibility(View.GONE);
				// tempFile is null at this point, so the add-picture placeholder drawable is what
				// ends up in the image view.
				Picasso.with(mContext).load(tempFile).resize(80, 80).centerCrop()
						.placeholder(R.drawable.button_add_picture).into(mButtonAddPicture);

				break;
			case R.id.header_left_iv:// 返回
				finish();
				break;
			case R.id.header_right_tv:// 保存
				// Any non-integer input, including an empty field, shows a toast and breaks out,
				// so the screen stays open.
				String score = mDtGrades.getText().toString().trim();
				String description = et_description.getText().toString().trim();
				resultBean.setDesc(TextUtils.isEmpty(description) ? "" : description);
				int scoreValue;
				try {
					scoreValue = Integer.parseInt(score);
				} catch (NumberFormatException e) {
					MyToast.makeText(mContext, "请输入正确的分数").show();
					break;
				}
				// Only the upper bound is checked: with full score 10, "10" is accepted and "12"
				// is rejected.
				if (scoreValue > resultBean.getFullScore()) {
					MyToast.makeText(mContext, "分数不能超过满分").show();
				} else {
					Intent intent = new Intent();

					resultBean.setScore(scoreValue);
					resultBean.setId(resultBean.getId());
					// A network image keeps its URL. Anything else is marked is_location 1, so the
					// next open reads imgUrl as a local file path; a photo just taken (is_location
					// 2, is_net 0) therefore returns as is_location 1 with its file path.
					if (resultBean.getIs_net() == 1) {
						resultBean.setImgUrl(img_path);
					} else {
						resultBean.setIs_location(1);// 修改重新赋值,自己选了图标记修改
					}
					// This check comes after the URL copy, so a deletion always ends with an empty
					// imgUrl.
					if (resultBean.getIs_clear_img() == 1) {// 代表删除图片
						resultBean.setImgUrl("");
					} else {
						if (tempFile != null) {
							resultBean.setImgUrl(tempFile.getAbsolutePath());
						}
					}

					LogUtil.d(tempFile == null ? "我没图了。。。" : tempFile.getAbsolutePath());
					intent.putExtra("resultBean", resultBean);

					// The caller receives the whole edited bean under "resultBean" with RESULT_OK;
					// rejected input never gets here.
					setResult(RESULT_OK, intent);

					finish();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the photo request is handled, and a cancelled result leaves all state unchanged.
		if (resultCode == RESULT_OK) {// 如果拍照成功
			switch (requestCode) {
				case Constant.TAKE_PHOTOS_REQUEST_CODE:
					LogUtil.e("拍照获取图片");
					if (data != null) {// 拍照成功得到path
						// Only the first returned path is used, while mPhotos keeps the whole
						// returned list for the next camera launch.
						mPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
						String path = mPhotos == null ? "" : mPhotos.get(0);
						tempFile = new File(path);
						ImageLoader.display(mContext, Uri.fromFile(tempFile), mButtonAddPicture, 80, 80);// 压缩图片显示
						mIvDeleteImage.setVisibility(View.VISIBLE);// 显示删除按钮
						// Taking a photo undoes an earlier delete and marks the image as a new
						// local one, so a later tap zooms it through the is_location 2 branch.
						resultBean.setIs_clear_img(0);// 代表不删除此图片
						img_path = tempFile.getAbsolutePath();
						resultBean.setIs_location(2);// 修改重新赋值,自己选了图标记修改
						resultBean.setIs_net(0);
					}
					break;
			}
		}
	}
}
