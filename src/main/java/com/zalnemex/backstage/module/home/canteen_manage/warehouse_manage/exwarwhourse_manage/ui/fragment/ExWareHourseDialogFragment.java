/*
 * Shows one material's stock details in a dialog and lets the user enter an outbound quantity and
 * price, plus an inbound price and production date in the default layout. It keeps a running total
 * and hands the edited material back to a listener. onCreateView reads the layout type and the
 * material from the arguments, binds the views and fills them through setData. It then attaches
 * text watchers that clamp input and recompute count, price and the total through setTatal. The
 * confirm click validates the inputs, writes them into the material read from the arguments and
 * passes it to OnDialogClickListener.confirm; without a listener neither button does anything.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.exwarwhourse_manage.ui.fragment;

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
import android.widget.LinearLayout;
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
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.SelectDateDialogUtil;
import com.zalnemex.backstage.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 出库的dialogfragment
 */
public class ExWareHourseDialogFragment extends DialogFragment {
    private OnDialogClickListener listener;
    @InjectView(R.id.bt_cancle)
    ImageView btCancle;
    @InjectView(R.id.tv_privider)
    TextView tvPrivider;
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
    @InjectView(R.id.ll_entry_num)
    LinearLayout llEntryNum;
    @InjectView(R.id.ll_product_data)
    LinearLayout llProductData;

    /**
     * Material passed in under the "goods_info" argument; setData reads it, and the confirm click
     * changes this same object and hands it to the listener.
     */
    MaterielBean.BodyBean.MaterielListBean materielListBean;
    MaterielBean.BodyBean.MaterielListBean bean;

    /**
     * Outbound quantity parsed from the count field; the count watcher and the add and reduce
     * buttons keep it updated.
     */
    private int count;
    /**
     * Integer amount in the unit returned by Money.fen(), multiplied by count for the total; it
     * keeps -1 until setData assigns it from a material or the price watcher parses the field.
     */
    private int price=-1;//出库价格
    /**
     * Production date text, seeded from the material or set as yyyy-MM-dd by the picker; confirm
     * requires it unless type is 1.
     */
    private String mCreateDate;
    private int minprice;
    private boolean isfinish;
    /**
     * Set only by setData, as price times count for the first total shown.
     */
    private int total;//总额
    /**
     * Read from the "edit_material_type" argument; any value other than 1 keeps every input row
     * visible and requires the inbound price and the date on confirm.
     */
    private int type=0;//布局类型，1时隐藏部分输入项并校验库存


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_deliver_goods_detail_info, container, false);
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        // Binding has to come first, because every view field is null until inject runs.
        ButterKnife.inject(this, view);
        // Without arguments there is no material or type to show, so the dialog shows a toast,
        // logs and dismisses itself, and still returns the inflated view.
        if (getArguments() == null) {
            MyToast.makeText(getActivity(), "非法访问", 500).show();
            LogUtil.e("ExWareHourseDialogFragment创建失败");
            dismiss();
        } else {
            type=getArguments().getInt("edit_material_type",0);
            // Layout type 1 hides the entry-number and product-data rows; every other value shows
            // them again.
            if(type==1&&llEntryNum!=null){
                llEntryNum.setVisibility(View.GONE);
                llProductData.setVisibility(View.GONE);
            }else if(llEntryNum!=null){
                llEntryNum.setVisibility(View.VISIBLE);
                llProductData.setVisibility(View.VISIBLE);
            }
            // Loads the material before any watcher is attached, so these first setText calls fill
            // the fields without updating count, price or the total.
            InitData();
            btConfirm.setText(getResources().getString(R.string.confirm));
            // Keeps count in step with the quantity field: text longer than four characters is cut
            // back, and each change reparses the number, warns when it exceeds stock in layout
            // type 1, and refreshes the total.
            etExwarehourseCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    if (charSequence.length() > 4) {
                        // Example: typing a fifth digit into "1234" gives "12345", which is
                        // replaced by "1234" with the cursor at the end; that setText call
                        // re-enters this watcher with the shortened text.
                        charSequence= charSequence.toString().subSequence(0, 4);
                        etExwarehourseCount.setText(charSequence);
                        etExwarehourseCount.setSelection(charSequence.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    Editable editable1=etExwarehourseCount.getText();
                    if (editable1!=null) {
                        // An empty field counts as zero, so clearing it shows a zero total.
                        count = TextUtils.isEmpty(editable1.toString()) ? 0 : Integer.valueOf(editable1.toString());
                        // Going over the stock only warns here; the confirm click is what rejects
                        // it.
                        if(materielListBean!=null&&count>materielListBean.getBalance()&&type==1) {
                            MyToast.makeText(getActivity(), "出库数量不能超出库存量", 500).show();
                        }
                        setTatal();
                    }
                }
            });
            // Limits the outbound price to a decimal with at most two fraction digits and no
            // leading zero, then converts it with Money and refreshes the total.
            etExwarehoursePrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

                @Override
                public void onTextChanged(CharSequence s, int i2, int i3, int i1) {
                    if (s.toString().contains(".")) {
                        // Example: "12.345" has its point at index 2 and three digits after it, so
                        // it is cut to the first five characters, "12.34".
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            etExwarehoursePrice.setText(s);
                            etExwarehoursePrice.setSelection(s.length());
                        }
                    }
                    // A lone "." becomes "0." with the cursor placed after the point.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        etExwarehoursePrice.setText(s);
                        etExwarehoursePrice.setSelection(2);
                    }

                    // Example: "05" starts with 0 and its second character is not a point, so the
                    // field is reset to "0"; "0.5" is left as it is.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etExwarehoursePrice.setText(s.subSequence(0, 1));
                            etExwarehoursePrice.setSelection(1);
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    Editable editable1=etExwarehoursePrice.getText();
                    // An emptied price field returns early, so price and the total keep their last
                    // values rather than dropping to zero.
                    if(editable1==null||TextUtils.isEmpty(editable1.toString()))return;
                    price = TextUtils.isEmpty(editable1.toString()) ? 0 : Money.fromYuan(editable1.toString()).fen();
                    setTatal();
                }
            });
            // Applies the same decimal limits to the inbound price field but changes no state; its
            // text is read only when confirming.
            etWarehoursingPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i2, int i3, int i1) {
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            etWarehoursingPrice.setText(s);
                            etWarehoursingPrice.setSelection(s.length());
                        }
                    }
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        etWarehoursingPrice.setText(s);
                        etWarehoursingPrice.setSelection(2);
                    }

                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etWarehoursingPrice.setText(s.subSequence(0, 1));
                            etWarehoursingPrice.setSelection(1);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // The Done or Enter key hides the soft keyboard in the fields registered here.
            setOnKeyDown(etWarehoursingPrice);
            setOnKeyDown(etExwarehourseCount);
            setOnKeyDown(etWarehoursingPrice);
            setOnKeyDown(etWarehoursingPrice);
            // Touching any of the three fields moves the cursor to the end of its text.
            setSelect(etExwarehourseCount);
            setSelect(etWarehoursingPrice);
            setSelect(etExwarehoursePrice);
            // Runs setData again now that the watchers are attached, so its setText calls fire
            // them and count, price and the total are recomputed from the field contents.
            setData();
        }
        return view;
    }

    /**
     * 监听键盘的完成键和回车键点击事件
     * @param et
     */
    private void setOnKeyDown(EditText et){
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME action can arrive with a null event, so the Enter key code is checked
                // only when an event is present.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        ||(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideInputWindow();
                }
                // Returning false lets the default editor action still run after the keyboard is
                // hidden.
                return false;
            }
        });
    }

    /**
     * 触摸EditText时获取焦点并将光标定位到最后
     * @param et
     */
    private void setSelect(final EditText et){
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et.requestFocus();
                if(et.getText()!=null){
                    final int length=et.getText().length();
                    // Posting delays the selection until after this touch event, which returning
                    // false passes on to the EditText's own handling; the length is taken at the
                    // moment of the touch.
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
     * Reads the material parcel from the arguments; the caller has already checked that
     * getArguments() is not null.
     */
    private void InitData() {
        bean=new MaterielBean.BodyBean.MaterielListBean();
        materielListBean=getArguments().getParcelable("goods_info");
        setData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * 总计设置
     */
    private void setTatal() {
        // Example: count 3 and price 250 give 750, which is formatted as a two-decimal amount for
        // display.
        tvTotal.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(count * price));
    }

    @OnClick({R.id.bt_cancle, R.id.tv_create_time, R.id.et_warehoursing_price, R.id.tv_reduce, R.id.et_exwarehourse_count, R.id.tv_add, R.id.et_exwarehourse_price, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancle:
                if (listener != null) {
                    listener.cancle();
                }
                break;
            case R.id.tv_create_time:
                onTimeClick();
                break;
            // The checks run in order and stop at the first failure with a toast: outbound price,
            // quantity, then inbound price and production date unless type is 1, then stock when
            // type is 1. The material is updated and returned only after every check passes.
            case R.id.bt_confirm:
                if (listener != null) {

                    if (etExwarehoursePrice==null||etExwarehoursePrice.getText()==null||TextUtils.isEmpty(etExwarehoursePrice.getText().toString())) {
                        MyToast.makeText(getActivity(), "请输入出库价格", 200).show();
                        return;
                    }else {
                        // Price is parsed again here, replacing whatever value the watcher last
                        // stored.
                        price=Money.fromYuan(etExwarehoursePrice.getText().toString()).fen();
                    }
                    if (etExwarehourseCount==null||etExwarehourseCount.getText()==null||TextUtils.isEmpty(etExwarehourseCount.getText().toString())) {
                        MyToast.makeText(getActivity(), "请输入出库数量", 200).show();
                        return;
                    }else {
                        // The field is known to be non-empty at this point, so the -1 branch is
                        // not taken.
                        count= TextUtils.isEmpty(etExwarehourseCount.getText().toString()) ? -1 : Integer.valueOf(etExwarehourseCount.getText().toString());
                    }
                    if(type!=1&&(etWarehoursingPrice==null||etWarehoursingPrice.getText()==null||TextUtils.isEmpty(etWarehoursingPrice.getText().toString()))){
                            MyToast.makeText(getActivity(), "请输入入库价格", 200).show();
                        return;
                    }
                    if(type!=1&&TextUtils.isEmpty(mCreateDate)){
                            MyToast.makeText(getActivity(), "请输入生产日期", 200).show();
                        return;
                    }
                    // A quantity equal to the stock balance is allowed; only a larger one is
                    // rejected.
                    if(materielListBean!=null&&count>materielListBean.getBalance()&&type==1) {
                        MyToast.makeText(getActivity(), "出库数量超出库存量", 500).show();
                        return;
                    }
                        // These setters change the object read from "goods_info", so confirm
                        // receives that same instance with the dialog's values written into it.
                        materielListBean.setHasCount(count);
                        if(type!=1){
                            materielListBean.setWareHoursing_price(Money.fromYuan(etWarehoursingPrice.getText().toString()).fen());
                        }
                        materielListBean.setCreate_time(mCreateDate);
                        // Example: price 250 and count 4 store a total of 1000.
                        materielListBean.setTotal(price*count);
                    materielListBean.setBar_code(TextUtils.isEmpty(tvBarCode.getText())?"":tvBarCode.getText().toString());
                    // The balance is read back from its label, which setData filled with the stock
                    // clamped at zero.
                    materielListBean.setBalance(Integer.valueOf(tvBalance.getText().toString()));
                    materielListBean.setUnit_price(materielListBean!=null?materielListBean.getUnit_price():0);//单价
                    materielListBean.setDeliver_price(price);//出库单价
                    listener.confirm(materielListBean);
                }
                break;
            // Lowers the shown quantity by one and refuses at zero; setting the text fires the
            // count watcher, which updates count and the total.
            case R.id.tv_reduce:
                if (etExwarehourseCount != null) {
                    count = !TextUtils.isEmpty(etExwarehourseCount.getText().toString()) ? Integer.valueOf(etExwarehourseCount.getText().toString()) : 0;
                    if (count <= 0) {
                        MyToast.makeText(getActivity(), "不能在减少了", 200).show();
                        return;
                    }
                    count--;
                    etExwarehourseCount.setText(String.valueOf(count));
                }
                break;
            case R.id.tv_add:
                if (etExwarehourseCount != null) {
                    count = !TextUtils.isEmpty(etExwarehourseCount.getText().toString()) ? Integer.valueOf(etExwarehourseCount.getText().toString()) : 0;
                    // 输入框最多4位，9999时不能再增加
                    if (count >= 9999) {
                        MyToast.makeText(getActivity(), "不能在增加了", 200).show();
                        return;
                    }
                    count++;
                    etExwarehourseCount.setText(String.valueOf(count));
                }
                break;
            // Tapping the outbound price or the quantity field moves the cursor to the end of its
            // current text.
            case R.id.et_exwarehourse_price:
                etExwarehoursePrice.setSelection(etExwarehoursePrice.getText()!=null?etExwarehoursePrice.getText()
                        .length():0);
                break;
            case R.id.et_exwarehourse_count:
                etExwarehourseCount.setSelection(etExwarehourseCount.getText()!=null?etExwarehourseCount.getText()
                        .length():0);
                break;
        }
    }




    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * 对话框取消和确认按钮监听的接口
     */
    public interface OnDialogClickListener {

        void cancle();

        void confirm(MaterielBean.BodyBean.MaterielListBean bean);
    }


    /**
     * Copies the material into the views and derives price and count from it; does nothing when no
     * material was passed in.
     */
    public void setData() {
        if (materielListBean != null) {
            tvPrivider.setText(materielListBean.getName());
            tvBarCode.setText(TextUtils.isEmpty(materielListBean.getBar_code()) ? "" : materielListBean.getBar_code());
            mCreateDate = materielListBean.getCreate_time();
            if (!TextUtils.isEmpty(mCreateDate)) {
                tvCreateTime.setText(mCreateDate);
            }
            // Negative stock is shown as 0.
            tvBalance.setText(String.valueOf(materielListBean.getBalance()<0?0:materielListBean.getBalance()));
            // Price order: an inbound price other than Constant.NO_SETTING_PRICE fills the inbound
            // field and sets price to 0; otherwise a unit price other than -1 fills both price
            // fields; a positive deliver price then overrides either result. Example: inbound
            // price unset, unit price 300 and deliver price 450 end with price 450, the inbound
            // field showing 300 formatted and the outbound field showing 450 formatted.
            if (materielListBean.getWareHoursing_price() != Constant.NO_SETTING_PRICE) {
                etWarehoursingPrice.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(materielListBean.getWareHoursing_price() < 0 ? 0 : materielListBean.getWareHoursing_price()));
                price=0;
            }else if (materielListBean.getUnit_price()!=-1){
                    price=materielListBean.getUnit_price();
                    etWarehoursingPrice.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(price));
                    etExwarehoursePrice.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(price));
            }else {
                price=0;
            }
            if(materielListBean.getDeliver_price()>0) {
                price=materielListBean.getDeliver_price()<0 ? 0 : materielListBean.getDeliver_price();
                etExwarehoursePrice.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(price));
            }
            // The stored quantity is written into the field and parsed back, so count matches the
            // field's text before the total is computed.
            etExwarehourseCount.setText(String.valueOf(materielListBean.getHasCount()));
            count = !TextUtils.isEmpty(etExwarehourseCount.getText()) ? Integer.valueOf(etExwarehourseCount.getText().toString().trim()) : 0;
            total=price*count;
            tvTotal.setText(MoneyFormatUtil.format_fen_as_yuan_two_decimal(total));
        }
    }

    /**
     * 时间选择器
     */
    public void onTimeClick() {
        // The chosen date is formatted as yyyy-MM-dd into mCreateDate and shown in its label;
        // today's date is also passed as the picker's second date argument.
        final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        hideInputWindow();
        SelectDateDialogUtil dateDialogUtil = new SelectDateDialogUtil();
        //第一次进来默认当前日期
        dateDialogUtil.selectDateDialog(getActivity(), TextUtils.isEmpty(mCreateDate) ? Tools.getCurrentDate("yyyy-MM-dd")
                : mCreateDate
                , Tools.getCurrentDate("yyyy-MM-dd")
                , new SelectDateDialogUtil.OnSelectDateOkClickListener() {
                    @Override
                    public void okClick(Date date) {
                        mCreateDate = mSimpleDateFormat.format(date);
                        tvCreateTime.setText(mCreateDate);
                    }
                });
    }

    /**
     * 隐藏键盘
     */
    public void hideInputWindow() {
        // Uses the window token of the activity's decor view; nothing happens if the window has no
        // decor view yet.
        View v = getActivity().getWindow().peekDecorView();
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
