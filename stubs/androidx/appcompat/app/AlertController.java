// Stand-in for androidx.appcompat's AlertController, as far as the app uses it: the params that b.b.c.h.a_2 builds a dialog from.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
    }
}
