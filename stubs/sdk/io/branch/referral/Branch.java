// Stand-in for the Branch deep-link SDK (no Branch SDK is served). A session's init or reInit hands the
// app's callback the link data given to openLink (as Branch hands the opened link's parameters), or
// Branch's "no link clicked" parameters.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;
    private static JSONObject pendingLink;

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /** getAutoInstance. */
    public static synchronized Branch h(Context context) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    /** The data of the link the next session opens with. */
    public static synchronized void openLink(JSONObject linkData) {
        pendingLink = linkData;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener callback;
        private Uri data;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            JSONObject params;
            synchronized (Branch.class) {
                params = pendingLink;
                pendingLink = null;
            }
            if (params == null) {
                params = new JSONObject();
                try {
                    params.put("+clicked_branch_link", false);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (callback != null) callback.onInitFinished(params, null);
        }

        public void reInit() {
            init();
        }
    }
}
