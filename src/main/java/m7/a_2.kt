package m7

/** Passes each event it gets on to the receiver [b]. */
class a_2(@JvmField val b: o7.a_2)
