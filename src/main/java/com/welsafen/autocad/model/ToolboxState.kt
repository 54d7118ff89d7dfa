package com.welsafen.autocad.model

/**
 * Toolbox of the drawing preview: whether it shows and which navigation tool is selected.
 */
data class ToolboxState(val visible: Boolean, val selectedTool: ToolType) {
    /**
     * navigationAction is the renderer's navigation action for the tool (3, orbit, is the one the
     * renderer starts with).
     */
    enum class ToolType(val navigationAction: Int) {
        PAN(2),
        ORBIT(3)
    }

    companion object {
        fun default() = ToolboxState(visible = false, selectedTool = ToolType.ORBIT)
    }
}
