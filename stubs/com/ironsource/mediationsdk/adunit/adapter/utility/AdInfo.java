/* Stand-in (IronSource SDK, not served): the details of the blank ad, which has none. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
