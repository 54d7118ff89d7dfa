package loginresult;

import com.welsafen.mobile.api.model.WorkgroupInfo;

/**
 * Written for the login part: no declaration was in the sources. A finished login
 * (LoginStreams.toWorkgroupResult): the authentication result with the workgroup info fetched
 * for it.
 */
public class LoggedEvent extends AuthResult {
    public final WorkgroupInfo workgroupInfo;

    public LoggedEvent(AuthResult authResult, WorkgroupInfo workgroupInfo) {
        super(authResult.baseURL, authResult.accessToken);
        this.workgroupInfo = workgroupInfo;
    }
}
