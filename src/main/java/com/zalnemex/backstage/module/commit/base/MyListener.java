/*
 * Click listener that keeps a fixed position and passes each click, with that position, to a
 * Callback. This lets one callback serve many list rows.
 */
package com.zalnemex.backstage.module.commit.base;

import android.view.View;

public class MyListener implements View.OnClickListener {
    private int mPosition;
    private Callback mCallback;

    public MyListener(int position,Callback callback) {
        mPosition = position;
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
       mCallback.click(v,mPosition);
    }
    public interface Callback{
        void click(View v,int position);
    }
}
