/*
 * Thin Kotlin wrappers over Gson's internal type factory for building generic types at runtime,
 * such as List<String> from List and String.
 */
package pelnofen.fm.wear.framwork.net.config

import com.google.gson.internal.`$Gson$Types`

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Same as the owner variant with a null owner, for top-level generic classes.
 */
fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType = `$Gson$Types`.newParameterizedTypeWithOwner(null, rawType, *typeArguments)

fun newParameterizedTypeWithOwner(ownerType: Type?, rawType: Type, vararg typeArguments: Type): ParameterizedType = `$Gson$Types`.newParameterizedTypeWithOwner(ownerType, rawType, *typeArguments)
