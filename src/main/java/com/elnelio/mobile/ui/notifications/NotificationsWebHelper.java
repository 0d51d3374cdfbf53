/*
 * Abstract base that keeps the notifications fragment and its WebView in final fields set once, so
 * a subclass that implements onChanged(String) can act on both when the observed value changes.
 */
package com.elnelio.mobile.ui.notifications;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

/**
 * What the notifications page's web client and listeners work on: its fragment and its WebView.
 * The fragment's view model observer is this helper.
 */
public abstract class NotificationsWebHelper implements Observer<String> {

    public final NotificationsFragment fragment;

    public final WebView webView;

    public NotificationsWebHelper(NotificationsFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }
}
