/*
 * Formats money amounts as strings, dropping the decimals when the amount is whole.
 */
package com.zalnemex.backstage.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyFormatUtil {
    /***
     * 以元为单位，两位小数
     *
     * @param money_fen
     * @return
     */
    public static String format_fen_as_yuan(long money_fen) {

        // Fen to yuan, exact to the cent: 12345 -> 123.45; whole yuan amounts have no decimals.
        BigDecimal money_yuan = BigDecimal.valueOf(money_fen, 2);

        // The scale-0 branch runs only when the cents are zero, so setScale(0) never has to round:
        // 10000 gives 100. Negative amounts keep two decimals: -250 gives -2.50.
        return money_fen % 100 == 0 ? money_yuan.setScale(0).toPlainString() : money_yuan.toPlainString();
    }

    /***
     *  整数金额不带小数，否则保留两位小数
     *  例: 20 -> 20, 30.32 -> 30.32
     * @param money_yuan
     * @return
     */
    public static String format(float money_yuan) {

        String str = money_yuan + "";

        int pos = str.indexOf(".");
        if (pos >= 0) {
            String pre = str.substring(0, pos);
            String last = str.substring(pos + 1);
            try {
                // The digits after the dot are parsed only to test for zero; a float printed in
                // exponent form, such as 1.0E7, fails parsing and falls through to DecimalFormat,
                // giving 10000000.00.
                int xiaoshu = Integer.parseInt(last);
                if (xiaoshu == 0) {
                    return pre;
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            DecimalFormat df = new DecimalFormat("##0.00");
            str = df.format(money_yuan);
        }
        return str;
    }


}
