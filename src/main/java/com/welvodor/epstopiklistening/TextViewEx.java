/*
 * A TextView with a two-argument setText that sets the text and switches inter-word justification
 * on or off in one call.
 */
package com.welvodor.epstopiklistening;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text can be set justified.
 */
public class TextViewEx extends TextView {

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, boolean justify) {
        setText(text);
        // The mode is applied after the text and stays in force for text set later through the
        // plain setText.
        setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
    }
}
