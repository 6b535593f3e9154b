/*
 * Shows one repair step's status from the starting intent's "bundle" extra: a name, a reason text,
 * a creation time and a three-column grid of images. The activity is the grid adapter's item
 * listener. Tapping an image opens ShowPicActivity with the whole image list and the tapped
 * position, and the back icon finishes the screen.
 */
package com.zalnemex.backstage.module.home.repairs.repairs_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drasavia.lib.utils.StringUtil;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.scaleview.ShowPicActivity;
import com.zalnemex.backstage.module.home.repairs.common.adapter.MyDetailGridImgAdapter;
import com.zalnemex.backstage.utils.HeaderHelper;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepairStatusActivity extends BaseFragmentActivity implements MyDetailGridImgAdapter.MyItemClickListener {

    @InjectView(R.id.my_recycleView)
    MyRecycleView mMyRecycleView;
    @InjectView(R.id.header_left_iv)
    ImageView mHeaderLeftIv;
    private MyDetailGridImgAdapter mImgAdapter;
    private Bundle mBundle;

    /**
     * onCreate replaces this with the bundle's "imgList" entry, which is null when the key is
     * absent. The same list is passed to the picture viewer on a tap.
     */
    private List<String> imgList = new ArrayList<>();
    @InjectView(R.id.forward_des)
    TextView mForwardDes;
    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.create_time)
    TextView mCreateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_repair_status);
        // Fills the @InjectView fields. Any use of those fields before this call would find null.
        ButterKnife.inject(this);
        HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.title_activity_take_pic_status);
        HeaderHelper.initMenu(this, R.id.header_left_iv, R.drawable.common_back_selector);
        mMyRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new MyDetailGridImgAdapter(this);
        mBundle = getIntent().getBundleExtra("bundle");
        // Without a bundle, no text is set and the grid gets no adapter, but the item listener is
        // still registered below.
        if (mBundle != null) {
            // Each text is set only when StringUtil.isEmpty reports false, so for a missing value
            // the layout's own text stays.
            if (!StringUtil.isEmpty(mBundle.getString("name"))) {
                mName.setText(mBundle.getString("name"));
            }
            if (!StringUtil.isEmpty(mBundle.getString("reason"))) {
                mForwardDes.setText(mBundle.getString("reason"));
            }
            if (!StringUtil.isEmpty(mBundle.getString("create_time"))) {
                mCreateTime.setText(mBundle.getString("create_time"));
            }
            imgList = mBundle.getStringArrayList("imgList");
            // An absent or empty image list returns early. That also skips setOnItemClickListener,
            // but with no adapter attached the grid has no items to tap.
            if (imgList == null || imgList.size() == 0) {
                return;
            }
            mImgAdapter.setData(imgList);
            mImgAdapter.notifyDataSetChanged();
            mMyRecycleView.setAdapter(mImgAdapter);
        }
        // This is reached only when the bundle is null or the image list has at least one entry.
        mImgAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.header_left_iv)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(View view, int postion) {
        Intent intent = new Intent(mContext, ShowPicActivity.class);
        // The cast holds because getStringArrayList yields an ArrayList. The position is the
        // tapped grid index, for example 2 for the third image.
        intent.putExtra("extra_pic_list", (Serializable) imgList);
        intent.putExtra("extra_position", postion);
        startActivity(intent);
    }
}
