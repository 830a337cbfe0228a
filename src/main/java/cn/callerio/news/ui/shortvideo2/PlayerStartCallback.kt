/*
 * Forwards the optional media config from the player start callback to the fragment's surprise red
 * packet view.
 */
package cn.callerio.news.ui.shortvideo2

import cn.callerio.news.model.YouthMediaConfig

internal class PlayerStartCallback(private val fragment: ShortVideoFragment) : (YouthMediaConfig?) -> Unit {
    override fun invoke(config: YouthMediaConfig?) {
        fragment.showSurpriseRedPacketView(config)
    }
}
