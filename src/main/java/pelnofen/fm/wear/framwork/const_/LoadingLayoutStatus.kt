/*
 * Three display states that are bound to a loading view's visibility.
 */
package pelnofen.fm.wear.framwork.const_

/**
 * 布局状态
 */
enum class LoadingLayoutStatus {
    HIDE, ERROR, LOADING
}
