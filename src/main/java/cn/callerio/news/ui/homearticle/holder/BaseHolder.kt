package cn.callerio.news.ui.homearticle.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A plain list row holder; the adapter binds its views. */
open class BaseHolder(view: View) : RecyclerView.ViewHolder(view)
