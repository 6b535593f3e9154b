/*
 * Holds four summary figures, all typed as String rather than numbers.
 */
package com.zalnemex.backstage.module.statistics.model;

import java.io.Serializable;

/**
 * 总的统计数据
 */
public class StatIndex implements Serializable {

	public String praise_rate;
	public String avg_time;
	public String expire_count;
	public String complete_count;
}
