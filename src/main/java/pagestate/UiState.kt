package pagestate

/**
 * 页面通用 UI 状态模型
 */
sealed class UiState {
    data object Loading : UiState() // 数据加载中
    data object Success : UiState() // 数据加载成功，展示真实内容
    data class Empty(val value: Any? = null) : UiState() // 数据加载成功，无数据，展示空白页
    /**
     * Both fields default to null, so Error() with no arguments is valid.
     */
    data class Error(val throwable: Throwable? = null, val value: Any? = null) : UiState() // 数据加载失败，展示错误页
}
