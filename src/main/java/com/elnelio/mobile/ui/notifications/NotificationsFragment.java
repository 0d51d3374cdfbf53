/*
 * Loads the notifications page into a WebView with pull-to-refresh. onCreateView gets the view
 * model from the fragment's ViewModelStore, creating and storing one if needed. It then inflates
 * the layout and registers an observer scoped to the view lifecycle. The observer is a
 * NotificationsWebHelper built with this fragment and the WebView, and it is the object passed to
 * the link-override web client, refresh listener and back-key listener.
 */
package com.elnelio.mobile.ui.notifications;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import support.text.keys.util.ViewModelKeys;
import support.auth.session.store.AuthTokenHelper;
import app.notifications.web.LinkOverrideWebViewClient;
import app.notifications.web.RefreshListener;
import app.notifications.web.BackKeyListener;
import app.notifications.web.NotificationsViewModel;

import com.elnelio.mobile.MainActivity;
import com.elnelio.mobile.R;

public class NotificationsFragment extends Fragment{

    public NotificationsViewModel viewModel;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuse the view model held in this fragment's store, or create and store a new one
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = NotificationsViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key could be built for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = ViewModelKeys.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = viewModelStore.mMap.get(key);
        // A null lookup fails isInstance, so an empty store creates the model here.
        if (NotificationsViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            // A KeyedFactory is given the key as well as the class.
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, NotificationsViewModel.class)
                    : factory.create(NotificationsViewModel.class);
            // Any displaced entry of another type is cleared as it leaves the store.
            ViewModel previous = viewModelStore.mMap.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (NotificationsViewModel) model;

        // attachToRoot is false; the fragment manager attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_notifications, container,false);
        final WebView webView = root.findViewById(R.id.WebView);
        swipeRefreshLayout = root.findViewById(R.id.swipeContainer);

        // onChanged fires once message holds a value and again on every later value, each time
        // reconfiguring the WebView and reloading the page; the observer is removed with the view.
        viewModel.message.observe(getViewLifecycleOwner(), new NotificationsWebHelper(this, webView) {
            @Override
            public void onChanged(@Nullable String s) {

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setDomStorageEnabled(true);
                CookieManager.getInstance().setAcceptCookie(true);
                // The third-party cookie setter is available only from API 21, hence the guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
                }
                //Enables alerts, confirms and other UI elements like progress bar
                webView.setWebChromeClient(new WebChromeClient());
                // Script on the loaded page calls authenticateMySession through the MyJSClient
                // object, on a WebView background thread.
                webView.addJavascriptInterface(new NotificationsJsBridge(webView), "MyJSClient");
                // Here this refers to the anonymous helper, not to the fragment.
                webView.setWebViewClient(new LinkOverrideWebViewClient(this));
                swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
                // The back-key listener is attached only when the page starts loading; otherwise
                // the host must be a MainActivity for the cast in the dialog call to succeed.
                if (MainActivity.isNetworkAvailable(k())){
                    webView.loadUrl("https://courses.school.example/message/output/popup/notifications.php");
                    webView.setOnKeyListener(new BackKeyListener(this));
                }
                else{
                    MainActivity.showNoInternetDialog((MainActivity) k());
                }

            }
        });

        return root;
    }

    public class NotificationsJsBridge {

        private final WebView webView;

        public NotificationsJsBridge(WebView webView) {
            this.webView = webView;

        }

        @JavascriptInterface
        public void authenticateMySession(String session) {
            AuthTokenHelper.saveToken(webView, session);
        }

    }

}
