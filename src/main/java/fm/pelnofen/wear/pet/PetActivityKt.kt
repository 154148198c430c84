package fm.pelnofen.wear.pet

/**
 * Key for the last pet level seen, used to detect a level-up between data loads.
 */
const val PET_LEVEL_KEY = "pet_level_key"
