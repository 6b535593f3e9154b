/*
 * Keeps a short list of search strings in memory and mirrors it as a JSON array in a preference
 * entry keyed by the given name. The constructor loads the list, put and clear change it and then
 * write the whole list back, and getHistorItems re-reads storage rather than returning the
 * in-memory copy.
 */
package com.zalnemex.backstage.module.home.search.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchHistoryManager {
    private static final int MAX_SIZE = 10;
    private String mSpName;
    private List<String> memoryCache;

    public SearchHistoryManager(String spName) {
        this.mSpName = spName;
        this.memoryCache = this.readHistory();
    }

    public void put(String content) {
        if (!TextUtils.isEmpty(content)) {
            Iterator<String> iterator = this.memoryCache.iterator();

            String historyItem;
            // The loop ends early, saving nothing, once an existing item equals content, so
            // repeating a search never changes the order.
            do {
                if (!iterator.hasNext()) {
                    if (!this.memoryCache.contains(content)) {
                        this.memoryCache.add(content);
                        // New items go to the end, and reaching ten drops the oldest at index 0,
                        // so nine items plus one still leaves nine.
                        if (this.memoryCache.size() >= MAX_SIZE) {
                            this.memoryCache.remove(0);
                        }

                        this.writeHistory();
                    }

                    return;
                }

                historyItem = iterator.next();
            } while(!content.equals(historyItem));

        }
    }

    public List<String> getHistorItems() {
        return this.readHistory();
    }

    public void clear() {
        this.memoryCache.clear();
        this.writeHistory();
    }

    protected void writeHistory() {
        String json = (new Gson()).toJson(this.memoryCache, (new TypeToken<List<String>>() {
        }).getType());
        PreferenceHelper.write(MyApplication.getContext(),this.mSpName, json);
    }

    protected List<String> readHistory() {
        String json = PreferenceHelper.readString(MyApplication.getContext(), this.mSpName);
        // A missing or empty stored value yields a new empty list, so callers never receive null
        // from this branch.
        List<String> result = TextUtils.isEmpty(json) ? new ArrayList() : (List)(new Gson()).fromJson(json, (new TypeToken<List<String>>() {
        }).getType());
        return result;
    }
}
