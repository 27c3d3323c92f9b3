package o8

/**
 * The topic subscriptions waiting to be synced: [h] holds the pending operations, [g] is true
 * while a sync is scheduled or running, and [g] with a delay schedules one.
 */
class e0_2(@JvmField val h: Store) {
    @JvmField var g = false

    @Synchronized
    fun g(delaySeconds: Long) {
        g = true
    }

    /** The pending topic operations; [a] gives the next one, or null when none is left. */
    fun interface Store {
        fun a(): Any?
    }
}
