/*
 * Binds CantoonGradeHistoryGradeActivity's views. inject finds each required view by id under
 * source and casts it into the matching target field. It also sends clicks on the image and on the
 * header back button to target.onClick(View). reset nulls the four stored view fields, so the
 * target must not use them after reset.
 */
package com.zalnemex.backstage.module.home.canteen_manage.canteen_polling.history.grade.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;

public class CantoonGradeHistoryGradeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CantoonGradeHistoryGradeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
        target.mTitleTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.dt_grades, "field 'mDtGrades'");
        target.mDtGrades = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
        target.mEtDescription = (TextView) view;
        // The description string names the field or method for ButterKnife's error message if the
        // view is absent.
        view = finder.findRequiredView(source, R.id.img, "field 'mImg' and method 'onClick'");
        target.mImg = (ImageView) view;
        // Both listeners pass the clicked view through, so onClick can tell the image from the
        // back button by its id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is only wired for clicks and never stored, so reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public static void reset(CantoonGradeHistoryGradeActivity target) {
        target.mTitleTv = null;
        target.mDtGrades = null;
        target.mEtDescription = null;
        target.mImg = null;
    }
}
