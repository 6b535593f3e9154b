/*
 * Title bar widget that inflates a shared header layout into itself. The layout holds a left
 * panel, a title and a right panel. Each side panel has a text view and an image view. Every side
 * setter first writes its content and then sets visibility, so the setter called last decides
 * whether that side shows text only, image only, or both. Views are found once when the widget is
 * built. Click listeners go on the whole side panel, not on its text or image.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;

public class HeaderView extends LinearLayout {
	//私有属性
	private TextView tv_titlelib;
	private View view_bottomLine;
	private LinearLayout ll_leftPanellib;
	private ImageView iv_leftlib;
	private TextView tv_leftlib;
	private LinearLayout ll_rightPanellib;
	private ImageView iv_rightlib;
	private TextView tv_rightlib;
	
	/**
	 * All three constructors end here, so initView runs once for each instance.
	 */
	public HeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initView(context);
	}

	public HeaderView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	public HeaderView(Context context){
		this(context, null);
	}
	
	/**
	 * Inflating with this view as the parent makes the layout's views children of this
	 * LinearLayout, which lets the findViewById calls below resolve them. Every setter and show
	 * helper relies on these fields.
	 */
	private void initView(Context context){
		setBackgroundResource(R.color.common_header_background);
		LayoutInflater.from(context).inflate(R.layout.common_header_v1, this);
		view_bottomLine = findViewById(R.id.view_bottomLine);
		ll_leftPanellib = (LinearLayout) findViewById(R.id.ll_leftPanellib);
		ll_rightPanellib = (LinearLayout) findViewById(R.id.ll_rightPanellib);
		iv_leftlib = (ImageView) findViewById(R.id.iv_leftlib);
		tv_leftlib = (TextView) findViewById(R.id.tv_leftlib);
		iv_rightlib = (ImageView) findViewById(R.id.iv_rightlib);
		tv_rightlib = (TextView) findViewById(R.id.tv_rightlib);
		tv_titlelib = (TextView) findViewById(R.id.tv_titlelib);
	}
	
	/**
	 * 获取左侧布局
	 * @return
	 */
	public LinearLayout getLeftPanel() {
		return ll_leftPanellib;
	}

	/**
	 * 获取右侧布局
	 * @return
	 */
	public LinearLayout getRightPanel() {
		return ll_rightPanellib;
	}

	/**
	 * 获取左侧文字
	 * @return
	 */
	public TextView getLeftText() {
		return tv_leftlib;
	}
	
	/**
	 * 获取右侧文字
	 * @return
	 */
	public TextView getRightText() {
		return tv_rightlib;
	}
	
	/**
	 * 获取标题文字
	 * @return
	 */
	public TextView getTitleText() {
		return tv_titlelib;
	}

	/**
	 * 设置左侧文字
	 * @param strID
	 */
	public void setLeftText(int strID) {
		if (tv_leftlib != null) {
			tv_leftlib.setText(strID);
		}
		showLeftText();
	}
	
	/**
	 * 设置左侧文字
	 * @param str
	 */
	public void setLeftText(String str) {
		if (tv_leftlib != null) {
			tv_leftlib.setText(str);
		}
		showLeftText();
	}

	/**
	 * 设置左侧图片
	 * @param imgID
	 */
	public void setLeftImg(int imgID) {
		if (iv_leftlib != null) {
			iv_leftlib.setImageResource(imgID);
		}
		showLeftImg();
	}

	/**
	 * 设置左侧面板布局文字和图片
	 * @param strID
	 * @param imgID
	 */
	public void setLeftPanel(int strID, int imgID) {
		if (tv_leftlib != null) {
			tv_leftlib.setText(strID);
		}
		if (iv_leftlib != null) {
			iv_leftlib.setImageResource(imgID);
		}
		showLeftPanel();
	}
	
	/**
	 * 设置左侧面板布局文字
	 * @param str
	 * @param imgID
	 */
	public void setLeftPanel(String str, int imgID) {
		if (tv_leftlib != null) {
			tv_leftlib.setText(str);
		}
		if (iv_leftlib != null) {
			iv_leftlib.setImageResource(imgID);
		}
		showLeftPanel();
	}

	/**
	 * 设置右侧文字
	 * @param strID
	 */
	public void setRightText(int strID) {
		if (tv_rightlib != null) {
			tv_rightlib.setText(strID);
		}
		showRightText();
	}
	
	/**
	 * 设置右侧文字
	 * @param str
	 */
	public void setRightText(String str) {
		if (tv_rightlib != null) {
			tv_rightlib.setText(str);
		}
		showRightText();
	}
	
	/**
	 * 设置右侧图片
	 * @param imgID
	 */
	public void setRightImg(int imgID) {
		if (iv_rightlib != null) {
			iv_rightlib.setImageResource(imgID);
		}
		showRightImg();
	}
	
	/**
	 * 设置右侧面板布局文字
	 * @param strID
	 * @param imgID
	 */
	public void setRightPanel(int strID, int imgID) {
		if (tv_rightlib != null) {
			tv_rightlib.setText(strID);
		}
		if (iv_rightlib != null) {
			iv_rightlib.setImageResource(imgID);
		}
		showRightPanel();
	}
	
	/**
	 * 设置右侧面板布局文字
	 * @param str
	 * @param imgID
	 */
	public void setRightPanel(String str, int imgID) {
		if (tv_rightlib != null) {
			tv_rightlib.setText(str);
		}
		if (iv_rightlib != null) {
			iv_rightlib.setImageResource(imgID);
		}
		showRightPanel();
	}

	/**
	 * 设置标题
	 * @param strID
	 */
	public void setTitle(int strID) {
		if (tv_titlelib != null) {
			tv_titlelib.setText(strID);
		}
	}
	
	/**
	 * 设置标题
	 * @param str
	 */
	public void setTitle(String str) {
		if (tv_titlelib != null) {
			tv_titlelib.setText(str);
		}
	}
	
	private void showLeftText(){
		tv_leftlib.setVisibility(View.VISIBLE);
		iv_leftlib.setVisibility(View.GONE);
	}
	
	/**
	 * Public, unlike the other show helpers, so callers can switch to image only without setting a
	 * new drawable.
	 */
	public void showLeftImg(){
		tv_leftlib.setVisibility(View.GONE);
		iv_leftlib.setVisibility(View.VISIBLE);
	}
	
	private void showLeftPanel(){
		tv_leftlib.setVisibility(View.VISIBLE);
		iv_leftlib.setVisibility(View.VISIBLE);
	}
	
	private void showRightText(){
		tv_rightlib.setVisibility(View.VISIBLE);
		iv_rightlib.setVisibility(View.GONE);
	}

	public void showRightImg(){
		tv_rightlib.setVisibility(View.GONE);
		iv_rightlib.setVisibility(View.VISIBLE);
	}

	private void showRightPanel(){
		tv_rightlib.setVisibility(View.VISIBLE);
		iv_rightlib.setVisibility(View.VISIBLE);
	}

	/**
	 * Marks the whole left panel clickable before attaching the listener, so a tap anywhere in it,
	 * on the text or the image, reaches the listener.
	 */
	public void setOnLeftClickListener(OnClickListener leftClickListener) {
		if (ll_leftPanellib != null) {
			ll_leftPanellib.setClickable(true);
			ll_leftPanellib.setOnClickListener(leftClickListener);
		}
	}
	
	public void setOnRightClickListener(OnClickListener rightClickListener) {
		if (ll_rightPanellib != null) {
			ll_rightPanellib.setClickable(true);
			ll_rightPanellib.setOnClickListener(rightClickListener);
		}
	}
	
	public void show(){
		setVisibility(View.VISIBLE);
	}
	
	/**
	 * Uses GONE rather than INVISIBLE, so the hidden header takes no space in its parent's layout.
	 */
	public void hide(){
		setVisibility(View.GONE);
	}

	/**
	 * Hides the divider under the header. Nothing in this class makes it visible again.
	 */
	public void hideBottomLine() {
		if (view_bottomLine !=  null) {
			view_bottomLine.setVisibility(View.GONE);
		}
	}
}
