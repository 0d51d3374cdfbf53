/*
 * Shows a remote page in a WebView for this tab, with pull-to-refresh from the surrounding
 * SwipeRefreshLayout. The view model is looked up in, or added to, the fragment's own
 * ViewModelStore before any view work. The layout is then inflated, and an observer bound to the
 * view lifecycle waits for the model's message value. When a value arrives, the observer sets up
 * the WebView, links it to the page's script bridge and either loads the page or shows the
 * no-network dialog.
 */
package com.elnelio.mobile.ui.home;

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
import app.web.home.HomeWebViewClient;
import app.web.home.HomeRefreshListener;
import app.web.home.HomeKeyListener;
import app.web.home.HomeViewModel;

import com.elnelio.mobile.MainActivity;
import com.elnelio.mobile.R;

public class HomeFragment extends Fragment {

    /**
     * Both fields are public and are reassigned whenever a new view is created.
     */
    public HomeViewModel viewModel;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuse the view model held in this fragment's store, or create and store a new one
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // getCanonicalName returns null for local and anonymous classes, so no store key could be
        // built for them.
        String canonicalName = HomeViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = ViewModelKeys.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        ViewModel model = viewModelStore.mMap.get(key);
        // A model already stored under the key is reused; a null entry fails isInstance and is
        // created below.
        if (HomeViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, HomeViewModel.class)
                    : factory.create(HomeViewModel.class);
            // Storing under the key replaces any entry of another type, and that old model gets
            // onCleared as it leaves the store.
            ViewModel previous = viewModelStore.mMap.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (HomeViewModel) model;

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        final WebView webView = root.findViewById(R.id.WebView);
        swipeRefreshLayout = root.findViewById(R.id.swipeContainer);

        // Each value posted to message, including one already set when the view starts, re-applies
        // the settings, adds the bridge again and reloads the page. The view lifecycle owner drops
        // this observer when the view is destroyed.
        viewModel.message.observe(getViewLifecycleOwner(), new WebViewHolder(webView) {
            @Override
            public void onChanged(@Nullable String s) {

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setDomStorageEnabled(true);
                CookieManager.getInstance().setAcceptCookie(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
                }
                //Enables alerts, confirms and other UI elements like progress bar
                webView.setWebChromeClient(new WebChromeClient());
                // Only methods marked @JavascriptInterface are visible to page script, under the
                // name MyJSClient.
                webView.addJavascriptInterface(new HomeJsBridge(webView), "MyJSClient");
                // Here this is the holder, so the client and listeners receive both the fragment
                // and the WebView.
                webView.setWebViewClient(new HomeWebViewClient(this));
                swipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
                // Without a network nothing is loaded and no key listener is attached; the dialog
                // needs the host to be a MainActivity or the cast throws.
                if (MainActivity.isNetworkAvailable(k())){
                    webView.loadUrl("https://www.academy.example/532c28d5412dd75bf975fb951c740a30/index.html");
                    webView.setOnKeyListener(new HomeKeyListener(this));
                }
                else {
                    MainActivity.showNoInternetDialog((MainActivity) k());
                }
            }
        });


        return root;
    }
    public class HomeJsBridge {

        private final WebView webView;

        public HomeJsBridge(WebView webView) {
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

        /**
         * Set to the enclosing fragment when the holder is constructed.
         */
        public final HomeFragment fragment = HomeFragment.this;

        public final WebView webView;

        WebViewHolder(WebView webView) {
            this.webView = webView;
        }
    }
}
