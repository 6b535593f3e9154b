/*
 * Custom clickable view that wraps an inflated RadioButton showing an optional left icon and a
 * label, both taken from the ImageTextButton styleable attributes. All three constructors funnel
 * into init, which builds the child, applies the attributes and routes touches to the outer
 * FrameLayout. After that, the checked state and label live only in the child and are read and
 * written through the delegating methods.
 */
package com.zalnemex.backstage.module.mycourier.module.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.mycourier.utils.DensityUtil;

public class ImageTextButton extends FrameLayout {
    private RadioButton radioButton;

    public ImageTextButton(Context context) {
        super(context);
        init(null, 0);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The layout's root must be a RadioButton or this cast fails. Inflating with a null parent
        // drops the root's XML layout params, so centered WRAP_CONTENT params are supplied on
        // addView instead.
        radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.image_text_button,null);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(radioButton,lp);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.ImageTextButton, defStyle, 0);

        // Index 0 of the styleable is the left icon and index 1 the label; the icon may be absent,
        // in which case no icon is shown.
        Drawable drawable = a.getDrawable(0);
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic
            // size is set first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        radioButton.setCompoundDrawables(drawable, null, null, null);
        radioButton.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(),4.0F));
        radioButton.setText(a.getString(1));
        // Recycling returns the TypedArray for reuse, so no attribute may be read from it after
        // this point.
        a.recycle();

        // The child takes neither focus nor clicks, so taps reach this FrameLayout instead; the
        // checked state never toggles by itself, and callers must call setChecked.
        radioButton.setFocusable(false);
        radioButton.setClickable(false);
        setClickable(true);
    }

    public void setChecked(boolean flag) {
        radioButton.setChecked(flag);
    }

    public boolean isChecked() {
        return radioButton.isChecked();
    }

    public void setText(String str){
        radioButton.setText(str);
    }

    public String getText(){
        return radioButton.getText().toString();
    }
}
