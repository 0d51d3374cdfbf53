/*
 * Dialog button handler that opens the system Settings screen through the stored NoConnection,
 * whichever button was clicked, since the button index i is ignored.
 */
package app.connection;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.elnelio.mobile.NoConnection;

/**
 * {@link android.content.DialogInterface.OnClickListener} implementation
 * built for opening the settings app.
 */
public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final NoConnection connection;

    public OpenSettingsListener(NoConnection connection) {

        this.connection = connection;
    }

    @Override

    public void onClick(DialogInterface dialogInterface, int i) {

        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
        // NEW_TASK starts Settings in a task of its own rather than in the caller's back stack.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        this.connection.startActivity(settingsIntent);
    }
}
