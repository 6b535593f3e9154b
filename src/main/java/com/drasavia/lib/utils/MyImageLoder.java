/*
 * Collects an image source and an optional Picasso transformation through chained calls; into then
 * picks one source and hands the request to Picasso. with must come first, load and transform may
 * follow in any order, and into ends the chain.
 */
package com.drasavia.lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 图片加载功能，使用Picasso
 * 
 */
public class MyImageLoder {
	private int imageResouce;
	String imageUrl;
	private File imageFile;
	Transformation transformation;

	/**
	 * Held weakly so the loader does not keep the context alive; if the context has been
	 * collected, into passes null to Picasso.with.
	 */
	WeakReference<Context> contextWeakReference;

	private MyImageLoder(Context context) {
		if (context == null) {
			throw new NullPointerException();
		}
		this.contextWeakReference = new WeakReference<Context>(context);
	}

	public static MyImageLoder with(Context context) {
		return new MyImageLoder(context);
	}

	public MyImageLoder load(int resouce) {
		this.imageResouce = resouce;
		return this;
	}

	public MyImageLoder load(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;

	}

	public MyImageLoder load(File imageFile) {
		this.imageFile = imageFile;
		return this;
	}

	public MyImageLoder transform(Transformation transformation) {
		this.transformation = transformation;
		return this;
	}

	public void into(ImageView imageView) {
		Picasso p = Picasso.with(contextWeakReference.get());
		RequestCreator r;
		// A non-empty URL wins over a nonzero resource id, which wins over a file, so
		// load(url).load(file) loads the URL. A resource id of 0 counts as unset.
		if (!TextUtils.isEmpty(imageUrl)) {
			r = p.load(imageUrl);
		} else if (imageResouce != 0) {
			r = p.load(imageResouce);
		} else if (imageFile != null) {
			r = p.load(imageFile);
		} else {
			r = null;
		}

		// With no source set, nothing is loaded and the ImageView is left as it was.
		if (r != null) {
			if (transformation != null) {
				r.transform(transformation);
			}
			r.into(imageView);
		}
	}

}
