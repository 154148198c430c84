/*
 * Pairs a level number with its range, kept as text.
 */
package fm.pelnofen.wear.entity

data class LevelItem(var level: Int, var range: String)
