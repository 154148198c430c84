package fm.pelnofen.common.android.device

/**
 * Carries only a message, so any underlying cause is not kept.
 */
class SimNotReadyException(message: String) : Exception(message)
