/*
 * Owns the navigation SDK's speech engine for spoken route prompts. The engine is made on first
 * request and kept; getState is 0 until then and 1 once the engine is ready to speak.
 */
package com.gallalor.nav.bd

import com.baidu.navisdk.adapter.BNTTSEngine

object BdNaviSdkHelper {
    private var ttsEngine: BNTTSEngine? = null

    fun getTtsSpeechEngine(): BNTTSEngine? = ttsEngine ?: BNTTSEngine().also { ttsEngine = it }

    fun getState(): Int = if (ttsEngine != null) 1 else 0
}
