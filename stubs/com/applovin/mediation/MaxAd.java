// Stand-in for the AppLovin MAX SDK, an ad service that can't be had here (see README).
package com.applovin.mediation;

public interface MaxAd {
}
