package com.moloco.sdk.internal.services.init;

// Internal operation states
public abstract class InitState {}
