package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

/** Named contexts of an event (device, os, app, ...). */
public final class Contexts extends ConcurrentHashMap<String, Object> {}
