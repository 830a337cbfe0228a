package cn.callerio.news.mob.common.bean

import java.io.Serializable

/**
 * A special ad shown in place of a mixed ad: a voice ad ("voice"), a browse task ("browse") or a
 * marketing page ("market"), with the position it stands in for and the price it won with.
 */
class SpecialMediaExtra(val mediaType: String) : Serializable {

    var sceneId: String = ""

    var positionId: String = ""

    var policyId: String = ""

    /** price in fen per mille */
    var slotPrice: Int = 0

    /** voice ad resource */
    var resourceId: String = ""

    /** browse task plans, comma separated */
    var browsePlanIds: String = ""

    override fun toString(): String {
        return "SpecialMediaExtra(mediaType='$mediaType', sceneId='$sceneId', positionId='$positionId', policyId='$policyId', slotPrice=$slotPrice, resourceId='$resourceId', browsePlanIds='$browsePlanIds')"
    }
}
