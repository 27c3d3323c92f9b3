/*
 * Immutable holder of nullable type, query and entity_id strings.
 */
package com.elverel.app.data.model

data class DataClassOfAddedMember(val type:String?, val query:String?, val entity_id:String?)
