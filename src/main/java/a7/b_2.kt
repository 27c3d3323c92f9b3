package a7

/** A callback type [app.callbacks.DispatchingCallback] is handed as; it names no member of its own. */
interface b_2
