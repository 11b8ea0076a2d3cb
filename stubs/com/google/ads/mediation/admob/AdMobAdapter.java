// Stand-in for the AdMob mediation adapter: only the key class of the network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
