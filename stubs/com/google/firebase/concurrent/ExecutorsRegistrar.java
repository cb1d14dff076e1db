// Stand-in for Firebase (firebase-common): the shared backgroundExecutor, liteExecutor and blockingExecutor.
package com.google.firebase.concurrent;

import app.components.ExecutorRegistry;

import java.util.concurrent.Executors;

public class ExecutorsRegistrar {
    public static final ExecutorRegistry backgroundExecutor = new ExecutorRegistry(() -> Executors.newScheduledThreadPool(4));
    public static final ExecutorRegistry liteExecutor = new ExecutorRegistry(
            () -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    /**
     * Sixteen fixed threads here; Firebase's blocking executor uses a cached pool instead.
     */
    public static final ExecutorRegistry blockingExecutor = new ExecutorRegistry(() -> Executors.newScheduledThreadPool(16));
}
