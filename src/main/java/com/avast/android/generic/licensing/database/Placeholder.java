/*
 * Empty public class with no fields or methods.
 */
package com.avast.android.generic.licensing.database;

public class Placeholder {
}
