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
 * The app's outlined view and resource helpers (R8 parked them under this name).
 */
public final class w2_2 {

    public static void A(String text, String from, String to, TextView view, int gravity) {
        view.setText(text.replace(from, to));
        view.setGravity(gravity);
    }

    public static void B(QuestionBlockFragment2 fragment, int index, TextView view) {
        view.setOnClickListener(new ResultClickListener(fragment, index));
    }

    /** True while the toggle view is not marked; v(..., 1) marks it, v(..., 0) clears the mark. */
    public static boolean C(View view, String marker) {
        return !marker.equals(view.getTag());
    }

    public static void D(ImageButton button, LinearLayout.LayoutParams params, int imageRes, int backgroundRes) {
        button.setLayoutParams(params);
        button.setImageResource(imageRes);
        button.setBackgroundResource(backgroundRes);
    }

    public static int d(Fragment fragment, Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, fragment.g().getApplicationContext().getPackageName());
    }

    public static int e(Fragment fragment, Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, fragment.g().getApplicationContext().getPackageName());
    }

    public static int f(android.app.Fragment fragment, Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, fragment.getActivity().getApplicationContext().getPackageName());
    }

    public static Resources g(Fragment fragment) {
        return fragment.g().getApplicationContext().getResources();
    }

    public static Resources h(android.app.Fragment fragment) {
        return fragment.getActivity().getApplicationContext().getResources();
    }

    public static View i(LinearLayout layout, LinearLayout.LayoutParams params, Fragment fragment, int nextId) {
        layout.setLayoutParams(params);
        return fragment.g().findViewById(nextId);
    }

    public static View j(LinearLayout layout, LinearLayout.LayoutParams params, android.app.Fragment fragment, int nextId) {
        layout.setLayoutParams(params);
        return fragment.getActivity().findViewById(nextId);
    }

    public static LinearLayout.LayoutParams k(LinearLayout layout, int orientation, int width, int height) {
        layout.setOrientation(orientation);
        return new LinearLayout.LayoutParams(width, height);
    }

    public static Integer l(Integer value, int add) {
        return Integer.valueOf(value.intValue() + add);
    }

    public static String m(Context context, Resources resources, String name, String type, Resources strings) {
        return strings.getString(resources.getIdentifier(name, type, context.getPackageName()));
    }

    public static String q(android.app.Fragment fragment, Resources resources, String name, String type, Resources strings) {
        return strings.getString(resources.getIdentifier(name, type, fragment.getActivity().getPackageName()));
    }

    public static void r(int width, int height, ImageView view, int imageRes) {
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setImageResource(imageRes);
    }

    public static void t(View view, int right, View layout, int backgroundRes) {
        MyAudio.playFeedbackSound(view.getContext(), right);
        layout.setBackgroundResource(backgroundRes);
    }

    public static void u(ImageButton button, LinearLayout.LayoutParams params, int backgroundRes, int imageRes) {
        button.setLayoutParams(params);
        button.setBackgroundResource(backgroundRes);
        button.setImageResource(imageRes);
    }

    public static void v(LinearLayout layout, int backgroundRes, View view, int state) {
        layout.setBackgroundResource(backgroundRes);
        view.setTag(state == 1 ? "R" : null);
    }

    public static void w(TextView view, float size, int color, String text) {
        view.setTextSize(size);
        view.setTextColor(color);
        view.setText(text);
    }

    public static void z(Object value) {
    }
}
