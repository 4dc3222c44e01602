// Replacement for the app's backend: the tables of records it serves, seeded from a JSON file.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tables of records with string fields. Field names are matched ignoring case. Lists come newest
 * first.
 */
class Store {

    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    /** Fields a new record of a table gets unless the insert names them ("_insertDefaults" in the seed). */
    private final Map<String, Map<String, String>> insertDefaults = new HashMap<>();
    private long nextId = 1;

    Store(File seed) throws IOException {
        if (!seed.isFile()) {
            System.err.println("backend: no seed file " + seed.getAbsolutePath());
            return;
        }
        JSONObject root = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
        for (String table : root.keySet()) {
            if ("_insertDefaults".equals(table)) {
                JSONObject d = root.getJSONObject(table);
                for (String t : d.keySet()) {
                    insertDefaults.put(t, strings(d.getJSONObject(t)));
                }
            } else {
                JSONArray rows = root.getJSONArray(table);
                for (int i = 0; i < rows.size(); i++) {
                    insert(table, strings(rows.getJSONObject(i)));
                }
            }
        }
    }

    /** JSON values as strings; nested values as JSON text, nulls left out. */
    static Map<String, String> strings(Map<String, Object> o) {
        Map<String, String> r = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : o.entrySet()) {
            Object v = e.getValue();
            if (v != null) {
                r.put(e.getKey(), v instanceof String ? (String) v : JSON.toJSONString(v));
            }
        }
        return r;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The value of a field, its name matched ignoring case. */
    static String get(Map<String, String> r, String field) {
        for (Map.Entry<String, String> e : r.entrySet()) {
            if (e.getKey().equalsIgnoreCase(field)) {
                return e.getValue();
            }
        }
        return null;
    }

    private List<Map<String, String>> rows(String table) {
        List<Map<String, String>> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    /** Adds a record; it gets a numeric id and a createtime unless given. */
    synchronized Map<String, String> insert(String table, Map<String, String> fields) {
        Map<String, String> r = new LinkedHashMap<>();
        if (insertDefaults.containsKey(table)) {
            r.putAll(insertDefaults.get(table));
        }
        r.putAll(fields);
        String id = r.get("id");
        if (id == null || id.isEmpty()) {
            r.put("id", String.valueOf(nextId++));
        } else if (id.matches("\\d{1,15}")) {
            nextId = Math.max(nextId, Long.parseLong(id) + 1);
        }
        if (get(r, "createtime") == null) {
            r.put("createtime", now());
        }
        rows(table).add(r);
        return new LinkedHashMap<>(r);
    }

    /** Merges the fields into the record with the same id (or userId when no id is sent); null if none. */
    synchronized Map<String, String> update(String table, Map<String, String> fields) {
        String key = fields.containsKey("id") ? "id" : "userId";
        String value = get(fields, key);
        for (Map<String, String> r : rows(table)) {
            if (value != null && value.equals(get(r, key))) {
                r.putAll(fields);
                return new LinkedHashMap<>(r);
            }
        }
        return null;
    }

    /** Removes the records whose field equals the value; returns how many. */
    synchronized int delete(String table, String field, String value) {
        int n = 0;
        for (Iterator<Map<String, String>> it = rows(table).iterator(); it.hasNext(); ) {
            if (value != null && value.equals(get(it.next(), field))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /**
     * Records matching every parameter, newest first: "key" is a substring searched in all fields;
     * any other parameter that names a field of the table must equal it. Paging parameters, empty
     * values and names that are no field of the table do not filter.
     */
    synchronized List<Map<String, String>> find(String table, Map<String, String> params) {
        List<Map<String, String>> all = rows(table);
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (matches(table, all, all.get(i), params)) {
                out.add(new LinkedHashMap<>(all.get(i)));
            }
        }
        return out;
    }

    private boolean matches(String table, List<Map<String, String>> all, Map<String, String> r, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            String k = p.getKey(), v = p.getValue();
            if (v == null || v.isEmpty() || "currPage".equals(k) || "pageSize".equals(k)) {
                continue;
            }
            if ("key".equals(k)) {
                if (!searchText(table, r).contains(v)) {
                    return false;
                }
            } else if (isField(all, k) && !v.equals(get(r, k))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isField(List<Map<String, String>> all, String name) {
        for (Map<String, String> r : all) {
            if (get(r, name) != null) {
                return true;
            }
        }
        return false;
    }

    /** A user is also found by the names of its role's permissions (the app looks up handlers so). */
    private String searchText(String table, Map<String, String> r) {
        StringBuilder sb = new StringBuilder(r.values().toString());
        if ("TDUser".equals(table)) {
            Set<String> granted = granted(get(r, "roleid"));
            for (Map<String, String> p : rows("TDPermissions")) {
                if (granted.contains(p.get("id"))) {
                    sb.append('\n').append(p.get("permissionsname"));
                }
            }
        }
        return sb.toString();
    }

    /** Permission ids of a role: TDRolePermissions rows {roleid, permissionsids: "1,2,..."}. */
    private Set<String> granted(String roleid) {
        Set<String> ids = new HashSet<>();
        for (Map<String, String> r : rows("TDRolePermissions")) {
            if (roleid != null && roleid.equals(r.get("roleid")) && r.get("permissionsids") != null) {
                ids.addAll(Arrays.asList(r.get("permissionsids").split("\\s*,\\s*")));
            }
        }
        return ids;
    }

    /** The role's permissions as a tree (TDPermissions rows linked by parentid), each node with childTDPermissions. */
    synchronized List<Map<String, Object>> permissions(String roleid) {
        return children("", granted(roleid));
    }

    private List<Map<String, Object>> children(String parent, Set<String> granted) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> p : rows("TDPermissions")) {
            String pid = p.get("parentid") == null || "0".equals(p.get("parentid")) ? "" : p.get("parentid");
            if (granted.contains(p.get("id")) && parent.equals(pid)) {
                Map<String, Object> node = new LinkedHashMap<String, Object>(p);
                node.put("childTDPermissions", children(p.get("id"), granted));
                list.add(node);
            }
        }
        return list;
    }
}
