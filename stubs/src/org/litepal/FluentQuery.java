// Stand-in for LitePal's org.litepal.FluentQuery: where/order then find(Class).
package org.litepal;

import java.util.Arrays;
import java.util.List;

/**
 * The library's query also offers select, limit, offset, findFirst, findLast, count and other
 * aggregates; only where, order and find exist here.
 */
public class FluentQuery {

    String where;
    String[] whereArgs;
    String orderBy;

    FluentQuery() {
    }

    /** conditions[0] is the SQL where clause with ? marks, the rest are its arguments. */
    public FluentQuery where(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            where = null;
            whereArgs = null;
        } else {
            where = conditions[0];
            whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, where, whereArgs, orderBy, null);
    }
}
