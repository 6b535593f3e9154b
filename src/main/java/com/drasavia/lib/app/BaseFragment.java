/*
 * Base fragment that logs each lifecycle callback under the subclass's simple name and leaves view
 * creation to subclasses through initUI, whose result onCreateView returns directly. onCreate also
 * keeps the hosting activity in mContext and locks that activity to portrait.
 */
package com.drasavia.lib.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasavia.lib.log.Logger;

public abstract class BaseFragment extends Fragment {

    public String TAG;
    public Activity mContext;

    public int mActivityState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TAG comes from the runtime class, so each subclass logs under its own name; for example,
        // a subclass HomeFragment logs as HomeFragment.
        TAG = getClass().getSimpleName();
        mContext = getActivity();
        Logger.i(TAG, "------onCreate------");
        // Changes the orientation of the whole host activity, not only this fragment; getActivity
        // is available here because onCreate follows attachment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//屏幕竖向正置
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(TAG, "------onCreateView------");
        // Whatever initUI returns becomes the fragment's root view; if it returns null, the
        // fragment has no view.
        return initUI(inflater, container, savedInstanceState);
    }

    /**
     * Called from onCreateView with its arguments unchanged; the framework adds the returned view
     * to container, so the view must not already be attached to it.
     */
    public abstract View initUI(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onResume() {
        Logger.i(TAG, "------onResume------");
        super.onResume();
    }

    @Override
    public void onPause() {
        Logger.i(TAG, "------onPause------");
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger.i(TAG, "------onActivityCreated------");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i(TAG, "------onActivityResult------");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        Logger.i(TAG, "------onAttach------");
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        Logger.i(TAG, "------onDestroy------");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.i(TAG, "------onDestroyView------");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Logger.i(TAG, "------onDetach------");
        super.onDetach();
    }

    @Override
    public void onStart() {
        Logger.i(TAG, "------onStart------");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.i(TAG, "------onStop------");
        super.onStop();
    }

}
