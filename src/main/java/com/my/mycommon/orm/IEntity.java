package com.my.mycommon.orm;

/**
 * 实体标记接口
 */
public interface IEntity {
}
