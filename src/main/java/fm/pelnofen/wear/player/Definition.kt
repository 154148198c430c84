/*
 * Playback quality levels: default, low and high.
 */
package fm.pelnofen.wear.player

enum class Definition
{
    /**
     * 默认清晰度
     */
    DEFINITION_DEFAULT,

    /**
     * 低清晰度
     */
    DEFINITION_LOW,

    /**
     * 高清晰度
     */
    DEFINITION_HEIGHT
}
