/*
 * Three severity levels; their declaration order fixes their ordinal values.
 */
package com.avast.android.generic.app.subscription;

enum Severity {
    CRITICAL,
    WARNING,
    NORMAL
}
