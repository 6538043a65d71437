/*
 * Start a chain with where, extend it with and/or, then hand getClause and getArgs to the query
 * together; each ? in the clause matches the arg at the same position. Parts are joined without
 * parentheses, so SQL's precedence of AND over OR decides how they group.
 */
package com.bralefen.sdk.base.db.query;

import java.util.ArrayList;
import java.util.List;

/**
 * WHERE clause of a DbManager query, built as "col op ?" parts joined by AND/OR; the values go in as
 * bound arguments.
 */
public class WhereBuilder {
    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder where(String column, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(null, column, op, value);
        return builder;
    }

    public WhereBuilder and(String column, String op, Object value) {
        append("AND", column, op, value);
        return this;
    }

    public WhereBuilder or(String column, String op, Object value) {
        append("OR", column, op, value);
        return this;
    }

    private void append(String conj, String column, String op, Object value) {
        if (conj != null) {
            clause.append(' ').append(conj).append(' ');
        }
        // A null value cannot be bound, so "=" becomes IS NULL and any other op becomes IS NOT
        // NULL, with no argument added; e.g. ("name", "=", null) gives "name" IS NULL and the args
        // stay aligned.
        if (value == null) {
            clause.append('"').append(column).append('"').append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            clause.append('"').append(column).append("\" ").append(op).append(" ?");
            args.add(String.valueOf(value));
        }
    }

    public String getClause() {
        return clause.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
