package com.my.dal.db.annotation;

/**
 * @desc SQL类型定义
 */
public enum SqlType {
    /**
     * Covers queries, updates and deletes only; inserts have no constant.
     */
    QUERY_ENTITY,//查询实体类
    QUERY_COLUMNS,//查询列
    QUERY_COUNT,//查询个数
    UPDATE_COLUMNS,//更新列
    DELETE;//删除
}
