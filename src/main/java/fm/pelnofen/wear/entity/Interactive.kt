/*
 * Result of an interaction: a success flag with optional pending points.
 */
package fm.pelnofen.wear.entity

data class Interactive(var success: Boolean, var point_info: PendingPoints?)
