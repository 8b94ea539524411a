// Stand-in for Firebase Performance's Trace (com.google.firebase.perf.metrics.Trace), which no
// registry here serves. It keeps its attributes and metrics in memory only; start and stop record nothing.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<String, String>();
    private final Map<String, Long> metrics = new HashMap<String, Long>();

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
    }

    public void stop() {
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void incrementMetric(String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }
}
