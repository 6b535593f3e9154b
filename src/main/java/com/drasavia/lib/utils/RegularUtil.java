package com.drasavia.lib.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularUtil {

	/**
	 * create: boolean <br/>
	 * 功能描述: 字符串是否匹配规则 <br/>
	 * 代码示例：<br/>
	 * <br/>
	 * 
	 * @param msg
	 * @param rule
	 * @return
	 * @modify description: <br/>
	 */
	public static boolean isMatch(String msg, String rule) {
		// find() matches anywhere in msg; anchor the rule with ^ and $ for a full match.
		Pattern p = Pattern.compile(rule);
		Matcher m = p.matcher(msg);
		return m.find();
	}

	/**
	 * 
	 * [Summary]
	 * dividePhoneWithSymbol 分割含有Symbol的电话号码
	 * @param phone
	 * @param symbol 分割符
	 * @return 
	 *
	 */
	public static String dividePhoneWithSymbol(String phone, String symbol) {
		// symbol is removed literally here and inserted literally below.
		String string = phone.replace(symbol, "");
		String result = null;
		// E.g. "138-1234-5678" with "-" gives "138-1234-5678". Only the first nonempty match is
		// used, so digits after 11 are dropped; no digits gives null.
		Pattern p = Pattern.compile("(\\d{0,3})(\\d{0,4})(\\d{0,4})");
		Matcher m = p.matcher(string);
		while (m.find()) {
			String addNumber = m.group();
			if (!StringUtil.isEmpty(addNumber)) {
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < m.groupCount(); i++) {
					if (!StringUtil.isEmpty(m.group(i+1))) {
						if (i == 0) {
							stringBuilder.append(m.group(i+1));
						}else {
							stringBuilder.append(symbol + m.group(i+1));
						}
					}
				}
				return stringBuilder.toString();
			}
		}
		return result;
	}
}
