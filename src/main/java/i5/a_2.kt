package i5

/** Holds the callback type that [app.callbacks.DispatchingCallback] answers through [a_3.a]. */
interface a_2 {
    /** A callback asked for a value with no input. */
    interface a_3 {
        fun a(): Any?
    }
}
