package io.sentry.protocol;

public class User {}
