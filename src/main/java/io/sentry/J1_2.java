package io.sentry;

public class J1_2 {}
