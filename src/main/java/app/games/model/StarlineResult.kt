package app.games.model

/**
 * One row of the starline reply; firstPart and secondPart are the open and close results.
 */
class StarlineResult(
        val id: String,
        val title: String,
        titleHindi: String,
        openTime: String,
        openTimeSort: String,
        closeTime: String,
        msg: String,
        val status: Int,
        val firstPart: String,
        val secondPart: String
)
