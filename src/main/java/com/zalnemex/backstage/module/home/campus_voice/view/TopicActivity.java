/*
 * Shows the topics passed in the "topicList" extra as a searchable list and reports the chosen
 * topic's id. initData turns the extra into TopicBeans for the adapter and rebuilds a private
 * SQLite table topic from the same data. Every edit of the search field runs a LIKE query on that
 * table, refills listItem and mList from the result and attaches a new adapter. A tap on a row
 * posts a MyEvent with that row's id on the default EventBus and closes the screen. initData reads
 * mAllTopicListBeen and mAdapter, so it relies on initUI having run first.
 */
package com.zalnemex.backstage.module.home.campus_voice.view;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.data.RepairItemClickListener;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.home.campus_voice.adapter.TopListAdapter;
import com.zalnemex.backstage.module.home.campus_voice.bean.SchoolBean;
import com.zalnemex.backstage.module.home.campus_voice.bean.TopicBean;
import com.zalnemex.backstage.module.home.repairs.common.bean.MyEvent;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicActivity extends BaseActivity implements RepairItemClickListener.Callback {

    @InjectView(R.id.my_recycleView)
    RecyclerView mMyRecycleView;
    @InjectView(R.id.back)
    ImageView mBack;
    private TopListAdapter mAdapter;
    /**
     * Null when the intent has no "topicList" extra; then initData does nothing and the search
     * watcher returns at once.
     */
    private List<SchoolBean.BodyBean.AllTopicListBean> mAllTopicListBeen;

    @InjectView(R.id.search_et)
    EditText mSearchEt;

    /**
     * Beans on screen; click() takes the id at the tapped position from this list, so it must
     * match what the adapter shows.
     */
    private List<TopicBean> mList = new ArrayList<TopicBean>();

    private ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();


    @Override
    public void initUI(Bundle savedInstanceState) {
        setRootView(R.layout.activity_topic);
        ButterKnife.inject(this);
        HeaderHelper.setTitle(TopicActivity.this, R.id.header_middle_title, "话题");
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.left_back);
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(TopicActivity.this));
        mMyRecycleView.addItemDecoration(new DividerItemDecoration(TopicActivity.this, LinearLayoutManager.VERTICAL));
        mAdapter = new TopListAdapter(mContext,TopicActivity.this);

        mAllTopicListBeen = getIntent().getParcelableArrayListExtra("topicList");
        mSearchEt.addTextChangedListener(new MyTextWatcher());

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mAllTopicListBeen != null) {
            for (int i = 0; i < mAllTopicListBeen.size(); i++) {
                TopicBean topicBean = new TopicBean();
                topicBean.id = mAllTopicListBeen.get(i).getId();
                topicBean.name = mAllTopicListBeen.get(i).getName();
                mList.add(topicBean);
            }

            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            mMyRecycleView.setAdapter(mAdapter);

            //数据库存储

            SQLiteDatabase db =openOrCreateDatabase("topic.db", Context.MODE_PRIVATE, null);
            // Dropping and recreating the table makes it an exact copy of this launch's list, so
            // topics from an earlier launch cannot turn up in searches.
            db.execSQL("DROP TABLE IF EXISTS topic");
            db.execSQL("CREATE TABLE topic (id INTEGER PRIMARY KEY , name VARCHAR)");


            // One bean is reused for every row; that works because each row's values are copied
            // into a new ContentValues before the next pass overwrites them.
            TopicBean topicBean = new TopicBean();
            for (int i=0;i<mAllTopicListBeen.size();i++){
                topicBean.id = mAllTopicListBeen.get(i).getId();
                topicBean.name = mAllTopicListBeen.get(i).getName();

                ContentValues cv = new ContentValues();
                cv.put("id",topicBean.id);
                cv.put("name",topicBean.name);
                // If two topics share an id, the second insert breaks the primary key;
                // SQLiteDatabase.insert returns -1 instead of throwing, so that topic is left out
                // of search results.
                db.insert("topic",null,cv);
            }

            Cursor c = db.rawQuery("SELECT * FROM topic",null);//获取所有数据
            while (c.moveToNext()){
                 int id = c.getInt(c.getColumnIndex("id"));
                String name = c.getString(c.getColumnIndex("name"));
                //存放到ArrayList<HashMap<String,String>>集合中
                HashMap<String,String> map = new HashMap<>();
                map.put("id",String.valueOf(id));
                map.put("name",name);
                listItem.add(map);
            }
            c.close();
            db.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * Only taps on a topic_item view react; tapping position 2 posts mList.get(2).id, so after a
     * search the id comes from the filtered list.
     */
    @Override
    public void click(View v, int position) {
        switch (v.getId()) {
            case R.id.topic_item:
                EventBus.getDefault().post(new MyEvent(mList.get(position).id));
                finish();
                break;
        }
    }

    /**
     * Required by RepairItemClickListener.Callback; image taps do nothing on this screen.
     */
    @Override
    public void clickImage(View v, String url, int position, List<String> urlList) {

    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    class MyTextWatcher implements TextWatcher {
       private  String temp;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            temp = mSearchEt.getText().toString();
            // Without the topic list initData never built the table, so there is nothing to
            // search.
            if (mAllTopicListBeen == null) {
                return;
            }
            listItem.clear();
            mList.clear();
            SQLiteDatabase db_search =openOrCreateDatabase("topic.db", Context.MODE_PRIVATE, null);
            // The text is bound as an argument between % wildcards: an empty field matches every
            // row, and typing "ab" matches both "Lab" and "ABC" because SQLite's LIKE ignores
            // ASCII case.
            Cursor csearch=db_search.rawQuery("SELECT * FROM topic WHERE name LIKE ?",new String[]{"%"+temp+"%"});
            while (csearch.moveToNext()){
                int id = csearch.getInt(csearch.getColumnIndex("id"));
                String name = csearch.getString(csearch.getColumnIndex("name"));
                //存放到ArrayList<HashMap<String,String>>集合中
                HashMap<String,String> map = new HashMap<>();
                map.put("id",String.valueOf(id));
                map.put("name",name);
                listItem.add(map);
            }
            csearch.close();
            db_search.close();

            for (int i=0;i<listItem.size();i++){
                TopicBean topicBean = new TopicBean();
                topicBean.id = Integer.valueOf(listItem.get(i).get("id"));
                topicBean.name = listItem.get(i).get("name");
                mList.add(topicBean);
            }

            refresh(mList);
            LogUtil.e(mList.size()+"");

        }


    }
    /**
     * Attaches a new TopListAdapter holding the given list on each call instead of updating
     * mAdapter, so every keystroke rebinds the list from scratch.
     */
    public void refresh(List<TopicBean> list){
        TopListAdapter adapter =  new TopListAdapter(mContext,TopicActivity.this);
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        mMyRecycleView.setAdapter(adapter);
    }

}
