/*
 * One live room entry with texts, images, room id, type codes, sort order and Int start and end
 * times.
 */
package cn.callerio.news.model

data class LiveConfigItem(
    val cover_img: String,
    val cover_text: String,
    val end_time: Int,
    val entry_btn_text: String,
    val live_type: Int,
    val name: String,
    val open_type: Int,
    val room_id: Int,
    val screen_type: Int,
    val share_img: String,
    val sort: Int,
    val start_time: Int,
    val title: String
)
