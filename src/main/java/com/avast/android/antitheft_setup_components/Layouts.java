package com.avast.android.antitheft_setup_components;

/**
 * Resource ids that the setup components read, named after the R fields they hold.
 */
public final class Layouts {
}
