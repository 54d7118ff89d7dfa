package com.welsafen.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

/**
 * Stand-in server: workflows (KtorWorkflowApi, rest/public/mobile/2.0/workflows). Per domain, the
 * workflows and their steps, tasks and comments. The app has no screen to start a workflow, so
 * tests start one with start(). Completing every task of a step starts the next; the last one
 * completes the workflow; a rejection completes it as rejected. A step may require the approver's
 * signature: its approval then carries the approver's own username (or e-mail) and password, checked
 * as the login checks them. A step keeps its due date (set as the signature is), when it began and when it ended;
 * its tasks answer its due date and when each was done. The state hangs on the Store's domain.
 */
public final class WorkflowArea implements Area {

    public static final class Workflow {
        public final String id = UUID.randomUUID().toString();
        public final long displayId;
        public final String name, type, creator;
        public final long created = System.currentTimeMillis();
        public String status = "IN_PROGRESS", completionStatus = "UNSET";
        /** When it was completed or rejected (null until then). */
        public Long completionDate;
        public final List<Step> steps = new ArrayList<>();
        public final List<Store.Node> entities;

        Workflow(long displayId, String name, String type, String creator, List<Store.Node> entities) {
            this.displayId = displayId;
            this.name = name;
            this.type = type;
            this.creator = creator;
            this.entities = entities;
        }

        Step current() {
            return steps.stream().filter(s -> s.status.equals("IN_PROGRESS")).findFirst().orElse(null);
        }
    }

    public static final class Step {
        public final String id = UUID.randomUUID().toString();
        public final String name, taskType;
        public String status = "NOT_STARTED";
        /** Approving asks for the approver's credentials (set by the one who starts the workflow). */
        public boolean signatureRequired;
        /** When the step is due (set by the one who starts the workflow); its tasks answer it too. */
        public long dueDate;
        /** When the step began (0 until then) and when it ended (null until then). */
        public long startDate;
        public Long completionDate;
        public final List<Task> tasks = new ArrayList<>();
        public final List<Map<String, Object>> comments = new ArrayList<>();

        Step(String name, String taskType) {
            this.name = name;
            this.taskType = taskType;
        }
    }

    public static final class Task {
        public final String id = UUID.randomUUID().toString();
        public final String assignee;
        public String status = "NOT_STARTED";
        public String message;
        public Long completionDate;

        Task(String assignee) {
            this.assignee = assignee;
        }
    }

    private static final Map<Store.Domain, List<Workflow>> WORKFLOWS = Collections.synchronizedMap(new WeakHashMap<>());

    public static List<Workflow> workflows(Store.Domain domain) {
        return WORKFLOWS.computeIfAbsent(domain, d -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** Starts a workflow on the file at path: one step a task type, each with a task per assignee. */
    public static synchronized Workflow start(Store.Domain domain, String creator, String name, String type, String path, String[] stepTypes, String... assignees) {
        List<Workflow> all = workflows(domain);
        Workflow w = new Workflow(all.size() + 1, name, type, creator, List.of(domain.find(path)));
        for (int i = 0; i < stepTypes.length; i++) {
            Step step = new Step("Step " + (i + 1), stepTypes[i]);
            for (String a : assignees) step.tasks.add(new Task(a));
            w.steps.add(step);
        }
        begin(w.steps.get(0));
        all.add(w);
        return w;
    }

    private static void begin(Step step) {
        step.status = "IN_PROGRESS";
        step.startDate = System.currentTimeMillis();
        step.tasks.forEach(t -> t.status = "IN_PROGRESS");
    }

    private static final String BASE = "/+rest/public/mobile/2\\.0/workflows";

    @Override
    public void routes(Router r) {
        r.get(BASE + "/*", this::list);
        r.get(BASE + "/+tasks/*", this::tasks);
        r.get(BASE + "/+file/+([^/]+)/*", this::ofFile);
        r.get(BASE + "/+([^/]+)/*", c -> c.json(200, detail(c.domain(), find(c, c.group(1)))));
        r.post(BASE + "/+([^/]+)/+tasks/+([^/]+)/+complete/*", c -> complete(c, (String) c.jsonBody().get("action"), (String) c.jsonBody().get("message")));
        r.post(BASE + "/+review-approve/+([^/]+)/+tasks/+([^/]+)/+approve/*", c -> complete(c, "APPROVE", (String) c.jsonBody().get("reason")));
        r.post(BASE + "/+([^/]+)/+comments/*", this::comment);
        r.post(BASE + "/+([^/]+)/+cancel/*", c -> {
            Workflow w = find(c, c.group(1));
            if (!w.creator.equals(c.login().user.username)) throw new Fail(403, "Only the creator cancels");
            w.status = "CANCELLED";
            c.empty(200);
        });
    }

    private static Workflow find(Call c, String id) {
        Store.User me = c.login().user;
        Workflow w = workflows(c.domain()).stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        if (w == null) throw new Fail(404, "No such workflow: " + id);
        if (!involved(w, me)) throw new Fail(403, "Not a participant");
        return w;
    }

    private static boolean involved(Workflow w, Store.User me) {
        return me.role.equals("admin") || w.creator.equals(me.username)
                || w.steps.stream().anyMatch(s -> s.tasks.stream().anyMatch(t -> t.assignee.equals(me.username)));
    }

    private void list(Call c) throws Exception {
        Store.User me = c.login().user;
        String creatorId = c.query("creatorId"), status = c.query("status");
        boolean all = "ADMIN_ALL_WORKFLOWS".equals(c.query("viewType")) && me.role.equals("admin");
        boolean mine = "MY_WORKFLOWS".equals(c.query("viewType"));
        List<Map<String, Object>> results;
        synchronized (WorkflowArea.class) {
            results = workflows(c.domain()).stream()
                    .filter(w -> all || involved(w, me))
                    .filter(w -> !mine || w.creator.equals(me.username))
                    .filter(w -> creatorId == null || String.valueOf(c.domain().user(w.creator).uid).equals(creatorId))
                    .filter(w -> status == null || List.of(status.split(",")).contains(w.status))
                    .map(w -> summary(c.domain(), w)).collect(Collectors.toList());
        }
        c.json(200, Json.obj("results", page(c, results), "totalCount", results.size()));
    }

    private void tasks(Call c) throws Exception {
        Store.User me = c.login().user;
        String status = c.query("status"), taskType = c.query("taskType");
        List<Map<String, Object>> results = new ArrayList<>();
        synchronized (WorkflowArea.class) {
            for (Workflow w : workflows(c.domain())) {
                for (Step s : w.steps) {
                    if (taskType != null && !List.of(taskType.split(",")).contains(s.taskType)) continue;
                    for (Task t : s.tasks) {
                        if (!t.assignee.equals(me.username) || s.status.equals("NOT_STARTED")) continue;
                        if (status != null && !List.of(status.split(",")).contains(t.status)) continue;
                        results.add(Json.obj("id", t.id, "name", s.name, "description", "", "creationDate", w.created,
                                "dueDate", s.dueDate, "completionDate", t.completionDate, "taskDisplayId", w.displayId, "status", t.status,
                                "taskType", s.taskType, "workflow", Json.obj("id", w.id, "name", w.name),
                                "assignor", user(c.domain(), w.creator), "assignee", user(c.domain(), t.assignee),
                                "entities", entities(w, false), "requiredCapabilities", List.of()));
                    }
                }
            }
        }
        c.json(200, Json.obj("results", page(c, results), "totalCount", results.size()));
    }

    private void ofFile(Call c) throws Exception {
        Store.User me = c.login().user;
        String viewType = c.query("viewType");
        List<Workflow> onFile;
        synchronized (WorkflowArea.class) {
            onFile = workflows(c.domain()).stream().filter(w -> involved(w, me) && w.entities.stream().anyMatch(n -> n.id.equals(c.group(1)))).collect(Collectors.toList());
        }
        List<Workflow> active = onFile.stream().filter(w -> w.status.equals("IN_PROGRESS")).collect(Collectors.toList());
        List<Workflow> mine = onFile.stream().filter(w -> w.creator.equals(me.username)).collect(Collectors.toList());
        List<Workflow> shown = "ACTIVE".equals(viewType) ? active : "MY_WORKFLOWS".equals(viewType) ? mine
                : "COMPLETED".equals(viewType) ? onFile.stream().filter(w -> !active.contains(w)).collect(Collectors.toList()) : onFile;
        c.json(200, Json.obj("result", shown.stream().map(w -> detail(c.domain(), w)).collect(Collectors.toList()),
                "count", Json.obj("all", onFile.size(), "active", active.size(), "completed", onFile.size() - active.size(), "my", mine.size())));
    }

    private static synchronized void complete(Call c, String action, String message) throws Exception {
        Store.User me = c.login().user;
        Workflow w = find(c, c.group(1));
        Step step = w.current();
        Task task = step == null ? null : step.tasks.stream().filter(t -> t.id.equals(c.group(2))).findFirst().orElse(null);
        if (task == null || !task.status.equals("IN_PROGRESS")) throw new Fail(409, "No open task " + c.group(2));
        if (!task.assignee.equals(me.username)) throw new Fail(403, "Not your task");
        if ("APPROVE".equals(action) && step.signatureRequired && !signed(me, c.jsonBody())) {
            throw new Fail(400, "Invalid username or password");
        }
        task.message = message;
        task.completionDate = System.currentTimeMillis();
        if ("REJECT".equals(action)) {
            task.status = step.status = "REJECTED";
            w.status = "COMPLETED";
            step.completionDate = w.completionDate = task.completionDate;
            w.completionStatus = "REJECTED";
        } else {
            task.status = "APPROVE".equals(action) ? "APPROVED" : "COMPLETED";
            if (step.tasks.stream().noneMatch(t -> t.status.equals("IN_PROGRESS"))) {
                step.status = "COMPLETED";
                step.completionDate = task.completionDate;
                int next = w.steps.indexOf(step) + 1;
                if (next < w.steps.size()) begin(w.steps.get(next));
                else {
                    w.status = "COMPLETED";
                    w.completionDate = task.completionDate;
                    w.completionStatus = "APPROVED";
                }
            }
        }
        c.empty(200);
    }

    /** The approver's own name (or e-mail) and password, as the login takes them. */
    private static boolean signed(Store.User me, Map<String, Object> approval) {
        Object name = approval.get("username"), password = approval.get("password");
        return name != null && (me.username.equalsIgnoreCase((String) name) || me.email.equalsIgnoreCase((String) name))
                && me.password.equals(password);
    }

    private void comment(Call c) throws Exception {
        Store.User me = c.login().user;
        Map<String, Object> body = c.jsonBody();
        Map<String, Object> comment;
        synchronized (WorkflowArea.class) {
            Workflow w = find(c, c.group(1));
            Step step = w.steps.stream().filter(s -> s.id.equals(body.get("stepId"))).findFirst().orElseThrow(() -> new Fail(404, "No such step"));
            comment = Json.obj("id", UUID.randomUUID().toString(), "message", body.get("message"), "tags", List.of(),
                    "timestamp", System.currentTimeMillis(), "author", user(c.domain(), me.username), "mentioned", Json.obj());
            step.comments.add(comment);
        }
        c.json(200, comment);
    }

    private static List<Map<String, Object>> page(Call c, List<Map<String, Object>> all) {
        int offset = c.query("offset") == null ? 0 : Integer.parseInt(c.query("offset"));
        int limit = c.query("limit") == null ? all.size() : Integer.parseInt(c.query("limit"));
        return all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit));
    }

    static Map<String, Object> user(Store.Domain domain, String username) {
        Store.User u = domain.user(username);
        return Json.obj("id", u.uid, "username", u.username, "status", "ACTIVE", "email", u.email,
                "lastName", u.lastName, "firstName", u.firstName, "typeName", u.role.equals("admin") ? "admin" : "user");
    }

    private static List<Map<String, Object>> entities(Workflow w, boolean detail) {
        return w.entities.stream().map(n -> detail
                ? Json.obj("path", n.path(), "name", n.name, "entityType", "FILE", "parentPath", n.parent.path(),
                        "entryId", n.current().entryId, "groupId", n.id, "folderId", null, "size", n.current().bytes.length)
                : Json.obj("id", n.id, "path", n.path(), "name", n.name, "type", "FILE")).collect(Collectors.toList());
    }

    private static Map<String, Object> summary(Store.Domain domain, Workflow w) {
        Step current = w.current();
        int done = (int) w.steps.stream().filter(s -> s.status.equals("COMPLETED")).count();
        return Json.obj("id", w.id, "name", w.name, "description", "", "reasonForChange", null, "creationDate", w.created,
                "dueDate", w.steps.get(w.steps.size() - 1).dueDate, "completionDate", w.completionDate, "workflowDisplayId", w.displayId, "type", w.type, "status", w.status,
                "completionStatus", w.completionStatus, "creator", user(domain, w.creator),
                "currentStepNum", current == null ? w.steps.size() : w.steps.indexOf(current) + 1, "totalSteps", w.steps.size(),
                "currentStepProgress", done * 100 / w.steps.size(),
                "assignees", w.steps.stream().flatMap(s -> s.tasks.stream()).map(t -> t.assignee).distinct().map(a -> user(domain, a)).collect(Collectors.toList()),
                "entities", entities(w, false), "requiredCapabilities", List.of());
    }

    private static Map<String, Object> detail(Store.Domain domain, Workflow w) {
        return Json.obj("id", w.id, "name", w.name, "description", "", "reasonForChange", null, "status", w.status,
                "workflowCompletionStatus", w.completionStatus, "creationDate", w.created, "completionDate", w.completionDate,
                "creator", user(domain, w.creator), "entities", entities(w, true), "requiredCapabilities", List.of(),
                "steps", w.steps.stream().map(s -> Json.obj("id", s.id, "name", s.name, "description", "", "type", s.taskType,
                        "status", s.status, "dueDate", s.dueDate, "startDate", s.startDate, "completionDate", s.completionDate, "signatureRequired", s.signatureRequired,
                        "comments", s.comments, "approvalReasons", List.of(), "requiredCapabilities", List.of(),
                        "tasks", s.tasks.stream().map(t -> Json.obj("id", t.id, "type", s.taskType, "status", t.status,
                                "dueDate", s.dueDate, "creationDate", w.created, "completionDate", t.completionDate, "assignee", user(domain, t.assignee)))
                                .collect(Collectors.toList()))).collect(Collectors.toList()));
    }
}
