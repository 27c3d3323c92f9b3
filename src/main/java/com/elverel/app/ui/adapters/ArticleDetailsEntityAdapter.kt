package com.elverel.app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elverel.app.R
import com.elverel.app.data.model.Entity

/** The entities an article mentions, one name a cell; the list is the caller's and is refreshed in place. */
class ArticleDetailsEntityAdapter(private val entities: ArrayList<Entity>) :
    RecyclerView.Adapter<ArticleDetailsEntityAdapter.EntityHolder>() {

    class EntityHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EntityHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_article_entity, parent, false) as TextView)

    override fun onBindViewHolder(holder: EntityHolder, position: Int) {
        holder.name.text = entities[position].name
    }

    override fun getItemCount() = entities.size
}
