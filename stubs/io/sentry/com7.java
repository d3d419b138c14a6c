package io.sentry;

/** Stand-in for the crash reporter's breadcrumb: its type (e) and category (g). */
public class com7 {
    public String e;
    public String g;
}
