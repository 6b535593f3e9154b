/*
 * Shows, hides, labels and wires up the two sides of a screen header, each side a container
 * (ll_header_left_ll or ll_header_right_ll) holding a text view and an icon view. Most methods
 * come in pairs, one looking views up from an Activity and one from any root View. They keep one
 * rule for the four side ids: making a side's text or icon visible also makes its container
 * visible, putting text on a side hides its icon, and putting an icon on a side hides its text.
 * setTitle and initMenu call show, so the container and the chosen view become visible together,
 * and hide undoes this for a whole side.
 */
package com.zalnemex.backstage.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnemex.backstage.R;

public class HeaderHelper {


    /**
     * Attaches the listener to the single view found under menuID; a null activity or an id absent
     * from the inflated layout makes the call a no-op.
     */
    public static void setClickListener(Activity activity, int menuID, View.OnClickListener listener) {
        if (activity != null) {
            View textview = activity.findViewById(menuID);
            if (textview != null) {
                textview.setOnClickListener(listener);
            }
        }
    }


    /**
     * Puts text on a header text view and switches its side to text mode: the container is shown,
     * that side's icon is set GONE and the text view made VISIBLE. Ids other than header_left_tv
     * and header_right_tv still get their text and are shown, but no container or icon is touched.
     * Ids that do not resolve to a TextView are ignored entirely.
     */
    public static void setTitle(Activity context, int menuId, String title) {
        View view = context.findViewById(menuId);
        if (view != null && view instanceof TextView) {
            if (R.id.header_left_tv == menuId) {
                View box = context.findViewById(R.id.ll_header_left_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            } else if (R.id.header_right_tv == menuId) {
                View box = context.findViewById(R.id.ll_header_right_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            }
            // The icon lookup is dereferenced directly, so a layout that uses header_left_tv or
            // header_right_tv must also contain the matching icon view.
            if (R.id.header_left_tv == menuId) {
                context.findViewById(R.id.header_left_iv).setVisibility(View.GONE);
            } else if (R.id.header_right_tv == menuId) {
                context.findViewById(R.id.header_right_iv).setVisibility(View.GONE);
            }
            TextView tv = (TextView) view;
            tv.setVisibility(View.VISIBLE);
            if (tv != null) {
                tv.setText(title);
                // show repeats the container step for the two side text ids; for any other id it
                // only makes the view itself visible.
                show(context, menuId);
            }
        }
    }

    /**
     * Same steps as the String overload, but the text comes from a string resource, so resId must
     * name one.
     */
    public static void setTitle(Activity context, int menuId, int resId) {
        View view = context.findViewById(menuId);
        if (view != null && view instanceof TextView) {
            if (R.id.header_left_tv == menuId) {
                View box = context.findViewById(R.id.ll_header_left_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            } else if (R.id.header_right_tv == menuId) {
                View box = context.findViewById(R.id.ll_header_right_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            }
            if (R.id.header_left_tv == menuId) {
                context.findViewById(R.id.header_left_iv).setVisibility(View.GONE);
            } else if (R.id.header_right_tv == menuId) {
                context.findViewById(R.id.header_right_iv).setVisibility(View.GONE);
            }
            TextView tv = (TextView) view;
            tv.setVisibility(View.VISIBLE);
            if (tv != null) {
                tv.setText(resId);
                show(context, menuId);
            }
        }
    }

    /**
     * Shows an ImageView and swaps its drawable without touching the container or the text on that
     * side; SelectAreaUtil uses it to reset iv_arrow when a popup closes.
     */
    public static void setSelect(Activity context, int menuId, int resId) {
        View view = context.findViewById(menuId);
        if (view != null && view instanceof ImageView) {
            ImageView image = (ImageView) view;
            image.setVisibility(View.VISIBLE);
            image.setImageResource(resId);
        }
    }

    /**
     * Returns the current text of a header view, or an empty string when the id is not in the
     * layout; the id must name a TextView, since the lookup is cast before the null test.
     */
    public static String getTitle(Activity context, int menuId) {
        TextView tv = (TextView) context.findViewById(menuId);
        String title = "";
        if (tv != null) {
            title = tv.getText().toString();
        }
        return title;
    }

    /**
     * Shows an icon in a header side and hides that side's text view; resId -1 hides the icon.
     * Only ids that resolve to ImageViews are acted on.
     */
    public static void initMenu(Activity activity, int menuID, int resId) {
        if (activity != null) {
            View view = activity.findViewById(menuID);
            // Only ImageViews pass this test, so passing a text id whose view is a TextView leaves
            // the header unchanged.
            if (view != null && view instanceof ImageView) {
                if (R.id.header_left_iv == menuID || R.id.header_left_tv == menuID) {
                    View box = activity.findViewById(R.id.ll_header_left_ll);
                    if (box != null) box.setVisibility(View.VISIBLE);
                } else if (R.id.header_right_iv == menuID || R.id.header_right_tv == menuID) {
                    View box = activity.findViewById(R.id.ll_header_right_ll);
                    if (box != null) box.setVisibility(View.VISIBLE);
                }
                ImageView iv_ = (ImageView) view;
                iv_.setVisibility(View.VISIBLE);
                // Switching a side to icon mode hides its text view; that lookup is dereferenced
                // directly, so the matching text view must exist.
                if (R.id.header_left_iv == menuID) {
                    activity.findViewById(R.id.header_left_tv).setVisibility(View.GONE);
                } else if (R.id.header_right_iv == menuID) {
                    activity.findViewById(R.id.header_right_tv).setVisibility(View.GONE);
                }
                // With -1 the container stays visible while both the icon and the text are GONE,
                // so the side remains as an empty box.
                if (resId == -1) {
                    iv_.setVisibility(View.GONE);
                } else {
                    iv_.setVisibility(View.VISIBLE);
                    iv_.setImageResource(resId);
                    show(activity, menuID);
                }
            }
        }
    }


    /**
     * Hides the right side through its container only; the text and icon keep their own flags, so
     * a later show of a right-side id makes the container visible again with the other child in
     * whatever state it was left.
     */
    public static void hideRightMenu(Activity activity) {
        View box = activity.findViewById(R.id.ll_header_right_ll);
        if (box != null) box.setVisibility(View.GONE);
    }


    /**
     * Root-view version of the single-id setClickListener, for header views looked up under a
     * given view instead of an activity.
     */
    public static void setClickListener(View root, int menuID, View.OnClickListener listener) {
        if (root != null) {
            View textview = root.findViewById(menuID);
            if (textview != null) {
                textview.setOnClickListener(listener);
            }
        }
    }

    /**
     * Changes the text color of a header text view; color is a resolved color value rather than a
     * resource id, and an id that resolves to a non-TextView throws at the cast.
     */
    public static void setTitleColor(Activity activity, int menuID, int color) {
        TextView textview = (TextView) activity.findViewById(menuID);
        if (textview != null) {
            textview.setTextColor(color);
        }
    }

    public static void setTitleColor(View root, int menuID, int color) {
        TextView textview = (TextView) root.findViewById(menuID);
        if (textview != null) {
            textview.setTextColor(color);
        }
    }

    /**
     * Hides each listed view and, for any of the four side ids, the whole container of that side.
     * Example: hide(activity, R.id.header_left_tv) sets ll_header_left_ll and the left text GONE;
     * the left icon keeps its own VISIBLE flag but is not drawn because its container is gone. Ids
     * not in the layout are skipped; an empty list does nothing.
     */
    public static void hide(Activity activity, int... menuID) {
        for (int i = 0; i < menuID.length; i++) {
            if (R.id.header_left_iv == menuID[i] || R.id.header_left_tv == menuID[i]) {
                View box = activity.findViewById(R.id.ll_header_left_ll);
                if (box != null) box.setVisibility(View.GONE);
            } else if (R.id.header_right_iv == menuID[i] || R.id.header_right_tv == menuID[i]) {
                View box = activity.findViewById(R.id.ll_header_right_ll);
                if (box != null) box.setVisibility(View.GONE);
            }
            View view = activity.findViewById(menuID[i]);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Root-view version of hide; a null root makes it a no-op.
     */
    public static void hide(View mView, int... menuID) {
        if (mView != null) {
            for (int i = 0; i < menuID.length; i++) {
                if (R.id.header_left_iv == menuID[i] || R.id.header_left_tv == menuID[i]) {
                    View box = mView.findViewById(R.id.ll_header_left_ll);
                    if (box != null) box.setVisibility(View.GONE);
                } else if (R.id.header_right_iv == menuID[i] || R.id.header_right_tv == menuID[i]) {
                    View box = mView.findViewById(R.id.ll_header_right_ll);
                    if (box != null) box.setVisibility(View.GONE);
                }
                View view = mView.findViewById(menuID[i]);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reverse of hide: each listed view becomes VISIBLE and a side id also reveals its container,
     * so the other child of that side reappears too if its own flag was still VISIBLE.
     */
    public static void show(Activity activity, int... menuID) {
        for (int i = 0; i < menuID.length; i++) {
            if (R.id.header_left_iv == menuID[i] || R.id.header_left_tv == menuID[i]) {
                View box = activity.findViewById(R.id.ll_header_left_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            } else if (R.id.header_right_iv == menuID[i] || R.id.header_right_tv == menuID[i]) {
                View box = activity.findViewById(R.id.ll_header_right_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            }
            View view = activity.findViewById(menuID[i]);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Root-view version of show; mView is dereferenced on the first id, so it must be non-null.
     */
    public static void show(View mView, int... menuID) {
        for (int i = 0; i < menuID.length; i++) {
            if (R.id.header_left_iv == menuID[i] || R.id.header_left_tv == menuID[i]) {
                View box = mView.findViewById(R.id.ll_header_left_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            } else if (R.id.header_right_iv == menuID[i] || R.id.header_right_tv == menuID[i]) {
                View box = mView.findViewById(R.id.ll_header_right_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            }
            View view = mView.findViewById(menuID[i]);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gives the same listener to every listed id found in the activity; missing ids are skipped
     * and an empty list does nothing.
     */
    public static void setClickListener(Activity activity, View.OnClickListener listener, int... menuID) {
        if (activity != null) {
            for (int i = 0; i < menuID.length; i++) {
                View view = activity.findViewById(menuID[i]);
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }

    public static void setClickListener(View root, View.OnClickListener listener, int... menuID) {
        if (root != null) {
            for (int i = 0; i < menuID.length; i++) {
                View view = root.findViewById(menuID[i]);
                if (view != null) {
                    // This root-view variant also marks each view clickable explicitly before
                    // attaching the listener.
                    view.setClickable(true);
                    view.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * The text is set and shown first, then the side container is made visible and the side's icon
     * hidden, so the end state matches the Activity overload for the two side text ids. The id
     * must name a TextView or be absent, because the lookup is cast unchecked; for an absent side
     * text id the container and icon steps still run.
     */
    public static void setTitle(View context, int menuID, String text) {
        if (context != null) {
            TextView tv = (TextView) context.findViewById(menuID);
            if (tv != null) {
                tv.setText(text);
                show(context, menuID);
            }
            if (R.id.header_left_tv == menuID || R.id.header_left_tv == menuID) {
                View box = context.findViewById(R.id.ll_header_left_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            } else if (R.id.header_right_tv == menuID || R.id.header_right_tv == menuID) {
                View box = context.findViewById(R.id.ll_header_right_ll);
                if (box != null) box.setVisibility(View.VISIBLE);
            }
            if (R.id.header_left_tv == menuID) {
                context.findViewById(R.id.header_left_iv).setVisibility(View.GONE);
            } else if (R.id.header_right_tv == menuID) {
                context.findViewById(R.id.header_right_iv).setVisibility(View.GONE);
            }
        }
    }

    /**
     * String-resource variant; here a view that is not a TextView is skipped entirely, as in the
     * Activity overloads.
     */
    public static void setTitle(View context, int menuId, int resId) {
        if (context != null) {
            View view = context.findViewById(menuId);
            if (view != null && view instanceof TextView) {
                TextView tv = (TextView) view;
                if (tv != null) {
                    tv.setText(resId);
                    show(context, menuId);
                }
                if (R.id.header_left_tv == menuId || R.id.header_left_tv == menuId) {
                    View box = context.findViewById(R.id.ll_header_left_ll);
                    if (box != null) box.setVisibility(View.VISIBLE);
                } else if (R.id.header_right_tv == menuId || R.id.header_right_tv == menuId) {
                    View box = context.findViewById(R.id.ll_header_right_ll);
                    if (box != null) box.setVisibility(View.VISIBLE);
                }
                if (R.id.header_left_tv == menuId) {
                    context.findViewById(R.id.header_left_iv).setVisibility(View.GONE);
                } else if (R.id.header_right_tv == menuId) {
                    context.findViewById(R.id.header_right_iv).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the text of the view under menuId, or an empty string when it is not found; context
     * must be non-null.
     */
    public static String getTitle(View context, int menuId) {
        TextView tv = (TextView) context.findViewById(menuId);
        String title = "";
        if (tv != null) {
            title = tv.getText().toString();
        }
        return title;
    }

    /**
     * Same container and text-hiding steps as the Activity overload, but the drawable is always
     * applied and shown, with no value that hides the icon.
     */
    public static void initMenu(View root, int menuID, int resId) {
        if (root != null) {
            View view = root.findViewById(menuID);
            if (view != null && view instanceof ImageView) {
                if (R.id.header_left_iv == menuID || R.id.header_left_tv == menuID) {
                    View box = root.findViewById(R.id.ll_header_left_ll);
                    if (box != null) box.setVisibility(View.VISIBLE);
                } else if (R.id.header_right_iv == menuID || R.id.header_right_tv == menuID) {
                    View box = root.findViewById(R.id.ll_header_right_ll);
                    if (box != null) box.setVisibility(View.VISIBLE);
                }
                ImageView iv_ = (ImageView) view;
                iv_.setVisibility(View.VISIBLE);
                if (R.id.header_left_iv == menuID) {
                    root.findViewById(R.id.header_left_tv).setVisibility(View.GONE);
                } else if (R.id.header_right_iv == menuID) {
                    root.findViewById(R.id.header_right_tv).setVisibility(View.GONE);
                }
                iv_.setImageResource(resId);
                show(root, menuID);
            }
        }
    }

    /**
     * Sets the visibility of the whole header, whose root must be a RelativeLayout present in the
     * activity; pass View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public static void setTitleVisibility(Activity context, int isVisibility) {
        RelativeLayout header_root = (RelativeLayout) context.findViewById(R.id.header_root);
        header_root.setVisibility(isVisibility);
    }

}
