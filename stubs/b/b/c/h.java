// Stand-in for the app's build of androidx.appcompat's AlertDialog (b.b.c.h) and its Builder (h.a_2), over the framework AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class h extends AlertDialog {

    protected h(Context context) {
        super(context);
    }

    public static class a_2 {

        public final AlertController.AlertParams a = new AlertController.AlertParams();

        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Builds the dialog from the params. */
        public h a() {
            h dialog = new h(context);
            dialog.setTitle(a.mTitle);
            dialog.setMessage(a.mMessage);
            // Only title, message and positive button are applied; AppCompat's builder applies all
            // params that were set.
            dialog.setButton(BUTTON_POSITIVE, a.mPositiveButtonText, a.mPositiveButtonListener);
            return dialog;
        }
    }
}
