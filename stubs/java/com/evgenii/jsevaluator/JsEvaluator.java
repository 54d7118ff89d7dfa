// Stand-in for the jsevaluator library's JsEvaluator (com.evgenii:jsevaluator), not served by any registry here.
// Like the library, it runs the script and the function call in a WebView and hands back the result.
package com.evgenii.jsevaluator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.evgenii.jsevaluator.interfaces.JsCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsEvaluator {
    private final Context context;
    private WebView webView;

    public JsEvaluator(Context context) {
        this.context = context;
    }

    public void callFunction(String jsCode, JsCallback resultCallback, String name, Object... args) {
        StringBuilder call = new StringBuilder(jsCode).append("; ").append(name).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) call.append(", ");
            Object arg = args[i];
            call.append(arg instanceof Number || arg instanceof Boolean ? String.valueOf(arg) : JSONObject.quote(String.valueOf(arg)));
        }
        call.append(')');
        evaluate(call.toString(), resultCallback);
    }

    public void evaluate(String js, JsCallback resultCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (webView == null) {
                    webView = new WebView(context);
                    webView.getSettings().setJavaScriptEnabled(true);
                }
                webView.evaluateJavascript(js, value -> resultCallback.onResult(unquote(value)));
            } catch (RuntimeException e) {
                resultCallback.onError(e.getMessage());
            }
        });
    }

    // evaluateJavascript gives the result as JSON; a string result is handed back as its text.
    private static String unquote(String value) {
        if (value == null || value.equals("null")) return null;
        if (!value.startsWith("\"")) return value;
        try {
            return new JSONArray("[" + value + "]").getString(0);
        } catch (JSONException e) {
            return value;
        }
    }
}
