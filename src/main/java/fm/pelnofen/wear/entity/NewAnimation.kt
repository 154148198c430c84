/*
 * Version and download URL of an animation; either may be null.
 */
package fm.pelnofen.wear.entity

data class NewAnimation(var version: String?, var download_url: String?)
