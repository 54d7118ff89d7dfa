// Stand-in for the jsevaluator library's JsCallback (com.evgenii:jsevaluator), not served by any registry here.
package com.evgenii.jsevaluator.interfaces;

public interface JsCallback {
    void onResult(String value);

    void onError(String errorMessage);
}
