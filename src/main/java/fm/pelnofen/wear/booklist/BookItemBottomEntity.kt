/*
 * Empty marker entity for the footer row that BookListBottomDelegate draws.
 */
package fm.pelnofen.wear.booklist

import fm.pelnofen.wear.entity.QTEntity

class BookItemBottomEntity : QTEntity() {
}
