package sayhello.voice

/*
 * 编辑模式
 */
enum class EditMode {
    /**
     * LIST is the idle state; resetState and a successful save return here.
     */
    LIST,               // 文本列表模式
    CREATE_PREPARE,     // 创建模式准备中
    EDIT_PREPARE,       // 编辑模式准备中
}
