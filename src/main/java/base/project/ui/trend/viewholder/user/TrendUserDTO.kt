/*
 * Holds one user card's fields, all nullable but type. Its modelType is always TYPE_TREND_USER,
 * whatever the type field holds.
 */
package base.project.ui.trend.viewholder.user

import base.project.data.recyclerview.F1BaseModel

/** A user card of the discover feed. */
data class TrendUserDTO(
    var type: Int,
    var cover: String?,
    var title: String?,
    var subTitle: String?,
    var description: String?,
    var link: String?,
    var verified: Boolean?,
    var fans: String?,
) : F1BaseModel {
    override val modelType: Int
        get() = F1BaseModel.TYPE_TREND_USER
}
