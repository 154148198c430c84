/*
 * Result codes are consecutive integers counting up from OK, so each error is one more than the
 * code before it.
 */
package pelnofen.fm.wear.framwork.utils

/**
 * 错误码
 */
object Errors {
    val OK = 57345
    val ERR_UNKNOWN = OK + 1
    val ERR_NETWORK = ERR_UNKNOWN + 1
    val ERR_PARSE_DATA = ERR_NETWORK + 1
    val ERR_API_SUBSCRIB = ERR_PARSE_DATA + 1
    val ERR_PARSE_RESULT = ERR_API_SUBSCRIB + 1
    val ERR_NULL_RESPONSE = ERR_PARSE_RESULT + 1
    val ERR_EMPTY_DATA = ERR_NULL_RESPONSE + 1
}
