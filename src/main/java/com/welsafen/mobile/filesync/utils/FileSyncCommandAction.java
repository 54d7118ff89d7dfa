package com.welsafen.mobile.filesync.utils;

import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.sync.ProgressListener;
import com.welsafen.user.User2;

import external.sdk.pendo.io.mozilla.javascript.Context;
import external.sdk.pendo.io.mozilla.javascript.ContextAction;
import external.sdk.pendo.io.mozilla.javascript.InterfaceAdapter;
import external.sdk.pendo.io.mozilla.javascript.Scriptable;

import java.lang.reflect.Method;

import rx.functions.Func1;

/**
 * Holds six captured values used either as a download-error handler or as a script context action.
 */
public final class FileSyncCommandAction implements Func1, ContextAction {

    /**
     * Each field's type depends on the method used. call reads all six as download-error
     * arguments, and run reads them as script-invocation arguments. Building with one set and
     * calling the other method throws ClassCastException.
     */
    public final Object commandOrAdapter;

    public final Object downloaderOrTarget;

    public final Object userOrScope;

    public final Object fileRowOrThisObject;

    public final Object listenerOrMethod;

    public final Object dbHelperOrArgs;

    public FileSyncCommandAction(Object commandOrAdapter, Object downloaderOrTarget, Object userOrScope, Object fileRowOrThisObject, Object listenerOrMethod, Object dbHelperOrArgs) {
        this.commandOrAdapter = commandOrAdapter;
        this.downloaderOrTarget = downloaderOrTarget;
        this.userOrScope = userOrScope;
        this.fileRowOrThisObject = fileRowOrThisObject;
        this.listenerOrMethod = listenerOrMethod;
        this.dbHelperOrArgs = dbHelperOrArgs;
    }

    @Override
    public final Object call(Object obj) {
        // obj is the error from the download stream and must be a Throwable. The six captured
        // values supply the rest of the context.
        return FileDownloader.handleDownloadError((GetFileCommand) this.commandOrAdapter, (FileDownloader) this.downloaderOrTarget, (User2) this.userOrScope, (FileRow) this.fileRowOrThisObject, (ProgressListener) this.listenerOrMethod, (DirectoryDbHelper) this.dbHelperOrArgs, (Throwable) obj);
    }

    @Override
    public final Object run(Context context) {
        // downloaderOrTarget and fileRowOrThisObject are passed uncast, so any object is accepted
        // for those two.
        return InterfaceAdapter.a((InterfaceAdapter) this.commandOrAdapter, this.downloaderOrTarget, (Scriptable) this.userOrScope, this.fileRowOrThisObject, (Method) this.listenerOrMethod, (Object[]) this.dbHelperOrArgs, context);
    }
}
