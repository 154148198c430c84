/*
 * Whether a pet is adopted, with adoption details when present.
 */
package fm.pelnofen.wear.entity

data class PetInfo(var is_adopt: Boolean, var adopt_info: AdoptInfo?)
