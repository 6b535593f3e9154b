/*
 * Lets the user pick photos from a grid, up to a maximum count, and returns the chosen paths to
 * the caller. onCreate reads the intent extras, sets up the header buttons and the original-size
 * checkbox, and installs a PhotoPickerFragment. That fragment's adapter check listener enforces
 * the limit and keeps the header count and mPhotos in step. "下一步" returns the adapter's selected
 * paths with RESULT_OK, and "取消" returns RESULT_CANCELED. addImagePagerFragment puts a pager
 * fragment on the back stack, and onBackPressed runs its exit animation before popping it.
 */
package com.zalnemex.backstage.module.commit.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.ActivityManager;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.commit.base.MyApplication;
import com.zalnemex.backstage.module.commit.photo.entity.Photo;
import com.zalnemex.backstage.module.commit.photo.event.OnItemCheckListener;
import com.zalnemex.backstage.module.commit.photo.fragment.ImagePagerFragment;
import com.zalnemex.backstage.module.commit.photo.fragment.PhotoPickerFragment;
import com.zalnemex.backstage.utils.FileSizeUtil;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片选择界面
 */
public class PhotoPickerActivity extends BaseFragmentActivity implements View.OnClickListener {
    public final static String EXTRA_MAX_COUNT = "MAX_COUNT";
    public final static String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public final static String IS_ARTWORK = "is_artwork";
    /**
     * Used when the caller passes no EXTRA_MAX_COUNT.
     */
    public final static int DEFAULT_MAX_COUNT = 9;

    public final static String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    /**
     * 第一个GridView的Column数量
     */
    public final static String EXTRA_GRID_COLUMN = "column";
    public final static String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";
    public final static String EXTRA_SHOW_GIF = "SHOW_GIF";
    public final static int DEFAULT_COLUMN_NUMBER = 3;
    MyApplication mApplication;
    ActivityManager mManager;
    //选择图片的张数
    private TextView tv_header_finish;
    private CheckBox cb_original_pic;
    private TextView tv_original_pic;
    private PhotoPickerFragment pickerFragment;
    private ImagePagerFragment imagePagerFragment;
    private int maxCount = DEFAULT_MAX_COUNT;
    /**
     * Starts false, so the header setup in onCreate runs once per instance.
     */
    private boolean menuIsInflated = false;
    /**
     * Set from EXTRA_SHOW_GIF through setShowGif; onCreate uses a local variable of the same name
     * when building the fragment.
     */
    private boolean showGif = false;
    private int columnNumber = DEFAULT_COLUMN_NUMBER;
    private ArrayList<String> originalPhotos = null;
    /**
     * Paths checked and unchecked through this activity's listener, used only for the size total.
     * It starts empty, so preselected paths are not in it until they are toggled.
     */
    ArrayList<String> mPhotos = new ArrayList<>();

    /**
     * Images already counted by the caller under the extra "remote_image_count" (default 0). They
     * are added to every total, so the cap covers them too.
     */
    private int remoteImageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (MyApplication) getApplication();
        mManager = mApplication.getActivityManager();
        // Registers this screen with the application's activity manager.
        mManager.pushActivity(this);
        boolean showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        boolean showGif = getIntent().getBooleanExtra(EXTRA_SHOW_GIF, false);
        setShowGif(showGif);
        setRootView(R.layout.__picker_activity_photo_picker);
        HeaderHelper.setTitle(this, R.id.header_middle_title, "选择照片");
        HeaderHelper.setTitle(this, R.id.header_right_tv, "下一步");
        HeaderHelper.setClickListener(this, R.id.header_right_tv, this);
        HeaderHelper.setTitle(this, R.id.header_left_tv, "取消");
        HeaderHelper.setClickListener(this, R.id.header_left_tv, this);
        tv_header_finish = (TextView) findViewById(R.id.header_right_tv);
        tv_header_finish.setOnClickListener(this);
        cb_original_pic = (CheckBox) findViewById(R.id.cb_original_pic);
        tv_original_pic = (TextView) findViewById(R.id.tv_original_pic);
        // Shows the size label with an empty value until a size has been computed.
        tv_original_pic.setText(getString(R.string.__picker_select_image_size,""));

        cb_original_pic.setOnClickListener(this);

        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);

        columnNumber = getIntent().getIntExtra(EXTRA_GRID_COLUMN, DEFAULT_COLUMN_NUMBER);
        remoteImageCount = getIntent().getIntExtra("remote_image_count",0);

        originalPhotos = getIntent().getStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS);

        if (!menuIsInflated) {
            if (originalPhotos != null && originalPhotos.size() > 0) {
                tv_header_finish.setEnabled(true);
                // For example, with 2 preselected paths and a maximum of 9, the header shows the
                // done text with 2 and 9 and is enabled.
                tv_header_finish.setText(getString(R.string.__picker_done_with_count,
                        originalPhotos.size(),
                        maxCount));
            } else {
                tv_header_finish.setEnabled(false);
            }
            menuIsInflated = true;
        }
        //接收显示的图片
        pickerFragment = PhotoPickerFragment.newInstance(showCamera, showGif, columnNumber, maxCount, originalPhotos);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, pickerFragment)
                .commit();


        // commit only schedules the transaction; running it now lets the fragment finish its setup
        // before its adapter is read on the next line.
        getSupportFragmentManager().executePendingTransactions();

        pickerFragment.getPhotoGridAdapter().setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public boolean OnItemCheck(int position, Photo photo, final boolean isCheck, int selectedItemCount) {
                boolean ret = false;
                File file = new File(photo.getPath());
                if (!file.exists()) {
                    Toast.makeText(getActivity(), R.string.__picker_no_exists_tips, Toast.LENGTH_LONG).show();
                } else {
                    // For example, 3 selected, 2 remote and a tap on an unchecked item give 3 + 1
                    // + 2 = 6; with maxCount 5 the over-limit toast shows and the tap is refused.
                    int total = selectedItemCount + (isCheck ? -1 : 1) + remoteImageCount;
                    tv_header_finish.setEnabled(total > 0);
                    // Single-pick mode: picking a photo outside the current selection clears that
                    // selection first. The header count and mPhotos are left untouched in this
                    // branch.
                    if (maxCount <= 1) {
                        List<Photo> photos = pickerFragment.getPhotoGridAdapter().getSelectedPhotos();
                        if (!photos.contains(photo)) {
                            photos.clear();
                            pickerFragment.getPhotoGridAdapter().notifyDataSetChanged();
                        }
                        ret = true;
                    } else if (total > maxCount) {
                        Toast.makeText(getActivity(), getString(R.string.__picker_over_max_count_tips, maxCount), Toast.LENGTH_LONG).show();
                    } else {
                        tv_header_finish.setText(getString(R.string.__picker_done_with_count, total, maxCount));
                        // An unchecked item is being checked, so its path is added; otherwise it
                        // is removed.
                        if (!isCheck) {
                            mPhotos.add(photo.getPath());
                        } else {
                            mPhotos.remove(photo.getPath());
                        }
                        // The size label is only recomputed while the original-size checkbox is
                        // ticked.
                        if (cb_original_pic.isChecked()) {
                            showImageSize();
                        }
                        tv_header_finish.setText(getString(R.string.__picker_done_with_count, total, maxCount));
                        ret = true;

                    }
                }

                return ret;
            }


        });


    }


    @Override
    public void onBackPressed() {
        // While the pager fragment is showing, Back plays its exit animation and then pops it
        // instead of leaving the activity.
        if (imagePagerFragment != null && imagePagerFragment.isVisible()) {
            imagePagerFragment.runExitAnimation(new Runnable() {
                public void run() {
                    // Guarded so that a pop is only attempted when a back-stack entry exists.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }


    public void addImagePagerFragment(ImagePagerFragment imagePagerFragment) {
        this.imagePagerFragment = imagePagerFragment;
        // addToBackStack lets popBackStack in onBackPressed bring the grid fragment back.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, this.imagePagerFragment)
                .addToBackStack(null)
                .commit();
    }



    /**
     * Gives the anonymous listener a way to reach this activity, because inside it `this` is the
     * listener.
     */
    public PhotoPickerActivity getActivity() {
        return this;
    }

    public boolean isShowGif() {
        return showGif;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_right_tv:
                // The result is taken from the adapter's selection, not from mPhotos.
                ArrayList<String> selectedPhotos = pickerFragment.getPhotoGridAdapter().getSelectedPhotoPaths();
                Intent intent = new Intent();
                intent.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selectedPhotos);

                // IS_ARTWORK is always returned as false.
                intent.putExtra(IS_ARTWORK,false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.cb_original_pic:
                if (cb_original_pic.isChecked()) {
                    showImageSize();
                } else {
                    // Unticking resets the label to plain "原图" without any size.
                    tv_original_pic.setText("原图");
                }
                break;
            case R.id.header_left_tv:
                // Cancelling returns no data intent.
                setResult(RESULT_CANCELED, null);
                finish();
                break;
        }
    }

    /**
     * Sums the sizes of the paths in mPhotos with FileSizeUtil and shows the formatted total. If
     * any step throws, the trace is printed and the label keeps its previous text.
     */
    private void showImageSize() {
        long selectImagesize = 0;
        ArrayList<String> selectpaths = mPhotos;
        try {
            for (int n = 0; n < selectpaths.size(); n++) {
                selectImagesize += FileSizeUtil.getFileSize(selectpaths.get(n));
            }
            tv_original_pic.setText(getString(R.string.__picker_select_image_size,
                    FileSizeUtil
                            .FormetFileSize(selectImagesize)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
