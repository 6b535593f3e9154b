/*
 * Holds a count and date/value points; setStatQueryUIData reads both to build chart series.
 */
package com.zalnemex.backstage.module.statistics.model;

import com.zalnemex.backstage.module.home.search.bean.Bean;

import java.util.ArrayList;

/**
 * 按日期的详细统计信息
 */
public class StatQuerys extends Bean {

	public int count;
	public ArrayList<StatQuery> list;

	public class StatQuery {

		public String date;
		public float value;
	}
}
