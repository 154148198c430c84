/*
 * One pending-points entry: its type, point amount and id.
 */
package fm.pelnofen.wear.entity

data class PendingPoints(var type: Int, var point: Int, var id: Int)
