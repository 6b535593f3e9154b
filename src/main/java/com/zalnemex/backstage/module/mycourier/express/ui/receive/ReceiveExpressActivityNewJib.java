/*
 * Screen for received parcels that hosts UnTakeFragment in a container and links its header to
 * search, delivery history and back. Every activity result is passed to the listeners registered
 * through addListener before the base class handles it. leave lets a caller set a result code and
 * close the screen in one step.
 */
package com.zalnemex.backstage.module.mycourier.express.ui.receive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavia.lib.log.Logger;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;
import com.zalnemex.backstage.module.mycourier.express.ui.SearchActivityNew;

import java.util.ArrayList;
import java.util.List;

public class ReceiveExpressActivityNewJib extends BaseFragmentActivity implements View.OnClickListener {
    public static final int RESULT_OPEN_SUCESS = 2;
    public static final int RESULT_OPEN_FAIL = 3;

    public static final int PAGE_REQUEST_CODE_OPEN = 11;
    public static final int PAGE_REQUEST_CODE_PAY = 10;
    public static final int PAGE_REQUEST_CODE_SCAN = 12;

    private UnTakeFragment unTakeFragment;
    private FragmentTransaction transaction;

    /**
     * Filled by addListener; listeners are called in the order they were added, once per activity
     * result.
     */
    private List<OrderChangedListener> orderChangedListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.act_receive_express_new);
        LinearLayout ll_express_search = (LinearLayout) findViewById(R.id.ll_express_search);
        TextView tv_delivery_history = (TextView) findViewById(R.id.tv_delivery_history);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        ll_express_search.setOnClickListener(this);
        tv_delivery_history.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        FragmentManager fm = getSupportFragmentManager();
        // A recreated activity gets its fragment restored by the manager, so it is looked up
        // first; adding another would stack a second copy in the container.
        unTakeFragment = (UnTakeFragment) fm.findFragmentById(R.id.fl_not_take_express);
        if (unTakeFragment == null) {
            unTakeFragment = new UnTakeFragment();
            transaction = fm.beginTransaction();
            transaction.add(R.id.fl_not_take_express, unTakeFragment);
            transaction.commit();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TAG comes from the base activity.
        Logger.d(TAG, "requestCode " + requestCode + ",resultCode " + resultCode);
        // Listeners run before super; in a support FragmentActivity, super is what routes results
        // to a fragment that started the request.
        for (OrderChangedListener listener : orderChangedListeners) {
            listener.changed(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void addListener(OrderChangedListener listener) {
        orderChangedListeners.add(listener);
    }

    /**
     * Sets the code with no data intent and then finishes, so the caller's onActivityResult gets
     * resultCode and null data.
     */
    public void leave(int resultCode) {
        setResult(resultCode);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_express_search:
                startActivity(new Intent(this, SearchActivityNew.class));
                break;
            case R.id.tv_delivery_history:
                startActivity(new Intent(this, ReceivedHistoryActicity.class));
                break;
        }
    }

    public interface OrderChangedListener {
        void changed(int requestCode, int resultCode, Intent data);
    }
}
