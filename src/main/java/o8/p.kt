package o8

/** The messaging RPC whose token answers [app.callbacks.DispatchingCallback.then] reads. */
class p
