/*
 * Holds an adopted pet's level with its current and next-level experience.
 */
package fm.pelnofen.wear.entity

data class AdoptInfo(var level: Int, var current_experience: Int, var next_level_experience: Int)
