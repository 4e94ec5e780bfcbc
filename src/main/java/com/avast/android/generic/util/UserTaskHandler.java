/*
 * Dispatches task messages on the looper thread the static handler was created on. Message 1
 * finishes the task with its result, 2 delivers progress and 3 reports cancellation.
 */
package com.avast.android.generic.util;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings({"rawtypes", "unchecked"})
class UserTaskHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        UserTaskMessage message = (UserTaskMessage) msg.obj;
        switch (msg.what) {
            case 1: // finished
                // The result arrives as data[0] because the varargs constructor wraps the single
                // result in a one-element array.
                message.task.finish(message.data[0]);
                break;
            case 2: // progress
                message.task.onProgressUpdate(message.data);
                break;
            case 3: // cancelled
                message.task.onCancelled();
                break;
        }
    }
}
