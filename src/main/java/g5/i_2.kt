package g5

/** Holds the action [i] that [app.callbacks.DispatchingCallback.a] runs. */
class i_2(@JvmField val i: Action) {
    fun interface Action {
        fun f()
    }
}
