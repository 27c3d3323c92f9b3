/*
 * Dialog button listener that opens the stored update url in a view activity through the host's
 * context, whatever button was pressed; the new-task flag lets startActivity work from a
 * non-activity context.
 */
package app.db.migration;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// opens the update url in a new task
public final class UpdateClickListener implements DialogInterface.OnClickListener {
   public final RemoteConfigFetcher host;
   public final String updateUrl;

   public UpdateClickListener(RemoteConfigFetcher host, String updateUrl) {
      this.host = host;
      this.updateUrl = updateUrl;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      RemoteConfigFetcher host = this.host;
      String updateUrl = this.updateUrl;
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(updateUrl));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      host.context.startActivity(intent);
   }
}
