package com.zalnemex.backstage.module.commit.photo.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.zalnemex.backstage.module.commit.scaleview.MyViewPager;
import com.zalnemex.backstage.module.commit.scaleview.ScaleView;

import java.io.File;
import java.util.ArrayList;

/**
 * 大图预览：pages through the grid's photos from the one tapped; each page can be zoomed.
 */
public class ImagePagerFragment extends Fragment {

    private static final String ARG_PATHS = "PATHS";
    private static final String ARG_CURRENT_ITEM = "ARG_CURRENT_ITEM";
    private static final long EXIT_DURATION = 200;

    private ArrayList<String> paths = new ArrayList<>();
    private int currentItem;

    public static ImagePagerFragment newInstance(ArrayList<String> paths, int currentItem) {
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_PATHS, paths);
        args.putInt(ARG_CURRENT_ITEM, currentItem);
        ImagePagerFragment fragment = new ImagePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<String> list = args.getStringArrayList(ARG_PATHS);
            if (list != null) {
                paths = list;
            }
            currentItem = args.getInt(ARG_CURRENT_ITEM, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyViewPager viewPager = new MyViewPager(getActivity());
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PathPagerAdapter());
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }
        });
        return viewPager;
    }

    /**
     * Fades the pager out, then runs endAction (the activity pops back to the grid there).
     */
    public void runExitAnimation(final Runnable endAction) {
        View view = getView();
        if (view == null) {
            endAction.run();
            return;
        }
        view.animate().alpha(0f).setDuration(EXIT_DURATION).withEndAction(endAction).start();
    }

    private class PathPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ScaleView imageView = new ScaleView(container.getContext());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int width = container.getResources().getDisplayMetrics().widthPixels;
            int height = container.getResources().getDisplayMetrics().heightPixels;
            Picasso.with(getActivity()).load(Uri.fromFile(new File(paths.get(position))))
                    .resize(width, height).centerInside().onlyScaleDown().into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
