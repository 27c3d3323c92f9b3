// Stand-in for the Branch SDK's ContentMetadata (no Branch SDK is served): its custom metadata map (R8 name C).
package io.branch.referral.util;

import java.util.HashMap;

public class ContentMetadata {
    public final HashMap<String, String> C = new HashMap<>();
}
