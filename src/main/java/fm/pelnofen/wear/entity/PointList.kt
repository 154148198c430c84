/*
 * Same shape as LevelItem: a level with its range text.
 */
package fm.pelnofen.wear.entity

data class PointList(var level: Int, var range: String)
