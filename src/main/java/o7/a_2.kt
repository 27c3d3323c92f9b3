package o7

import android.os.Bundle

/** Receives a named event with its parameters. */
interface a_2 {
    fun c(key: String?, bundle: Bundle?)
}
