/*
 * Two fixed view resource ids, kept as compile-time constants.
 */
package com.avast.android.antitheft_setup_components;

/** resource ids */
public final class IdResources {

    public static final int idOne = 2131296311;

    public static final int idTwo = 2131296312;
}
