// Stand-in for Firebase (firebase-common): the shared background (a), lightweight (b) and blocking (c) executors.
package com.google.firebase.concurrent;

import app.components.ExecutorRegistry;

import java.util.concurrent.Executors;

public class ExecutorsRegistrar {
    public static final ExecutorRegistry a = new ExecutorRegistry(() -> Executors.newScheduledThreadPool(4));
    public static final ExecutorRegistry b = new ExecutorRegistry(
            () -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final ExecutorRegistry c = new ExecutorRegistry(() -> Executors.newScheduledThreadPool(16));
}
