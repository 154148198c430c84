package fm.pelnofen.wear.player

/**
 * Fixed id so repeated posts replace the same notification.
 */
internal const val NOTIFICATION_ID = 2131231098
