/*
 * Nullable career section: a list of entries plus its title and type.
 */
package com.elverel.app.data.model

data class PersonCareerResponse(var data: List<PersonCareerData>?,
                                var title: String?, var type: String?)
