/*
 * Edits one goods line of a warehousing entry and hands it back to the calling screen. The goods
 * record arrives as the parcelable "goods_info" extra along with an "object_type" extra. The
 * screen shows the record, lets the user change entry count, unit price and production date, and
 * keeps a live total of count × price. Text watchers clamp what is typed and refresh the price and
 * count fields, and onClick reads both again before acting. Confirm validates and writes the edits
 * into the record, then returns it with edit_material_type "1". Delete returns the record as it is
 * with "2".
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.Money;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.GoodsDetailInfoBean;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielListBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.SelectDateDialogUtil;
import com.zalnemex.backstage.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsInfoActivity extends BaseFragmentActivity {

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
    @InjectView(R.id.tv_create_time)
    TextView tvCreateTime;
    @InjectView(R.id.tv_reduce)
    TextView tvReduce;
    @InjectView(R.id.et_warehoursing_count)
    EditText etWarehoursingCount;
    @InjectView(R.id.tv_add)
    TextView tvAdd;
    @InjectView(R.id.et_warehoursing_price)
    EditText etWarehoursingPrice;
    @InjectView(R.id.tv_total)
    TextView tvTotal;
    @InjectView(R.id.bt_delete)
    Button btDelete;
    @InjectView(R.id.bt_confirm)
    Button btConfirm;
    @InjectView(R.id.ll_bar)
    LinearLayout llBar;
    private GoodsDetailInfoBean mDataList;
    private MaterielListBean goodsInfo;
    /**
     * Production date shown in tvCreateTime. It is set from the record in initData and from the
     * date dialog in yyyy-MM-dd form, and is written back to the record in setData.
     */
    private String mCreateDate;
    /**
     * Unit price, in the unit that MoneyFormatUtil.format_fen_as_yuan_two_decimal formats. It and
     * count are refreshed by the watchers and at the start of onClick, and setTatal multiplies
     * them.
     */
    private int price;
    private int count;
    /**
     * -1 means the extra was absent and the screen closes. Type 2 caps the typed count at four
     * digits; any other type caps it at the record's max entry count.
     */
    private int type;
    private Intent data;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_goods_info);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.goods_detail);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        llBar.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsInfo = bundle.getParcelable("goods_info");
            type = bundle.getInt("object_type", -1);
        }
        // Leaves before initData, which would read goodsInfo, and before any listener is attached.
        if (goodsInfo == null || type == -1) {
            MyToast.makeText(mContext, "非法请求", 500).show();
            finish();
            return;
        }
        // Runs before the watchers are added, so filling the fields here neither clamps them nor
        // recomputes count, price or total. This is why initData sets tvTotal itself.
        initData();
        etWarehoursingCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For type 2, text longer than four characters is cut to four, e.g. "12345"
                // becomes "1234". The setText call re-enters this watcher with four characters, so
                // it stops there.
                if (type == 2) {
                    if (s != null) {
                        if (s.length() > 4) {
                            s = s.toString().subSequence(0, 4);
                            etWarehoursingCount.setText(s);
                            etWarehoursingCount.setSelection(s.length());
                            MyToast.makeText(mContext, "已达到物资添加上限", 200).show();
                        }
                    }
                } else {
                    if (s != null) {
                        // Empty text counts as 0. A value above the limit is replaced by the
                        // limit, e.g. typing "75" with a max of 50 shows "50" and a toast.
                        int totalMaterielNum = Integer.valueOf(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                        if (totalMaterielNum > goodsInfo.getMax_entry_count()) {
                            etWarehoursingCount.setText(String.valueOf(goodsInfo.getMax_entry_count()));
                            etWarehoursingCount.setSelection(String.valueOf(goodsInfo.getMax_entry_count()).length());
                            MyToast.makeText(mContext, "已达到物资添加上限", 200).show();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable etMaterielNum = etWarehoursingCount.getText();
                if (etMaterielNum != null) {
                    // Reads the field rather than s because onTextChanged may already have
                    // replaced the text.
                    count = TextUtils.isEmpty(etMaterielNum.toString()) ? 0 : Integer.valueOf(etMaterielNum.toString());
                    setTatal();
                }
            }
        });

        etWarehoursingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For "12.345" the dot sits at index 2 and 6 - 1 - 2 =
                // 3 > 2, so the text becomes subSequence(0, 5) = "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etWarehoursingPrice.setText(s);
                        etWarehoursingPrice.setSelection(s.length());
                    }
                }
                // A lone "." is turned into "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etWarehoursingPrice.setText(s);
                    etWarehoursingPrice.setSelection(2);
                }

                // A leading zero may only be followed by a dot, so "05" is cut back to "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etWarehoursingPrice.setText(s.subSequence(0, 1));
                        etWarehoursingPrice.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable etMaterielNum = etWarehoursingPrice.getText();
                if (etMaterielNum != null) {
                    // The yuan text is converted with Money.fromYuan(...).fen(), which is the same
                    // conversion setData uses when storing the price.
                    price = TextUtils.isEmpty(etMaterielNum.toString()) ? 0 : Money.fromYuan(etMaterielNum.toString()).fen();
                    setTatal();
                }
            }
        });

        etWarehoursingCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Enter only hides the keyboard. Returning false leaves the editor's
                // default action in place.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideInputWindow();
                }
                return false;
            }
        });
        etWarehoursingPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideInputWindow();
                }
                return false;
            }
        });
        setSelect(etWarehoursingCount);
        setSelect(etWarehoursingPrice);
    }

    /**
     * On touch, the field takes focus and its cursor is moved to the end. The move is posted so
     * that it runs after the field's own touch handling has placed the cursor. Returning false
     * lets that handling still run.
     */
    private void setSelect(final EditText et) {
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et.requestFocus();
                if (et.getText() != null) {
                    final int length = et.getText().length();
                    et.post(new Runnable() {
                        @Override
                        public void run() {
                            et.setSelection(length);
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Shows count × price, e.g. count 3 and price 1250 give 3750 formatted as yuan with two
     * decimals.
     */
    private void setTatal() {
        tvTotal.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(count * price));
    }


    private void initData() {
        mCreateDate = goodsInfo.getProduction_date();
        tvGoodsName.setText(goodsInfo.getName());
        tvGoodsAddr.setText(goodsInfo.getBar_code());//bar_code
        tvUom.setText(goodsInfo.getUnit());
        tvSpecification.setText(goodsInfo.getStandard());//standard
        // A reference price of -1 is shown as "--" instead of an amount.
        tvGoodsPriceCount.setText(goodsInfo.getReference_price() == -1 ? "--" :
                "¥" + MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfo.getReference_price()));
        // Left untouched when the record has no date, so setData later rejects it until one is
        // picked.
        if (!TextUtils.isEmpty(mCreateDate)) tvCreateTime.setText(mCreateDate);
        etWarehoursingCount.setText(String.valueOf(goodsInfo.getEntry_num()));
        etWarehoursingPrice.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfo.getEntry_price()));
        tvTotal.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(goodsInfo.getEntry_price() * goodsInfo.getEntry_num()));
    }


    @OnClick({R.id.header_left_iv, R.id.tv_create_time, R.id.tv_reduce, R.id.tv_add, R.id.bt_delete, R.id.bt_confirm})
    public void onClick(View view) {
        // Both fields are read first so the +/- buttons and the other branches work from the text
        // on screen.
        Editable etMaterielNum = etWarehoursingCount.getText();
        Editable etMaterielPrice = etWarehoursingPrice.getText();
        if (etMaterielPrice != null) {
            price = TextUtils.isEmpty(etMaterielPrice.toString()) ? 0 : Money.fromYuan(etMaterielPrice.toString()).fen();
        }
        if (etMaterielNum != null) {
            count = TextUtils.isEmpty(etMaterielNum.toString()) ? 0 : Integer.valueOf(etMaterielNum.toString());
        }
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.header_left_tv:
                finish();
                break;
            case R.id.tv_create_time:
                onTimeClick();
                break;
            case R.id.tv_reduce:
                // Stops at zero. The setText below fires the count watcher, which updates count
                // and the total.
                if (count == 0) {
                    MyToast.makeText(mContext, "已达到物资添加下限", 200).show();
                    return;
                }
                count--;
                etWarehoursingCount.setText(String.valueOf(count));
                break;
            case R.id.tv_add:
                // && binds tighter than ||, so this is (type 2 and count ≥ 9999) or (type 1 and
                // count > max). Any increment that passes still goes through the count watcher,
                // which clamps the text again.
                if (type == 2 && count >= 9999 || type == 1 && count > goodsInfo.getMax_entry_count()) {
                    MyToast.makeText(mContext, "已达到物资添加上限", 200).show();
                    return;
                }
                count++;
                etWarehoursingCount.setText(String.valueOf(count));
                break;
            // Returns the record unchanged with edit_material_type "2".
            case R.id.bt_delete:
                data = new Intent();
                bundle = new Bundle();
                bundle.putString("edit_material_type", String.valueOf(2));//从商品信息界面删除
                bundle.putParcelable("goods_info", goodsInfo);
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.bt_confirm:
                // The screen closes only when setData reports that every check passed; otherwise
                // its toast explains what is missing.
                if (setData()) {
                    data = new Intent();
                    bundle = new Bundle();
                    bundle.putString("edit_material_type", String.valueOf(1));//从商品信息界面修改
                    bundle.putParcelable("goods_info", goodsInfo);
                    data.putExtras(bundle);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }

    }

    /**
     * Checks date, count and price in that order, writing each into goodsInfo as it passes. A
     * later failure therefore leaves the earlier values already stored on the record. The method
     * returns true only when all three pass. The total is entry_num × entry_price, e.g. 3 × 1250 =
     * 3750.
     */
    private boolean setData() {
        boolean isChange = false;
        // Tests the shown text but stores mCreateDate. The two match because initData and the
        // dialog callback always set them together.
        if (tvCreateTime.getText() == null || TextUtils.isEmpty(tvCreateTime.getText().toString())) {
            MyToast.makeText(this, "生产日期不能为空", 500).show();
        } else {
            goodsInfo.setProduction_date(mCreateDate);
            if (etWarehoursingCount.getText() == null || TextUtils.isEmpty(etWarehoursingCount.getText().toString())) {
                MyToast.makeText(this, "入库数量不能为空", 500).show();
            } else {
                goodsInfo.setEntry_num(Integer.valueOf(etWarehoursingCount.getText().toString()));
                if (etWarehoursingPrice.getText() == null || TextUtils.isEmpty(etWarehoursingPrice.getText().toString())) {
                    MyToast.makeText(this, "价格不能为空", 500).show();
                } else {
                    String priceStr = etWarehoursingPrice.getText().toString();
                    goodsInfo.setEntry_price(TextUtils.isEmpty(priceStr) ? 0 : Money.fromYuan(priceStr).fen());
                    goodsInfo.setTotal(goodsInfo.getEntry_num() * goodsInfo.getEntry_price());
                    isChange = true;
                }
            }
        }
        return isChange;
    }

    /**
     * Hides the keyboard and opens a date dialog starting at the current production date, or today
     * when none is set; today is also passed as the second date. On OK the picked date is
     * formatted as yyyy-MM-dd, kept in mCreateDate and shown.
     */
    public void onTimeClick() {
        hideInputWindow();
        final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SelectDateDialogUtil dateDialogUtil = new SelectDateDialogUtil();
        dateDialogUtil.selectDateDialog(this, TextUtils.isEmpty(mCreateDate) ? Tools.getCurrentDate("yyyy-MM-dd") : mCreateDate, Tools.getCurrentDate("yyyy-MM-dd"),
                new SelectDateDialogUtil.OnSelectDateOkClickListener() {
                    @Override
                    public void okClick(Date date) {
                        mCreateDate = mSimpleDateFormat.format(date);
                        tvCreateTime.setText(mCreateDate);
                    }
                });
    }

    /**
     * peekDecorView can return null before the window is built. The keyboard is hidden only when a
     * window token exists to hide it from.
     */
    public void hideInputWindow() {
        View view = getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
