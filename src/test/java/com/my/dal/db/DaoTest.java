/*
 * Runs the whole Dao cycle against an in-memory H2 table whose columns match the non-static fields
 * of Book.
 */
package com.my.dal.db;

import com.my.mycommon.orm.IEntity;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

import static org.junit.Assert.*;

public class DaoTest {

    static class Book implements IEntity {
        /**
         * Static, so the Dao skips it and the table needs no count column.
         */
        static int count;
        private Long id;
        private String name;
        private Integer price;
    }

    static Book book(String name, Integer price) {
        Book b = new Book();
        b.name = name;
        b.price = price;
        return b;
    }

    @Test
    public void jobs() {
        NamedParameterJdbcTemplate jdbc = new NamedParameterJdbcTemplate(new SingleConnectionDataSource("jdbc:h2:mem:t", true));
        jdbc.getJdbcTemplate().execute("CREATE TABLE Book(id IDENTITY, name VARCHAR, price INT)");
        Dao<Book> dao = new Dao<>(jdbc, Book.class);
        // Element 1 is book a, and saveList has already filled its id.
        Book a = dao.saveList(Arrays.asList(book("c", 2), book("a", 1), book("b", 2))).get(1);
        a.price = 2;
        assertTrue(dao.update(a));
        // After the update, the books with price 2 sorted by name are a, b, c; page 2 of size 1
        // skips a and returns b.
        assertEquals("b", dao.find2(book(null, 2), "name", 2, 1).get(0).name);
        assertEquals(3, dao.count(book(null, 2)));
        assertEquals(a.price, dao.get(a.id, Book.class).price);
        assertTrue(dao.delete(a));
        assertNull(dao.get(a.id, Book.class));
    }
}
