package r8

import com.google.android.gms.tasks.Task

/** Starts a piece of work and gives its task. */
fun interface b_2 {
    fun a(): Task<*>
}
