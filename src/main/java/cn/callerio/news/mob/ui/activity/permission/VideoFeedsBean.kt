package cn.callerio.news.mob.ui.activity.permission

/**
 * Feed item data as handed to the permission page; only its permission list travels there.
 */
class VideoFeedsBean {

    var permissionList: ArrayList<PermissionListItem>? = null

    /** One permission an advertised app asks for: its name and what it is used for. */
    class PermissionListItem {
        var permissionName: String? = null
        var permissionDesc: String? = null
    }
}
