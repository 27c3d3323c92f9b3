/*
 * Makes a concept list and an entity list Parcelable by hand. writeToParcel stores each list as a
 * count followed by its items, and CREATOR reads them back in that same order, so the two methods
 * must change together.
 */
package com.elverel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ArticleExtraInfo(
  var concepts: ArrayList<Concept> = arrayListOf(),
  var entities: ArrayList<Entity> = arrayListOf()
): Parcelable{
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ArticleExtraInfo> {
      override fun createFromParcel(parcel: Parcel): ArticleExtraInfo {
        val conceptCount = parcel.readInt()
        val concepts = ArrayList<Concept>(conceptCount)
        repeat(conceptCount) { concepts.add(parcelableCreator<Concept>().createFromParcel(parcel)) }
        val entityCount = parcel.readInt()
        val entities = ArrayList<Entity>(entityCount)
        repeat(entityCount) { entities.add(Entity.CREATOR.createFromParcel(parcel)) }
        return ArticleExtraInfo(concepts, entities)
      }

      override fun newArray(size: Int): Array<ArticleExtraInfo?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The count goes first because createFromParcel reads it to know how many items follow; for
    // example, two concepts are written as 2 and then two concept records, while an empty list
    // writes just 0.
    parcel.writeInt(concepts.size)
    for (concept in concepts) {
      concept.writeToParcel(parcel, flags)
    }
    parcel.writeInt(entities.size)
    for (entity in entities) {
      entity.writeToParcel(parcel, flags)
    }
  }
}
