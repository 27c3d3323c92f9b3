package settings

// The settings store AppUtils holds a slot for; nothing reads or writes through it yet.
class SettingsStore
