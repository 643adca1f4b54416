package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' connection result (no sign-in service here): a failure that
 * has no resolution.
 */
public class ConnectionResult {
}
