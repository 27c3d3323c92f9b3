// Stands in for OneSignal's bundled ShortcutBadger Sony launcher badger (no OneSignal version is served).
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
