/*
 * Pairs a task with the values one handler message delivers for it.
 */
package com.avast.android.generic.util;

@SuppressWarnings("hiding")
class UserTaskMessage<Data> {
    final UserTask task;
    final Data[] data;
                
    UserTaskMessage(UserTask task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
