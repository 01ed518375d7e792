package com.pelbetra.shop.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.pelbetra.shop.R;
import com.pelbetra.shop.ui.MainActivity;

import java.util.Map;

public class MyWebView extends WebView {

    /**
     * Message.what tag that marks a payment-result message posted to messageHandler.
     */
    final static private int payResultWhat = 1;

    /**
     * Every constructor, including the ones used for XML inflation, ends in initSettings so all
     * instances get identical settings and clients.
     */
    public MyWebView(@NonNull Context context) {
        super(context);
        initSettings();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    void initSettings() {
        // Remote debugging of page content is switched on only when the app is built debuggable,
        // read from the FLAG_DEBUGGABLE bit of the application flags.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true); //允许使用js
        settings.setUseWideViewPort(true); //适配分辨率
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        // With LOAD_NO_CACHE plus clearCache(true), pages are always fetched from the network
        // rather than reused from disk.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        this.clearCache(true);
        CookieSyncManager.createInstance(this.getContext());
        // CookieManager is a process-wide singleton, so this clears cookies for every WebView in
        // the app each time an instance is created, not just this one.
        CookieManager.getInstance().removeAllCookie();

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true tells the WebView the alert is handled here. The page's script
                // stays paused until result.confirm() is called, and the non-cancelable dialog
                // makes OK the only way out.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Each exit path settles the JsResult exactly once. OK confirms, while Cancel and
                // back or outside dismissal (through the cancel listener) both cancel, so page
                // script never waits forever.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Confirm");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                builder.create().show();

                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

                // The custom layout carries the page's message and an input field pre-filled with
                // defaultValue.
                View promptView = View.inflate(getContext(), R.layout.prompt_dialog, null);
                ((TextView) promptView.findViewById(R.id.prompt_message_text)).setText(message);
                ((EditText) promptView.findViewById(R.id.prompt_input_field)).setText(defaultValue);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Prompt");
                builder.setView(promptView);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is read at the moment OK is pressed, so whatever the user
                        // typed, or the untouched default, is returned to the page's prompt()
                        // call.
                        String value = ((EditText) promptView.findViewById(R.id.prompt_input_field)).getText().toString();
                        result.confirm(value);
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                builder.create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String strUrl) {
                if (strUrl.startsWith("wushuang://pay?body=")) {
                    String payBody = strUrl.substring(20);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 runs on the new thread rather than the UI thread because it
                            // waits for the payment flow to finish before returning its result
                            // map.
                            PayTask alipay = new PayTask(MainActivity.activityReference.get());
                            Map<String, String> result = alipay.payV2(payBody, true);

                            // The result map is handed back to messageHandler's thread as msg.obj,
                            // tagged with payResultWhat.
                            Message msg = new Message();
                            msg.what = payResultWhat;
                            msg.obj = result;
                            messageHandler.sendMessage(msg);
                        }
                    };
                    Thread thread = new Thread(payRunnable);
                    thread.start();
                } else if (strUrl.startsWith("wushuang://")) {
                    // Non-payment app links are forwarded only when a callback has been set; with
                    // none they are dropped, but the return below still stops them loading.
                    if(schemeCallback != null) {
                        schemeCallback.onScheme(strUrl);
                    }
                }
                return !(strUrl.startsWith("http://") || strUrl.startsWith("https://"));
            }
        });
    }

    public void setPageJump(SchemeCallback callback) {
        schemeCallback = callback;
    }

    public interface SchemeCallback {
        abstract void onScheme(String strUrl);
    }

    private SchemeCallback schemeCallback;

    /**
     * Bound to the looper of the thread that constructs the view, which is where payment results
     * posted from the worker thread arrive.
     */
    Handler messageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };
}
