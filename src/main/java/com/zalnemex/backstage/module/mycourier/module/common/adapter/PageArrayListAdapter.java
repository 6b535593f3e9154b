/*
 * Adds page tracking to a list adapter. setList with a server count starts at page 1, and each
 * non-empty append adds one page, so after setList and two appends getCurrentPage returns 3.
 */
package com.zalnemex.backstage.module.mycourier.module.common.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class PageArrayListAdapter<T> extends ArrayListAdapter<T> {

	private int serverCount = 0;
	private int currentPage = 1;

	public PageArrayListAdapter(Context context) {
		super(context);
	}

	public PageArrayListAdapter(List list, Context context) {
		super(list, context);
	}

	@Override
	public void setList(List<T> list) {
		// The one-argument setList always throws, so callers must pass the total count through the
		// two-argument form.
		throw new RuntimeException("Do not use this function for server count is missing...");
	}

	public void setList(List<T> list, Integer serverCount) {
		if (serverCount == null) {
			throw new IllegalArgumentException("Illegal server count value...");
		}
		this.serverCount = serverCount;
		currentPage = 1;
		super.setList(list);
	}

	public void appendList(List<T> list) {
		if (list != null && list.size() > 0) {
			List<T> oldList = getList();
			// When no list exists yet, this overload drops the items without counting a page. The
			// overload with a count creates the list instead.
			if (oldList != null) {
				oldList.addAll(list);
				currentPage++;
				notifyDataSetChanged();
			}
		}
	}

	public void appendList(List<T> list, Integer serverCount) {
		if (list != null && list.size() > 0) {
			List<T> oldList = getList();
			if (oldList == null) {
				oldList = new ArrayList<T>();
				super.setList(oldList);
			}
			oldList.addAll(list);
			currentPage++;
			// A null count keeps the previous total.
			if (serverCount != null) {
				this.serverCount = serverCount;
			}
			notifyDataSetChanged();
		}
	}

	public int getServerCount() {
		return serverCount;
	}

	public int getCurrentPage() {
		return currentPage;
	}
}
