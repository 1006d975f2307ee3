/*
 * Fixed set of report reasons; because the constant's name is sent, renaming one changes the value
 * sent.
 */
package app.model

/**
 * Why a picture-book comment is reported; the name (toString) is sent as the reason.
 */
enum class ReportReason {
    Spam,
    NudityOrSexualActivity,
    ScamOrFraud,
    BullyingOrHarassment,
    Others
}
