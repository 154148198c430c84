/*
 * Level and experience like AdoptInfo, plus a description text.
 */
package fm.pelnofen.wear.entity

data class PickPoint(var level: Int, var current_experience: Int, var next_level_experience: Int, var description: String)
