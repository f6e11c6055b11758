// Stand-in for Google Mobile Ads (not served): the adapter the ad SDK builds for mediation.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
