/*
 * Holds a share's text, link, article and alert ids, and event name.
 */
package com.elverel.app.data.model

data class ArticleShare(
  var share_text:String = "",
  var share_link:String = "",
  var article_id:String = "",
  var alert_id:String = "",
  var event_name:String = ""
)
