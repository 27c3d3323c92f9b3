package com.elverel.app.repo

/**
 * The request headers: the stored user's bearer token (else prefix), the form content type
 * (multipart when asked) and the Android user agent.
 */
fun BaseRepo.buildHeaders(rt: String, isMultipart: Boolean = false, prefix: String = ""): HashMap<String, String> =
    BaseRepo.`buildHeaders$default`(this, rt, isMultipart, prefix, 0, null)
