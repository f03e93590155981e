/*
 * Maps an entity class to a table by reflection. The table name is the class's simple name, and
 * the columns are its non-static declared fields, which the constructor collects once and every
 * SQL builder and the row mapper share. Inserts use a SimpleJdbcInsert that writes the generated
 * id back into the entity. The other operations build named-parameter SQL whose placeholders are
 * the field names.
 */
package com.my.dal.db;

import com.my.mycommon.orm.IEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.DirectFieldAccessor;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.util.ReflectionUtils;

/**
 * 表名为类名，列为非静态字段，主键为自增id
 */
public class Dao<T extends IEntity> implements IDao<T> {

    private NamedParameterJdbcTemplate jdbc;
    private Class<T> clazz;
    private String table;
    private Field[] fields;
    private SimpleJdbcInsert insert;

    public Dao(NamedParameterJdbcTemplate jdbc, Class<T> clazz) {
        this.jdbc = jdbc;
        this.clazz = clazz;
        table = clazz.getSimpleName();
        fields = Arrays.stream(clazz.getDeclaredFields()).filter(f -> !Modifier.isStatic(f.getModifiers())).toArray(Field[]::new);
        Field.setAccessible(fields, true);
        insert = new SimpleJdbcInsert(jdbc.getJdbcTemplate()).withTableName(table).usingGeneratedKeyColumns("id");
    }

    public T save(T t) {
        // The generated key comes back as a Number and is written into the entity's id field, so
        // the caller's own object gains its id.
        new DirectFieldAccessor(t).setPropertyValue("id", insert.executeAndReturnKey(source(t)));
        return t;
    }

    public List<T> saveList(List<T> list) {
        list.forEach(this::save);
        return list;
    }

    public boolean update(IEntity t) {
        // With no template, pairs lists every field except id, so null fields are written as NULL;
        // the result is true only if at least one row was changed.
        return jdbc.update("UPDATE " + table + pairs(null, " SET ", ",") + " WHERE id=:id", source(t)) > 0;
    }

    public boolean delete(IEntity t) {
        return jdbc.update("DELETE FROM " + table + " WHERE id=:id", source(t)) > 0;
    }

    public T get(long pk, Class<T> clazz) {
        List<T> list = query("SELECT * FROM " + table + " WHERE id=:id", new MapSqlParameterSource("id", pk));
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> find(IEntity template, Integer pageIndex, Integer pageSize) {
        return find2(template, null, pageIndex, pageSize);
    }

    public List<T> find2(IEntity template, String orderBy, Integer pageIndex, Integer pageSize) {
        // pageIndex counts from 1, so pageIndex 2 with pageSize 1 gives LIMIT 1 OFFSET 1; if
        // either is null, no paging is added.
        return query("SELECT * FROM " + table + pairs(template, " WHERE ", " AND ")
                + (orderBy == null ? "" : " ORDER BY " + orderBy)
                + (pageIndex == null || pageSize == null ? "" : " LIMIT " + pageSize + " OFFSET " + (pageIndex - 1) * pageSize),
                source(template));
    }

    public long count(IEntity template) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + pairs(template, " WHERE ", " AND "), source(template), Long.class);
    }

    private String pairs(IEntity t, String prefix, String sep) {
        StringJoiner joiner = new StringJoiner(sep, prefix, "").setEmptyValue("");
        for (Field f : fields) {
            // Without a template, every column but id is included, for SET; with one, only its
            // non-null fields become equality tests joined by the separator.
            if (t == null ? !f.getName().equals("id") : ReflectionUtils.getField(f, t) != null) {
                joiner.add(f.getName() + "=:" + f.getName());
            }
        }
        return joiner.toString();
    }

    private MapSqlParameterSource source(IEntity t) {
        MapSqlParameterSource source = new MapSqlParameterSource();
        for (Field f : fields) {
            source.addValue(f.getName(), ReflectionUtils.getField(f, t));
        }
        return source;
    }

    private List<T> query(String sql, MapSqlParameterSource params) {
        return jdbc.query(sql, params, (rs, i) -> {
            T t = BeanUtils.instantiateClass(clazz);
            for (Field f : fields) {
                // Each column is read by its field's name and converted to the field's type, so
                // every field needs a matching column in the result.
                ReflectionUtils.setField(f, t, rs.getObject(f.getName(), f.getType()));
            }
            return t;
        });
    }
}
