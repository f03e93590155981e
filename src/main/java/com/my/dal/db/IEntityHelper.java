/*
 * Declares conversions between an IEntity and Spring JDBC's named-parameter source or a JDBC
 * ResultSet row, plus reading an entity's sharding values.
 */
package com.my.dal.db;

import com.my.mycommon.orm.IEntity;

import java.sql.ResultSet;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * 实体entity的辅助类，提供便捷操作
 */
public interface IEntityHelper {

    SqlParameterSource toSource(IEntity entity);

    IEntity toEntity(ResultSet rs);

    Map<String, Object> getShardValue(IEntity entity);

}
