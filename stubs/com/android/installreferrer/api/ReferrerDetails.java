package com.android.installreferrer.api;

/** Stand-in for the Play install-referrer library (not served by Maven Central): the referrer details the
 *  store reports (the stand-in client never gets any). */
public class ReferrerDetails {
}
