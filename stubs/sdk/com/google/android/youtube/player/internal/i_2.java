// Stands in for the YouTube Android Player API's internal player binder interface (obfuscated; the API is not
// served on Maven Central). app.youtube.PlayerBinder extends it; no member of it is called.
package com.google.android.youtube.player.internal;

public interface i_2 {
}
