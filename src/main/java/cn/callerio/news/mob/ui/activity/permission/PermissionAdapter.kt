package cn.callerio.news.mob.ui.activity.permission

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R

/**
 * The rows of the app-permission page: the permission's name and its description.
 */
class PermissionAdapter(
    private val permissionList: List<VideoFeedsBean.PermissionListItem>?
) : RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>() {

    class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView? = itemView.findViewById(R.id.tv_permission_explain)
        val desc: TextView? = itemView.findViewById(R.id.tv_permission_desc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.youth_item_permission, parent, false)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PermissionViewHolder(view)
    }

    override fun getItemCount(): Int = permissionList?.size ?: 0

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val item = permissionList?.get(position) ?: return
        holder.name?.text = item.permissionName.orEmpty()
        holder.desc?.text = item.permissionDesc.orEmpty()
        holder.desc?.visibility = if (item.permissionDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
