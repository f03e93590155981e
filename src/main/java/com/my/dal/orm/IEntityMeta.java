/*
 * Declares how one entity type maps to a relational table: the table name, the id and shard
 * fields, and separate field lists and SQL column strings for insert, update and query.
 */
package com.my.dal.orm;

import com.my.mycommon.orm.IEntity;

import java.util.List;

/**
 * 用来定义如何从一个实体对象与关系型数据库的表对应
 */
public interface IEntityMeta<T extends IEntity> {

    Class<T> getEntityClass();

    /**
     * 数据库表名
     */
    String getTableName();

    /**
     * 获取id
     */
    EntityField getIdField();

    /**
     * 分库分表字段
     */
    List<EntityField> getShardFields();

    /**
     * 插入对应字段
     */
    List<EntityField> getInsert();

    List<EntityField> getUpdate();

    List<EntityField> getQuery();

    String getInsertSqlColumns();

    String getUpdateSqlColumns();

    String getQuerySqlColumns();

    String getInsertSqlColumnsValues();

}
