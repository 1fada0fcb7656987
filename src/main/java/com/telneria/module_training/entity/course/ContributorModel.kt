/*
 * Describes a contributor tied to an item through relatedId; every field is nullable and defaults
 * to null.
 */
package com.telneria.module_training.entity.course

data class ContributorModel(

    val relatedId: Int? = null,
    /**
     * 贡献人id
     */
    val userId: String? = null,
    /**
     * 贡献人名称
     */
    val userName: String? = null,

    val staffId: String? = null,

    val avatar: String? = null
)
