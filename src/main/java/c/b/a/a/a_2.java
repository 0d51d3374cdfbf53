/*
 * Static helpers: a fail-fast null check for builder parts, and a reader of the session token that
 * must use the same preference file and key that AuthTokenHelper writes.
 */
package c.b.a.a;

import android.content.Context;

import c.b.a.b.a.a.r;

import support.auth.session.store.AuthTokenHelper;

/**
 * Holds the update component that MainActivity builds once, and reads the saved session token.
 */
public final class a_2 {

    public static r a;

    /** Checks that a required builder part is set. */
    public static void q(Object part, Class<?> type) {
        if (part == null) {
            // An anonymous class has no canonical name, so its message starts with null.
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /** The session token that AuthTokenHelper saved, or "" before one is. */
    public static String j(Context context) {
        return context.getSharedPreferences(AuthTokenHelper.PREFERENCES, Context.MODE_PRIVATE)
                .getString(AuthTokenHelper.TOKEN, "");
    }
}
