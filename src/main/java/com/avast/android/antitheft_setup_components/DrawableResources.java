/*
 * Constant drawable resource ids: three are fixed numbers and one comes from the generated R
 * class.
 */
package com.avast.android.antitheft_setup_components;

/** drawable resource ids */
public final class DrawableResources {

    public static final int drawableOne = 2130837767;

    public static final int drawableTwo= 2130837853;

    public static final int drawableThree = 2130837855;

    public static final int buttonDisabledBackground = R.drawable.button_disabled;
}
