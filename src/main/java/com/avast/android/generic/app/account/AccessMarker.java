/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.avast.android.generic.app.account;

class AccessMarker {}
