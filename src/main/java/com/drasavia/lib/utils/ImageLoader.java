/*
 * Static helpers that hand image loads to Picasso, with variants for a placeholder, a fixed resize
 * with center crop, rounded corners, a custom transformation, a Target callback, or a synchronous
 * Bitmap. Most String-URL variants return early on a null or empty URL, and those taking an
 * ImageView first clear its bitmap so the view does not keep showing a previous image. Uri
 * variants do the same on a null Uri.
 */
package com.drasavia.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.IOException;

public class ImageLoader {
	
	public static void display(Context context, String url, ImageView imageView) {
		if (TextUtils.isEmpty(url)) {
			if (imageView != null) {
				imageView.setImageBitmap(null);
			}
			return;
		}

		Picasso.with(context).load(url).into(imageView);
	}
	public static void display(Context context, String url, ImageView imageView, int placeholderResId) {
		if (TextUtils.isEmpty(url)) {
			if (imageView != null) {
				imageView.setImageBitmap(null);
			}
			return;
		}

		Picasso.with(context).load(url).placeholder(placeholderResId).into(imageView);
	}
	public static void displayRounded(Context context, String url, ImageView imageView, float roundPx) {
		if (TextUtils.isEmpty(url)) {
			if (imageView != null) {
				imageView.setImageBitmap(null);
			}
			return;
		}

		Picasso.with(context).load(url).transform(new RoundedTransformation(roundPx)).into(imageView);
	}

	public static void display(Context context, String url, ImageView imageView, int width, int hight) {
		if (TextUtils.isEmpty(url)) {
			if (imageView != null) {
				imageView.setImageBitmap(null);
			}
			return;
		}

		// centerCrop needs a target size, which resize provides here.
		Picasso.with(context).load(url)
		.resize(width, hight)
		.centerCrop().into(imageView);
	}
	
	public static void display(Context context, String url, int width, int hight, Target callback) {
		if (TextUtils.isEmpty(url)) {
			return;
		}

		Picasso.with(context).load(url).resize(width, hight).centerCrop().into(callback);
	}
	
	public static Bitmap display(Context context, String url, int width, int hight) throws IOException{
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		RequestCreator  requestCreator = Picasso.with(context).load(url).resize(width, hight).centerCrop();
		// get runs the request on the calling thread and blocks until a bitmap is ready or an
		// IOException is thrown; Picasso rejects this on the main thread, so call it from a
		// background thread.
		return requestCreator.get();
	}
	

	public static void display(Context context, String url, ImageView imageView, int width, int hight, Transformation transformation) {
		if (TextUtils.isEmpty(url)) {
			if (imageView != null) {
				imageView.setImageBitmap(null);
			}
			
			return;
		}
		
		// Picasso applies the resize and center crop before custom transformations, whatever the
		// builder order.
		Picasso.with(context).load(url).resize(width, hight)
		.transform(transformation)
		.centerCrop().into(imageView);
	}
	
	public static void display(Context context, Uri uri, ImageView imageView, int width, int height) {
		if (uri == null) {
			if (imageView != null) {
				imageView.setImageBitmap(null);
			}
			return;
		}
		
		Picasso.with(context).load(uri).resize(width, height)
		.centerCrop().into(imageView);
	}
	
	public static void display(Context context, Uri uri, ImageView imageView) {
		if(uri == null) {
			if (imageView != null) {
				imageView.setImageBitmap(null);
			}
			return;
		}
		// The image is scaled to cover the screen and then cropped; on a 1080 by 1920 screen, a
		// 2000 by 2000 image scales by max(0.54, 0.96) to 1920 by 1920 and is cropped to 1080
		// wide.
		Picasso.with(context).load(uri).resize(DeviceUtil.getScreenWidth(context), 
				DeviceUtil.getScreenHight(context)).centerCrop().into(imageView);
	}


	public static void displayRounded(Context mContext, Object referrerKey, int placeholderImg, int exceptionImg,
			String imgUrl, ImageView mIvImg, int radius){
		// Unlike the other variants, an empty URL leaves the view unchanged. fit waits until the
		// view is measured, and the tag lets callers pause or cancel all requests sharing
		// referrerKey.
		if (!StringUtil.isEmpty(imgUrl)){
			Picasso
			.with(mContext)
			.load(imgUrl)
			.placeholder(placeholderImg)
			.error(exceptionImg)
			.fit()
			.centerCrop()
			.tag(referrerKey)
			.config(Bitmap.Config.ARGB_8888)
			.transform(new RoundedTransformation(radius))
			.into(mIvImg);
		}
	}
}
