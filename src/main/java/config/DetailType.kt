package config

/** The screens F1DetailActivity hosts, chosen by the DETAIL_KEY extra. */
enum class DetailType {
    DETAIL_KEY,
    DETAIL_DOWNLOAD,
    DETAIL_HOW_TO,
    DETAIL_SETTING,
    DETAIL_TREND,
    DETAIL_DISCOVER
}
