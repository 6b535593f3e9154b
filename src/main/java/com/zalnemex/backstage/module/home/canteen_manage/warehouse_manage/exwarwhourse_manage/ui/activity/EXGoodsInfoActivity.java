/*
 * Edits one material line of an outbound-stock list and returns the edited bean to the calling
 * screen. onCreate reads an EXMaterielListBean ("goods_info") and an int mode
 * ("edit_material_type") from the intent extras, fills the views in initData, then attaches
 * watchers that clean up typed text and recompute the total through setTatal. Mode 1 hides the
 * entry-price and production-date rows, caps the count at the stock balance, and skips their
 * checks in setData. Confirm runs setData, which writes the screen values into the same bean and
 * checks them, then returns the bean with marker "1". Delete returns it with marker "2". Money is
 * held as int fen amounts, parsed from yuan text with Money.fromYuan.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.bean.EXMaterielListBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.Money;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.SelectDateDialogUtil;
import com.zalnemex.backstage.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EXGoodsInfoActivity extends BaseFragmentActivity {

    @InjectView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @InjectView(R.id.tv_goods_addr)
    TextView tvGoodsAddr;
    @InjectView(R.id.tv_uom)
    TextView tvUom;
    @InjectView(R.id.tv_specification)
    TextView tvSpecification;
    @InjectView(R.id.tv_goods_price_count)
    TextView tvGoodsPriceCount;
    @InjectView(R.id.tv_bar_code)
    TextView tvBarCode;
    @InjectView(R.id.tv_balance)
    TextView tvBalance;
    @InjectView(R.id.tv_create_time)
    TextView tvCreateTime;
    @InjectView(R.id.et_warehoursing_price)
    EditText etWarehoursingPrice;
    @InjectView(R.id.textView4)
    TextView textView4;
    @InjectView(R.id.tv_reduce)
    TextView tvReduce;
    @InjectView(R.id.et_exwarehourse_count)
    EditText etExwarehourseCount;
    @InjectView(R.id.tv_add)
    TextView tvAdd;
    @InjectView(R.id.et_exwarehourse_price)
    EditText etExwarehoursePrice;
    @InjectView(R.id.tv_total)
    TextView tvTotal;
    @InjectView(R.id.bt_confirm)
    Button btConfirm;
    @InjectView(R.id.bt_delete)
    Button btDelete;
    @InjectView(R.id.activity_goods_info)
    LinearLayout activityGoodsInfo;

    /**
     * The bean received from the caller. setData changes it in place, and it is sent back in the
     * result intent.
     */
    private EXMaterielListBean goodsInfo;//传递过来的

    /**
     * Kept in step with the count box by its watcher, the +/- buttons and setTatal. setData copies
     * it into the bean.
     */
    private int count;   //出库的数量
    /**
     * Read from "edit_material_type" with a default of 0. Only the value 1 changes behavior:
     * hidden rows, a balance cap, and no entry-price or date check.
     */
    private int type; //第一次入库还是在出库页面
    /**
     * Outbound unit price in fen, parsed from the outbound price box in setTatal.
     */
    private int price;  //出库价格
    private Intent data;
    private Bundle bundle;
    /**
     * Set to this in onCreate and used as the context for toasts inside the listeners.
     */
    public Context mActivity;
    @InjectView(R.id.ll_bar)
    LinearLayout llBar;
    @InjectView(R.id.ll_product_data)
    LinearLayout llProductData;
    @InjectView(R.id.ll_entry_num)
    LinearLayout llEntryNum;
    /**
     * Production date as yyyy-MM-dd text, taken from the bean or from the date picker. It is
     * written back to the bean only in setData.
     */
    private String mCreateDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root layout must be set before ButterKnife.inject, because inject looks the ids up
        // in this view tree.
        setRootView(R.layout.activity_deliver_goods_info);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.goods_detail);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        // The default state shows the product-date row and hides the bar row. Mode 1 hides the
        // product-date row again below.
        llBar.setVisibility(View.GONE);
        llProductData.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no bean to edit, so the screen closes. The return keeps the rest
        // of onCreate from running on a finishing activity.
        if (bundle == null) {
            MyToast.makeText(mContext, "非法数据访问", 500).show();
            LogUtil.e("＝＝＝EXGoodsInfoActivity没有获取bundle");
            finish();
            return;
        }
        // Mode 1 hides both the entry-count row and the product-date row. Every other mode shows
        // the entry-count row.
        type = bundle.getInt("edit_material_type", 0);
        if (type == 1) {
            if (llEntryNum != null) {
                llEntryNum.setVisibility(View.GONE);
                llProductData.setVisibility(View.GONE);
            }
        } else {
            if (llEntryNum != null) {
                llEntryNum.setVisibility(View.VISIBLE);

            }
        }
        mActivity = this;
        goodsInfo = getIntent().getExtras().getParcelable("goods_info");
        // A missing bean also closes the screen, before any watcher that reads goodsInfo is
        // attached.
        if (goodsInfo == null) {
            MyToast.makeText(mContext, "非法请求", 500).show();
            finish();
            return;
        } else {
            // initData runs before the watchers are added, so its setText calls do not trigger
            // truncation or setTatal.
            initData();
        }
        etExwarehourseCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Caps the count box at 4 characters, for example "12345" becomes "1234", so the
                // count is at most 9999. The setText call fires this watcher again with the short
                // text, which passes unchanged.
                if (charSequence.length() > 4) {
                    CharSequence subSequence = charSequence.toString().subSequence(0, 4);
                    etExwarehourseCount.setText(subSequence);
                    etExwarehourseCount.setSelection(subSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text counts as 0. In mode 1, going over the balance only shows a warning
                // and the value is kept; confirm checks it again.
                count = TextUtils.isEmpty(editable) ? 0 : Integer.valueOf(editable.toString());
                if (count > goodsInfo.getBalance() && type == 1) {
                    MyToast.makeText(mActivity, "出库数量超出库存量限制", 500).show();
                }
                setTatal();
            }
        });
        etWarehoursingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除多余输入的字（不会显示出来）
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot. For "12.345" that is 6 - 1 - 2 = 3, which
                    // is more than 2, so the text is cut to "12.34" and the cursor moves to the
                    // end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        etWarehoursingPrice.setText(s);
                        etWarehoursingPrice.setSelection(s.length());
                    }
                }
                //如果只输入点，前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etWarehoursingPrice.setText(s);
                    etWarehoursingPrice.setSelection(2);
                }

                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etWarehoursingPrice.setText(s.subSequence(0, 1));
                        etWarehoursingPrice.setSelection(1);
                        // The return ends this callback after the reset. The setText call has
                        // already triggered the watcher again with "0".
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // This watcher applies the same cleanup rules as the entry-price watcher. Unlike that one,
        // it also recomputes the total afterwards, because the total uses only the outbound price.
        etExwarehoursePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除多余输入的字（不会显示出来）
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        etExwarehoursePrice.setText(s);
                        etExwarehoursePrice.setSelection(s.length());
                    }
                }
                //如果只输入点，前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etExwarehoursePrice.setText(s);
                    etExwarehoursePrice.setSelection(2);
                }

                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etExwarehoursePrice.setText(s.subSequence(0, 1));
                        etExwarehoursePrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setTatal();

            }
        });
        etWarehoursingPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on the IME Done action or on an Enter key event.
                // Returning false leaves the event to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideInputWindow();
                }
                return false;
            }
        });
        etExwarehoursePrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideInputWindow();
                }
                return false;
            }
        });
        etExwarehourseCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideInputWindow();
                }
                return false;
            }
        });
    }

    private void initData() {
        // A negative count from the bean is treated as 0. The same clamp is applied to the
        // outbound price just below.
        count = goodsInfo.getCount() >= 0 ? goodsInfo.getCount() : 0;
        int deliver_price = goodsInfo.getDeliver_price() < 0 ? 0 : goodsInfo.getDeliver_price();
        tvGoodsName.setText(goodsInfo.getMateriel_name());
        // This row shows the bar code, or the fallback text when the bar code is empty, just like
        // the bar-code row further down.
        tvGoodsAddr.setText(TextUtils.isEmpty(goodsInfo.getBar_code()) ? "未知" : goodsInfo.getBar_code());
        mCreateDate = goodsInfo.getProduct_data();
        if (!TextUtils.isEmpty(mCreateDate)) {
            tvCreateTime.setText(mCreateDate);
        }
        tvUom.setText(goodsInfo.getUnit());
        tvSpecification.setText(goodsInfo.getStandard());
        // A unit price of -1 shows the no_unit_price string. Any other value is a fen amount shown
        // through MoneyFormatUtil.
        tvGoodsPriceCount.setText(goodsInfo.getUnit_price() == -1 ? getString(R.string.no_unit_price) : MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfo.getUnit_price()));
        etExwarehourseCount.setText(String.valueOf(goodsInfo.getCount() >= 0 ? goodsInfo.getCount() : 0));
        // A negative entry or outbound price leaves its box empty, which forces the user to type
        // one before confirming.
        etWarehoursingPrice.setText(goodsInfo.getEntry_price() >= 0 ?
                MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfo.getEntry_price()) : null);
        etExwarehoursePrice.setText(goodsInfo.getDeliver_price() >= 0 ?
                MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfo.getDeliver_price()) : null);
        tvTotal.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfo.getDeliver_price() * goodsInfo.getCount()));
        tvBarCode.setText(TextUtils.isEmpty(goodsInfo.getBar_code()) ? "未知" : goodsInfo.getBar_code());
        tvBalance.setText(String.valueOf(goodsInfo.getBalance() >= 0 ? goodsInfo.getBalance() : 0));
        // Sets the total again from the clamped values, replacing the earlier total line. For
        // example, count 3 at 250 fen gives 750 fen.
        tvTotal.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(count * deliver_price));
    }

    @SuppressWarnings("ResourceType")
    @OnClick({R.id.bt_confirm, R.id.bt_delete, R.id.tv_reduce, R.id.tv_add, R.id.tv_create_time, R.id.header_left_iv})
    public void onClick(View view) {
        // Every click-bound view routes here, and the cases are told apart by view id.
        switch (view.getId()) {
            // Delete returns the unchanged bean with RESULT_OK and the marker "2", stored as a
            // String under the same key that carried the int mode on the way in.
            case R.id.bt_delete:
                data = new Intent();
                bundle = new Bundle();
                bundle.putString("edit_material_type", String.valueOf(2));
                bundle.putParcelable("goods_info", goodsInfo);
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.bt_confirm:
                // setData has already written the count, dates and prices into the bean before
                // this balance check runs. So the check reads the count just stored.
                if (setData()) {
                    if (goodsInfo.getCount() > goodsInfo.getBalance() && type == 1) {
                        MyToast.makeText(this, "出库数量超出库存量限制", 500).show();
                    } else {
                        data = new Intent();
                        bundle = new Bundle();
                        bundle.putString("edit_material_type", "1");
                        bundle.putParcelable("goods_info", goodsInfo);
                        data.putExtras(bundle);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
                break;

            case R.id.header_left_iv:
                finish();
                break;
            case R.id.header_left_tv:
                finish();
                break;
            case R.id.tv_reduce:
                // Reads the box again so that the field matches the visible text. At 0 the count
                // stays at 0 instead of going negative, and setText lets the count watcher run
                // before setTatal.
                if (etExwarehourseCount.getText() != null) {
                    count = !TextUtils.isEmpty(etExwarehourseCount.getText().toString()) ?
                            Integer.valueOf(etExwarehourseCount.getText().toString()) : 0;
                    if (count == 0) {
                        MyToast.makeText(mContext, "不能在减少了", 200).show();
                    } else {
                        count -= 1;
                        etExwarehourseCount.setText(String.valueOf(count));
                    }
                    setTatal();
                }
                break;
            case R.id.tv_add:
                if (etExwarehourseCount.getText() != null) {
                    count = !TextUtils.isEmpty(etExwarehourseCount.getText().toString()) ?
                            Integer.valueOf(etExwarehourseCount.getText().toString()) : 0;
                    // In mode 1 the count cannot pass the balance. With a balance of 5, a count of
                    // 4 becomes 5, and a count of 5 only shows a toast.
                    if (count >= goodsInfo.getBalance() && type == 1) {
                        MyToast.makeText(mActivity, "不能超出库存量限制", 500).show();

                    } else {
                        count += 1;
                        etExwarehourseCount.setText(String.valueOf(count));
                    }
                    setTatal();
                }
                break;
            case R.id.tv_create_time:
                onTimeClick(); //选择生产日期
                break;
        }
    }

    /**
     * 计算总价
     */
    private void setTatal() {
        // Empty boxes count as 0. The total is count × fen price, so 3 items at 250 fen give 750
        // fen, formatted by format_fen_as_yuan.
        if (etExwarehoursePrice.getText() != null) {
            price = TextUtils.isEmpty(etExwarehoursePrice.getText().toString()) ? 0 :
                    Money.fromYuan(etExwarehoursePrice.getText().toString()).fen();
        }
        if (etExwarehourseCount.getText() != null) {
            count = !TextUtils.isEmpty(etExwarehourseCount.getText().toString()) ?
                    Integer.valueOf(etExwarehourseCount.getText().toString()) : 0;
        }
        int tatal = count * price;
        tvTotal.setText(MoneyFormatUtil.format_fen_as_yuan(tatal));

    }

    private boolean setData() {
        // The date and count are written to the bean before any check, so the bean keeps them even
        // when this method returns false.
        goodsInfo.setProduct_data(mCreateDate);
        goodsInfo.setCount(count);
        // Any mode other than 1 needs both an entry price, converted to fen, and a production
        // date.
        if (type != 1) {
            if (etWarehoursingPrice.getText() == null ||
                    TextUtils.isEmpty(etWarehoursingPrice.getText().toString())) {
                MyToast.makeText(this, "请输入入库价格", 200).show();
                return false;
            } else {
                String warehoursingPrice = etWarehoursingPrice.getText().toString();
                int price = Money.fromYuan(warehoursingPrice).fen();
                goodsInfo.setEntry_price(price);
                if (!TextUtils.isEmpty(mCreateDate)) {
                    goodsInfo.setProduct_data(mCreateDate);
                } else {
                    MyToast.makeText(this, "请输入生产日期", 200).show();
                    return false;
                }
            }
        }
        // Every mode needs an outbound price. The method returns true only if the count box is
        // non-empty as well.
        if (etExwarehoursePrice.getText() != null &&
                !TextUtils.isEmpty(etExwarehoursePrice.getText().toString())) {
            String exwarehourse_price = etExwarehoursePrice.getText().toString();
            int exprice = Money.fromYuan(exwarehourse_price).fen();
            goodsInfo.setDeliver_price(exprice);
            if (etExwarehourseCount != null && etExwarehourseCount.getText() != null &&
                    !TextUtils.isEmpty(etExwarehourseCount.getText().toString())) {
                return true;
            } else {
                MyToast.makeText(this, "请输入出库数量", 200).show();
            }
        } else {
            MyToast.makeText(this, "请输入出库价格", 200).show();
            return false;
        }


        // Reached only when the outbound price is present but the count box is empty, after its
        // toast.
        return false;
    }

    public void onTimeClick() {
        // The keyboard is closed first so that it does not cover the date dialog.
        hideInputWindow();
        SelectDateDialogUtil dateDialogUtil = new SelectDateDialogUtil();
        // The dialog starts on the stored date, or on today's date when none is set. Today's date
        // is also passed as a second argument.
        dateDialogUtil.selectDateDialog(this, TextUtils.isEmpty(mCreateDate) ? Tools.getCurrentDate("yyyy-MM-dd") : mCreateDate,
                Tools.getCurrentDate("yyyy-MM-dd"), new SelectDateDialogUtil.OnSelectDateOkClickListener() {
                    @Override
                    public void okClick(Date date) {
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // The chosen date is stored in the same yyyy-MM-dd form that the bean uses
                        // and is shown at once. It reaches the bean only when confirm calls
                        // setData.
                        mCreateDate = mSimpleDateFormat.format(date);
                        LogUtil.i(date.toString());
                        tvCreateTime.setText(mCreateDate);
                    }
                });
    }

    /**
     * 隐藏输入法
     */
    public void hideInputWindow() {
        // peekDecorView returns null if the window has no decor view yet. In that case, or when
        // there is no window token, nothing is hidden.
        View v = getWindow().peekDecorView();
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
