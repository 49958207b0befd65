package app.games.model

/**
 * One game row of the games reply; firstPart and secondPart are the open and close results.
 */
class GameResult(
        val id: String,
        val title: String,
        titleHindi: String,
        val openTime: String,
        openTimeSort: String,
        val closeTime: String,
        msg: String,
        val status: Int,
        val firstPart: String,
        val secondPart: String
)
