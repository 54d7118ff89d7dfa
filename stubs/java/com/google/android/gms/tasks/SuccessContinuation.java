// Stand-in for Google Play services' tasks API (com.google.android.gms.tasks), not served by any registry here.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
