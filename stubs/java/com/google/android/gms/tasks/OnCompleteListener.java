// Stand-in for Google Play services' tasks API (com.google.android.gms.tasks), not served by any registry here.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
