/*
 * Stand-in for the legacy Google Mobile Ads request type (com.google.ads.AdRequest). The app only
 * declares fields of this type; nothing is requested from any ad server.
 */
package com.google.ads;

public class AdRequest {
}
