package io.sentry.protocol;

public class n_2 {}
