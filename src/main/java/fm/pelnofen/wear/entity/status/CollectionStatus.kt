/*
 * Status for adding or removing a collected channel: one of the integer codes below, with an
 * optional SimpleChannel and error.
 */
package fm.pelnofen.wear.entity.status

import fm.pelnofen.wear.entity.media.SimpleChannel

class CollectionStatus(state: Int,data: SimpleChannel?=null,error: Throwable?=null):BaseStatus<SimpleChannel>
    (state,data,error) {
    companion object{
        var collectionUnknow = 0
        var addCollection = 1
        var addCollectionError =2
        var removeCollection =3
        var removeCollectionError = 4
    }
}
