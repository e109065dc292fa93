/* Stand-in (IronSource SDK, not served): an ad error; the blank ad never fails. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
