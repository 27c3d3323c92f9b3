// Stand-in for the Branch SDK's BranchUniversalObject (no Branch SDK is served): the fields the app sets, under
// their R8 names (g canonical id, i title, j description, m/p index modes, l metadata), and generateShortUrl (a),
// which hands the callback a link carrying the custom metadata.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    public enum CONTENT_INDEX_MODE { PUBLIC, PRIVATE }

    public String g;
    public String i;
    public String j;
    public CONTENT_INDEX_MODE m;
    public CONTENT_INDEX_MODE p;
    public ContentMetadata l = new ContentMetadata();

    /** generateShortUrl. */
    public void a(Context context, LinkProperties linkProperties, Branch.BranchLinkCreateListener callback) {
        Uri.Builder link = Uri.parse("https://elverel.app.link/").buildUpon();
        for (Map.Entry<String, String> entry : l.C.entrySet()) link.appendQueryParameter(entry.getKey(), entry.getValue());
        callback.onLinkCreate(link.build().toString(), null);
    }
}
