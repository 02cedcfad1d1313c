/*
 * Static helpers that group two or three view or resource calls into one, each applying its
 * arguments in the order written. Pairs of overloads serve both AndroidX and framework fragments,
 * reaching the package name and resources through the host activity and its application context.
 * setBackgroundAndMark and isUnmarked work as a pair through the view tag.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvodor.epstopiklistening.MyAudio;

import app.quiz.QuestionBlockFragment2;
import app.quiz.ResultClickListener;

/**
 * The app's outlined view and resource helpers.
 */
public final class ViewHelpers {

    /**
     * String.replace is literal, not a regex, and replaces every occurrence; for example "a_b_c"
     * with "_" to " " shows "a b c".
     */
    public static void setReplacedText(String text, String from, String to, TextView view, int gravity) {
        view.setText(text.replace(from, to));
        view.setGravity(gravity);
    }

    /**
     * A new ResultClickListener bound to this fragment and index replaces any click listener the
     * view had before.
     */
    public static void setResultClickListener(QuestionBlockFragment2 fragment, int index, TextView view) {
        view.setOnClickListener(new ResultClickListener(fragment, index));
    }

    /** True while the toggle view is not marked; setBackgroundAndMark(..., 1) marks it, setBackgroundAndMark(..., 0) clears the mark. */
    public static boolean isUnmarked(View view, String marker) {
        // equals is called on marker, so a view with no tag counts as unmarked, while a null
        // marker would throw NullPointerException.
        return !marker.equals(view.getTag());
    }

    /**
     * The same three calls as setBackgroundAndImage, except that the image is set before the
     * background.
     */
    public static void setImageAndBackground(ImageButton button, LinearLayout.LayoutParams params, int imageRes, int backgroundRes) {
        button.setLayoutParams(params);
        button.setImageResource(imageRes);
        button.setBackgroundResource(backgroundRes);
    }

    /**
     * getIdentifier answers 0 when no resource of that name and type exists; requireActivity
     * throws if the fragment is not attached.
     */
    public static int resourceId(Fragment fragment, Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, fragment.requireActivity().getApplicationContext().getPackageName());
    }

    /**
     * Framework variant: getActivity is null while the fragment is detached, so a call at that
     * time throws NullPointerException.
     */
    public static int resourceId(android.app.Fragment fragment, Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, fragment.getActivity().getApplicationContext().getPackageName());
    }

    /**
     * Reaches the resources along the same path as resourceId: fragment, host activity,
     * application context.
     */
    public static Resources appResources(Fragment fragment) {
        return fragment.requireActivity().getApplicationContext().getResources();
    }

    public static Resources appResources(android.app.Fragment fragment) {
        return fragment.getActivity().getApplicationContext().getResources();
    }

    /**
     * Finds nextId in the whole activity hierarchy, not only inside layout; findViewById returns
     * null when no view has that id.
     */
    public static View setParamsAndFindView(LinearLayout layout, LinearLayout.LayoutParams params, Fragment fragment, int nextId) {
        layout.setLayoutParams(params);
        return fragment.requireActivity().findViewById(nextId);
    }

    public static View setParamsAndFindView(LinearLayout layout, LinearLayout.LayoutParams params, android.app.Fragment fragment, int nextId) {
        layout.setLayoutParams(params);
        return fragment.getActivity().findViewById(nextId);
    }

    /**
     * Only the orientation is applied here; the returned params are new and the caller still has
     * to set them on a view.
     */
    public static LinearLayout.LayoutParams setOrientationAndNewParams(LinearLayout layout, int orientation, int width, int height) {
        layout.setOrientation(orientation);
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Unboxes, adds and boxes again, so a null value throws NullPointerException and a sum past
     * Integer.MAX_VALUE wraps to a negative number.
     */
    public static Integer plus(Integer value, int add) {
        return Integer.valueOf(value.intValue() + add);
    }

    /**
     * The id is resolved in resources but the text is read from strings, so both must share ids;
     * an unknown name gives 0 and getString then throws Resources.NotFoundException.
     */
    public static String stringByName(Context context, Resources resources, String name, String type, Resources strings) {
        return strings.getString(resources.getIdentifier(name, type, context.getPackageName()));
    }

    public static String stringByName(android.app.Fragment fragment, Resources resources, String name, String type, Resources strings) {
        return strings.getString(resources.getIdentifier(name, type, fragment.getActivity().getPackageName()));
    }

    /**
     * Any layout params the view had are replaced by new LinearLayout params of the given size.
     */
    public static void setSizeAndImage(int width, int height, ImageView view, int imageRes) {
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setImageResource(imageRes);
    }

    /**
     * right is passed on unchanged: 1 plays the right-answer sound, and every other value plays
     * the wrong one.
     */
    public static void playFeedbackAndSetBackground(View view, int right, View layout, int backgroundRes) {
        MyAudio.playFeedbackSound(view.getContext(), right);
        layout.setBackgroundResource(backgroundRes);
    }

    public static void setBackgroundAndImage(ImageButton button, LinearLayout.LayoutParams params, int backgroundRes, int imageRes) {
        button.setLayoutParams(params);
        button.setBackgroundResource(backgroundRes);
        button.setImageResource(imageRes);
    }

    /**
     * Only state 1 stores the "R" tag; every other value clears the tag to null, not just 0.
     */
    public static void setBackgroundAndMark(LinearLayout layout, int backgroundRes, View view, int state) {
        layout.setBackgroundResource(backgroundRes);
        view.setTag(state == 1 ? "R" : null);
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, and color is a packed ARGB value, not a
     * resource id.
     */
    public static void setTextStyle(TextView view, float size, int color, String text) {
        view.setTextSize(size);
        view.setTextColor(color);
        view.setText(text);
    }

    public static void ignore(Object value) {
    }
}
