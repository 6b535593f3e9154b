/*
 * Holds a money amount as an int count of fen, where 100 fen make one yuan, and the constructor
 * derives a rounded float yuan value and a BigDecimal of the fen count from it. The factories, the
 * arithmetic methods and the Parcel path all end in the int constructor, so the fen value is the
 * one source the other two fields follow, and arithmetic returns a new instance. A Parcel carries
 * only the fen int, and reading it back recomputes the rest.
 */
package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 货币的值
 */
public class Money implements Serializable, Parcelable {

    int value_fen; //分为单位的值
    float value_yuan; //元为单位的值
    BigDecimal value_bigDecimal;

    public Money(int value_fen) {
        this.value_fen = value_fen;
        value_bigDecimal = new BigDecimal(value_fen);
        // Rounds half up to two places, e.g. 1234 fen gives 12.34 yuan. Dividing by 100
        // always terminates, so divide cannot throw here.
        value_yuan = value_bigDecimal.divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public Money(Parcel in) {
        this(in.readInt());
    }

    public static Money fromFen(String fen) {
        return new Money(Integer.parseInt(fen));
    }

    public static Money fromFen(int fen) {
        return new Money(fen);
    }

    public static Money fromYuan(String yuan_money_str) {
        float money_shishou_yuan;
        money_shishou_yuan = Float.parseFloat(yuan_money_str);
        return fromYuan(money_shishou_yuan);
    }

    public static Money fromYuan(float money_shishou_yuan) {
        int fen;
        // new BigDecimal(float) takes the float's exact binary value, so 0.29f gives about
        // 28.99999992 after multiplying; rounding to two places makes 29.00, and intValue then
        // drops any part below one fen, so 12.345 yuan gives 1234.
        fen = new BigDecimal(money_shishou_yuan).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).intValue();
        return new Money(fen);
    }

    public int fen() {
        return value_fen;
    }

    public float yuan() {
        return value_yuan;
    }

    public BigDecimal toBigDecimalValue() {
        return value_bigDecimal;
    }

    public String toStringAsYuan() {
        return MoneyFormatUtil.format_fen_as_yuan(value_fen);
    }

    /**
     * The operand counts in fen and intValue truncates toward zero, so 1234 fen times 0.3 gives
     * 370 from 370.2.
     */
    public Money multiply(BigDecimal num) {
        return new Money(new BigDecimal(value_fen).multiply(num).intValue());
    }

    /**
     * divide without a MathContext throws ArithmeticException for a zero divisor or a quotient
     * with no finite decimal form, such as 100 fen divided by 3.
     */
    public Money divide(BigDecimal num) {
        return new Money(new BigDecimal(value_fen).divide(num).intValue());
    }

    public Money add(BigDecimal num) {
        return new Money(new BigDecimal(value_fen).add(num).intValue());
    }

    public Money subtract(BigDecimal num) {
        return new Money(new BigDecimal(value_fen).subtract(num).intValue());
    }

    @Override
    public String toString() {
        return toStringAsYuan();
    }

    //for Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fen int is written, matching the single readInt in the Parcel constructor.
        dest.writeInt(value_fen);
    }

    public static final Creator<Money> CREATOR = new Creator<Money>() {
        @Override
        public Money createFromParcel(Parcel in) {
            return new Money(in);
        }

        @Override
        public Money[] newArray(int size) {
            return new Money[size];
        }
    };
}
