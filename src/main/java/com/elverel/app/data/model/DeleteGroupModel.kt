/*
 * Message and status flag plus a required, non-null DeleteGroupResponse.
 */
package com.elverel.app.data.model

data class DeleteGroupModel(val message:String, val status: Boolean, val response: DeleteGroupResponse)
