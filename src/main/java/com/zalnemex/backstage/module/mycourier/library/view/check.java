/*
 * Row made of an image followed by a text label. Each ChageImage call switches between two
 * drawables, and getText returns the label only in the second state. No image is set until the
 * first call.
 */
package com.zalnemex.backstage.module.mycourier.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;

public class check extends LinearLayout {
	private TextView textView;
	private ImageView imageView;
	private Context context;
	private int index = 0;
	private int id = 0;
	private int[] state = new int[]{R.drawable.select_nor,R.drawable.select_press};

	public check(Context context) {
		this(context,null);
	}
	public check(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		imageView = new ImageView(context);
		textView = new TextView(context);
		addView(imageView);
		addView(textView);
	}
	
	/**
	 * index counts the calls and id is its parity. The first call shows select_press (id 1), and
	 * the second shows select_nor (id 0).
	 */
	public void ChageImage(){
		index ++;
		id = index % 2;
		imageView.setImageResource(state[id]);
	}
	
	public void setText(String text){
		textView.setText(text);
	}
	public String getText(){
		// Returns an empty string while id is 0, including before any call to ChageImage.
		if(id == 0){
			return "";
		}else{
			return textView.getText().toString();
		}
	}
	
}
