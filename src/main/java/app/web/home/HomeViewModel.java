/*
 * View model holding a message field set to fixed text on construction.
 */
package app.web.home;

import b.m.o;
import b.m.w;

public class HomeViewModel extends w {

    public final o<String> message;

    public HomeViewModel() {

        this.message = new o<>();

        this.message.h("This is home fragment");
    }
}
