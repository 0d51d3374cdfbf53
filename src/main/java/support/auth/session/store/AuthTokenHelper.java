package support.auth.session.store;

import android.content.Context;

/**
 * Keeps the session token that the school's pages hand to the app.
 */
public final class AuthTokenHelper {

    public static final String PREFERENCES = "session";

    public static final String TOKEN = "token";

    public static void saveToken(Context context, String token) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(TOKEN, token).apply();
    }
}
