/*
 * Declares an empty interface with no methods, used only as a type marker.
 */
package com.avast.android.generic.util;

public interface EmptyMarker {

}
