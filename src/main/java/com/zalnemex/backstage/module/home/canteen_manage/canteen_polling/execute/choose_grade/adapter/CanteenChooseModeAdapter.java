/*
 * Renders the grading items for one task target, one row per entry of the result list. Each row
 * has a title, a nested list of scoring options, a remarks area and a photo slot with add and
 * delete buttons. The photo for a row comes from a local image path found by the DAO that matches
 * objectType, or else from the item's server image URL, or else an add-picture placeholder. Clicks
 * on the add and delete images go to the callback along with the row position. Until setData
 * supplies a list, getItemCount reports 0 and no row is bound.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.choose_grade.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drasavia.lib.utils.ImageLoader;
import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.abUtils.AbViewUtil;
import com.zalnemex.backstage.constant.Constant;
import com.zalnemex.backstage.module.commit.base.MyListener;
import com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.execute.grade.bean.CanteenGradeBean;
import com.zalnemex.backstage.module.home.polling.ormlite.db.CanteenDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WarehouseDao;
import com.zalnemex.backstage.module.home.polling.ormlite.db.WindowDao;
import com.zalnemex.backstage.utils.LogUtil;
import com.zalnemex.backstage.utils.Tools;
import com.zalnemex.backstage.view_tools.DividerItemDecoration;
import com.zalnemex.backstage.view_tools.MyRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：(评分界面中使用的打分模式选择页面适配器)
 */

public class CanteenChooseModeAdapter extends RecyclerView.Adapter<CanteenChooseModeAdapter.ItemViewHolder> {
    private Context mContext;
    /**
     * Parent scoring items. Each row's nested adapter receives the whole list together with the
     * row position.
     */
    private List<CanteenGradeBean.BodyBean.ResultListBean> mResultListBeen;
    /**
     * Reassigned by every new holder, so it points to the most recently created nested adapter.
     * Binding uses each holder's own adapter instead.
     */
    private CanteenModeItemAdapter mAdapter;
    private MyListener.Callback mCallback;
    //目标类型
    private int objectType = 0;
    //任务id
    private int taskId= 0;
    //目标id
    private int objectId = 0;
    //目标图片地址
    private String img_path;

    /**
     *
     * @param context the activity
     * @param callback listener
     * @param object_type 目标类型
     * @param task_id 任务id
     * @param object_id 目标id
     */
    public CanteenChooseModeAdapter(Context context, MyListener.Callback callback, int object_type, int task_id, int object_id) {
        mContext = context;
        mCallback = callback;
        // Together with each row's item id, object_type, task_id and object_id form the key for
        // the DAO's queryMyImg. Any objectType other than the three polling constants leaves the
        // photo slot untouched.
        objectType = object_type;
        taskId = task_id;
        objectId = object_id;
    }

    /**
     *
     * @param resultListBeen 所有相关评分项目列表，按父项排列
     */
    public void setData(List<CanteenGradeBean.BodyBean.ResultListBean> resultListBeen)
    {
        if(resultListBeen==null)
            mResultListBeen=new ArrayList<CanteenGradeBean.BodyBean.ResultListBean>();
        mResultListBeen = resultListBeen;
        // Redraws every row, because positions and item ids may all have changed.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_choose_mode_item, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        LogUtil.d("position=="+position);

        ((CanteenModeItemAdapter) holder.mChooseList.getAdapter()).setData(position,mResultListBeen);

        // Set on every bind because holders are recycled.
        holder.mRemarksLayout.setVisibility(View.VISIBLE);

        // New listeners are made with the current position, so a recycled holder reports the row
        // it now shows.
        holder.mIvDeleteImage.setOnClickListener(new MyListener(position,mCallback));
        holder.mIvAddImage.setOnClickListener(new MyListener(position,mCallback));

        holder.mTitle.setText(mResultListBeen.get(position).getName());

        // The item id is the third lookup key, after taskId and objectId. For example, with taskId
        // 5, objectId 12 and item id 3, the lookup asks for the image saved under that triple.
        final int targetId = mResultListBeen.get(position).getId();
        LogUtil.d("targetId=="+targetId);

        // The three cases differ only in which DAO they query. The delete button is visible only
        // when an image is shown.
        switch (objectType)
        {
            case Constant.POLLING_WAREHOUSE://给仓库打分
                //显示图片（本地数据）
                WarehouseDao mWarehouseDao = new WarehouseDao(mContext);
                // A new DAO is built on every bind. Its result goes into the shared img_path field
                // but is read only within this call.
                img_path = mWarehouseDao.queryMyImg(taskId,objectId,targetId);
                if(!TextUtils.isEmpty(img_path))
                {
                    // Local files are shown through ImageLoader at 80 by 80, the same size as the
                    // placeholder below.
                    File tempFile = new File(img_path);
                    ImageLoader.display(mContext, Uri.fromFile(tempFile), holder.mIvAddImage,80,80);
                    holder.mIvDeleteImage.setVisibility(View.VISIBLE);
                    //显示图片（网络数据）
                }else if(!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())){
                    // Reached only when no local file is stored, so a locally stored photo comes
                    // before the server image.
                    Tools.myPicasso(mContext, mContext, mResultListBeen.get(position).getImgUrl() , holder.mIvAddImage);
                    holder.mIvDeleteImage.setVisibility(View.VISIBLE);
                }
                else {
                    File tempFile = null;
                    // Loading a null file makes Picasso skip the request and show only the
                    // add-picture placeholder. That also replaces any image left over from a
                    // recycled holder.
                    Picasso.with(mContext).load(tempFile).resize(80,80).centerCrop().placeholder(R.drawable.button_add_picture).into(holder.mIvAddImage);
                    // Hidden because there is no image to delete.
                    holder.mIvDeleteImage.setVisibility(View.GONE);
                }

                break;

            case Constant.POLLING_CANTEEN://给餐堂打分
                LogUtil.d("给餐堂打分");

                //显示图片（本地数据）
                CanteenDao mCanteenDao = new CanteenDao(mContext);
                // Same lookup, made against the canteen records.
                img_path = mCanteenDao.queryMyImg(taskId,objectId,targetId);
                if(!TextUtils.isEmpty(img_path))
                {
                    File tempFile = new File(img_path);
                    ImageLoader.display(mContext, Uri.fromFile(tempFile), holder.mIvAddImage,80,80);
                    holder.mIvDeleteImage.setVisibility(View.VISIBLE);
                    //显示图片（网络数据）
                }else if(!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())){
                    Tools.myPicasso(mContext, mContext, mResultListBeen.get(position).getImgUrl() , holder.mIvAddImage);
                    holder.mIvDeleteImage.setVisibility(View.VISIBLE);
                }
                else {
                    File tempFile = null;
                    Picasso.with(mContext).load(tempFile).resize(80,80).centerCrop().placeholder(R.drawable.button_add_picture).into(holder.mIvAddImage);
                    holder.mIvDeleteImage.setVisibility(View.GONE);
                }
                break;


            case Constant.POLLING_WINDOW://给窗口打分
                LogUtil.e("给窗口打分");

                //显示图片（本地数据）
                WindowDao mWindowDao = new WindowDao(mContext);
                // Same lookup, made against the window records.
                img_path = mWindowDao.queryMyImg(taskId,objectId,targetId);
                if(!TextUtils.isEmpty(img_path))
                {
                    File tempFile = new File(img_path);
                    ImageLoader.display(mContext, Uri.fromFile(tempFile), holder.mIvAddImage,80,80);
                    holder.mIvDeleteImage.setVisibility(View.VISIBLE);
                    //显示图片（网络数据）
                }else if(!TextUtils.isEmpty(mResultListBeen.get(position).getImgUrl())){
                    Tools.myPicasso(mContext, mContext, mResultListBeen.get(position).getImgUrl() , holder.mIvAddImage);
                    holder.mIvDeleteImage.setVisibility(View.VISIBLE);
                }
                else {
                    File tempFile = null;
                    Picasso.with(mContext).load(tempFile).resize(80,80).centerCrop().placeholder(R.drawable.button_add_picture).into(holder.mIvAddImage);
                    holder.mIvDeleteImage.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Guards against a null list before setData has run.
        return mResultListBeen==null?0:mResultListBeen.size();
    }

    /**
     * A non-static inner class, so its constructor can reach mContext and assign the outer
     * mAdapter.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.choose_list)
        MyRecycleView mChooseList;
        @InjectView(R.id.iv_add_image)
        ImageView mIvAddImage;
        @InjectView(R.id.iv_delete_image)
        ImageView mIvDeleteImage;

        @InjectView(R.id.remarks_layout)
        LinearLayout mRemarksLayout;


        public ItemViewHolder(View view) {
            super(view);
            // Must come before the calls below, which use mChooseList.
            ButterKnife.inject(this, view);
            //设置布局管理器
            mChooseList.setLayoutManager(new LinearLayoutManager(mContext));
            mChooseList.addItemDecoration(new DividerItemDecoration(mContext, 1));
            // Each holder keeps its own nested adapter, and onBindViewHolder gets it back through
            // mChooseList.getAdapter().
            mAdapter = new CanteenModeItemAdapter(mContext);
            mChooseList.setAdapter(mAdapter);
        }

    }
}
