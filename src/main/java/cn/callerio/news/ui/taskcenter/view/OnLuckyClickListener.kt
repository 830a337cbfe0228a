package cn.callerio.news.ui.taskcenter.view

/** A sign-in day with a lucky reward was clicked: its reward action and today's sign day. */
interface OnLuckyClickListener {
    fun onLucyClick(action: String, signDay: String)
}
