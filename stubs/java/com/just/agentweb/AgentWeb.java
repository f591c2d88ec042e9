// Stand-in for AgentWeb (com.just.agentweb, not served here): the builder chain WebActivity and
// ZhuanchuActivity call. It puts the given android.webkit.WebView (JavaScript on, the caller's
// WebChromeClient set) into a frame added to the given parent, with an optional thin progress bar at the
// top and, when the main page fails to load, the given error layout over it (a click on it, or on its
// reload view, loads the page again); go(url) loads the url. getWebLifeCycle() pauses, resumes and
// destroys the WebView.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class AgentWeb {
    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The web frame is added to parent at index (-1: at the end) with these layout params. */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, index, lp));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder common;

        IndicatorBuilder(CommonBuilder common) {
            this.common = common;
        }

        /** A progress bar of this color, heightDp high, along the top while a page loads. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            common.indicatorColor = color;
            common.indicatorHeightDp = heightDp;
            return common;
        }

        public CommonBuilder closeIndicator() {
            common.indicatorHeightDp = 0;
            return common;
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final int index;
        private final ViewGroup.LayoutParams lp;
        int indicatorColor;
        int indicatorHeightDp;
        private WebChromeClient chromeClient;
        private WebView webView;
        private SecurityType securityType = SecurityType.STRICT_CHECK;
        private int errorLayout = -1;
        private int reloadViewId = -1;

        CommonBuilder(Activity activity, ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.index = index;
            this.lp = lp;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** Accepted; the stand-in adds no JavaScript interface of its own, so there is nothing to check. */
        public CommonBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        /** errorLayout is shown over the page when the main frame fails; reloadViewId -1 makes all of it reload. */
        public CommonBuilder setMainFrameErrorView(int errorLayout, int reloadViewId) {
            this.errorLayout = errorLayout;
            this.reloadViewId = reloadViewId;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            final WebView web = webView != null ? webView : new WebView(activity);
            // Only JavaScript is switched on in this stub; AgentWeb's default settings also turn
            // on others, such as DOM storage.
            web.getSettings().setJavaScriptEnabled(true);
            if (chromeClient != null) {
                web.setWebChromeClient(chromeClient);
            }
            final FrameLayout frame = new FrameLayout(activity);
            frame.addView(web, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final View indicator;
            if (indicatorHeightDp > 0) {
                indicator = new View(activity);
                indicator.setBackgroundColor(indicatorColor);
                indicator.setPivotX(0);
                indicator.setVisibility(View.GONE);
                int height = (int) (indicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
                frame.addView(indicator, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, height), Gravity.TOP));
            } else {
                indicator = null;
            }

            final View errorView;
            if (errorLayout != -1) {
                errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
                errorView.setVisibility(View.GONE);
                View reload = reloadViewId == -1 ? errorView : errorView.findViewById(reloadViewId);
                if (reload != null) {
                    reload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            errorView.setVisibility(View.GONE);
                            web.reload();
                        }
                    });
                }
                frame.addView(errorView);
            } else {
                errorView = null;
            }

            web.setWebViewClient(new WebViewClient() {
                private boolean mainFrameFailed;

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    mainFrameFailed = false;
                    if (indicator != null) {
                        indicator.animate().cancel();
                        indicator.setScaleX(0.05f);
                        indicator.setVisibility(View.VISIBLE);
                        // Here the bar runs on a fixed timed animation from page start to finish,
                        // instead of following the page's load progress as AgentWeb's indicator
                        // does.
                        indicator.animate().scaleX(0.9f).setDuration(3000);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (indicator != null) {
                        indicator.animate().cancel();
                        indicator.setScaleX(1f);
                        indicator.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(mainFrameFailed ? View.VISIBLE : View.GONE);
                    }
                }

                // Android calls this overload only from API 23 on, so on older devices this stub
                // never shows the error view.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (request.isForMainFrame()) {
                        mainFrameFailed = true;
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            ViewGroup.LayoutParams params = lp != null ? lp : new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parent.addView(frame, index, params);
            return new PreAgentWeb(new AgentWeb(web));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    public static final class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
