/*
 * Carries the record id for a points post.
 */
package fm.pelnofen.wear.entity

data class PostPointsData(var record_id: Int)
