/*
 * Shows a web page in an in-app browser screen. It reads a "URL" intent extra, shows its host in a
 * header, and loads the page in a WebView with JavaScript and DOM storage enabled and a fixed user
 * agent. A progress bar tracks loading and is hidden when the page finishes. The header title
 * comes from a non-empty "Title" extra when one is given, otherwise from the loaded page's title.
 */
package com.sdk.ads.ads;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.garrolio.videocall.R;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.WebViewActivityBinding;
import unnamed.BaseActivity;

public class RedirectTestActivity extends BaseActivity {
    public WebViewActivityBinding binding;

    /**
     * Replaces the WebView's default user agent for every page this screen loads.
     */
    public static String CUSTOM_USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.115 Mobile Safari/537.36";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ads_click);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setSupportMultipleWindows(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.getSettings().setUserAgentString(CUSTOM_USER_AGENT);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setHapticFeedbackEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Runs before any page loads, so without a Title extra the header stays empty until
        // onPageFinished supplies the document title.
        setTitle("");
        try {
            URL url = new URL(this.getIntent().getStringExtra("URL"));
            binding.hostText.setText("www." + url.getHost());
        } catch (MalformedURLException e) {
            binding.hostText.setText(this.getIntent().getStringExtra("URL"));

            e.printStackTrace();
        }
        // The range 0 to 100 matches the percentage passed to onProgressChanged; starting at 1
        // shows a sliver before the first callback.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(1);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                binding.progressBar.setProgress(progress);

            }
        });

        binding.closeButton.setOnClickListener(view -> onCloseClicked(view));
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once loading ends, the page's own title is offered to the header, but a Title
                // extra still takes precedence.
                setTitle(view.getTitle());
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(this.getIntent().getStringExtra("URL"));


    }

    private void onCloseClicked(View view) {
        finish();
    }


    /**
     * A call with a String argument resolves to this overload rather than
     * Activity.setTitle(CharSequence), so only the header text changes, never the window title.
     */
    private void setTitle(String title) {
        if (this.getIntent().getStringExtra("Title") != null && !this.getIntent().getStringExtra("Title").equals("")) {
            binding.titleText.setText(this.getIntent().getStringExtra("Title"));
        } else {
            binding.titleText.setText(title);
        }
    }


}
