/*
 * Serializable holder with public fields for one rating item: its name, full marks, remark, image
 * path and grades.
 */
package com.zalnemex.backstage.module.home.polling.polling_main.bean;

import java.io.Serializable;

public class RateBean implements Serializable {
    public String rateItemName;
    public int fullMarks;
    public String remark;
    public String img_path;
    public int grades;
}
