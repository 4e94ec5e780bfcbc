package com.avast.android.generic.util.exception;

import android.content.Context;

import com.avast.android.generic.util.TimeFormatter;

public class TimeRangeException extends Exception {
    private long from;
    private long to;

    /**
     * Both bounds are stored as given; nothing checks that from precedes to.
     */
    public TimeRangeException(long from, long to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Formats from time to a formatted String.
     */
    public String formatFrom(Context context) {
        return formatTime(context, from);
    }

    /**
     * Formats to time to a formatted String.
     */
    public String formatTo(Context context) {
        return formatTime(context, to);
    }

    /**
     * Formats given <code>time</code> to a formatted String.
     */
    private String formatTime(Context context, long time) {
        // Each call builds a fresh TimeFormatter from the given context, so the output follows
        // that context.
        return new TimeFormatter(context).format(time);
    }

}
