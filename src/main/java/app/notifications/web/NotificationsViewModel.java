/*
 * Holds one message field, given a fixed placeholder string on construction.
 */
package app.notifications.web;

import b.m.o;
import b.m.w;

public class NotificationsViewModel extends w {

    public final o<String> message;

    public NotificationsViewModel() {
        message = new o<>();
        message.h("This is notifications fragment");
    }
}
