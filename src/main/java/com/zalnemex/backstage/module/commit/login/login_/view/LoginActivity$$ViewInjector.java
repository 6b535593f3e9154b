/*
 * Binds LoginActivity's views by resource id: the phone and password inputs, the forgot-password
 * text and the login button. Clicks on the last two are routed to the activity's onClick. reset
 * sets the same four fields back to null.
 */
package com.zalnemex.backstage.module.commit.login.login_.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class LoginActivity$$ViewInjector {

    public static void inject(final ButterKnife.Finder finder, final LoginActivity target, Object source) {
        View view;
        // findRequiredView raises an error naming this description if the id is missing from the
        // layout, so every bound view must exist there.
        view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
        // Works by direct field writes, which succeed because the fields are package-private and
        // this class shares LoginActivity's package.
        target.mPhoneNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
        target.mPassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.forget_pwd, "field 'mForgetPwd' and method 'onClick'");
        target.mForgetPwd = (TextView) view;
        // Both click listeners call the same onClick, which tells the views apart by id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_, "field 'mLogin' and method 'onClick'");
        target.mLogin = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public static void reset(LoginActivity target) {
        target.mPhoneNum = null;
        target.mPassword = null;
        target.mForgetPwd = null;
        target.mLogin = null;
    }
}
