package app.resources2

import com.welsafen.mobile.model.FileRow as FileRowContract

public interface FileProvider {
    /**
     * Callers must check the Result for failure and cast the success value themselves.
     */
    fun provide(isLocal: Boolean, fileRowContract: FileRowContract): Result<Any>
}
