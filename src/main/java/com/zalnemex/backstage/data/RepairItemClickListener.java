/*
 * Forwards a view click to a Callback together with the list position fixed when this listener was
 * built, so each row needs its own instance.
 */
package com.zalnemex.backstage.data;

import android.view.View;

import java.util.List;

public class RepairItemClickListener implements View.OnClickListener {
    private int mPosition;
    private Callback mCallback;

    public RepairItemClickListener(int mPosition, Callback callback) {
        this.mPosition = mPosition;
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        mCallback.click(v,mPosition);
    }

    public interface Callback{
        void click(View view, int pos);

        /**
         * onClick here only ever calls click; this method is left for other callers.
         */
        void clickImage(View view, String imageString, int child,
                        List<String> stringList);
    }
}
