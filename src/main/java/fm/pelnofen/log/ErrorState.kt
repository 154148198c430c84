package fm.pelnofen.log

/**
 * A state of the log module worth reporting, e.g. "TooManyLog" with the stored count.
 */
data class ErrorState(val name: String, val params: Map<String, String>)
