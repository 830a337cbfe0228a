/*
 * Binds each app-trial task to a full-page card, showing the app, its reward and the trial
 * progress. The card's button picks its action from the task's completion status first and whether
 * the app is installed second. Every click goes to one listener as an action string plus the task.
 * refreshViewHolderActionView rebinds a card by package name, so the button can be chosen again
 * after an install.
 */
package cn.callerio.news.mob.module.promote.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthPackageUtils
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData

/**
 * Cards of the app-trial page. The card's button does what the task needs next: "install" (app not
 * installed), "trial" (open the app), "reward" (trial done, claim the coins) or "next" (go to the
 * next open task); the links open the app's privacy and permission pages.
 */
class PromoteMediaValueAdapter(
    private val promoteMediaList: List<PromoteMediaValueData>
) : RecyclerView.Adapter<PromoteMediaValueAdapter.PromoteMediaViewHolder>() {

    /**
     * This stays null until the page sets it, and until then every click on a card is ignored.
     */
    private var promoteMediaClickListener: ((actionType: String, data: PromoteMediaValueData) -> Unit)? = null

    fun setPromoteMediaClickListener(listener: (actionType: String, data: PromoteMediaValueData) -> Unit) {
        promoteMediaClickListener = listener
    }

    /**
     * requireViewById throws when item_promote_media_value lacks one of these ids, instead of
     * handing back null.
     */
    class PromoteMediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.requireViewById(R.id.promoteMediaIcon)
        val name: TextView = itemView.requireViewById(R.id.promoteMediaName)
        val description: TextView = itemView.requireViewById(R.id.promoteMediaDescription)
        val reward: TextView = itemView.requireViewById(R.id.promoteMediaReward)
        val trial: TextView = itemView.requireViewById(R.id.promoteMediaTrial)
        val action: TextView = itemView.requireViewById(R.id.promoteMediaAction)
        val privacy: TextView = itemView.requireViewById(R.id.promoteMediaPrivacy)
        val permission: TextView = itemView.requireViewById(R.id.promoteMediaPermission)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoteMediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_promote_media_value, parent, false)
        // ViewPager2 pages must fill the pager
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PromoteMediaViewHolder(view)
    }

    override fun getItemCount(): Int = promoteMediaList.size

    override fun onBindViewHolder(holder: PromoteMediaViewHolder, position: Int) {
        val data = promoteMediaList[position]
        val appInfo = data.mediaAppInfo
        ImageLoaderHelper.get().load(holder.icon, appInfo.icon, true)
        // A null or empty name shows a generic label, so the card never shows a blank title.
        holder.name.text = if (appInfo.name.isNullOrEmpty()) "应用" else appInfo.name
        holder.description.text = appInfo.description.orEmpty()
        holder.reward.text = "${data.mediaTrialAmount}青豆"
        // With mediaTrialTime 30 and trialTime 12 the text says 18 seconds remain. With trialTime
        // 40 the difference is coerced to 0 rather than going negative.
        holder.trial.text = if (data.trialState) {
            "已试玩${data.trialTime}秒，还需${(data.mediaTrialTime - data.trialTime).coerceAtLeast(0)}秒"
        } else {
            "安装并试玩${data.mediaTrialTime}秒"
        }
        // An empty link hides its view. The click listener below is still set, but a view that is
        // GONE receives no clicks.
        holder.privacy.visibility = if (appInfo.privacyLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.permission.visibility = if (appInfo.permissionLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.privacy.setOnClickListener { promoteMediaClickListener?.invoke("privacy", data) }
        holder.permission.setOnClickListener { promoteMediaClickListener?.invoke("permission", data) }
        bindActionView(holder, data)
    }

    private fun bindActionView(holder: PromoteMediaViewHolder, data: PromoteMediaValueData) {
        // The status is checked before the install check. So a task with status 1 shows "reward",
        // and one with status 2 shows "next", whether or not the app is still installed.
        val actionType = when {
            data.mediaCompleteStatus == 2 -> "next"
            data.mediaCompleteStatus == 1 -> "reward"
            // The package is checked again on every bind. This is why rebinding after an install
            // turns "install" into "trial".
            YouthPackageUtils.checkApplicationInstalled(data.packageName) -> "trial"
            else -> "install"
        }
        holder.action.text = when (actionType) {
            "next" -> "下一个任务"
            "reward" -> "领取奖励"
            "trial" -> if (data.trialState) "继续试玩" else "立即试玩"
            else -> "立即安装"
        }
        // The listener gets the action chosen at bind time. A status change is only reflected
        // after the card is bound again.
        holder.action.setOnClickListener { promoteMediaClickListener?.invoke(actionType, data) }
    }

    /**
     * An app of the list was installed: its card switches to "trial".
     */
    fun refreshViewHolderActionView(data: PromoteMediaValueData) {
        // Matching by package name lets a data object from elsewhere, such as the install
        // callback, find its card. Only the first match is refreshed, and an unknown package
        // changes nothing.
        val index = promoteMediaList.indexOfFirst { it.packageName == data.packageName }
        if (index >= 0) notifyItemChanged(index)
    }
}
