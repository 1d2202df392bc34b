// Stand-in for the navigation SDK's speech (TTS) engine: keeps string options; directive 1400 "speaks"
// the stored "tts_text" option by appending it to spokenTexts (no audio device here).
package com.baidu.navisdk.adapter

class BNTTSEngine {
    private val options = HashMap<String, String>()
    private val spoken = ArrayList<String>()
    val spokenTexts: List<String> get() = spoken.toList()

    fun setOptionString(key: String, value: String) { options[key] = value }
    fun getOptionString(key: String): String? = options[key]

    /** 1400 = speak "tts_text"; returns 0 on success, -1 if the code is unknown or there is nothing to say. */
    fun sendDirective(code: Int, arg: String): Int {
        if (code != SPEAK) return -1
        val text = options["tts_text"]
        if (text.isNullOrEmpty()) return -1
        spoken.add(text)
        return 0
    }

    companion object { const val SPEAK = 1400 }
}
