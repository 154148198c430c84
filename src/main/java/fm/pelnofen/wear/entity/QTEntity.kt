/*
 * Base class whose qtItemType tag defaults to "nomalItem" for subclasses.
 */
package fm.pelnofen.wear.entity

open class QTEntity {
    var qtItemType:String="nomalItem"

}
