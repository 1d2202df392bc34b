/*
 * Keeps a daily count of ad shows and the time each ad scene last showed, all stored in MMKV. The
 * count key is paired with a date key: when the stored date is not today, the count is reset (to 0
 * on a read, to 1 for the show being added) and the date is set to now. addAdShowTimes increases
 * the count and records the scene's time.
 * checkAdSceneTodayHasShow compares that time's calendar day with today.
 */
package com.garrilix.ad.util

import com.blankj.utilcode.util.TimeUtils
import com.garrilix.mvvm.utils.data.MMKVUtils
import java.util.Calendar

object AdTimesUtils {

    /**
     * These two shared Calendars are only touched inside the synchronized isSameDay.
     */
    private val currentCalendar = Calendar.getInstance()
    private val tempCalendar = Calendar.getInstance()

    /**
     * 获取广告展示总次数
     * @return  广告展示总次数
     */
    fun getAdShowTimes(): Int {
        var showAdTimes = 0
        val adTime = MMKVUtils.getLong("ad_show_times_time", 0L)

        // For example, with a date saved yesterday, this branch is skipped: the count is reset and
        // 0 is returned.
        if (TimeUtils.isToday(adTime)) {
            showAdTimes = MMKVUtils.getInt("ad_show_times", 0)
        } else {
            // 到了第二天
            MMKVUtils.put("ad_show_times", 0)
            MMKVUtils.put("ad_show_times_time", System.currentTimeMillis())
        }
        return showAdTimes
    }

    /**
     * 添加广告展示总次数
     */
    fun addAdShowTimes(adScene: String) {
        val adTime = MMKVUtils.getLong("ad_show_times_time", 0L)
        if (TimeUtils.isToday(adTime)) {
            // 同一天
            val times = getAdShowTimes()
            val newTimes = times + 1
            MMKVUtils.put("ad_show_times", newTimes)
        } else {
            // 到了第二天
            MMKVUtils.put("ad_show_times", 1)
            MMKVUtils.put("ad_show_times_time", System.currentTimeMillis())
        }
        recordAdShowTime(adScene)
    }

    /**
     * 检测该广告场景今天是否已展示
     */
    fun checkAdSceneTodayHasShow(adScene: String): Boolean {
        // A scene never recorded reads 0L, which lies in 1970 and so never matches today.
        return isSameDay(getAdShowTime(adScene))
    }

    /**
     * 记录广告展示时间
     * @param adScene 广告场景
     */
    fun recordAdShowTime(adScene: String) {
        // The scene name itself is the MMKV key, so it must not equal "ad_show_times" or
        // "ad_show_times_time".
        MMKVUtils.put(adScene, System.currentTimeMillis())
    }

    /**
     * 获取广告展现时间
     * @param adScene    广告场景
     * @return  上一次广告展示时间戳
     */
    fun getAdShowTime(adScene: String): Long {
        return MMKVUtils.getLong(adScene, 0L)
    }

    /**
     * 判断时间戳是否是今天
     */
    private fun isSameDay(targetTime: Long): Boolean {
        synchronized(this) {
            currentCalendar.timeInMillis = System.currentTimeMillis()
            tempCalendar.timeInMillis = targetTime
            // Both day-of-year and year must match, in the default time zone; day 40 of last year
            // is not today.
            return currentCalendar.get(Calendar.DAY_OF_YEAR) == tempCalendar.get(Calendar.DAY_OF_YEAR) &&
                    currentCalendar.get(Calendar.YEAR) == tempCalendar.get(Calendar.YEAR)
        }
    }

}
