/*
 * Declares an empty final class with no fields or methods.
 */
package com.avast.android.generic;

public final class Placeholder {
}
