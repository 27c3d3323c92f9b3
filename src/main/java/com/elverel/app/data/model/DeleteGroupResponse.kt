/*
 * Non-null group id (a Long), group count and group name.
 */
package com.elverel.app.data.model

data class DeleteGroupResponse(val groupId:Long, val groupCount:Int, val groupName:String)
