@file:JvmName("PetViewModelKt")

package fm.pelnofen.wear.pet

/**
 * Interval in milliseconds, matching the 3000 ms chat-frame delay.
 */
const val PET_CLICK_INTERVAL = 3000L

/**
 * Tips shown in order on each pet tap, wrapping at the end.
 */
val CHAT_TIP = arrayOf(
    "主人，每天签到有惊喜哦～",
    "今天听什么故事好呢？",
    "休息一下，听个故事吧～",
    "主人，记得每天来看我哦～",
    "坚持签到能领VIP哦～",
    "听故事和签到都能让我快快长大哦～"
)
