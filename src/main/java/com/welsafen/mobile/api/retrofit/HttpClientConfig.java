/*
 * Static hook that receives an OkHttp client builder; populate makes no changes to it.
 */
package com.welsafen.mobile.api.retrofit;

import okhttp3.OkHttpClient;

final public class HttpClientConfig {

    public static void populate(OkHttpClient.Builder client) {
        // No additional client configuration.
    }

}
