/*
 * Sets DEFAULT_MODE to zero and builds one Paint when the class loads.
 */
package app.quiz;

import android.graphics.Paint;

public abstract class Defaults {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new Paint();
    }
}
