/*
 * Shows a fixed three-row list of gender choices and hands the tapped one back to the calling
 * screen. onCreate sets this activity as listener for the header back icon and the list, then
 * initData fills the adapter. Tapping a row returns the matching SexInfo as the activity result
 * and closes the screen. The back icon closes it with no result set.
 */
package com.zalnemex.backstage.module.mine.fragment.person.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.mycourier.module.common.config.Constans;
import com.zalnemex.backstage.module.mycourier.module.common.model.SexInfo;
import com.zalnemex.backstage.module.mycourier.module.personalcenter.ui.SexListAdapter;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;
import java.util.List;

public class SexListActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView mListview;
    private SexListAdapter mAdapter = new SexListAdapter(this);
    private List<SexInfo> mData;

    /**
     * Intent extra key for the chosen SexInfo; callers must read the result with this same key.
     */
    public static final String VALUE = "sexinfo";
    /**
     * Result code passed to setResult when a row is picked, used in place of RESULT_OK, so the
     * caller must compare against 8.
     */
    public static final int SEX_RESULT = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.a_common_list);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.deatils_sex);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        findViewById(R.id.header_left_iv).setOnClickListener(this);
        mListview = (ListView) findViewById(R.id.listview);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(this);
        initData();
    }

    public void initData() {
        // Current gender comes from the caller's "gender" extra, or male when the extra is absent,
        // and goes to the adapter before the list is set.
        int gender = getIntent().getIntExtra("gender", Constans.GENDER_MALE);
        mAdapter.gender = gender;
        // Rows are built in the order male, female, unknown, and onItemClick indexes mData by list
        // position, so position 1 returns the female entry.
        List<SexInfo> sexList = new ArrayList<>();
        SexInfo sex1 = new SexInfo();
        sex1.setId(Constans.GENDER_MALE);
        sex1.setName(getString(R.string.male));
        sexList.add(sex1);
        SexInfo sex2 = new SexInfo();
        sex2.setId(Constans.GENDER_FEMALE);
        sex2.setName(getString(R.string.female));
        sexList.add(sex2);
        SexInfo sex3 = new SexInfo();
        sex3.setId(Constans.GENDER_UNKNOWN);
        sex3.setName(getString(R.string.no_sex));
        sexList.add(sex3);
        mData = sexList;
        mAdapter.setList(mData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into mData because the adapter was given this same list.
        SexInfo sexInfo = mData.get(position);
        Logger.e(TAG, sexInfo.toString());
        setResult(SEX_RESULT,new Intent().putExtra(VALUE,sexInfo));
        finish();
    }
}
