/*
 * Small view helpers: an arrow toggle that rotates an ImageView and keeps its direction in the
 * view tag, and a visibility toggle. They also cover case-insensitive highlighting of a query, two
 * Flexbox layout managers that cannot scroll vertically, and a reflection lookup of an ImageView's
 * background resource id. setArrowState drives rotateArrow, and the tag must already be
 * NORMAL_DOWN or NORMAL_UP for anything to happen.
 */
package com.dorvirio.aidyeing.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    /**
     * 改变箭头状态
     */
    public static void setArrowState(ImageView imageView) {
        // NORMAL_DOWN turns 0 to 180 degrees and becomes NORMAL_UP; NORMAL_UP turns 180 to 360 and
        // becomes NORMAL_DOWN; any other tag, null included, does nothing.
        if ("NORMAL_DOWN".equals(imageView.getTag())) {
            rotateArrow(imageView, false);
            imageView.setTag("NORMAL_UP");
        } else if ("NORMAL_UP".equals(imageView.getTag())) {
            rotateArrow(imageView, true);
            imageView.setTag("NORMAL_DOWN");
        }
    }

    /**
     * 隐藏或显示某个View
     */
    public static void setVisibility(View view) {
        // INVISIBLE and GONE both switch to VISIBLE; only VISIBLE switches to GONE.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 高亮某段文字
     */
    public static SpannableString formatSpannableString(int colorId, String string, String query) {
        // Both strings are upper-cased only for matching, and the query is quoted so characters
        // such as '.' match literally. Spans go on the original text at the match offsets, so "ab"
        // in "xAbyab" colours 1–3 and 4–6. colorId is a colour value, not a resource id.
        SpannableString spannableString = new SpannableString(string);
        if (!TextUtils.isEmpty(query)) {
            query = query.toUpperCase();
            string = string.toUpperCase();
            Pattern p = Pattern.compile(Pattern.quote(query));
            Matcher matcher = p.matcher(string);
            int start, end;
            while (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(colorId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 高亮某段文字
     */
    public static SpannableString formatSpannableString(String string, String query) {
        return formatSpannableString(AppConstants.COLOR_THEME, string, query);
    }

    /**
     * Keeps children in one non-wrapping row, with spare space spread between them.
     */
    public static FlexboxLayoutManager getFlexFIXEDLayoutManager() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(Utils.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView滚动
            }
        };
        manager.setFlexWrap(FlexWrap.NOWRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        return manager;
    }

    /**
     * Wraps children onto new rows, aligned to the start.
     */
    public static FlexboxLayoutManager getFlexLayoutManager() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(Utils.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView滚动
            }
        };
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }


    public static int getV7ImageResourceId(ImageView imageView) {
        int resourceId = 0;
        // 获得类成员对象
        Field[] fileds = imageView.getClass().getDeclaredFields();
        for (Field f : fileds) {
            // getDeclaredFields sees only fields declared on the view's own runtime class, not its
            // superclasses. The helper's mBackgroundResId is read from that field, and 0 is
            // returned when either field is absent or access fails.
            if (f.getName().equals("mBackgroundTintHelper")) {
                // 访问私有成员变量
                f.setAccessible(true);
                try {
                    Object tintHelper = f.get(imageView);
                    Class helperClass = tintHelper.getClass();
                    Field[] imagefields = helperClass.getDeclaredFields();
                    for (Field imagefield : imagefields) {
                        if (imagefield.getName().equals("mBackgroundResId")) {
                            imagefield.setAccessible(true);
                            resourceId = imagefield.getInt(tintHelper);
                            Log.d("1111", "Image ResourceId:" + resourceId);
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        //返回resourceId
        return resourceId;
    }

    public static void rotateArrow(ImageView imageView, boolean expanded) {
        float fromDegrees, pvhR, midpointX, midpointY;

        final float FROM_DEGREES = 180f;
        final float TO_DEGREES = 360f;
        final int ANIM_DURATION = 140;

        // Expanded turns 180 to 360 and collapsed turns 0 to 180, so each toggle flips the arrow
        // half a turn, and setFillAfter below keeps the final angle.
        if (expanded) {
            fromDegrees = FROM_DEGREES;
            pvhR = TO_DEGREES;
        } else {
            fromDegrees = 0f;
            pvhR = FROM_DEGREES;
        }

        //旋转的轴心点的X，Y坐标
        midpointX = (imageView.getWidth() / 2f);
        midpointY = (imageView.getHeight() / 2f);

        //实现旋转的Animation对象
        RotateAnimation rotate = new RotateAnimation(fromDegrees, pvhR, midpointX, midpointY);

        rotate.setDuration(ANIM_DURATION);

        //动画结束图片停止在动画结束的位置上面
        rotate.setFillAfter(true);

        imageView.startAnimation(rotate);
    }
}
