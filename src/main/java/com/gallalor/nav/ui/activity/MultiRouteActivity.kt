/*
 * Shows the driving routes between the two route nodes passed under "start_node" and
 * "end_node": it asks the route planner once and lists each route's name, distance and time, one
 * line per route, in views built in code. A missing node or a failed plan shows a toast and
 * leaves the list empty.
 */
package com.gallalor.nav.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BNRoutePlanner

class MultiRouteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val routeList = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 96, 48, 48)
        }
        setContentView(routeList)
        val start = intent.getParcelableExtra<BNRoutePlanNode>("start_node")
        val end = intent.getParcelableExtra<BNRoutePlanNode>("end_node")
        if (start == null || end == null) {
            Toast.makeText(this, "路线规划失败", Toast.LENGTH_SHORT).show()
            return
        }
        BNRoutePlanner.routePlan(start, end) { routes ->
            if (isDestroyed) return@routePlan
            if (routes.isNullOrEmpty()) {
                Toast.makeText(this, "路线规划失败", Toast.LENGTH_SHORT).show()
                return@routePlan
            }
            // For example, 12345 m in 1110 s reads "推荐路线  12.3公里  19分钟".
            routes.forEach {
                routeList.addView(TextView(this).apply {
                    textSize = 16f
                    setPadding(0, 24, 0, 24)
                    text = "${it.label}  ${"%.1f".format(it.distanceMeters / 1000.0)}公里  ${(it.durationSeconds + 59) / 60}分钟"
                })
            }
        }
    }
}
