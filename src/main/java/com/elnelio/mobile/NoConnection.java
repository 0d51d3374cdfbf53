/*
 * Shows a no-internet dialog as soon as it is created, and its positive button is handled by
 * OpenSettingsListener with this activity. MainActivity starts this screen and finishes itself
 * when it finds no network.
 */
package com.elnelio.mobile;

import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import b.b.c.h;
import b.b.c.i;

import app.connection.OpenSettingsListener;

public class NoConnection extends i {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ElnelioTheme);
        h.a_2 builder = new h.a_2(this);
        AlertController.AlertParams params = builder.a;

        params.mTitle = "No Internet Connection";
        params.mMessage = "Would you like to enable it?";

        params.mPositiveButtonText = " Enable Internet ";
        params.mPositiveButtonListener = new OpenSettingsListener(this);
        // No layout is set, so the dialog is the screen's only content.
        builder.a().show();
    }
}
