/*
 * Groups the company and executive lists carried by SpotlightTopEntities; neither list may be
 * null.
 */
package com.elverel.app.data.model

import java.util.ArrayList

data class TopEntityResponse(
    var companies: ArrayList<Company>,
    var executives: ArrayList<Executive>,
)
