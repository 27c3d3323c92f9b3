// Stand-in for the Branch SDK's LinkProperties (no Branch SDK is served); the app sets none of them.
package io.branch.referral.util;

public class LinkProperties {
}
