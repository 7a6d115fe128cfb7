/*
 * Models report one of these codes as modelType; the adapter picks each row's layout and holder
 * from it.
 */
package base.project.data.recyclerview

interface F1BaseModel {
    companion object {
        const val TYPE_DOWNLOADED_VIDEO = 1010
        const val TYPE_DOWNLOADED_MUSIC = 2010
        const val TYPE_LANG = 3010
        const val TYPE_TREND_USER = 4010
        const val TYPE_TREND_TAG = 5010
        const val TYPE_TREND_SOUND = 6010
    }

    val modelType: Int
}
