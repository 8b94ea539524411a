// Stand-in for Firebase Performance's Apache HTTP client wrapper
// (com.google.firebase.perf.network.FirebasePerfHttpClient), which no registry here serves.
// It measures nothing: the request goes straight to the given Apache HttpClient.
package com.google.firebase.perf.network;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class FirebasePerfHttpClient {

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
