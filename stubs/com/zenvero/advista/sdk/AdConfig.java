// Stand-in for the Advista ad SDK's AdConfig: the optional config an init may take.
package com.zenvero.advista.sdk;

public class AdConfig {
}
