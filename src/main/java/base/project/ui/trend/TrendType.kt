/*
 * Maps card type codes to trend categories used by parseTrend.
 */
package base.project.ui.trend

enum class TrendType(val value: Int) {
    MemUSER(2),
    TAG(3),
    SOUND(1);
}
