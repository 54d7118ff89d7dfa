/*
 * Gives each command an integer id derived from the values its subclass marks important. The id is
 * computed on first request and cached in a GeneratedId holder, so later changes to those values
 * don't alter it.
 */
package com.welsafen.scheduler.base

abstract class CommandIdentity(type: CommandType): CommandBase(type) {

    private var generatedId: GeneratedId = NotGeneratedId


    // Combines the hash codes of all important values, starting from the first one
    private fun generateId(imp: List<Any>): Int {
        var id = imp.first().hashCode()
        for (i in 1 until imp.size) {
            id = id * 31 + imp[i].hashCode()
        }
        return id
    }

    /**
     * For values [a, b] the id is a.hashCode() * 31 + b.hashCode(); an empty list makes first()
     * throw.
     */
    fun generatedId(): Int {
        if (!generatedId.generated) {
            generatedId = GeneratedId(generateId(generateImportants()), true)
        }
        return generatedId.id
    }

    abstract fun generateImportants(): List<Any>

    object NotGeneratedId : GeneratedId(-1, false)

    open class GeneratedId(val id: Int, val generated: Boolean)

}
