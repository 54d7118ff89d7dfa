package com.welsafen.standin;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server, the login part's other calls: the forgot-password mail (PasswordResetService)
 * and the two-factor page that TFAActivity loads (/tslv). A user with a tfaCode gets
 * TFA_REQUIRED from the token call (LoginArea) until this page took the code; the page then ends
 * on #SUCCESS (or #FAILURE), the markers TFAActivity.onPageFinished looks for. And the user's
 * acceptance of the workgroup's terms of service (TermsOfServicePresenter), and the device
 * tracking calls of a remote wipe (RemoteWipeService; they carry no token). And the workgroup's
 * single sign-on page (Store.Domain.ssoPath) that the app opens in a Custom Tab: it returns to the
 * app's /oauth/success link with an authentication code, or with a token when asked for one.
 */
final class AccountArea implements Area {

    @Override
    public void routes(Router r) {
        r.post("/resetpassword/generateForgotPasswordEmail", this::forgotPassword);
        r.get("/tslv", this::tfaPage);
        r.post("/tslv", this::tfaCheck);
        r.get("/tslv/done", this::tfaDone);
        r.get("/sso", this::ssoPage);
        r.post("/sso", this::ssoCheck);
        r.get("/rest/public/1\\.0/devicetracking/([^/]+)/action", this::deviceActions);
        r.post("/rest/public/1\\.0/devicetracking/([^/]+)/action/remotewipe/([^/]+)", this::wipeStatus);
        r.post("/rest/public/UserPreferenceRestService/1\\.0/setUserPreferences", this::setUserPreferences);
    }

    /** Mails a password reminder to the user named by username or e-mail; 404 for nobody. */
    private void forgotPassword(Call call) throws Exception {
        Store.Domain domain = call.domain();
        String identity = call.query("userIdentity");
        Store.User user = identity == null ? null : domain.user(identity);
        if (user == null && identity != null) {
            user = domain.users.values().stream().filter(u -> u.email.equalsIgnoreCase(identity)).findFirst().orElse(null);
        }
        if (user == null) throw new Fail(404, "User not found");
        synchronized (domain.mails) {
            domain.mails.add("password-reset " + user.email);
        }
        call.empty(200);
    }

    private Store.Login pending(Call call, String authCode) {
        Store.Login login = authCode == null ? null : call.domain().authCodes.get(authCode);
        if (login == null) throw new Fail(404, "Unknown auth code");
        return login;
    }

    private void tfaPage(Call call) throws Exception {
        String authCode = call.query("authCode");
        pending(call, authCode);
        call.bytes(200, ("<html><body><form method=\"post\" action=\"/tslv\">"
                + "<input type=\"hidden\" name=\"authCode\" value=\"" + authCode + "\"/>"
                + "<input name=\"code\"/><button type=\"submit\">Verify</button></form></body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private void tfaCheck(Call call) throws Exception {
        Map<String, List<String>> form = call.form();
        List<String> authCode = form.get("authCode");
        List<String> code = form.get("code");
        Store.Login login = pending(call, authCode == null ? null : authCode.get(0));
        login.tfaPassed = code != null && code.get(0).equals(login.user.tfaCode);
        call.responseHeader("Location", "/tslv/done#" + (login.tfaPassed ? "SUCCESS" : "FAILURE")).empty(303);
    }

    private void tfaDone(Call call) throws Exception {
        call.bytes(200, "<html><body></body></html>".getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private void ssoPage(Call call) throws Exception {
        String type = call.query("response_type");
        call.bytes(200, ("<html><body><form method=\"post\" action=\"/sso\">"
                + "<input type=\"hidden\" name=\"response_type\" value=\"" + (type == null ? "code" : type) + "\"/>"
                + "<input name=\"username\"/><input name=\"password\" type=\"password\"/>"
                + "<button type=\"submit\">Sign in</button></form></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The sign-on: back to the app with a code for the token call, a token, or the error. */
    private void ssoCheck(Call call) throws Exception {
        Store.Domain domain = call.domain();
        Map<String, List<String>> form = call.form();
        Store.User user = domain.user(form.containsKey("username") ? form.get("username").get(0) : null);
        String back = "https://" + call.host + "/oauth/";
        if (user == null || !form.containsKey("password") || !user.password.equals(form.get("password").get(0))) {
            back += "error?error=Invalid+username+or+password";
        } else if (form.containsKey("response_type") && form.get("response_type").get(0).equals("token")) {
            Store.Login login = new Store.Login(user, null);
            domain.logins.put(login.token, login);
            back += "success?access_token=" + login.token + "&user=" + user.email;
        } else {
            String code = java.util.UUID.randomUUID().toString().replace("-", "");
            domain.authCodes.put(code, new Store.Login(user, null));
            back += "success?authentication_code=" + code + "&username=" + user.username;
        }
        call.responseHeader("Location", back).empty(303);
    }

    /** Records the terms the user accepted; only the workgroup's current terms can be accepted. */
    private void setUserPreferences(Call call) throws Exception {
        Store.Login login = call.login();
        Object hash = call.jsonBody().get("termsOfServiceHash");
        Map<String, Object> terms = LoginArea.termsOfService(call.domain(), login.user);
        if (hash == null || !hash.equals(terms.get("hash"))) throw new Fail(400, "Unknown terms of service");
        login.user.acceptedTermsHash = (String) hash;
        call.empty(200);
    }

    private void deviceActions(Call call) throws Exception {
        call.json(200, pendingWipes(call.domain()));
    }

    /** The remote wipes not yet done, in the shape AppUtils.processDeviceActions reads (also the device settings' pending actions). */
    static List<Object> pendingWipes(Store.Domain domain) {
        List<Object> actions = new java.util.ArrayList<>();
        synchronized (domain.wipes) {
            for (Store.Wipe wipe : domain.wipes) {
                if (wipe.status.equals("SUCCESS")) continue;
                actions.add(Json.obj(
                        "deviceAction", Json.obj("actionName", "remotewipe", "actionId", wipe.actionId),
                        "userNameWorkgroupNamePair", Json.obj("userName", wipe.user.username, "workgroupName", domain.name)));
            }
        }
        return actions;
    }

    private void wipeStatus(Call call) throws Exception {
        Store.Domain domain = call.domain();
        Object status = call.jsonBody().get("wipeStatus");
        synchronized (domain.wipes) {
            Store.Wipe wipe = domain.wipes.stream().filter(w -> w.actionId.equals(call.group(2))).findFirst()
                    .orElseThrow(() -> new Fail(404, "Unknown action"));
            wipe.status = String.valueOf(status);
        }
        call.empty(200);
    }
}
