/*
 * Adds a fullscreen toggle and access to an IBinder to i_2.
 */
package app.youtube;

import android.os.IBinder;

import com.google.android.youtube.player.internal.i_2;

public interface PlayerBinder extends i_2 {
  void setFullscreen(boolean fullscreen);

  IBinder getBinder();
}
