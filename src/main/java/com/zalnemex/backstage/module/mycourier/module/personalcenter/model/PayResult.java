package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果。
 * Reads the status out of the result text the Alipay SDK hands back, where it appears as
 * resultStatus={9000}. 9000 success, 8000 being confirmed, 6001 cancelled; any other status, or a
 * text without one, counts as failure (the status is then null).
 */
public class PayResult {

    private static final Pattern STATUS = Pattern.compile("resultStatus=\\{([^}]*)\\}");

    private String resultStatus;

    public PayResult(String rawResult) {
        if (!TextUtils.isEmpty(rawResult)) {
            Matcher matcher = STATUS.matcher(rawResult);
            if (matcher.find()) {
                resultStatus = matcher.group(1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
