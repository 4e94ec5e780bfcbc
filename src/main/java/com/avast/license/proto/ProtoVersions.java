/*
 * Declares an empty final class with no fields or methods.
 */
package com.avast.license.proto;

public final class ProtoVersions {}
