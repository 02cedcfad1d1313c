package app.theme;

import android.content.Context;

import util.Preconditions;

public final class AttributeConfig {

    /**
     * Math.round rounds the 5.1 value down to 5.
     */
    public static final int five = (int) Math.round(5.1000000000000005d);
    public final boolean flag;
    public final int valueOne;
    public final int valueThree;
    public final int valueTwo;
    public final float density;

    public AttributeConfig(Context context) {
        boolean flagValue = Preconditions.resolveBoolean(context, 2130969007, false);
        int one = Preconditions.resolveInteger(context, 2130969006, 0);
        int two = Preconditions.resolveInteger(context, 2130969005, 0);
        int three = Preconditions.resolveInteger(context, 2130968883, 0);
        // Density converts dp to pixels, e.g. 2.0 turns 10 dp into 20 px.
        float displayDensity = context.getResources().getDisplayMetrics().density;
        flag = flagValue;
        valueOne = one;
        valueTwo = two;
        valueThree = three;
        density = displayDensity;
    }
}
