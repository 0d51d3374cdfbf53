/*
 * View model whose message field is given a fixed text at construction.
 */
package app.web.dashboard;

import b.m.o;
import b.m.w;

public class DashboardViewModel extends w {

    public final o<String> message;

    public DashboardViewModel() {

        this.message = new o<>();

        this.message.h("This is dashboard fragment");
    }
}
