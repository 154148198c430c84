package fm.pelnofen.wear.player
