package io.sentry.protocol;

public class d_2 {}
