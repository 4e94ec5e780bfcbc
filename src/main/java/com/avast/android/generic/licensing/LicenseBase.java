/*
 * Declares an empty class with no fields or methods.
 */
package com.avast.android.generic.licensing;

public class LicenseBase {

}
