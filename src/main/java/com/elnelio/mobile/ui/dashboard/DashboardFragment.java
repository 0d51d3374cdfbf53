/*
 * Builds a tab that shows a remote web page in a WebView inside a swipe-to-refresh container.
 * onCreateView first fetches or creates the view model directly from the fragment's
 * ViewModelStore. It then inflates the layout and observes the model's message LiveData, and the
 * observer configures the WebView and loads the page. That observer is a WebViewHolder, and it is
 * also handed to the web client, refresh listener and key listener, so all of them reach the same
 * fragment and WebView.
 */
package com.elnelio.mobile.ui.dashboard;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import support.text.keys.util.ViewModelKeys;
import support.auth.session.store.AuthTokenHelper;
import app.web.dashboard.DashboardWebViewClient;
import app.web.dashboard.DashboardRefreshListener;
import app.web.dashboard.DashboardKeyListener;
import app.web.dashboard.DashboardViewModel;

import com.elnelio.mobile.MainActivity;
import com.elnelio.mobile.R;

public class DashboardFragment extends Fragment {
    public DashboardViewModel viewModel;
    public SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the view model held in this fragment's store, or create and store a new one
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = DashboardViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = ViewModelKeys.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // isInstance is false for null, so both a missing entry and an entry of another type lead
        // to creation below.
        ViewModel model = viewModelStore.mMap.get(key);
        if (DashboardViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, DashboardViewModel.class)
                    : factory.create(DashboardViewModel.class);
            // put returns the replaced entry, which here can only be a model of another type; it
            // gets onCleared because it is leaving the store.
            ViewModel previous = viewModelStore.mMap.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (DashboardViewModel) model;

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View root = inflater.inflate(R.layout.fragment_dashboard, container,false);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeContainer);
        final WebView webView = root.findViewById(R.id.WebView);

        // Tied to the view lifecycle, this observer is removed when the view is destroyed.
        // onChanged runs once message holds a value and again on each later value, so the WebView
        // is set up and reloaded each time and stays unloaded until then.
        viewModel.message.observe(getViewLifecycleOwner(), new WebViewHolder(webView) {
            @Override
            public void onChanged(@Nullable String s) {
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setDomStorageEnabled(true);
                CookieManager.getInstance().setAcceptCookie(true);
                // setAcceptThirdPartyCookies exists only from API 21, so older devices skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
                }
                webView.setWebChromeClient(new WebChromeClient());
                // Page script calls MyJSClient.authenticateMySession, and WebView runs such calls
                // on a background thread, not the main thread.
                webView.addJavascriptInterface(new DashboardJsBridge(webView), "MyJSClient");
                // Here this is the anonymous WebViewHolder, not the fragment.
                webView.setWebViewClient(new DashboardWebViewClient(this));
                swipeRefreshLayout.setOnRefreshListener(new DashboardRefreshListener(this));
                // The key listener is set only when the page load starts; without a network the
                // dialog is shown instead.
                if (MainActivity.isNetworkAvailable(k())){
                    webView.loadUrl("https://www.school.example/auth/mnet/jump.php?hostwwwroot=https://courses.school.example&wantsurl=/my/&remoteurl=1");
                    webView.setOnKeyListener(new DashboardKeyListener(this));
                }
                else{
                    // The cast throws ClassCastException if that object is not a MainActivity.
                    MainActivity.showNoInternetDialog((MainActivity) k());
                }

            }
        });

        return root;
    }
    public class DashboardJsBridge {

        private final WebView webView;

        public DashboardJsBridge(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void authenticateMySession(String session) {
            AuthTokenHelper.saveToken(webView, session);
        }


    }

    /**
     * What the web client and listeners work on: this fragment and its WebView.
     * The view model observer is this holder.
     */
    public abstract class WebViewHolder implements Observer<String> {

        public final DashboardFragment fragment = DashboardFragment.this;

        public final WebView webView;

        WebViewHolder(WebView webView) {
            this.webView = webView;
        }
    }
}
