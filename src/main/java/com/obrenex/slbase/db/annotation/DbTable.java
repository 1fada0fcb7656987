/*
 * Type-level annotation kept at runtime, carrying one required string that reflection can read
 * from an annotated class, interface or enum.
 */
package com.obrenex.slbase.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定义数据库表的注解
 * 注意：@Target 作用范围
 *               @Retention 声明周期
 *               - 必须是运行时，这样才能运用解析
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DbTable {
    String value() ;
}
