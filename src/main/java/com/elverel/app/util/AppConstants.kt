package com.elverel.app.util

/**
 * Addresses of the legal pages linked from the sign-in screens.
 */
object AppConstants {
    const val PRIVACY_POLICY = "https://company.example/privacy-policy/"
    const val TERMS_CONDITIONS = "https://company.example/terms-of-service/"
}
