/*
 * Executes GraphQL documents against resolvers registered through on: execute parses the text with
 * graphql-java, picks an operation, lays request variables over declared defaults and walks the
 * selection set from a Query or Mutation root. Each field goes to its resolver or else to the
 * object's map, and lists, O objects and typed maps are completed against nested selections. A
 * GqlError during a field becomes an errors entry carrying the field's path, and the field answers
 * null.
 */
package stubserver;

import graphql.language.*;
import graphql.parser.Parser;
import graphql.parser.ParserEnvironment;
import graphql.parser.ParserOptions;

import java.util.*;

/**
 * Stand-in for the app's server: a small GraphQL executor over the in-memory data. The documents
 * the app sends (Apollo QUERY_DOCUMENTs and the hand-built Fuel strings) are parsed with
 * graphql-java's parser and answered field by field from {@link Store}'s resolvers, fragments
 * matched by __typename.
 */
final class Gql {

    /** An object in a response: its GraphQL type name and its field values (live for stored data). */
    static final class O {
        final String type;
        final Map<String, Object> m;
        O(String type, Map<String, Object> m) { this.type = type; this.m = m; }
        O(String type) { this(type, new LinkedHashMap<>()); }
        O put(String k, Object v) { m.put(k, v); return this; }
        Object get(String k) { return m.get(k); }
        String str(String k) { Object v = m.get(k); return v == null ? null : v.toString(); }
    }

    /** An error that the response reports under "errors" (with the field set to null). */
    static final class GqlError extends RuntimeException {
        final Integer code;
        GqlError(String message) { this(message, null); }
        GqlError(String message, Integer code) { super(message); this.code = code; }
    }

    interface Resolver { Object resolve(O src, Map<String, Object> args, Ctx ctx); }

    /** Per-request context: the signed-in user, the uploaded files by part name and the operation's name. */
    static final class Ctx {
        final Store store;
        final Map<String, Object> me;
        final Map<String, String> uploads;
        String operation;
        Ctx(Store store, Map<String, Object> me, Map<String, String> uploads) {
            this.store = store; this.me = me; this.uploads = uploads;
        }
        String meId() { return (String) me.get("id"); }
    }

    /** The app's hand-built documents repeat the member selection many times: no token limits. */
    private static final ParserOptions PARSER_OPTIONS = ParserOptions.newParserOptions()
            .maxTokens(Integer.MAX_VALUE).maxWhitespaceTokens(Integer.MAX_VALUE).maxCharacters(Integer.MAX_VALUE)
            .captureIgnoredChars(false).captureLineComments(false).build();

    /** Root fields a signed-in user without membership may still use (the start-up data and device registration). */
    static final Set<String> OPEN_TO_NON_MEMBERS = Set.of("profile", "getAppVersionFeatures", "eventsToReview", "industries", "jobs",
            "networkList", "syncRequests", "addDevice", "removeDevice", "setDeviceAppVersionRead", "languages");

    private final Map<String, Map<String, Resolver>> resolvers = new HashMap<>();
    private final Set<String> knownTypes = new HashSet<>();
    private final Set<String> loggedMissing = java.util.concurrent.ConcurrentHashMap.newKeySet();

    void on(String type, String field, Resolver r) {
        resolvers.computeIfAbsent(type, t -> new HashMap<>()).put(field, r);
        knownTypes.add(type);
    }

    void type(String... types) { knownTypes.addAll(Arrays.asList(types)); }

    boolean hasRoot(String type, String field) {
        Map<String, Resolver> m = resolvers.get(type);
        return m != null && m.containsKey(field);
    }

    /** Runs one document; returns {"data": ..., "errors": [...]} (errors left out when none). */
    Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, Ctx ctx) {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, Object>> errors = new ArrayList<>();
        Document doc;
        try {
            doc = new Parser().parseDocument(ParserEnvironment.newParserEnvironment().document(query).parserOptions(PARSER_OPTIONS).build());
        } catch (Exception e) {
            errors.add(error("Parse error: " + e.getMessage(), null));
            out.put("errors", errors);
            return out;
        }
        Map<String, FragmentDefinition> fragments = new HashMap<>();
        OperationDefinition op = null;
        for (Definition<?> d : doc.getDefinitions()) {
            if (d instanceof FragmentDefinition f) fragments.put(f.getName(), f);
            else if (d instanceof OperationDefinition o) {
                // When no operation matches operationName, the first one runs, while the GraphQL
                // specification requires an error when the named operation is absent or when
                // several operations come without a name.
                if (op == null || (operationName != null && operationName.equals(o.getName()))) op = o;
            }
        }
        if (op == null) {
            errors.add(error("No operation in the document", null));
            out.put("errors", errors);
            return out;
        }
        ctx.operation = op.getName();
        Map<String, Object> vars = new HashMap<>();
        if (op.getVariableDefinitions() != null) {
            for (VariableDefinition vd : op.getVariableDefinitions()) {
                if (vd.getDefaultValue() != null) vars.put(vd.getName(), value(vd.getDefaultValue(), Map.of()));
            }
        }
        // Request variables are taken as sent, without the input coercion the specification
        // applies.
        if (variables != null) vars.putAll(variables);
        String rootType = op.getOperation() == OperationDefinition.Operation.MUTATION ? "Mutation" : "Query";
        Exec ex = new Exec(fragments, vars, ctx, errors);
        Object data = ex.selectionSet(op.getSelectionSet(), new O(rootType), List.of());
        out.put("data", data);
        if (!errors.isEmpty()) out.put("errors", errors);
        return out;
    }

    static Map<String, Object> error(String message, Integer code) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("message", message);
        if (code != null) e.put("code", code);
        return e;
    }

    private final class Exec {
        final Map<String, FragmentDefinition> fragments;
        final Map<String, Object> vars;
        final Ctx ctx;
        final List<Map<String, Object>> errors;

        Exec(Map<String, FragmentDefinition> fragments, Map<String, Object> vars, Ctx ctx, List<Map<String, Object>> errors) {
            this.fragments = fragments; this.vars = vars; this.ctx = ctx; this.errors = errors;
        }

        Map<String, Object> selectionSet(SelectionSet ss, O obj, List<Object> path) {
            LinkedHashMap<String, List<Field>> fields = new LinkedHashMap<>();
            collect(ss, obj, fields);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, List<Field>> e : fields.entrySet()) {
                Field f = e.getValue().get(0);
                List<Object> p = new ArrayList<>(path);
                p.add(e.getKey());
                if (f.getName().equals("__typename")) { out.put(e.getKey(), obj.type); continue; }
                Object v;
                try {
                    Map<String, Object> args = new LinkedHashMap<>();
                    for (Argument a : f.getArguments()) {
                        // an argument bound to a variable the request leaves out counts as not given
                        if (a.getValue() instanceof VariableReference ref && !vars.containsKey(ref.getName())) continue;
                        args.put(a.getName(), value(a.getValue(), vars));
                    }
                    v = resolve(obj, f.getName(), args);
                    List<Selection> subs = new ArrayList<>();
                    for (Field ff : e.getValue()) if (ff.getSelectionSet() != null) subs.addAll(ff.getSelectionSet().getSelections());
                    v = complete(v, subs.isEmpty() ? null : SelectionSet.newSelectionSet(subs).build(), p);
                } catch (GqlError err) {
                    // The code goes at the top level of the error, where the specification places
                    // additional entries under extensions.
                    Map<String, Object> em = error(err.getMessage(), err.code);
                    em.put("path", p);
                    errors.add(em);
                    v = null;
                }
                out.put(e.getKey(), v);
            }
            return out;
        }

        Object complete(Object v, SelectionSet ss, List<Object> path) {
            if (v == null) return null;
            if (v instanceof Collection<?> c) {
                List<Object> l = new ArrayList<>();
                int i = 0;
                for (Object o : c) {
                    List<Object> p = new ArrayList<>(path);
                    p.add(i++);
                    l.add(complete(o, ss, p));
                }
                return l;
            }
            if (v instanceof O o) return ss == null ? o.m : selectionSet(ss, o, path);
            if (v instanceof Map<?, ?> m && ss != null) {
                @SuppressWarnings("unchecked") Map<String, Object> mm = (Map<String, Object>) m;
                Object t = mm.get("__typename");
                return selectionSet(ss, new O(t == null ? "Object" : t.toString(), mm), path);
            }
            return v;
        }

        Object resolve(O obj, String name, Map<String, Object> args) {
            Map<String, Resolver> rs = resolvers.get(obj.type);
            Resolver r = rs == null ? null : rs.get(name);
            boolean root = obj.type.equals("Query") || obj.type.equals("Mutation");
            if (root && r != null && !ctx.store.isMember(ctx.me) && !OPEN_TO_NON_MEMBERS.contains(name))
                throw new GqlError("Access denied: this account has no membership (accessState NO_PRODUCTS)", 403);
            if (r != null) return r.resolve(obj, args, ctx);
            if (root)
                throw new GqlError("Cannot query field \"" + name + "\" on type \"" + obj.type + "\" (not served by the stand-in server)");
            if (!obj.m.containsKey(name) && Boolean.getBoolean("stubserver.log") && loggedMissing.add(obj.type + "." + name))
                System.err.println("[stub-server] no value for field " + obj.type + "." + name + " (answered null)");
            // A field with no resolver answers from the map, null when absent, where a
            // specification server rejects an unknown field before execution.
            return obj.m.get(name);
        }

        void collect(SelectionSet ss, O obj, LinkedHashMap<String, List<Field>> into) {
            if (ss == null) return;
            for (Selection<?> s : ss.getSelections()) {
                if (s instanceof Field f) {
                    String key = f.getAlias() != null ? f.getAlias() : f.getName();
                    into.computeIfAbsent(key, k -> new ArrayList<>()).add(f);
                } else if (s instanceof InlineFragment in) {
                    if (in.getTypeCondition() == null || matches(in.getTypeCondition().getName(), obj.type))
                        collect(in.getSelectionSet(), obj, into);
                } else if (s instanceof FragmentSpread sp) {
                    FragmentDefinition fd = fragments.get(sp.getName());
                    if (fd == null) throw new GqlError("Unknown fragment " + sp.getName());
                    if (matches(fd.getTypeCondition().getName(), obj.type)) collect(fd.getSelectionSet(), obj, into);
                }
            }
        }
    }

    /** A type condition holds when it names the object's type, or names no concrete type (an interface or union). */
    private boolean matches(String condition, String type) {
        return condition.equals(type) || !knownTypes.contains(condition);
    }

    static Object value(Value<?> v, Map<String, Object> vars) {
        if (v == null || v instanceof NullValue) return null;
        if (v instanceof VariableReference r) return vars.get(r.getName());
        if (v instanceof StringValue s) return s.getValue();
        // Int literals wider than 32 bits wrap through intValue, where the specification raises an
        // error.
        if (v instanceof IntValue i) return i.getValue().intValue();
        if (v instanceof FloatValue f) return f.getValue().doubleValue();
        if (v instanceof BooleanValue b) return b.isValue();
        if (v instanceof EnumValue e) return e.getName();
        if (v instanceof ArrayValue a) {
            List<Object> l = new ArrayList<>();
            for (Value<?> x : a.getValues()) l.add(value(x, vars));
            return l;
        }
        if (v instanceof ObjectValue o) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (ObjectField of : o.getObjectFields()) {
                if (of.getValue() instanceof VariableReference ref && !vars.containsKey(ref.getName())) continue;
                m.put(of.getName(), value(of.getValue(), vars));
            }
            return m;
        }
        throw new GqlError("Unsupported value " + v);
    }
}
