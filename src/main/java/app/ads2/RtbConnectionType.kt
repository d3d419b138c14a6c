package app.ads2

/** Connection type as OpenRTB counts it. */
enum class RtbConnectionType {
    UNKNOWN,
    ETHERNET,
    WIFI,
    CELLULAR_UNKNOWN,
    CELLULAR_2G,
    CELLULAR_3G,
    CELLULAR_4G,
    CELLULAR_5G
}
