package com.zalnemex.backstage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: input checks, dates, images and styled text.
 */
public class Tools {
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    private static final Pattern INTEGER = Pattern.compile("^[-+]?\\d+$");

    /** A password of 6 to 20 letters or digits. */
    public static boolean checkString(String str) {
        return str != null && PASSWORD.matcher(str).matches();
    }

    public static boolean isInteger(String str) {
        return str != null && INTEGER.matcher(str).matches();
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** Tomorrow as yyyy-MM-dd. */
    public static String getTomorrowTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** Half an hour from now as yyyy-MM-dd HH:mm, the earliest start offered for a new task. */
    public static String getCurrentTime30() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 30);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" shown to the minute; other text is shown as it is. */
    public static String getCreateTime(String time) {
        return time != null && time.length() >= 16 ? time.substring(0, 16) : time;
    }

    /** A server time shown as its day, yyyy-MM-dd. */
    public static String getCreateTimeDay(String time) {
        return time != null && time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /** The server has no separate thumbnail address, so the image itself is loaded. */
    public static String getThumbnail(String url) {
        return url;
    }

    public static void myPicasso(Context context, Object tag, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).tag(tag).config(Bitmap.Config.RGB_565).fit().centerCrop().into(imageView);
        }
    }

    /** A one-character span that shows the drawable, which must already have bounds. */
    public static SpannableString spannableStringBuilder(Drawable drawable) {
        SpannableString span = new SpannableString(" ");
        span.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** Content that may hold simple HTML markup, as styled text. */
    public static CharSequence getStyleContent(Context context, String content, TextView textView) {
        return TextUtils.isEmpty(content) ? "" : Html.fromHtml(content);
    }

    /** Changes the background without losing the view's padding. */
    public static void setBackgroundResourceWithPadding(View view, int resId) {
        int left = view.getPaddingLeft(), top = view.getPaddingTop();
        int right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(left, top, right, bottom);
    }
}
