package com.welsafen.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server, login and workgroup: domain info, the email lookup (on the two lookup hosts;
 * a 404 when the email has no domain),
 * OAuth authenticate and token, device/workgroup info, env, logout, and the trial payment that
 * always fails. Answers in the shapes the app's converters parse (DomainInfo.parse,
 * AuthCodeConverterFactory, AccessTokenConverterFactory, WorkgroupInfo.parse and
 * WorkgroupService.setWorkGroupInfo, accountsettings.WorkgroupEnvironment).
 */
final class LoginArea implements Area {

    /** The host the app asks for domains by email; its FedRAMP twin knows none here. */
    static final String LOOKUP_HOST = "auth-service.example";

    @Override
    public void routes(Router r) {
        r.get("/rest/public/1\\.0/users/([^/]+)/domaininfo", this::domainInfo);
        r.get("/userDomainsList\\.do", this::domainsByEmail);
        r.post("/\\w*oauth/1\\.0/authenticate", this::authenticate);
        r.post("/\\w*oauth/1\\.0/token", this::token);
        r.post("/rest/public/1\\.0/device/([^/]+)", this::device);
        r.get("/rest/public/1\\.0/env", this::env);
        r.get("/rest/public/UserRestService/1\\.0/logoutMobileUser", this::logout);
        r.post("/rest/public/WorkgroupService/1\\.0/convertTrialToPaid", this::convertTrialToPaid);
        r.post("/public-api/v2/navigate", this::app2AppNavigate);
    }

    static Map<String, Object> domainInfo(Store.Domain domain) {
        return Json.obj(
                "workgroupName", domain.name,
                "workgroupDisplayName", domain.displayName,
                "workgroupUrl", domain.name + Call.HOST_SUFFIX,
                "_self", Json.obj("linkedResources", domain.ssoPath == null ? Json.obj() : Json.obj("sso", Json.obj("url", domain.ssoPath))));
    }

    private void domainInfo(Call call) throws Exception {
        call.json(200, domainInfo(call.domain()));
    }

    private void domainsByEmail(Call call) throws Exception {
        List<Object> found = new ArrayList<>();
        String email = call.query("email");
        if (LOOKUP_HOST.equals(call.host) && email != null) {
            for (Store.Domain domain : call.store.domains.values()) {
                if (domain.users.values().stream().anyMatch(u -> u.email.equalsIgnoreCase(email))) {
                    found.add(domainInfo(domain));
                }
            }
        }
        // DomainRepository.fetchDomainsForEmail: only a 404 means no domains for the email
        if (found.isEmpty()) throw new Fail(404, "No domains for " + email);
        call.json(200, Json.obj("domains", found));
    }

    /** Basic auth with username (or email) and password gives an auth code; anything else a 401. */
    private void authenticate(Call call) throws Exception {
        Store.Domain domain = call.domain();
        String authorization = call.header("Authorization");
        Store.User user = null;
        String password = null;
        if (authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            if (colon > 0) {
                String name = pair.substring(0, colon);
                password = pair.substring(colon + 1);
                user = domain.user(name);
                if (user == null) {
                    user = domain.users.values().stream().filter(u -> u.email.equalsIgnoreCase(name)).findFirst().orElse(null);
                }
            }
        }
        if (user == null || !user.password.equals(password)) {
            // LoginRepository.unauthorizedError: a 401 without lock headers is "invalid password"
            throw new Fail(401, Json.obj("message", Json.obj(
                    "error", "invalid authorization",
                    "errorDescription", "Invalid username or password")), "Invalid username or password");
        }
        List<String> device = call.form().get("device_id");
        Store.Login pending = new Store.Login(user, device == null ? null : device.get(0));
        pending.entitlementToken = call.header("X-Welsafen-Device-Entitlement-Token");
        String code = java.util.UUID.randomUUID().toString().replace("-", "");
        domain.authCodes.put(code, pending);
        call.json(200, Json.obj("auth_code", code));
    }

    /** An auth code, used once, gives the login's own OAuth token. */
    private void token(Call call) throws Exception {
        Store.Domain domain = call.domain();
        List<String> code = call.form().get("auth_code");
        Store.Login pending = code == null ? null : domain.authCodes.get(code.get(0));
        if (pending != null && pending.user.tfaCode != null && !pending.tfaPassed) {
            // AccessTokenConverterFactory: the code stays for the retry after the two-factor page
            call.json(200, Json.obj("errorDescription", "TFA_REQUIRED"));
            return;
        }
        if (pending != null) domain.authCodes.remove(code.get(0));
        if (pending == null) throw new Fail(400, Json.obj("error", "invalid_grant"), "Unknown auth code");
        synchronized (domain.wipes) {
            if (domain.wipes.stream().anyMatch(w -> w.user == pending.user && !w.status.equals("SUCCESS"))) {
                // LoginRepository: the device must first carry out the remote wipe ordered for this user
                call.json(200, Json.obj("errorDescription", "URGENT_ACTION_PENDING"));
                return;
            }
        }
        domain.logins.put(pending.token, pending);
        call.json(200, Json.obj("access_token", pending.token, "token_type", "bearer", "expires_in", -1));
    }

    /** The workgroup and device attributes of the logged-in user. */
    private void device(Call call) throws Exception {
        Store.Login login = call.login();
        Store.Domain d = call.domain();
        Store.User user = call.user();
        boolean admin = user.role.equals("admin");
        Map<String, Object> workgroup = Json.obj(
                "egyteDomain", d.name,
                "domainDisplayName", d.displayName,
                // the app reads a standard user's type as "std" (PrivateFoldersValidator, FileRowPresenter)
                "userType", user.role.equals("standard") ? "std" : user.role,
                "loginEventId", login.loginEventId,
                "isWorkgroupEnabled", d.enabled,
                "isCcExpired", d.ccExpired,
                "isPaidAccount", d.paid,
                "daysLeft", d.daysLeft(),
                "myPrivateFolderEnabled", true,
                "allPrivateFoldersEnabled", admin,
                "allowThirdPartyAppAccess", true,
                "rememberMeDisabled", d.rememberMeDisabled,
                "canCreateLinks", true,
                "folderDownloadEnabled", true,
                "adminCiEnabled", admin && d.contentIntelligence,
                "userCiEnabled", d.contentIntelligence,
                "mobileEnableLocalStorage", true,
                "mobileRequiredEncryption", false,
                "mobilePasscodeLockRequired", d.passcodeRequired,
                "mobilePasscodeLockInactivityDuration", 0,
                "sessionTimeoutInterval", d.sessionTimeoutMinutes);
        if (d.disabledMessage != null) workgroup.put("workgroupDisabledMsg", d.disabledMessage);
        call.json(200, Json.obj(
                "workgroupAttributes", workgroup,
                "deviceAttributes", Json.obj(
                        "username", user.username,
                        "workgroupId", d.workgroupId,
                        "uid", user.uid,
                        "deviceId", call.group(1)),
                "pendingDeviceActions", AccountArea.pendingWipes(d)));
    }

    private void env(Call call) throws Exception {
        Store.Domain d = call.domain();
        // AdminArea's edits replace the user: its current name, e-mail and role
        Store.User user = call.user();
        long standard = d.users.values().stream().filter(u -> u.role.equals("standard")).count();
        Map<String, Object> features = Json.obj(
                "common_eos.ExplicitlyChunkedUploadStrategy", "",
                "workflow.WorkflowImplementationType", "",
                "workflow.WorkflowVersion", "",
                "thumbnail.extensions", List.of());
        features.putAll(d.features);
        call.json(200, Json.obj(
                "workgroup", Json.obj(
                        "id", d.workgroupId,
                        "name", d.name,
                        "accessUrl", "https://" + d.name + Call.HOST_SUFFIX,
                        "planName", d.paid ? "Business" : "Trial",
                        "industry", "Other",
                        "maxPowerUsers", 25,
                        "maxStandardUsers", 100,
                        "currentAllUsers", d.users.size(),
                        "currentStandardUsers", standard,
                        "currentPowerUsers", d.users.size() - standard,
                        "brandSettings", Json.obj("termsOfService", termsOfService(d, user)),
                        "sharingSettings", Json.obj("allowUploadLinks", true)),
                "user", Json.obj(
                        "id", user.uid,
                        "firstName", user.firstName,
                        "lastName", user.lastName,
                        "mail", user.email),
                "ui", Json.obj(
                        "showUserInsights", false,
                        "workgroupDisplay", Json.obj("roles", user.role.equals("admin"))),
                "features", features));
    }

    /** The workgroup's terms, enabled while this user has not accepted their current text. */
    static Map<String, Object> termsOfService(Store.Domain d, Store.User user) {
        if (d.termsOfService == null) return Json.obj("enabled", false);
        String hash = Store.sha512(d.termsOfService.getBytes(StandardCharsets.UTF_8));
        return Json.obj("enabled", !hash.equals(user.acceptedTermsHash), "hash", hash, "textContent", d.termsOfService);
    }

    private void logout(Call call) throws Exception {
        Store.Login login = call.login();
        call.domain().logins.remove(login.token);
        call.empty(200);
    }

    /**
     * Microsoft App2App sign-in (App2AppAuthService): for a valid token, the web page of the user's
     * domain that the sign-in WebView opens first, with the token in its Authorization header.
     */
    private void app2AppNavigate(Call call) throws Exception {
        call.login();
        call.json(200, Json.obj("redirect", "https://" + call.host + "/"));
    }

    /**
     * There is no payment here: the conversion is always refused and the trial stays unpaid. A 400's
     * plain body is the message the payment screen shows (SuccessResponse.SuccessResponseParser).
     */
    private void convertTrialToPaid(Call call) throws Exception {
        call.login();
        call.text(400, "The payment could not be processed");
    }
}
