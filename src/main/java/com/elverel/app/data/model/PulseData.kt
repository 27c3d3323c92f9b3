/*
 * Wraps a mutable ArrayList of Pulse entries in one object.
 */
package com.elverel.app.data.model

data class PulseData(
        val pulse : ArrayList<Pulse>
)
