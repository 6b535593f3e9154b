/*
 * Fills the nine view fields of SchoolVoiceAdapter.ItemViewHolder from one inflated post row, and
 * clears them again. inject resolves each id against source through the finder and casts it to
 * TextView, ImageView or MyRecycleView to match the field. It passes the field name along so a
 * missing view can be reported by name. reset drops every reference.
 */
package com.zalnemex.backstage.module.home.campus_voice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.view_tools.MyRecycleView;

public class SchoolVoiceAdapter$ItemViewHolder$$ViewInjector {
  /**
   * ButterKnife.inject in the holder's constructor ends up here before the two nested lists are
   * configured. mGridRecycleView and mListRecycleView must therefore be set by the time this
   * returns.
   */
  public static void inject(ButterKnife.Finder finder, final SchoolVoiceAdapter.ItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.school_voice_img, "field 'mSchoolVoiceImg'");
    target.mSchoolVoiceImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.school_voice_name, "field 'mSchoolVoiceName'");
    target.mSchoolVoiceName = (TextView) view;
    view = finder.findRequiredView(source, R.id.school_voice_time, "field 'mSchoolVoiceTime'");
    target.mSchoolVoiceTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc_, "field 'mDesc'");
    target.mDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.grid_recycleView, "field 'mGridRecycleView'");
    target.mGridRecycleView = (MyRecycleView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_question_time, "field 'mTvQuestionTime'");
    target.mTvQuestionTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_question_content, "field 'mTvQuestionContent'");
    target.mTvQuestionContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_recycleView, "field 'mListRecycleView'");
    target.mListRecycleView = (MyRecycleView) view;
  }

  public static void reset(SchoolVoiceAdapter.ItemViewHolder target) {
    target.mSchoolVoiceImg = null;
    target.mSchoolVoiceName = null;
    target.mSchoolVoiceTime = null;
    target.mDesc = null;
    target.mGridRecycleView = null;
    target.mTvTitle = null;
    target.mTvQuestionTime = null;
    target.mTvQuestionContent = null;
    target.mListRecycleView = null;
  }
}
