// Stand-in for the jsevaluator library's JsEvaluator (com.evgenii:jsevaluator), not served by any registry here.
// The library runs the script in a WebView; this one hands it to the Rhino engine (org.mozilla:rhino), since a
// WebView runs no JavaScript off a device. Like the library, it hands the result back on the main thread.
package com.evgenii.jsevaluator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evgenii.jsevaluator.interfaces.JsCallback;

import org.json.JSONObject;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class JsEvaluator {
    public JsEvaluator(Context context) {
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
            org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
            try {
                cx.setOptimizationLevel(-1);
                Scriptable scope = cx.initStandardObjects();
                resultCallback.onResult(text(cx, scope, cx.evaluateString(scope, js, "JsEvaluator", 1, null)));
            } catch (RhinoException | IllegalStateException e) {
                resultCallback.onError(e.getMessage());
            } finally {
                org.mozilla.javascript.Context.exit();
            }
        });
    }

    // As the library gives it: a string result as its text, any other value as JSON, none as null.
    private static String text(org.mozilla.javascript.Context cx, Scriptable scope, Object value) {
        if (value == null || value instanceof Undefined) return null;
        if (value instanceof CharSequence) return value.toString();
        if (value instanceof Scriptable) return String.valueOf(NativeJSON.stringify(cx, scope, value, null, null));
        return org.mozilla.javascript.Context.toString(value);
    }
}
