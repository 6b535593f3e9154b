/*
 * Lets the user edit the count, unit price and production date of the item passed in as
 * "goods_info", with a live total. onCreateView inflates and scales the layout, binds the views
 * with ButterKnife, then fills them from that item. Two TextWatchers keep count and price in step
 * with the fields and redraw the total through setTatal. The plus/minus buttons, date picker and
 * keyboard helpers all feed the same fields. On confirm the entered values are written back into
 * the same item and handed to the listener set with setOnDialogClickListener, which also receives
 * the cancel click.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.Money;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils.MoneyFormatUtil;
import com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.warehoursing_manage.bean.MaterielBean;
import com.zalnemex.backstage.module.mycourier.utils.social.MyToast;
import com.zalnemex.backstage.utils.SelectDateDialogUtil;
import com.zalnemex.backstage.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyDialogFragment extends DialogFragment {

    /**
     * 商品数量
     */
    @InjectView(R.id.et_warehoursing_count)
    EditText etWarehoursingCount;
    /**
     * 入库单价
     */
    @InjectView(R.id.et_warehoursing_price)
    EditText etWarehoursingPrice;
    /**
     * 总价
     */
    @InjectView(R.id.tv_total)
    TextView tvTotal;

    @InjectView(R.id.bt_cancle)
    ImageView btCancle;
    @InjectView(R.id.bt_confirm)
    Button btConfirm;

    @InjectView(R.id.tv_bar_code)
    TextView tvBarCode;
    @InjectView(R.id.textView4)
    TextView textView4;

    @InjectView(R.id.tv_privider)
    TextView tvPrivider;

    @InjectView(R.id.tv_create_time)
    TextView tvCreateTime;
    @InjectView(R.id.tv_reduce)
    TextView tvReduce;
    @InjectView(R.id.tv_add)
    TextView tvAdd;


    private int minprice;

    private boolean isfinish;
    /**
     * count is the whole quantity, price the unit price in fen as Money reports it, and total
     * their product; the watchers and setTatal rewrite count and price from the fields.
     */
    private int count;
    private int price;
    private int total;
    MaterielBean.BodyBean.MaterielListBean bean;
    /**
     * The item read from the "goods_info" argument. setData shows it, and the confirm click writes
     * the entered values into this same object before passing it on.
     */
    MaterielBean.BodyBean.MaterielListBean materielListBean;
    private OnDialogClickListener listener;
    /**
     * Production date as yyyy-MM-dd text; while it is empty, confirm is refused.
     */
    private String mCreateDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_goods_detail_info, container, false);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        // Views must be bound before initData, because initData calls setData, which writes into
        // them.
        ButterKnife.inject(this, view);
        initData();
        btConfirm.setText(getResources().getString(R.string.confirm));
        etWarehoursingCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Caps the count text at four characters, so a typed value stays at most 9999; for
                // example "12345" becomes "1234". The setText call re-enters this watcher with the
                // shorter text.
                if (charSequence.length() > 4) {
                    //截取到我要的长度
                    CharSequence substring = charSequence.toString().subSequence(0, 4);
                    etWarehoursingCount.setText(substring);
                    //设置光标到尾
                    etWarehoursingCount.setSelection(substring.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable text = etWarehoursingCount.getText();
                if (text != null) {
                    // An empty field counts as 0.
                    count = TextUtils.isEmpty(text.toString()) ? 0 : Integer.valueOf(text.toString());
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
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point: for "12.345" the point is at index
                    // 2 and 6 - 1 - 2 = 3 > 2, so the text is cut to "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etWarehoursingPrice.setText(s);
                        etWarehoursingPrice.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etWarehoursingPrice.setText(s);
                    etWarehoursingPrice.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", and the
                // method returns at once.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etWarehoursingPrice.setText(s.subSequence(0, 1));
                        etWarehoursingPrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable text = etWarehoursingPrice.getText();
                if (text != null) {
                    // The yuan text is turned into fen through Money, so the total stays an
                    // integer product.
                    price = TextUtils.isEmpty(text.toString()) ? 0 : Money.fromYuan(text.toString()).fen();
                    setTatal();
                }
            }

        });
        // Touching either field focuses it and puts the cursor at the end; Done or Enter hides the
        // keyboard.
        setSelect(etWarehoursingCount);
        setSelect(etWarehoursingPrice);
        setActivonListener(etWarehoursingCount);
        setActivonListener(etWarehoursingPrice);
        // setData runs a second time here, after both watchers exist, so its setText calls now
        // pass through them as well.
        setData();
        return view;
    }

    /**
     * setSelection is posted so it runs after the EditText's own touch handling has placed the
     * cursor. Returning false lets that handling, and the keyboard, go ahead.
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

    private void setActivonListener(final EditText et) {
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideInputWindow();
                }
                // Returning false after hiding the keyboard leaves the key's default action in
                // place.
                return false;
            }
        });
    }

    /**
     * Arguments must be set. If they hold no "goods_info" entry, materielListBean is null and
     * setData leaves the views unfilled.
     */
    private void initData() {
        bean = new MaterielBean.BodyBean.MaterielListBean();
        materielListBean = getArguments().getParcelable("goods_info");
        setData();
    }

    /**
     * Both onDestroyView and onDestroy reset the bindings. reset only nulls the view fields, so
     * the second call changes nothing further.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Re-reads both fields instead of trusting count and price, then multiplies in fen: 3 units at
     * 250 fen give 750, which format_fen_as_yuan_two_decimal renders as yuan.
     */
    private void setTatal() {
        if (etWarehoursingCount.getText() != null) {
            count = TextUtils.isEmpty(etWarehoursingCount.getText().toString()) ? 0 : Integer.valueOf(etWarehoursingCount.getText().toString());
        }
        if (etWarehoursingPrice.getText() != null) {
            price = TextUtils.isEmpty(etWarehoursingPrice.getText().toString()) ? 0 : Money.fromYuan(etWarehoursingPrice.getText().toString()).fen();
        }
        tvTotal.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(count * price));
    }

    @OnClick({R.id.bt_cancle, R.id.tv_create_time, R.id.tv_reduce, R.id.tv_add, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancle:
                if (dialogClickListener != null) {
                    dialogClickListener.cancle();
                }
                break;
            case R.id.tv_create_time:
                onTimeClick();
                break;
            case R.id.tv_reduce:
                // The count is re-read from the field before each step, so a typed value is what
                // gets decremented.
                if (etWarehoursingCount.getText() != null) {
                    count = TextUtils.isEmpty(etWarehoursingCount.getText().toString()) ? 0 : Integer.valueOf(etWarehoursingCount.getText().toString());

                } else {
                    break;
                }
                // A count of 0 cannot go lower; a toast is shown instead.
                if (count == 0) {
                    MyToast.makeText(getActivity(), "不能再减少了", 200).show();
                    break;
                }
                count--;
                // setText fires the count watcher, which also recomputes the total.
                etWarehoursingCount.setText(String.valueOf(count));
                setTatal();
                break;
            case R.id.tv_add:
                if (etWarehoursingCount.getText() != null) {
                    count = TextUtils.isEmpty(etWarehoursingCount.getText().toString()) ? 0 : Integer.valueOf(etWarehoursingCount.getText().toString());
                } else {
                    break;
                }
                // Stops at 9999 with a toast.
                if (count >= 9999) {
                    MyToast.makeText(getActivity(), "不能再增加了", 200).show();
                    break;
                }
                count++;
                etWarehoursingCount.setText(String.valueOf(count));
                setTatal();
                break;
            case R.id.bt_confirm:
                // Confirm needs non-empty price text and a production date; a count of 0 is
                // accepted.
                if (!(etWarehoursingPrice != null && etWarehoursingPrice.getText() != null
                        && !TextUtils.isEmpty(etWarehoursingPrice.getText().toString()))) {
                    MyToast.makeText(getActivity(), "请输入入库价格", 200).show();
                    break;
                }
                if (TextUtils.isEmpty(mCreateDate)) {
                    MyToast.makeText(getActivity(), "请输入生产日期", 200).show();
                    break;
                }
                // The item is filled and passed on only when a listener is set; without one the
                // click does nothing. price and count already hold the field values through the
                // watchers, so the total is written as their product in fen.
                if (dialogClickListener != null) {
                    materielListBean.setHasCount(count);
                    materielListBean.setWareHoursing_price(price);
                    materielListBean.setCreate_time(mCreateDate);
                    materielListBean.setTotal(price * count);
                    dialogClickListener.confirm(materielListBean);
                }
                break;
        }
    }

    /**
     * Callbacks for the dialog's owner: confirm receives the filled item, cancle the close-button
     * click.
     */
    interface OnDialogClickListener {
        public void confirm(MaterielBean.BodyBean.MaterielListBean materielListBeans);

        public void cancle();
    }

    private OnDialogClickListener dialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Needs bound views, and does nothing when no item was supplied.
     */
    public void setData() {
        if (materielListBean != null) {
            tvPrivider.setText(materielListBean.getName());


            if (!TextUtils.isEmpty(materielListBean.getBar_code())) {
                tvBarCode.setText(materielListBean.getBar_code());
            }

            mCreateDate = materielListBean.getCreate_time();
            if (!TextUtils.isEmpty(mCreateDate)) {
                tvCreateTime.setText(mCreateDate);
            }


            price = 0;
            // The saved price is used unless it equals Constant.NO_SETTING_PRICE. In that case
            // unit_price is used, and a unit_price of -1 leaves price at 0 with an empty field.
            if (materielListBean.getWareHoursing_price() != Constant.NO_SETTING_PRICE) {
                price = materielListBean.getWareHoursing_price();
                etWarehoursingPrice.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(price));
            } else {
                price = (materielListBean.getUnit_price() != -1) ?
                        materielListBean.getUnit_price() : 0;
                etWarehoursingPrice.setText((materielListBean.getUnit_price() != -1) ?
                        MoneyFormatUtil.format_fen_as_yuan_two_decimal(materielListBean.getUnit_price())
                        : "");
            }
            // A negative saved count is shown and kept as 0; for example -1 gives a count of 0 and
            // a total of 0.
            etWarehoursingCount.setText(String.valueOf((materielListBean.getHasCount() < 0) ? 0 : materielListBean.getHasCount()));
            count = (materielListBean.getHasCount() >= 0) ? materielListBean.getHasCount() : 0;
            total = price * count;
            tvTotal.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(total));
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * Hides the keyboard first, then opens the date picker on the stored date, or on today when
     * none is set; today is also passed as the third argument. The chosen date replaces
     * mCreateDate in yyyy-MM-dd form and is shown at once.
     */
    public void onTimeClick() {
        hideInputWindow();
        final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SelectDateDialogUtil dateDialogUtil = new SelectDateDialogUtil();
        dateDialogUtil.selectDateDialog(getActivity(), TextUtils.isEmpty(mCreateDate) ? Tools.getCurrentDate("yyyy-MM-dd") : mCreateDate, Tools.getCurrentDate("yyyy-MM-dd"), new SelectDateDialogUtil.OnSelectDateOkClickListener() {
            @Override
            public void okClick(Date data) {
                mCreateDate = mSimpleDateFormat.format(data);
                tvCreateTime.setText(mCreateDate);
            }
        });

    }

    public void hideInputWindow() {
        // peekDecorView returns null before the window's decor view exists; without that view and
        // its window token there is no keyboard to hide.
        View v = getActivity().getWindow().peekDecorView();
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
