/*
 * Empty holder class for attribute ids; it declares no members.
 */
package com.avast.android.antitheft_setup_components;

public final class AttrIds {
}
