/*
 * Lets the user pick quantities of materials grouped by category, then confirms or returns the
 * selection. The presenter is asked for the category list and answers through `showLoading`,
 * `setData` or `onFailed`. The left list picks a category; the right list shows that category's
 * materials, and its number controls write counts straight into the shared `list` beans. After
 * each change `getNumber` and `getAmount` rescan every category to refresh the red dot, the cart
 * and OK buttons, and the total. OK or the cart collects the selected items and opens the confirm
 * screen; its result is read back in `onActivityResult`. The adapters exist only after `setData`
 * receives a non-empty list.
 */
package com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new;

import android.content.Intent;
import android.content.res.Configuration;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.MaterialsCategoryLeftAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.MaterialsCategoryRightAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.adapter.MaterialsRequisitionAdapter;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.base.OnNumberClick;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.Materials;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.bean.MaterialsCategoryBean;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.presenter.MaterialsRequisitionPresenterImpl;
import com.zalnemex.backstage.module.home.canteen_manage.requisition_statistics_new.view.MaterialsRequisitionNewView;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.SoftKeyboardUtil;
import com.zalnemex.backstage.view_tools.AloadingView;
import com.zalnemex.backstage.view_tools.NumberView;
import com.zalnemex.backstage.view_tools.RedDotView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the adapter callback target and the listener for the custom
 * keyboard's cancel key.
 */
public class SelectRequisitionActivity extends BaseFragmentActivity implements MaterialsRequisitionAdapter.Callback, MaterialsRequisitionNewView<List<MaterialsCategoryBean>>, SoftKeyboardUtil.OnKeyCancelListener {

    @InjectView(R.id.iv_shopping_cart)
    ImageView iv_shopping_cart;
    @InjectView(R.id.tv_ok)
    TextView tv_ok;
    @InjectView(R.id.rl_redDot)
    RedDotView rl_redDot;
    @InjectView(R.id.listView_left)
    ListView leftListView;
    @InjectView(R.id.listView_right)
    ListView rightListView;
    @InjectView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @InjectView(R.id.loadingview)
    AloadingView mLoadingView;
    @InjectView(R.id.ll_root)
    LinearLayout ll_root;

    @InjectView(R.id.rl_keyboard_view)
    RelativeLayout rl_keyboard_view;
    @InjectView(R.id.keyboard_view)
    KeyboardView keyboard_view;
    /**
     * Category tree, replaced by each `setData`. The adapters receive the same `Materials`
     * objects, so counts edited in the rows live here.
     */
    private List<MaterialsCategoryBean> list = new ArrayList<>();
    /**
     * Starts as the preselected items passed in the intent, which `upDataNum` copies into `list`.
     * OK and the cart later rebuild it as the current selection.
     */
    private ArrayList<Materials> mMaterielList = new ArrayList<>();
    private MaterialsCategoryLeftAdapter leftAdapter;
    private MaterialsCategoryRightAdapter rightAdapter;
    private MaterialsRequisitionPresenterImpl mPresenter;

    /**
     * Index of the category shown on the right. The number callbacks pass a row index `i` that is
     * only meaningful within this category.
     */
    private int leftSelectPosition;

    /**
     * Overlay that holds the flying dot during the add-to-cart animation.
     */
    private ViewGroup anim_mask_layout;

    private int mWarehouseId;
    private int mHouseId;
    private int mTeamId;
    private int mGroupId;
    private int mIsTransform;
    private int mIsProcessed;

    private int mStockCount = 0;
    /**
     * Forwarded to the confirm screen. When it is 1, a cancelled confirm screen also reports
     * `RESULT_OK` to this screen's caller.
     */
    private int mSubmitStart;
    //0:跳到确认页  非0:把所选物料返回给上一页
    private int mSelectGoodsJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The root layout must be set before `ButterKnife.inject`; otherwise the required views
        // are not found.
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_select_requisition);
        ButterKnife.inject(this);

        initHeader();

        //获取屏幕的高
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

        // Every extra defaults to 0 when absent. For example, a missing `select_goods_jump` means
        // OK opens the confirm page.
        mSubmitStart = getIntent().getIntExtra("submit_start", 0);
        mSelectGoodsJump = getIntent().getIntExtra("select_goods_jump", 0);
        mWarehouseId = getIntent().getIntExtra("warehouse_id", 0);
        mHouseId = getIntent().getIntExtra("house_id", 0);
        mTeamId = getIntent().getIntExtra("team_id", 0);
        mGroupId = getIntent().getIntExtra("gid", 0);
        mIsTransform = getIntent().getIntExtra("is_transform", 0);
        mStockCount = getIntent().getIntExtra("stock_count", 0);
        mIsProcessed = getIntent().getIntExtra("is_processed", 0);

        // This is `null` when the caller passed no preselection; in that case `mMaterielList`
        // stays empty and `upDataNum` returns early.
        ArrayList<Materials> materielList = (ArrayList<Materials>) getIntent().getSerializableExtra("materiel_list");
        if (materielList != null)
            mMaterielList.addAll(materielList);

        // `attachView` runs before the request, so the presenter's callbacks reach this activity.
        mPresenter = new MaterialsRequisitionPresenterImpl(mContext);
        mPresenter.attachView(this);
        mPresenter.getMaterialsRequisitionCategoryList(mHouseId, mWarehouseId, mGroupId, mStockCount, mIsTransform, mIsProcessed);

        // Left rows exist only after `setData` filled `leftAdapter`, so both adapters are non-null
        // by the time a row is clicked.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                leftSelectPosition = i;

                leftAdapter.setSelectedPosition(leftSelectPosition);
                leftAdapter.notifyDataSetChanged();

                // The right adapter is pointed at the chosen category's materials. Because these
                // are the same bean objects, counts entered earlier reappear when returning to a
                // category.
                rightAdapter.setData(list.get(i).materiel_list);
                rightListView.setAdapter(rightAdapter);
                rightAdapter.notifyDataSetChanged();
            }
        });

        // Retry repeats the initial request with the same ids and flags.
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getMaterialsRequisitionCategoryList(mHouseId, mWarehouseId, mGroupId, mStockCount, mIsTransform, mIsProcessed);
            }
        });


        // Drives `keyboard_view` with the `small_keyboard` layout; its cancel key calls back into
        // `cancelKey`.
        SoftKeyboardUtil mSoftKeyboardUtil = new SoftKeyboardUtil(this, (KeyboardView) findViewById(R.id.keyboard_view), R.xml.small_keyboard);
        mSoftKeyboardUtil.setOnKeyCancelListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d(newConfig.toString());
    }

    @OnClick({R.id.header_left_iv, R.id.iv_shopping_cart, R.id.tv_ok, R.id.ll_root})
    public void onClick(View v) {
        // The switch has no case for `ll_root`, so a click on it does nothing.
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;

            case R.id.tv_ok://确定，跳到下一个页面
                // The selection is rebuilt from scratch in category order, keeping only items with
                // `select_count > 0`. For example, category A with x=2, y=0 and category B with
                // z=1 gives [x, z].
                mMaterielList.clear();
                for (int i = 0; i < list.size(); i++) {
                    List<Materials> materiel_list = list.get(i).materiel_list;
                    for (int j = 0; j < materiel_list.size(); j++) {
                        Materials materials = materiel_list.get(j);
                        if (materials.select_count > 0) {
                            mMaterielList.add(materiel_list.get(j));
                        }
                    }
                }

                // With 0, the confirm page opens under request code 0 and its outcome arrives in
                // `onActivityResult`. Otherwise the selection is handed back to the caller and
                // this screen closes.
                if (mSelectGoodsJump == 0) {
                    Intent intent1 = new Intent(this, RequisitionConfirmActivity.class);
                    intent1.putExtra("materiel_list", mMaterielList);
                    intent1.putExtra("house_id", mHouseId);
                    intent1.putExtra("team_id", mTeamId);
                    intent1.putExtra("submit_start", mSubmitStart);
                    // `order_id` is passed through unchanged from the incoming intent, or 0 if
                    // absent.
                    intent1.putExtra("order_id", getIntent().getIntExtra("order_id", 0));
                    startActivityForResult(intent1, 0);
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("materiel_list", mMaterielList);
                    setResult(RESULT_OK, intent2);
                    finish();
                }
                break;
            // Unlike OK, the cart always opens the confirm page, whatever `mSelectGoodsJump` is.
            // `getNumber` makes it clickable only while something is selected.
            case R.id.iv_shopping_cart:
                mMaterielList.clear();
                for (int i = 0; i < list.size(); i++) {
                    List<Materials> materiel_list = list.get(i).materiel_list;
                    for (int j = 0; j < materiel_list.size(); j++) {
                        Materials materials = materiel_list.get(j);
                        if (materials.select_count > 0) {
                            mMaterielList.add(materiel_list.get(j));
                        }
                    }
                }
                Intent intent = new Intent(this, RequisitionConfirmActivity.class);
                intent.putExtra("materiel_list", mMaterielList);
                intent.putExtra("house_id", mHouseId);
                intent.putExtra("team_id", mTeamId);
                intent.putExtra("submit_start", mSubmitStart);
                intent.putExtra("order_id", getIntent().getIntExtra("order_id", 0));
                startActivityForResult(intent, 0);
                break;

        }

    }

    private void initHeader() {
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_materials_requisition);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
    }


    @Override
    public void click(View v, int position) {
    }

    /**
     * This is the presenter's success callback. `showContent` runs first so the empty state can
     * replace it. An empty list leaves both adapters `null`.
     */
    @Override
    public void setData(List<MaterialsCategoryBean> list) {
        mLoadingView.showContent();
        this.list = list;
        if (this.list.size() == 0) {
            mLoadingView.showEmpty(getResources().getString(R.string.no_data), R.drawable.ic_no_activity);
        } else {
            leftAdapter = new MaterialsCategoryLeftAdapter(this.mContext);
            // Every callback resolves the row index `i` against the category at
            // `leftSelectPosition`, the one the right list currently shows.
            rightAdapter = new MaterialsCategoryRightAdapter(this.mContext, new OnNumberClick() {
                @Override
                public void onAddClick(View view, NumberView numberView, int i) {
                    // The `NumberView` is bumped first, and its value is then copied to the bean,
                    // so the view's number is what gets stored.
                    numberView.setNum(numberView.getNum() + 1);
                    Materials bean = list.get(leftSelectPosition).materiel_list.get(i);
                    bean.select_count = numberView.getNum();

                    // A `unit_price` of -1 marks an unpriced material. `null_amount_count` tracks
                    // its selected units, and while it is above 0 `getAmount` returns -1.
                    if (bean.unit_price == -1)
                        bean.null_amount_count++;

                    //设置动画
                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                    view.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                    ImageView buyImg = new ImageView(mContext);// buyImg是动画的图片
                    buyImg.setImageResource(R.drawable.point_red_cart);// 设置buyImg的图片
                    setAnim(buyImg, start_location);// 开始执行动画

                    // Dot, button state and total are recomputed from all categories, not just the
                    // current one.
                    rl_redDot.setNum(getNumber());
                    int totalAmount = getAmount();
                    // A -1 total shows the placeholder instead of a sum; any other value is
                    // formatted by `MoneyFormatUtil`.
                    tv_total_amount.setText(totalAmount == -1 ? "¥--" : "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(totalAmount));
                }

                @Override
                public void onLessClick(View v, NumberView numberView, int i) {
                    // Mirrors `onAddClick`: the view's number moves first and the bean copies it.
                    numberView.setNum(numberView.getNum() - 1);
                    Materials bean = list.get(leftSelectPosition).materiel_list.get(i);
                    bean.select_count = numberView.getNum();

                    rl_redDot.setNum(getNumber());
                    if (bean.unit_price == -1)
                        bean.null_amount_count--;
                    int totalAmount = getAmount();
                    tv_total_amount.setText(totalAmount == -1 ? "¥--" : "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(totalAmount));
                }

                @Override
                public void onTextChanged(NumberView numberView, int i, int sum) {
                    // Typed input is read from the `NumberView`, stored on the bean and written
                    // back to the view.
                    Materials bean = list.get(leftSelectPosition).materiel_list.get(i);
                    LogUtil.d("numberView.getNum() ->" + numberView.getNum() + "::::" + "sum->" + sum);
                    bean.select_count = numberView.getNum();
                    numberView.setNum(bean.select_count);

                    rl_redDot.setNum(getNumber());
                    // For unpriced items the count is assigned directly, not stepped, so it
                    // matches whatever was typed.
                    if (bean.unit_price == -1)
                        bean.null_amount_count = bean.select_count;
                    int totalAmount = getAmount();
                    tv_total_amount.setText(totalAmount == -1 ? "¥--" : "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(totalAmount));
                }

                @Override
                public void OnEditTextClick(NumberView numberView, int positon) {
                    LogUtil.d("显示键盘");
                    rl_keyboard_view.setVisibility(View.VISIBLE);
                }
            });

            // Preselected counts are restored before the adapters get data, so the first drawn
            // rows already show them.
            upDataNum();
            rl_redDot.setNum(getNumber());

            leftAdapter.setData(this.list);
            leftListView.setAdapter(leftAdapter);

            if (this.list.size() > 0) {
                // The first category's materials are shown initially.
                rightAdapter.setData(this.list.get(0).materiel_list);
                rightListView.setAdapter(rightAdapter);
            }

            int totalAmount = getAmount();
            tv_total_amount.setText(totalAmount == -1 ? "¥--" : "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(totalAmount));
        }
    }

    /**
     * Copies each preselected item's `select_count` onto the material with the same `id` in every
     * category. For example, a preselected id 7 with count 3 sets material 7 to 3. Unpriced
     * matches also get `null_amount_count` equal to the count, so `getAmount` reports -1 for them.
     */
    private void upDataNum() {
        if (mMaterielList.size() == 0) {
            return;
        }
        for (MaterialsCategoryBean categoryBean : list) {
            List<Materials> materiel_list = categoryBean.materiel_list;
            for (Materials mate : materiel_list) {
                for (Materials bean : mMaterielList) {
                    if (mate.id == bean.id) {
                        mate.select_count = bean.select_count;
                        if (mate.unit_price == -1) {
                            mate.null_amount_count = mate.select_count;
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取总价
     *
     * @return -1 表示有的单价没有填
     */
    private int getAmount() {
        // Only selected items add to the total; unselected ones are skipped even when unpriced.
        // For example, prices 150 and 300 with counts 2 and 1 give 150×2 + 300×1 = 600. The first
        // selected item with `null_amount_count > 0` returns -1 at once.
        int total_amount = 0;
        for (int i = 0; i < list.size(); i++) {
            List<Materials> materiel_list = list.get(i).materiel_list;
            for (int j = 0; j < materiel_list.size(); j++) {
                Materials bean = materiel_list.get(j);
                int select_count = bean.select_count;
                if (select_count > 0) {
                    if (bean.null_amount_count > 0)
                        return -1;
                    total_amount += bean.unit_price * select_count;
                }
            }
        }

        return total_amount;
    }


    /**
     * Sums the selected counts across all categories. For example, counts 2, 0 and 3 give 5.
     */
    private int getNumber() {
        int total_number = 0;

        for (int i = 0; i < list.size(); i++) {
            List<Materials> materiel_list = list.get(i).materiel_list;
            for (int j = 0; j < materiel_list.size(); j++) {
                Materials bean = materiel_list.get(j);
                int select_count = bean.select_count;
                if (select_count > 0) {
                    total_number += select_count;
                }
            }
        }

        // Counting also switches the cart and OK between enabled and disabled, which is why every
        // count change calls this method.
        if (total_number > 0) {
            iv_shopping_cart.setImageResource(R.drawable.iv_shopping_cart_f);
            iv_shopping_cart.setClickable(true);
            tv_ok.setBackgroundResource(R.color.blue_0f9cfe);
            tv_ok.setClickable(true);
        } else {
            iv_shopping_cart.setImageResource(R.drawable.iv_shopping_cart_n);
            iv_shopping_cart.setClickable(false);
            tv_ok.setBackgroundResource(R.color.gray_f5f5f5);
            tv_ok.setClickable(false);
        }

        return total_number;
    }

    /**
     * Flies a dot from the tapped button to the cart. The dot is placed on a new overlay at the
     * button's window position and moved by two translations over 250 ms. X moves linearly while Y
     * accelerates, so the path curves. When the animation ends the dot is hidden and the red dot
     * count refreshed.
     */
    private void setAnim(final View v, int[] start_location) {

        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);// 把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v,
                start_location);

        int[] end_location = new int[2];// 存储购物车图标的当前X、Y坐标

        iv_shopping_cart.getLocationInWindow(end_location);// 获取购物车图标的当前X、Y坐标

        // The offsets are relative to the start point, with half the cart width added to aim at
        // its horizontal centre. For example, cart x=900, button x=600 and width 60 give endX=330.
        int endX = end_location[0] - start_location[0] + iv_shopping_cart.getWidth() / 2;// 动画位移的X坐标

        int endY = end_location[1] - start_location[1];// 动画位移的Y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);


        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(250);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                rl_redDot.setNum(getNumber());
            }
        });

    }

    /**
     * A full-size transparent layout is added to the decor view, so the dot draws above the whole
     * screen, outside the activity's own layout.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Window coordinates become left and top margins. This works because the overlay fills the
     * decor view from its origin. The same view is returned.
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Confirm returned a selection: every count is zeroed first, so items dropped on the
        // confirm page end at 0. The returned counts are then applied by `id`.
        switch (resultCode) {
            case RESULT_OK:
                for (MaterialsCategoryBean categoryBean : list) {
                    List<Materials> materiel_list = categoryBean.materiel_list;
                    for (Materials mate : materiel_list) {
                        mate.select_count = 0;
                    }
                }

                ArrayList<Materials> materielList = (ArrayList<Materials>) data.getSerializableExtra("materiel_list");
                for (MaterialsCategoryBean categoryBean : list) {
                    List<Materials> materiel_list = categoryBean.materiel_list;
                    for (Materials mate : materiel_list) {
                        for (Materials bean : materielList) {
                            if (mate.id == bean.id)
                                mate.select_count = bean.select_count;
                        }
                    }
                }

                rl_redDot.setNum(getNumber());
                int totalAmount = getAmount();
                tv_total_amount.setText(totalAmount == -1 ? "¥--" : "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(totalAmount));
                // Both adapters redraw because counts changed on beans they hold.
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
                break;
            case RESULT_CANCELED:
                // Leaving the confirm page without confirming also closes this screen. When
                // `mSubmitStart` is 1, the caller is told `RESULT_OK`.
                if (mSubmitStart == 1) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void showLoading() {
        mLoadingView.showLoading();
    }

    /**
     * Shows the error state with retry enabled; retry goes to the listener set in `onCreate`.
     */
    @Override
    public void onFailed(String msg, int flag) {
        if (mLoadingView != null) {
            mLoadingView.showError(mContext.getResources().getString(R.string.loading_fail), R.drawable.iv_load_failed, true);
        }
    }


    private int keyHeight;// 软键盘的高度
    private int screenHeight;// 屏幕的高度

    /**
     * Clearing focus and resetting `focusId` to 0 detaches the adapter's edit row from the
     * keyboard before the container is hidden.
     */
    @Override
    public void cancelKey(EditText editText, int key_code) {
        LogUtil.d("隐藏键盘");
        editText.clearFocus();
        rightAdapter.focusId = 0;
        rl_keyboard_view.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only hides the keyboard container and skips `super.onKeyDown`. Other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            rl_keyboard_view.setVisibility(View.GONE);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
