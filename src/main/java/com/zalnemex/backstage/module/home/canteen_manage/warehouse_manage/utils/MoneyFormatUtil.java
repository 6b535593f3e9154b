package com.zalnemex.backstage.module.home.canteen_manage.warehouse_manage.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 元/分 互相转换
 */
public class MoneyFormatUtil {

    /** 将以分为单位的金额格式化成元,四舍五入保留两位小数(如果小数点后都是0就不显示)
     * @param money_fen
     * @return */
    public static String format_fen_as_yuan(int money_fen) {
        // Fen to yuan, exact to the cent, e.g. 1234 gives 12.34; whole yuan amounts have no decimals.
        BigDecimal money_yuan = BigDecimal.valueOf(money_fen, 2);
        return money_fen % 100 == 0 ? money_yuan.setScale(0).toPlainString() : money_yuan.toPlainString();
    }

    /** format 方法的参数必须是以元为单位的
     * @param money_yuan
     * @return */
    public static String format(float money_yuan) {
        // Relies on Float.toString: "12.0" has fraction "0", so "12" is returned. Values from 1e7
        // print as "1.0E7"; "0E7" fails parseInt and falls through to DecimalFormat, giving
        // "10000000.00".
        String str = money_yuan + "";
        int pos = str.indexOf(".");
        if (pos >= 0) {
            String pre = str.substring(0, pos);
            String last = str.substring(pos + 1);
            try {
                int xiaoshu = Integer.parseInt(last);
                if (xiaoshu == 0) {
                    str = pre;
                    return str;
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            // Any non-zero fraction always shows two digits, e.g. 12.5 gives "12.50".
            DecimalFormat df = new DecimalFormat("##0.00");
            str = df.format(money_yuan);
        }
        return str;
    }



    /** 将以分为单位的金额格式化成元,四舍五入保留两位小数(即使小数点后都是0也显示)
     * @param money_fen
     * @return */
    public static String format_fen_as_yuan_two_decimal(int money_fen) {
        // Fen to yuan, exact to the cent, e.g. 1200 gives 12.00.
        return BigDecimal.valueOf(money_fen, 2).toPlainString();
    }

    /** format_two_decimal 方法的参数必须是以元为单位的
     * @param money_yuan
     * @return */
    public static String format_two_decimal(float money_yuan) {
        String str = money_yuan + "";
        int pos = str.indexOf(".");
        // Finite floats always contain '.', so the result always has two decimals, e.g. 12.0 gives
        // "12.00".
        if (pos >= 0) {
            String pre = str.substring(0, pos);
            String last = str.substring(pos + 1);
            DecimalFormat df = new DecimalFormat("##0.00");
            str = df.format(money_yuan);
        }
        return str;
    }
}
