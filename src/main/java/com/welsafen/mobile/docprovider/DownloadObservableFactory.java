/*
 * Builds an RxJava Observable that first fetches workgroup info and downloads the requested file
 * only when that info allows third-party app access.
 */
package com.welsafen.mobile.docprovider;

import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.model.WorkgroupInfo;
import com.welsafen.mobile.api.services.FileDownloadService;
import com.welsafen.mobile.login.repo.WorkgroupService;

import java.net.URL;

import rx.Observable;
import rx.functions.Func1;

public final class DownloadObservableFactory {

    public Observable<DownloadResult> downloadResultObservable(WorkgroupService workgroupService, URL apiUrl, AccessToken accessToken, FileDownloadService downloadService, GetFileCommand getFileCommand) {
        return workgroupService.getWorkgroupInfo(apiUrl, accessToken).flatMap(new Func1<WorkgroupInfo, Observable<DownloadResult>>() {
            @Override
            public Observable<DownloadResult> call(WorkgroupInfo workgroupInfo) {
                // A null info or disallowed access emits a single null instead of a download, so
                // subscribers must handle a null result.
                return (workgroupInfo == null || !workgroupInfo.isThirdPartyAppAccessAllowed()) ? Observable.just(null) : downloadService.downloadFile(getFileCommand, null);
            }
        }).onErrorReturn(new Func1<Throwable, DownloadResult>() {

            // Errors raised by the workgroup lookup or the download become a null emission, so
            // subscribers see null here rather than onError.
            @Override
            public DownloadResult call(Throwable _throwable) {
                return null;
            }
        });
    }
}
