package androidutil

/** TextView 复合图片的位置 */
enum class DrawableSide { START, END, TOP, BOTTOM }
