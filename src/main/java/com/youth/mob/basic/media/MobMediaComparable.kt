package com.youth.mob.basic.media

/**
 * Natural order of ads: the higher eCPM first, so a priority queue of ads hands out the best paid
 * one.
 */
interface MobMediaComparable : Comparable<IMob> {

    override fun compareTo(other: IMob): Int = other.eCPM.compareTo((this as IMob).eCPM)
}
