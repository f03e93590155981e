package com.my.dal.db;

import com.my.mycommon.orm.IEntity;

import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * @class IDao
 * @desc 封装几个核心的增删改查功能
 */
public interface IDao<T extends IEntity> {


    /**
     * 保存实体信息到数据库
     *
     * @param t 实体对象
     */
    T save(@Nonnull T t);

    /**
     * 批量插入数据
     *
     * @param list 实体列表
     */
    List<T> saveList(@Nonnull List<T> list);

    /**
     * 更新实体信息到数据库
     *
     * @param t 实体对象
     */
    boolean update(@Nonnull IEntity t);

    /**
     * 删除数据
     *
     * @param t 实体对象
     */
    boolean delete(@Nonnull IEntity t);

    /**
     * 通过主键获取对应的记录
     *
     * @param pk    主键
     * @param clazz 实体类型
     * @return 实体对象
     */
    T get(@Nonnegative long pk, Class<T> clazz);

    /**
     * 根据一个实体对象，找到一批符合条件的实体记录
     *
     * @param template  查询条件
     * @param pageIndex 分页的页码
     * @param pageSize  每页的记录条数
     */
    List<T> find(@Nonnull IEntity template, Integer pageIndex, Integer pageSize);

    /**
     * 根据一个实体对象，找到一批符合条件的实体记录
     *
     * @param template  查询条件
     * @param orderBy   排序
     * @param pageIndex 分页的页码
     * @param pageSize  每页的记录条数
     */
    List<T> find2(@Nonnull IEntity template, String orderBy, Integer pageIndex, Integer pageSize);

    /**
     * 根据一个实体对象，找到符合条件的记录条数
     *
     * @param template 查询条件
     */
    long count(@Nonnull IEntity template);



}
