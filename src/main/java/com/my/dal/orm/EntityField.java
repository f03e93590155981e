package com.my.dal.orm;

/**
 * 实体字段
 */
public class EntityField {
}
