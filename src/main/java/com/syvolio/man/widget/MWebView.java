/*
 * Wraps a WebView with a horizontal progress bar, preset settings, a load timeout and success and
 * error callbacks. init builds the bar and the settings. initClient must be called to install
 * MWebClient and the chrome client, otherwise no progress, timeout or callbacks run. The isError
 * and isSuccess flags are shared by loadUrl, both clients and webHandler: loadUrl clears them,
 * errors set isError, onPageFinished reports and clears it, and a delayed 408 message reports a
 * timeout if neither success nor full progress arrived.
 */
package com.syvolio.man.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.syvolio.man.utils.MLogUtils;
import com.syvolio.man.utils.StringUtils;

import java.lang.reflect.Method;

public class MWebView extends WebView {
    private Context mContext;
    private ProgressBar progressbar;
    private TitleListener titleListener;
    private ErrorListener errorListener;
    /**
     * Milliseconds between a page start and its timeout check.
     */
    private static final int TIMEOUT = 15000;
    /**
     * Set by onPageFinished when no error was flagged; it stops the timeout check from reporting a
     * failure.
     */
    private boolean isSuccess = false;
    /**
     * Set by either onReceivedError or the timeout, and cleared by loadUrl or when onPageFinished
     * reports it.
     */
    private boolean isError = false;
    /**
     * Receives loadWebSuccess or loadWebErr from onPageFinished, and loadWebErr from the timeout.
     */
    public MWebViewErrListener mWebViewErrListener;

    public MWebView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    @TargetApi(21)
    public MWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init() {
        // WebView extends AbsoluteLayout, so the bar is a child positioned by x and y; it starts
        // at the top-left at full width.
        progressbar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
        addView(progressbar);
        int sdkVersion = Build.VERSION.SDK_INT;
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowContentAccess(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setDomStorageEnabled(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // initClient later switches the mode to LOAD_CACHE_ELSE_NETWORK.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDefaultTextEncodingName("utf-8");
        // Local file pages are blocked from reading other files or any other origin; HTTP content
        // on HTTPS pages is allowed in compatibility mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getSettings().setAllowUniversalAccessFromFileURLs(false);
            getSettings().setAllowFileAccessFromFileURLs(false);
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } else {
            // The setter is looked up by reflection, and any failure is only logged.
            try {
                Method method = getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (method != null) {
                    method.invoke(this.getSettings(), new Object[]{Boolean.valueOf(false)});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run before loading for progress, timeout and callbacks to work; it also enables app
     * cache and prefers cached content over the network.
     */
    public void initClient() {
        getSettings().setAppCacheEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        setMWebChromeClient();
        setMWebViewClient();
    }

    public void setMWebChromeClient() {
        setMWebChromeClient(new MWebView.WebChromeClient());
    }

    public void setMWebChromeClient(WebChromeClient webChromeClient) {
        setWebChromeClient(webChromeClient);
    }

    public void setMWebViewClient() {
        setMWebViewClient(new MWebView.MWebClient());
    }

    public void setMWebViewClient(WebViewClient webViewClient) {
        setWebViewClient(webViewClient);
    }

    @Override
    public void loadUrl(String url) {
        // Clearing the flags on each load lets onPageFinished judge this load on its own.
        isError = false;
        isSuccess = false;
        MLogUtils.Companion.i("MWebview", StringUtils.Companion.formatNull(url));
        super.loadUrl(url);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moving the bar to the scroll offset keeps it pinned to the top of the visible area while
        // the page scrolls.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setOnErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setmWebViewListener(MWebViewErrListener webViewListener) {
        mWebViewErrListener = webViewListener;
    }

    /**
     * Everything runs in one try block, so an exception is printed and the remaining clearing
     * steps are skipped.
     */
    public void release() {
        try {
            clearHistory();
            clearCache(true);
            freeMemory();
            clearFormData();
            // CookieSyncManager.getInstance throws unless createInstance ran first; the sync
            // pushes the cookie removal to storage.
            CookieSyncManager.createInstance(getContext());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class MWebClient extends WebViewClient {
        private MWebClient() {
        }

        /**
         * Every navigation is loaded inside this view through the overridden loadUrl, which resets
         * both flags and logs the URL; returning true stops the WebView from handling it a second
         * time.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            MLogUtils.Companion.i("MWebview", "请求开始：" + url);
            // Each page start schedules a check 15 s later, and earlier pending checks are
            // removed first. A check acts only if progress is still below 100 and no page has finished
            // without error.
            webHandler.removeMessages(408);
            webHandler.sendEmptyMessageDelayed(408, TIMEOUT);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
            isSuccess = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Subresource failures, such as images or scripts, are ignored; only the main document
            // decides the outcome.
            if (!request.isForMainFrame()) {
                return;
            }
            String urlString = request.getUrl().toString();

            // A URL starting with any listed prefix is not counted as a page error; the view hides
            // and reloads the current page instead.
            if (!urlString.startsWith("tbopen") && !urlString.startsWith("baidu")
                    && !urlString.startsWith("http://1") && !urlString.startsWith("baidu://")
                    && !urlString.startsWith("weixin://") && !urlString.startsWith("alipays://")) {
                isError = true;
                isSuccess = false;
            } else {
                // onPageFinished sets the view back to VISIBLE when no error has been flagged.
                setVisibility(View.GONE);
                isError = false;
                reload();
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // One listener callback fires per finish. Example: a main-frame error sets isError,
            // this finish reports loadWebErr and clears the flag, so a later finish without errors
            // reports success.
            super.onPageFinished(view, url);
            progressbar.setVisibility(View.GONE);
            if (!isError) {
                setVisibility(View.VISIBLE);
                isSuccess = true;
                if (MWebView.this.mWebViewErrListener != null) {
                    MWebView.this.mWebViewErrListener.loadWebSuccess();
                }
            } else {
                isError = false;
                if (MWebView.this.mWebViewErrListener != null) {
                    MWebView.this.mWebViewErrListener.loadWebErr();
                }
            }

        }
    }

    private class WebChromeClient extends android.webkit.WebChromeClient {
        private WebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides whatever the flags are; below 100 it is shown and advanced only
            // while no error is flagged.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else if (!isError) {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }

                progressbar.setProgress(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleListener != null) {
                titleListener.getTitle(title);
            }

        }

    }

    /**
     * A Handler built with no Looper uses the Looper of the thread that constructs the view.
     */
    private Handler webHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 加载超时
                case 408:
                    // Reports a timeout only when progress is below 100 and no clean finish
                    // happened; it flags an error, so a later onPageFinished also reports
                    // loadWebErr.
                    if (MWebView.this.getProgress() < 100 && !MWebView.this.isSuccess) {
                        MLogUtils.Companion.i("MWebview", "请求超时");
                        MWebView.this.isError = true;
                        MWebView.this.isSuccess = false;
                        MWebView.this.progressbar.setVisibility(View.GONE);
                        if (MWebView.this.mWebViewErrListener != null) {
                            MWebView.this.mWebViewErrListener.loadWebErr();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Receives each page title from onReceivedTitle once setOnTitleListener has been called.
     */
    public interface TitleListener {
        void getTitle(String title);

    }

    public interface ErrorListener {
        void onError();

    }

    public interface MWebViewErrListener {
        void loadWebErr();

        void loadWebSuccess();
    }

}
