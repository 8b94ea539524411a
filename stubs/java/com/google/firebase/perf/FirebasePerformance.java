// Stand-in for the Firebase Performance SDK entry point (com.google.firebase.perf.FirebasePerformance),
// which no registry here serves. It only hands out local Trace objects; nothing is reported.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance instance = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
