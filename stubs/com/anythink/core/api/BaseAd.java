// Stand-in for the AnyThink (Taku) mediation SDK's BaseAd: what a load or a bid hands to the host.
package com.anythink.core.api;

public abstract class BaseAd {
}
