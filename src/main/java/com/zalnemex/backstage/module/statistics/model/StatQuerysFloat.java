/*
 * Mirrors StatQuerys as a Bean with a count and a list of date/float points, but its StatQuery is
 * a separate type.
 */
package com.zalnemex.backstage.module.statistics.model;

import com.zalnemex.backstage.module.home.search.bean.Bean;

import java.util.ArrayList;

/**
 * 按日期的详细统计信息（浮点值）
 */
public class StatQuerysFloat extends Bean {

    public int count;
    public ArrayList<StatQuery> list;

    public class StatQuery {

        public String date;
        public float value;

    }
}
