package com.zalnemex.backstage.module.mycourier.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额单位换算
 */
public class UnitUtil {

    /**
     * 分转元, always with two decimals, e.g. "1500" gives "15.00" and "150.0" gives "1.50". Empty or
     * non-numeric text gives "0.00".
     */
    public static String convertCent2Dollar(String cent) {
        if (TextUtils.isEmpty(cent)) {
            return "0.00";
        }
        try {
            return convert(new BigDecimal(cent.trim()));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * 分转元, always with two decimals, e.g. 250.0 gives "2.50".
     */
    public static String convertCent2Dollar(double cent) {
        return convert(BigDecimal.valueOf(cent));
    }

    private static String convert(BigDecimal cent) {
        return cent.divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
