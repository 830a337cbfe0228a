/*
 * Helpers for WithDrawContentCoinView: one inflates its binding, and the other builds the amount
 * adapter.
 */
package cn.callerio.news.ui.usercenter.view

import android.content.Context
import android.view.LayoutInflater
import cn.callerio.news.databinding.WithDarwRedPacketCoinViewBinding
import cn.callerio.news.ui.usercenter.adapter.WithDrawRedPacketAdapter

internal fun createBinding(context: Context): WithDarwRedPacketCoinViewBinding =
    WithDarwRedPacketCoinViewBinding.inflate(LayoutInflater.from(context))

/**
 * Picking an amount only stores the item in the view's currentSelectItem.
 */
internal fun createAdapter(context: Context, view: WithDrawContentCoinView): WithDrawRedPacketAdapter =
    WithDrawRedPacketAdapter { item -> view.currentSelectItem = item }
