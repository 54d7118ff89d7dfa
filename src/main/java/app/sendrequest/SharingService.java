package app.sendrequest;

import android.content.Context;

import com.welsafen.mobile.api.model.FileAccessSettings;
import com.welsafen.mobile.api.model.LinkShareInfo;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.api.services.BaseService;
import com.welsafen.mobile.send.SendRequest;
import com.welsafen.mobile.send.ShareRequest;

import java.util.ArrayList;

import rx.Observable;

/**
 * This service is used to create a link and send something based on API.
 */
public final class SharingService extends BaseService {

    /**
     * Used only by fetchRestrictions, to turn a SendRequest into what the restrictions call takes.
     */
    private final SendRequestTransformer mapper;

    public SharingService(Context context, SendRequestTransformer mapper) {
        super(context);
        this.mapper = mapper;
    }

    /**
     * Never returns null. A null input becomes a new LinkShareInfo with a null first field and an
     * empty list.
     */
    public static LinkShareInfo orEmpty(LinkShareInfo linkShareInfo) {
        return orEmptyInfo(linkShareInfo);
    }

    private static LinkShareInfo orEmptyInfo(LinkShareInfo linkShareInfo) {
        return linkShareInfo == null ? new LinkShareInfo(null, new ArrayList<>(0)) : linkShareInfo;
    }

    public Observable<Object> checkRestrictionsFeature() {
        return FileSystemServiceProvider.getInstance()
                .getService()
                .checkRestrictionsFeature()
                .compose(new BaseService.SchedulingTransformer<>());
    }

    /**
     * Request for possible restrictions.
     *
     * @param sendRequest the request to check.
     * @return {@link FileAccessSettings} object. Emits an error, if the API call fails.
     */
    public Observable<FileAccessSettings> fetchRestrictions(SendRequest sendRequest) {
        // mapper.transform runs right away as an argument, so if it throws, fetchRestrictions
        // throws directly and no error is emitted.
        return FileSystemServiceProvider.getInstance()
                .getService()
                .fetchRestrictions(mapper.transform(sendRequest))
                .compose(new BaseService.SchedulingTransformer<>());
    }

    /**
     * Share request.
     * This request sends file out to external receivers.
     * @return {@link LinkShareInfo} object describing the shared link.
     */
    public Observable<LinkShareInfo> share(ShareRequest shareRequest) {
        // The response is first mapped by orEmpty, then the shared scheduling
        // transformer is applied, the same as the other calls.
        return FileSystemServiceProvider.getInstance()
                .getService()
                .shareLink(shareRequest)
                .map(SharingService::orEmpty)
                .compose(new BaseService.SchedulingTransformer<>());
    }
}
