/*
 * Bundles autoupload commands into one batch of type AUTOUPLOAD; only code in the same module can
 * construct it.
 */
package com.welsafen.scheduler.autoupload

import com.welsafen.scheduler.base.BatchCommand
import com.welsafen.scheduler.base.CommandType

class AutoUploadGroup internal constructor(autouploads: List<AutouploadCommand>) :
    BatchCommand<AutouploadCommand>(autouploads, CommandType.AUTOUPLOAD)
